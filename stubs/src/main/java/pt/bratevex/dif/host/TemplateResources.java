package pt.bratevex.dif.host;

import pt.bratevex.dif.codegen.templates.IInjectUserCreator;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/*
 * Part of the framework stand-in's host: what the code that annotation logic classes generate into a
 * stage reaches through getTemplateResources().
 */
public class TemplateResources {

    private static final TemplateResources INSTANCE = new TemplateResources();

    public static TemplateResources getInstance() { return INSTANCE; }

    /** A new user object from the IInjectUserCreator bound under the id, for the context. */
    public Object getInjectedUser(String creatorID, IDIFContext context) {
        IInjectUserCreator creator = DIFIoCRegistry.getRegistry().getImplementation(IInjectUserCreator.class, creatorID);
        return creator == null ? null : creator.newUser(context);
    }
}
