package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.TableItemAtividade, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class TableItemAtividade extends AbstractBeanRelationsAttributes {
    public static TableItemAtividade.Relations FK() { return null; }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public String getDescricao() { return null; }
    public String getTemplate() { return null; }
    public TableGrupoAtividade getTableGrupoAtividade() { return null; }
    public TableCategAtividade getTableCategAtividade() { return null; }
    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public TableGrupoAtividade.Relations tableGrupoAtividade() { return null; }
        public TableCategAtividade.Relations tableCategAtividade() { return null; }
        public String ID() { return null; }
    }
}
