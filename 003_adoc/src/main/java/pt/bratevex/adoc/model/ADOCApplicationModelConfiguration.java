/*
 * Supplies the ADOC database settings in two layers: the full property set comes from the
 * Hibernate Configuration that ADOCFactory resolves, and custom settings are read from the "dif2"
 * configuration under "Model/" plus the factory name, which is "Model/ADOC" unless
 * setSessionFactoryName changed it.
 */
package pt.bratevex.adoc.model;

import java.util.Properties;

import org.hibernate.cfg.Configuration;

import pt.bratevex.dif.utils.configurations.AbstractApplicationModelConfigurations;
import pt.bratevex.utils.config.ConfigurationException;

@SuppressWarnings("rawtypes")
public class ADOCApplicationModelConfiguration extends AbstractApplicationModelConfigurations {

    @Override
    public Properties getAllDatabaseConfigurations() {
        Configuration hibernateConfig = ADOCFactory.getConfiguration();
        return hibernateConfig.getProperties();
    }

    @Override
    public Properties getCustomDatabaseConfigurations() throws ConfigurationException {
    	return getConfigurations().readConfiguration("dif2", "Model/" + ADOCFactory.SESSION_FACTORY_NAME);
    }

}
