package pt.bratevex.comquest.business.implementations.siges;

import org.hibernate.HibernateException;
import pt.bratevex.comquest.model.ComQuestFactory;
import pt.bratevex.comquest.model.data.Account;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.implementations.siges.ComQuestSIGESAPI, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ComQuestSIGESAPI {
    /** Registers a new account of the survey product for the application, and gives its id. */
    public static Long registerAccountForApplication(Object context, String description, String applicationId) {
        try {
            return new HibernateDataSet<Account>(Account.class, HibernateUtil.getSessionFactory(ComQuestFactory.SESSION_FACTORY_NAME), "id", null)
                    .insert(new Account(description, applicationId)).getId();
        } catch (DataSetException e) {
            throw new HibernateException(e.getMessage(), e);
        }
    }
}
