package pt.bratevex.dif.model.utils;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes, a class of the framework that is not to be had.
 * Base of the Hibernate beans: attribute access by name or by dotted path through the bean graph,
 * and the Relations path builder.
 */
public abstract class AbstractBeanRelationsAttributes implements IBeanAttributes {
    public AbstractBeanRelationsAttributes() {}
    public abstract AbstractBeanAttributesDefinition getDefinitions();
    public IDataSet<?> getDataSet() { return null; }

    public Object getAttribute(String attributeName) {
        int dot = attributeName.indexOf('.');
        if (dot < 0)
            return getAttributeNoGraphNavigation(attributeName);
        Object related = getAttributeNoGraphNavigation(attributeName.substring(0, dot));
        return related instanceof IBeanAttributes ? ((IBeanAttributes) related).getAttribute(attributeName.substring(dot + 1)) : null;
    }

    public String getAttributeAsString(String attributeName) {
        Object value = getAttribute(attributeName);
        return value == null ? null : value.toString();
    }

    public String getAttributeAsStringParseBeanPath(String attributePath) {
        int dot = attributePath.indexOf('.');
        if (dot < 0)
            return getAttributeAsString(attributePath);
        Object related = getAttributeNoGraphNavigation(attributePath.substring(0, dot));
        return related instanceof IBeanAttributes ? ((IBeanAttributes) related).getAttributeAsString(attributePath.substring(dot + 1)) : null;
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) { return null; }
    public void setAttribute(String attributeName, Object value) {}
    public void setAttributeFromString(String attributeName, String value) {}

    public void setNestedAttributeFromString(String attributePath, String value) {
        int dot = attributePath.lastIndexOf('.');
        if (dot < 0) {
            setAttributeFromString(attributePath, value);
            return;
        }
        Object parent = getAttribute(attributePath.substring(0, dot));
        // An unset relation of this bean (e.g. "relation.id") gets a new related bean to hold the value.
        AttributeDefinition relation = parent == null && value != null ? getDefinitions().getDefinitionsMap().get(attributePath.substring(0, dot)) : null;
        if (relation != null && relation.getType() != null && IBeanAttributes.class.isAssignableFrom(relation.getType())) {
            try {
                parent = relation.getType().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            setAttribute(relation.getName(), parent);
        }
        if (parent instanceof IBeanAttributes)
            ((IBeanAttributes) parent).setAttributeFromString(attributePath.substring(dot + 1), value);
    }

    public String getDescriptionField() { return null; }
    public List<String> getPKFields() { return Collections.singletonList("id"); }
    public boolean isCompositePK() { return false; }

    /** Builds attribute paths such as "evaluationProcessGroup.evaluationProcess.id" from the root bean. */
    public static abstract class AbstractRelations {
        private final String currentPath;

        public AbstractRelations(AbstractBeanRelationsAttributes bean, String currentPath) {
            this.currentPath = currentPath;
        }

        public String buildPath(String attribute) {
            return currentPath == null || currentPath.isEmpty() ? attribute : currentPath + "." + attribute;
        }

        /** The path of the relation itself, as joined by a query. */
        public String path() {
            return currentPath;
        }
    }
}
