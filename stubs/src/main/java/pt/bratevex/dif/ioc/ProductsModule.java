package pt.bratevex.dif.ioc;

import pt.bratevex.comquest.model.IComQuestService;
import pt.bratevex.comquest.model.impl.ComQuestServiceImpl;
import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.siges.SIGESInstanceInitializerImpl;
import pt.bratevex.fcdnet.model.IFCDnetService;
import pt.bratevex.fcdnet.model.impl.FCDnetServiceImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/*
 * Part of the stand-ins: binds the services of the maker's other products (the teacher information
 * system, the survey product and the academic product) that the application takes from IoC.
 */
public class ProductsModule implements IIoCModule {

    public void configure(IoCBinder binder) {
        binder.bind(IFCDnetService.class, FCDnetServiceImpl.class).asSingleton();
        binder.bind(IComQuestService.class, ComQuestServiceImpl.class).asSingleton();
        binder.bind(ISIGESInstanceInitializer.class, SIGESInstanceInitializerImpl.class).asSingleton();
    }
}
