package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractBeanAttributesDefinition {
    public AbstractBeanAttributesDefinition() {}
    protected abstract CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap();
}
