package pt.bratevex.dif.model.hibernate;

import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.hibernate.HibernateUtil, a class of the framework that is not to be had.
 * One session factory per name: its configuration is the class-path resource NAME.cfg.xml (dialect,
 * session context, mappings) plus the connection settings read from area "dif2", path "Model/NAME";
 * its connections come from BlockConnectionProvider.
 */
public class HibernateUtil {
    private static final Map<String, Configuration> configurations = new HashMap<String, Configuration>();
    private static final Map<String, SessionFactory> sessionFactories = new HashMap<String, SessionFactory>();

    public static synchronized SessionFactory getSessionFactory(String name) {
        SessionFactory sessionFactory = sessionFactories.get(name);
        if (sessionFactory == null) {
            sessionFactory = getDatabaseConfiguration(name, null).buildSessionFactory();
            sessionFactories.put(name, sessionFactory);
        }
        return sessionFactory;
    }

    public static synchronized Configuration getDatabaseConfiguration(String name, Object unused) {
        Configuration configuration = configurations.get(name);
        if (configuration == null) {
            try {
                configuration = new Configuration().configure("/" + name + ".cfg.xml");
                configuration.setProperty("hibernate.connection.provider_class", BlockConnectionProvider.class.getName());
                configuration.addProperties(DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration("dif2", "Model/" + name));
            } catch (ConfigurationException e) {
                throw new HibernateException("Settings of session factory " + name + ": " + e.getMessage(), e);
            }
            configurations.put(name, configuration);
        }
        return configuration;
    }

    /**
     * The host's end of a command: a transaction that the command left open on this thread, on any
     * session factory, is rolled back, so that the next command does not join it.
     */
    public static synchronized void endRequest() {
        for (SessionFactory sessionFactory : sessionFactories.values())
            if (sessionFactory.getCurrentSession().getTransaction().isActive())
                sessionFactory.getCurrentSession().getTransaction().rollback();
    }
}
