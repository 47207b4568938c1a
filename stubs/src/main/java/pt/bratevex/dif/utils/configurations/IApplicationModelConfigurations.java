package pt.bratevex.dif.utils.configurations;

import pt.bratevex.utils.config.ConfigurationException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.configurations.IApplicationModelConfigurations, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IApplicationModelConfigurations {
    Properties getAllDatabaseConfigurations();
    Properties getCustomDatabaseConfigurations() throws ConfigurationException;
}
