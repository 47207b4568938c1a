package pt.bratevex.dif.model.utils;

import org.hibernate.cfg.Configuration;
import pt.bratevex.dif.controller.interfaces.IModelManager;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.utils.AbstractModelManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractModelManager implements IModelManager {
    public AbstractModelManager() {}
    public abstract Configuration getConfiguration();
    public abstract Boolean getDeclareJavaLocation();
    public abstract String getFactoryName();
    public abstract String getSchema();
}
