package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/*
 * Stand-in for pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition, a class of the framework that is not to be had.
 * Holds a bean's attribute definitions, built once from createDefinitionsMap().
 */
public abstract class AbstractBeanAttributesDefinition {
    private CaseInsensitiveHashMap<AttributeDefinition> definitions;

    public AbstractBeanAttributesDefinition() {}

    protected abstract CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap();

    public synchronized CaseInsensitiveHashMap<AttributeDefinition> getDefinitionsMap() {
        if (definitions == null)
            definitions = createDefinitionsMap();
        return definitions;
    }
}
