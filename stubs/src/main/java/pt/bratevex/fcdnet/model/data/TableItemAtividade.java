package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.fcdnet.model.FCDnetFactory;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.TableItemAtividade, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * An activity item (table TABLE_ITEM_ATIVIDADE), a Hibernate bean of session factory "FCDnet".
 */
public class TableItemAtividade extends AbstractBeanRelationsAttributes {
    private Long id;
    private String descricao;
    private String template;
    private TableGrupoAtividade tableGrupoAtividade;
    private TableCategAtividade tableCategAtividade;
    public static IDataSet<TableItemAtividade> getDataSetInstance() { return new HibernateDataSet<TableItemAtividade>(TableItemAtividade.class, HibernateUtil.getSessionFactory(FCDnetFactory.SESSION_FACTORY_NAME), "id", null); }
    public static TableItemAtividade.Relations FK() { return new Relations(null, null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public String getDescricao() { return descricao; }
    public String getTemplate() { return template; }
    public TableGrupoAtividade getTableGrupoAtividade() { return tableGrupoAtividade; }
    public TableCategAtividade getTableCategAtividade() { return tableCategAtividade; }

    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("descricao".equalsIgnoreCase(name)) return descricao;
        if ("template".equalsIgnoreCase(name)) return template;
        if ("tableGrupoAtividade".equalsIgnoreCase(name)) return tableGrupoAtividade;
        if ("tableCategAtividade".equalsIgnoreCase(name)) return tableCategAtividade;
        return null;
    }

    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public TableGrupoAtividade.Relations tableGrupoAtividade() { return new TableGrupoAtividade.Relations(null, buildPath("tableGrupoAtividade")); }
        public TableCategAtividade.Relations tableCategAtividade() { return new TableCategAtividade.Relations(null, buildPath("tableCategAtividade")); }
        public String ID() { return buildPath("id"); }
    }
}
