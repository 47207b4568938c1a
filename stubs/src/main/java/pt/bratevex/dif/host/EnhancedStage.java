package pt.bratevex.dif.host;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

/*
 * Part of the framework stand-in's host: what the subclass that the host generates for a stage with
 * annotation logic adds to it.
 */
public interface EnhancedStage {
    void __setHostContext(IDIFContext context);
    void __Stage__InjectedAttributesInitMethod__();
}
