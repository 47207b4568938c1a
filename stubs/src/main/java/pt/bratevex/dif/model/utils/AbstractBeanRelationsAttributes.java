package pt.bratevex.dif.model.utils;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractBeanRelationsAttributes implements IBeanAttributes {
    public AbstractBeanRelationsAttributes() {}
    public abstract AbstractBeanAttributesDefinition getDefinitions();
    public IDataSet<?> getDataSet() { return null; }
    public Object getAttribute(String p0) { return null; }
    public String getAttributeAsString(String p0) { return null; }
    public String getAttributeAsStringParseBeanPath(String p0) { return null; }
    protected Object getAttributeNoGraphNavigation(String p0) { return null; }
    public void setAttribute(String p0, Object p1) {}
    public void setAttributeFromString(String p0, String p1) {}
    public void setNestedAttributeFromString(String p0, String p1) {}
    public String getDescriptionField() { return null; }
    public List<String> getPKFields() { return null; }
    public boolean isCompositePK() { return false; }
    public static abstract class AbstractRelations {
        public AbstractRelations(AbstractBeanRelationsAttributes p0, String p1) {}
        public String buildPath(String p0) { return null; }
    }
}
