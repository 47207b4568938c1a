package pt.bratevex.fcdnet.model.data;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.model.data.TableGrupoAtividade, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class TableGrupoAtividade extends AbstractBeanRelationsAttributes {
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public String getTipo() { return null; }
    public String getDescricao() { return null; }
    public TableCategAtividade getTableCategAtividade() { return null; }
    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public TableCategAtividade.Relations tableCategAtividade() { return null; }
        public String ID() { return null; }
        public String TIPO() { return null; }
    }
}
