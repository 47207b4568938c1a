/*
 * Gives static access to the Hibernate session and transactions of the session factory named in
 * SESSION_FACTORY_NAME. getSession fetches the thread's current session and replaces it when it is
 * closed. openTransaction begins a transaction only when none is active and reports whether one
 * already was. executeTaskSameTransaction and getLobHelper use that answer to commit or roll back
 * only transactions they began, so calls nested in an open transaction leave its outcome to the
 * outer owner.
 */
package pt.bratevex.adoc.model;

import org.hibernate.LobHelper;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.context.ThreadLocalSessionContext;

import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.utils.common.IBeanAttributes;

public class ADOCFactory {

	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * Returns true when the executor finishes without an exception; on failure the stack trace is
	 * printed, false is returned and the exception is not rethrown.
	 */
	public static boolean executeTaskSameTransaction(TransactionExecuter executor, IBeanAttributes... args) {
		boolean result = false;
		boolean transactionWasActive = openTransaction();
		try {
			executor.executeLogic(args);
			if (!transactionWasActive) {
				getSession().getTransaction().commit();
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			// Rolling back only a transaction begun here keeps an outer caller's transaction open
			// for that caller to decide.
			if (!transactionWasActive) {
				getSession().getTransaction().rollback();
			}
			result = false;
		}

		return result;
	}

	public static Configuration getConfiguration() {
		return HibernateUtil.getDatabaseConfiguration(SESSION_FACTORY_NAME, null);
	}

	public static LobHelper getLobHelper() {
		boolean transactionWasActive = openTransaction();

		LobHelper result = getSession().getLobHelper();

		if (!transactionWasActive) {
			getSession().getTransaction().commit();
		}

		return result;
	}

	public static Session getSession() {
		SessionFactory sessionFactory = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME);
		Session session = sessionFactory.getCurrentSession();

		if (session != null) {
			// A closed session still bound to the thread is unbound, so the second
			// getCurrentSession call creates a fresh session instead of returning the closed one.
			if (!session.isOpen()) {
				ThreadLocalSessionContext.unbind(session.getSessionFactory());
				session = sessionFactory.getCurrentSession();
			}
		}
		return session;
	}
	
	/**
	 * Changes only this class's name; ActivityCategory keeps its own SESSION_FACTORY_NAME field.
	 */
	public static void setSessionFactoryName(String sessionFactory){		
		SESSION_FACTORY_NAME = sessionFactory;
	}

	public static boolean openTransaction() {
		boolean transactionWasActive = getSession().getTransaction().isActive();
		if (!transactionWasActive) {
			getSession().beginTransaction();
		}
		return transactionWasActive;
	}

}
