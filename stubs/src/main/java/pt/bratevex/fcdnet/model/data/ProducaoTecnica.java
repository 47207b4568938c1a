package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.ProducaoTecnica, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ProducaoTecnica extends AbstractBeanRelationsAttributes {
    public static ProducaoTecnica.Relations FK() { return null; }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public Producao.Relations producao() { return null; }
    }
}
