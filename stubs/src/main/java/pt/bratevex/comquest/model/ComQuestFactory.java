package pt.bratevex.comquest.model;

import org.hibernate.Session;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.model.ComQuestFactory, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The session of the survey product's database: session factory "ComQuest" (ComQuest.cfg.xml and
 * settings "Model/ComQuest", database COMQUEST).
 */
public class ComQuestFactory {
    public static final String SESSION_FACTORY_NAME = "ComQuest";

    public static Session getSession() { return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession(); }
}
