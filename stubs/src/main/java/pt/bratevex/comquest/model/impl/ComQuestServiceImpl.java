package pt.bratevex.comquest.model.impl;

import pt.bratevex.comquest.model.ComQuestFactory;
import pt.bratevex.comquest.model.IComQuestService;
import pt.bratevex.comquest.model.data.Target;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;

/*
 * Part of the stand-in for the survey product's model: the IComQuestService that IoC hands out.
 */
public class ComQuestServiceImpl implements IComQuestService {
    public IDataSet<Target> getTargetDataSet() {
        return new HibernateDataSet<Target>(Target.class, HibernateUtil.getSessionFactory(ComQuestFactory.SESSION_FACTORY_NAME), "id", null);
    }
}
