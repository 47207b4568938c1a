package pt.bratevex.dif.utils.jobs;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.jobs.RecurrentJob, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class RecurrentJob {
    public RecurrentJob(String p0, String p1) {}
    protected abstract boolean executeEachTime() throws Exception;
    protected abstract Long getDefaultRunIntervalInSeconds();
}
