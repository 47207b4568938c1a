package pt.bratevex.dif.utils.jobs;

import java.util.*;

import pt.bratevex.dif.utils.logging.DIFLogger;

/*
 * Stand-in for pt.bratevex.dif.utils.jobs.DIFJobsManager, a class of the framework or of another product of the same maker, which is not to be had.
 * Keeps the recurrent jobs that the application adds and runs each one on a daemon timer, every
 * getDefaultRunIntervalInSeconds() seconds (a job without an interval is only run on demand).
 */
public class DIFJobsManager {
    private static final List<RecurrentJob> jobs = new ArrayList<RecurrentJob>();
    private static final Timer timer = new Timer("DIFJobsManager", true);

    public static synchronized void addJob(RecurrentJob job) {
        jobs.add(job);
        Long interval = job.getDefaultRunIntervalInSeconds();
        if (interval != null && interval > 0)
            timer.schedule(new TimerTask() {
                public void run() {
                    try {
                        runJob(job);
                    } catch (Exception e) {
                        DIFLogger.getLogger().error(e);
                    }
                }
            }, interval * 1000L, interval * 1000L);
    }

    public static synchronized List<RecurrentJob> getJobs() { return new ArrayList<RecurrentJob>(jobs); }

    /** Runs the job once, now, in the calling thread; returns what its run returns. */
    public static boolean runJob(RecurrentJob job) throws Exception {
        synchronized (job) {
            return job.executeEachTime();
        }
    }
}
