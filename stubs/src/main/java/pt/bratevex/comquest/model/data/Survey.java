package pt.bratevex.comquest.model.data;

import pt.bratevex.comquest.model.ComQuestFactory;
import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.model.data.Survey, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A survey (table SURVEY) of an account; a Hibernate bean of session factory "ComQuest".
 */
public class Survey extends AbstractBeanRelationsAttributes {
    private Long id;
    private String title;
    private String businessUid;
    private String isArchived;
    private Account account;

    public static HibernateDataSet<Survey> getDataSetInstance() { return new HibernateDataSet<Survey>(Survey.class, HibernateUtil.getSessionFactory(ComQuestFactory.SESSION_FACTORY_NAME), "id", null); }
    public static Survey.Relations FK() { return new Relations(null, null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return definitions; }

    /** The survey's own attributes, the columns of a grid of surveys. */
    private static final AbstractBeanAttributesDefinition definitions = DataSetAttributeDefinition.definitionsOf(Survey.class, "id", "title", "businessUid", "isArchived");

    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("title".equalsIgnoreCase(name)) return title;
        if ("businessUid".equalsIgnoreCase(name)) return businessUid;
        if ("isArchived".equalsIgnoreCase(name)) return isArchived;
        return null;
    }

    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public AccountRelations account() { return new AccountRelations(null, buildPath("account")); }
    }
}
