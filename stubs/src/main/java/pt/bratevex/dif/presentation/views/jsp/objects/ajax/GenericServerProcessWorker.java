package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class GenericServerProcessWorker {
    private final ServerProcessResult result = new ServerProcessResult();
    private final List<String> logLines = new ArrayList<String>();
    private int total;
    private int current;
    private int errorCount;
    public GenericServerProcessWorker(IServerProcessExecutor p0, IDIFSession p1, String p2, Map<String,Object> p3, boolean p4, boolean p5) {
        this.session = p1;
        result.setStartDate(new Date());
        result.setLogLines(logLines);
    }
    public static GenericServerProcessWorker getInstance(IServerProcessExecutor p0, IDIFSession p1, String p2, Map<String,Object> p3, boolean p4) { return null; }
    protected pt.bratevex.dif.controller.interfaces.IDIFSession session;
    public void start() {}
    public ServerProcessResult getResult() { return result; }
    public ServerProcessResult getResultAndCleanupAfterFinish() { return null; }
    public Map<String,Object> getProps() { return result.getProps(); }
    public void setProcessEnded() { result.setHasEnded(true); result.setFinishDate(new Date()); }
    public void setProcessFailed() { result.setHasFailed(true); result.setFinishDate(new Date()); }
    public void setTotal(int p0) { total = p0; result.setTotalCount(p0); }
    public int getTotal() { return total; }
    public int getCurrent() { return current; }
    public void incrementCurrent() { result.setCurrentCount(++current); }
    public void incrementErrorCount() { errorCount++; }
    public int getErrorCount() { return errorCount; }
    public boolean hasErrors() { return errorCount > 0; }
    public void addExceptionToLog(Exception p0) { logLines.add(String.valueOf(p0)); }
    public void addLogLine(String p0) { logLines.add(p0); }
    public void setActionDescription(String p0) { result.setCurrentActionDescription(p0); }
    public void notify(int p0, Integer p1) { current = p0; result.setCurrentCount(p0); if (p1 != null) setTotal(p1); }
    public void notify(String p0, Integer p1, Integer p2) { setActionDescription(p0); notify(p1 == null ? current : p1, p2); }
}
