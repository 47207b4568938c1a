package pt.bratevex.siges.model;

import org.hibernate.Session;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import java.util.*;

/*
 * Stand-in for pt.bratevex.siges.model.SIGESFactory, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The session of the academic product's database: session factory "SIGES" (SIGES.cfg.xml and
 * settings "Model/SIGES", database SIGES).
 */
public class SIGESFactory {
    public static final String SESSION_FACTORY_NAME = "SIGES";

    public static Session getSession() { return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession(); }

    /** Runs the logic in the session's transaction: the one in progress, or one of its own that it commits, or rolls back on an exception. */
    public static <T> T executeTaskSameTransaction(Object context, TransactionExecuter<T> executer) throws Exception {
        boolean wasActive = getSession().getTransaction().isActive();
        if (!wasActive)
            getSession().beginTransaction();
        try {
            T result = executer.executeLogic();
            if (!wasActive)
                getSession().getTransaction().commit();
            return result;
        } catch (Exception e) {
            if (!wasActive)
                getSession().getTransaction().rollback();
            throw e;
        }
    }
}
