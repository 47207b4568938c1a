package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.utils.jobs.SingleRunJob;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker, a class of the framework that is not to be had.
 * Runs an executor once in a thread of its own (SingleRunJob) and keeps its progress in a
 * ServerProcessResult. getInstance keeps one worker per session and id, as the session attribute
 * named by the id: a request made while it runs gets that worker and its progress, and
 * getResultAndCleanupAfterFinish removes a finished worker from the session so a new one can start.
 * When the executor returns without saying so, the process has ended; when it throws, it has failed.
 * The executor is given no language (null): the session does not hold one.
 */
public class GenericServerProcessWorker extends SingleRunJob {
    private final ServerProcessResult result = new ServerProcessResult();
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<String>());
    private final IServerProcessExecutor executor;
    private final String id;
    private final Map<String,Object> params;
    private volatile int total;
    private volatile int current;
    private volatile int errorCount;

    /** The two flags (the original's clean-up and encrypted-data-access options) change nothing here. */
    public GenericServerProcessWorker(IServerProcessExecutor p0, IDIFSession p1, String p2, Map<String,Object> p3, boolean p4, boolean p5) {
        super(p1, p5);
        this.executor = p0;
        this.session = p1;
        this.id = p2;
        this.params = p3;
        result.setStartDate(new Date());
        result.setLogLines(logLines);
    }

    /** The worker kept in the session under the id, or a new one, started and kept there. */
    public static GenericServerProcessWorker getInstance(IServerProcessExecutor p0, IDIFSession p1, String p2, Map<String,Object> p3, boolean p4) {
        synchronized (p1) {
            Object kept = p1.getAttribute(p2);
            if (kept instanceof GenericServerProcessWorker)
                return (GenericServerProcessWorker) kept;
            GenericServerProcessWorker worker = new GenericServerProcessWorker(p0, p1, p2, p3, p4, false);
            p1.addAttribute(p2, worker);
            worker.start();
            return worker;
        }
    }

    protected pt.bratevex.dif.controller.interfaces.IDIFSession session;

    public void start() {
        result.setHasStarted(true);
        super.start();
    }

    protected boolean executeEachTime() throws Exception {
        try {
            executor.execute(this, params, null);
        } catch (Exception e) {
            addExceptionToLog(e);
            setProcessFailed();
        }
        if (!result.isHasEnded() && !result.isHasFailed())
            setProcessEnded();
        return true;
    }

    public ServerProcessResult getResult() { return result; }

    /** The result; once the process has ended or failed, the worker leaves the session. */
    public ServerProcessResult getResultAndCleanupAfterFinish() {
        if (result.isHasEnded() || result.isHasFailed())
            synchronized (session) {
                if (session.getAttribute(id) == this)
                    session.addAttribute(id, null);
            }
        return result;
    }

    public Map<String,Object> getProps() { return result.getProps(); }
    public void setProcessEnded() { result.setFinishDate(new Date()); result.setHasEnded(true); }
    public void setProcessFailed() { result.setFinishDate(new Date()); result.setHasFailed(true); }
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
