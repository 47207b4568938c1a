package pt.bratevex.dif.ioc;

import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.managers.impl.SessionManager;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.managers.impl.DEMManager;
import pt.bratevex.dif.dem.managers.impl.MessageManager;
import pt.bratevex.dif.dem.managers.impl.RegistrationManager;
import pt.bratevex.dif.rules.FlowManager;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryManager;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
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
        binder.bind(IFlowManager.class, FlowManager.class).asSingleton();
        binder.bind(IDEMManager.class, DEMManager.class).asSingleton();
        binder.bind(IMessageManager.class, MessageManager.class).asSingleton();
        binder.bind(ISessionManager.class, SessionManager.class).asSingleton();
        binder.bind(IRegistrationManager.class, RegistrationManager.class).asSingleton();
        binder.bind(IDocumentRepositoryManager.class, DocumentRepositoryManager.class).asSingleton();
    }
}
