package pt.bratevex.dif.ioc;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.ioc.DIFIoCRegistry, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFIoCRegistry {
    public static DIFIoCRegistry getRegistry() { return null; }
    public <T> T getImplementation(Class<T> p0) { return null; }
}
