package pt.bratevex.dif.utils.jobs;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.jobs.DIFJobsManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFJobsManager {
    public static void addJob(RecurrentJob p0) {}
}
