package pt.bratevex.dif.utils.jobs;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.utils.logging.DIFLogger;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.jobs.SingleRunJob, a class of the framework that is not to be had.
 * A job that runs once, in a daemon thread of its own, for a user session; what it throws is logged.
 */
public abstract class SingleRunJob {
    public SingleRunJob(IDIFSession session, boolean mustHaveEncryptedDataAccess) {}
    protected abstract boolean executeEachTime() throws Exception;

    /** Runs executeEachTime() in a new daemon thread and returns at once. */
    public void start() {
        Thread thread = new Thread(() -> {
            try {
                executeEachTime();
            } catch (Throwable e) {
                DIFLogger.getLogger().error(e);
            }
        }, getClass().getName());
        thread.setDaemon(true);
        thread.start();
    }
}
