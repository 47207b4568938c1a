package pt.bratevex.dif.ioc;

import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.ioc.DIFIoCRegistry, a class of the framework that is not to be had.
 * The IoC registry: on first use it runs every IIoCModule that a module lists in
 * META-INF/services/pt.bratevex.utils.ioc.modules.IIoCModule (the framework stand-in's own and the
 * application's), and then hands out the bound implementations.
 */
public class DIFIoCRegistry {
    private static DIFIoCRegistry registry;
    private final IoCBinder binder = new IoCBinder();

    public static synchronized DIFIoCRegistry getRegistry() {
        if (registry == null) {
            registry = new DIFIoCRegistry();
            for (IIoCModule module : ServiceLoader.load(IIoCModule.class))
                module.configure(registry.binder);
        }
        return registry;
    }

    public <T> T getImplementation(Class<T> type) { return binder.getInstance(type, null); }

    public <T> T getImplementation(Class<T> type, String id) { return binder.getInstance(type, id); }

    public <T> Map<String, T> getImplementationsMap(Class<T> type) { return binder.getInstances(type); }
}
