package pt.bratevex.comquest.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.model.data.Survey, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Survey extends AbstractBeanRelationsAttributes {
    public static HibernateDataSet<Survey> getDataSetInstance() { return null; }
    public static Survey.Relations FK() { return null; }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public AccountRelations account() { return null; }
    }
}
