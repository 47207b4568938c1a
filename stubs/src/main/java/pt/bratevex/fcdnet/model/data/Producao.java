package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.Producao, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Producao extends AbstractBeanRelationsAttributes {
    public static Producao.Relations FK() { return null; }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public Long getId() { return null; }
    public String getTitulo() { return null; }
    public TableItemAtividade getTableItemAtividade() { return null; }
    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public TableItemAtividade.Relations tableItemAtividade() { return null; }
        public String ID() { return null; }
        public String IDDOCENTE() { return null; }
        public String ANO() { return null; }
        public String path() { return null; }
    }
}
