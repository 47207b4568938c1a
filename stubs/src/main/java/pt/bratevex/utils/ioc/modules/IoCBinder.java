package pt.bratevex.utils.ioc.modules;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.ioc.modules.IoCBinder, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class IoCBinder {
    public <T> IoCBinding bind(Class<T> p0, Class<? extends T> p1) { return null; }
}
