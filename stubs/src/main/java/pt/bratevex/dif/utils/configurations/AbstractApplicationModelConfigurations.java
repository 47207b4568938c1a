package pt.bratevex.dif.utils.configurations;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.configurations.AbstractApplicationModelConfigurations, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractApplicationModelConfigurations implements IApplicationModelConfigurations {
    public AbstractApplicationModelConfigurations() {}
    public abstract Properties getAllDatabaseConfigurations();
    public abstract Properties getCustomDatabaseConfigurations() throws ConfigurationException;
    public IConfigurations getConfigurations() { return null; }
}
