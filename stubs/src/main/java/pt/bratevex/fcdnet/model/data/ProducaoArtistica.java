package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.fcdnet.model.FCDnetFactory;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.ProducaoArtistica, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The artistic part of a production (table PRODUCAO_ARTISTICA), a Hibernate bean of session factory "FCDnet".
 */
public class ProducaoArtistica extends AbstractBeanRelationsAttributes {
    private Long id;
    private Long registerId;
    private Producao producao;
    public static IDataSet<ProducaoArtistica> getDataSetInstance() { return new HibernateDataSet<ProducaoArtistica>(ProducaoArtistica.class, HibernateUtil.getSessionFactory(FCDnetFactory.SESSION_FACTORY_NAME), "id", null); }
    public static ProducaoArtistica.Relations FK() { return new Relations(null, null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }

    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("registerId".equalsIgnoreCase(name)) return registerId;
        if ("producao".equalsIgnoreCase(name)) return producao;
        return null;
    }

    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public Producao.Relations producao() { return new Producao.Relations(null, buildPath("producao")); }
    }
}
