package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.fcdnet.model.FCDnetFactory;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.Producao, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A teacher's production (table PRODUCAO), a Hibernate bean of session factory "FCDnet".
 */
public class Producao extends AbstractBeanRelationsAttributes {
    private Long id;
    private Long registerId;
    private String idDocente;
    private Long ano;
    private String titulo;
    private TableItemAtividade tableItemAtividade;
    public static IDataSet<Producao> getDataSetInstance() { return new HibernateDataSet<Producao>(Producao.class, HibernateUtil.getSessionFactory(FCDnetFactory.SESSION_FACTORY_NAME), "id", null); }
    public static Producao.Relations FK() { return new Relations(null, null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public Long getId() { return id; }
    public String getTitulo() { return titulo; }
    public TableItemAtividade getTableItemAtividade() { return tableItemAtividade; }

    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("registerId".equalsIgnoreCase(name)) return registerId;
        if ("idDocente".equalsIgnoreCase(name)) return idDocente;
        if ("ano".equalsIgnoreCase(name) || "anoProducao".equalsIgnoreCase(name)) return ano;
        if ("titulo".equalsIgnoreCase(name)) return titulo;
        if ("tableItemAtividade".equalsIgnoreCase(name)) return tableItemAtividade;
        return null;
    }

    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public TableItemAtividade.Relations tableItemAtividade() { return new TableItemAtividade.Relations(null, buildPath("tableItemAtividade")); }
        public String ID() { return buildPath("id"); }
        public String IDDOCENTE() { return buildPath("idDocente"); }
        public String ANO() { return buildPath("ano"); }
    }
}
