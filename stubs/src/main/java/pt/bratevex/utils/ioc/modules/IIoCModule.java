package pt.bratevex.utils.ioc.modules;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.ioc.modules.IIoCModule, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IIoCModule {
    void configure(IoCBinder binder);
}
