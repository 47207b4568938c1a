package pt.bratevex.dif.host;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.interfaces.IService;

/*
 * Part of the framework stand-in's host: what the subclass that the host generates for a stage adds
 * to it.
 */
public interface EnhancedStage {
    void __setHost(IDIFContext context, IService service);
    void __Stage__InjectedAttributesInitMethod__();
}
