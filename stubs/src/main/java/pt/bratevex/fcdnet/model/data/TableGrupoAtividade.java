package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.fcdnet.model.FCDnetFactory;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.TableGrupoAtividade, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A group of activity items (table TABLE_GRUPO_ATIVIDADE), a Hibernate bean of session factory "FCDnet".
 */
public class TableGrupoAtividade extends AbstractBeanRelationsAttributes {
    private Long id;
    private String tipo;
    private String descricao;
    private TableCategAtividade tableCategAtividade;
    public static IDataSet<TableGrupoAtividade> getDataSetInstance() { return new HibernateDataSet<TableGrupoAtividade>(TableGrupoAtividade.class, HibernateUtil.getSessionFactory(FCDnetFactory.SESSION_FACTORY_NAME), "id", null); }
    public static TableGrupoAtividade.Relations FK() { return new Relations(null, null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public String getTipo() { return tipo; }
    public String getDescricao() { return descricao; }
    public TableCategAtividade getTableCategAtividade() { return tableCategAtividade; }

    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("tipo".equalsIgnoreCase(name)) return tipo;
        if ("descricao".equalsIgnoreCase(name)) return descricao;
        if ("tableCategAtividade".equalsIgnoreCase(name)) return tableCategAtividade;
        return null;
    }

    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public TableCategAtividade.Relations tableCategAtividade() { return new TableCategAtividade.Relations(null, buildPath("tableCategAtividade")); }
        public String ID() { return buildPath("id"); }
        public String TIPO() { return buildPath("tipo"); }
    }
}
