package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class GenericServerProcessWorker {
    public GenericServerProcessWorker(IServerProcessExecutor p0, IDIFSession p1, String p2, Map<String,Object> p3, boolean p4, boolean p5) {}
    public static GenericServerProcessWorker getInstance(IServerProcessExecutor p0, IDIFSession p1, String p2, Map<String,Object> p3, boolean p4) { return null; }
    protected pt.bratevex.dif.controller.interfaces.IDIFSession session;
    public void start() {}
    public ServerProcessResult getResult() { return null; }
    public ServerProcessResult getResultAndCleanupAfterFinish() { return null; }
    public Map<String,Object> getProps() { return null; }
    public void setProcessEnded() {}
    public void setProcessFailed() {}
    public void setTotal(int p0) {}
    public int getTotal() { return 0; }
    public int getCurrent() { return 0; }
    public void incrementCurrent() {}
    public void incrementErrorCount() {}
    public int getErrorCount() { return 0; }
    public boolean hasErrors() { return false; }
    public void addExceptionToLog(Exception p0) {}
    public void addLogLine(String p0) {}
    public void setActionDescription(String p0) {}
    public void notify(int p0, Integer p1) {}
    public void notify(String p0, Integer p1, Integer p2) {}
}
