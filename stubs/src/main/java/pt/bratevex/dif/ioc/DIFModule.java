package pt.bratevex.dif.ioc;

import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.PropertiesConfigurations;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/*
 * Part of the framework stand-in: binds the framework's own services, which the application's
 * modules may override.
 */
public class DIFModule implements IIoCModule {

    public void configure(IoCBinder binder) {
        binder.bind(IConfigurations.class, PropertiesConfigurations.class).asSingleton();
    }
}
