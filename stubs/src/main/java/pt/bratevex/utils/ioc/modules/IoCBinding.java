package pt.bratevex.utils.ioc.modules;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.ioc.modules.IoCBinding, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class IoCBinding {
    public IoCBinding withId(String p0) { return null; }
    public IoCBinding asSingleton() { return null; }
    public IoCBinding override() { return null; }
    public IoCBinding asFinal() { return null; }
}
