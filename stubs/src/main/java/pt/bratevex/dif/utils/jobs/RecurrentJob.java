package pt.bratevex.dif.utils.jobs;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.jobs.RecurrentJob, a class of the framework or of another product of the same maker, which is not to be had.
 * A job of a group, with a name, that DIFJobsManager runs every getDefaultRunIntervalInSeconds() seconds.
 */
public abstract class RecurrentJob {
    private final String group;
    private final String name;
    public RecurrentJob(String group, String name) {
        this.group = group;
        this.name = name;
    }
    public String getGroup() { return group; }
    public String getName() { return name; }
    protected abstract boolean executeEachTime() throws Exception;
    protected abstract Long getDefaultRunIntervalInSeconds();
}
