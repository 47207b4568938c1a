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
    public GenericServerProcessWorker(IServerProcessExecutor executor, IDIFSession session, String id, Map<String,Object> params, boolean cleanUpAfterFinish, boolean allowEncryptedDataAccess) {
        super(session, allowEncryptedDataAccess);
        this.executor = executor;
        this.session = session;
        this.id = id;
        this.params = params;
        result.setStartDate(new Date());
        result.setLogLines(logLines);
    }

    /** The worker kept in the session under the id, or a new one, started and kept there. */
    public static GenericServerProcessWorker getInstance(IServerProcessExecutor executor, IDIFSession session, String id, Map<String,Object> params, boolean cleanUpAfterFinish) {
        synchronized (session) {
            Object kept = session.getAttribute(id);
            if (kept instanceof GenericServerProcessWorker)
                return (GenericServerProcessWorker) kept;
            GenericServerProcessWorker worker = new GenericServerProcessWorker(executor, session, id, params, cleanUpAfterFinish, false);
            session.addAttribute(id, worker);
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
    public void setTotal(int totalCount) { total = totalCount; result.setTotalCount(totalCount); }
    public int getTotal() { return total; }
    public int getCurrent() { return current; }
    public void incrementCurrent() { result.setCurrentCount(++current); }
    public void incrementErrorCount() { errorCount++; }
    public int getErrorCount() { return errorCount; }
    public boolean hasErrors() { return errorCount > 0; }
    public void addExceptionToLog(Exception exception) { logLines.add(String.valueOf(exception)); }
    public void addLogLine(String line) { logLines.add(line); }
    public void setActionDescription(String description) { result.setCurrentActionDescription(description); }
    public void notify(int currentCount, Integer totalCount) { current = currentCount; result.setCurrentCount(currentCount); if (totalCount != null) setTotal(totalCount); }
    public void notify(String description, Integer currentCount, Integer totalCount) { setActionDescription(description); notify(currentCount == null ? current : currentCount, totalCount); }
}
