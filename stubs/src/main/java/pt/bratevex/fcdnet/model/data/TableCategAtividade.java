package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.fcdnet.model.FCDnetFactory;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.TableCategAtividade, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A category of activities (table TABLE_CATEG_ATIVIDADE), a Hibernate bean of session factory "FCDnet".
 */
public class TableCategAtividade extends AbstractBeanRelationsAttributes {
    private Long id;
    private String descricao;
    public static IDataSet<TableCategAtividade> getDataSetInstance() { return new HibernateDataSet<TableCategAtividade>(TableCategAtividade.class, HibernateUtil.getSessionFactory(FCDnetFactory.SESSION_FACTORY_NAME), "id", null); }
    public static TableCategAtividade.Relations FK() { return new Relations(null, null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public Long getId() { return id; }
    public String getDescricao() { return descricao; }

    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("descricao".equalsIgnoreCase(name)) return descricao;
        return null;
    }

    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public String ID() { return buildPath("id"); }
    }
}
