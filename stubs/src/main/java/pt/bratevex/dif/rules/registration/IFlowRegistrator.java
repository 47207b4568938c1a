package pt.bratevex.dif.rules.registration;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.rules.registration.IFlowRegistrator, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IFlowRegistrator {
    void registerFlow(ClassesRegistry classesRegistry);
}
