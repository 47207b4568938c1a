package pt.bratevex.fcdnet.model;

import org.hibernate.Session;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.model.FCDnetFactory, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The session of the teacher information system's database: session factory "FCDnet" (FCDnet.cfg.xml
 * and settings "Model/FCDnet", database FCDNET). The project runs SQL on it without a transaction,
 * so each thread gets a plain session of its own, whose connection is in auto-commit mode.
 */
public class FCDnetFactory {
    public static final String SESSION_FACTORY_NAME = "FCDnet";
    private static final ThreadLocal<Session> sessions = new ThreadLocal<Session>();

    public static Session getSession() {
        Session session = sessions.get();
        if (session == null || !session.isOpen()) {
            session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).openSession();
            sessions.set(session);
        }
        return session;
    }
}
