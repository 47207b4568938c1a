package pt.bratevex.dif.utils.jobs;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.jobs.SingleRunJob, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class SingleRunJob {
    public SingleRunJob(IDIFSession p0, boolean p1) {}
    protected abstract boolean executeEachTime() throws Exception;
    public void start() {}
}
