package pt.bratevex.dif.model.hibernate;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.hibernate.HibernateUtil, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class HibernateUtil {
    public static SessionFactory getSessionFactory(String p0) { return null; }
    public static Configuration getDatabaseConfiguration(String p0, Object p1) { return null; }
}
