package pt.bratevex.dif.model.sql;

import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/*
 * Stand-in for pt.bratevex.dif.model.sql.GenericBeanAttributes, a class of the framework that is not to be had.
 * One row of a SQL data set: column values by name, names matched without regard to case.
 */
public class GenericBeanAttributes implements IBeanAttributes {
    private final CaseInsensitiveHashMap<Object> values = new CaseInsensitiveHashMap<Object>();

    public GenericBeanAttributes() {}

    public Object getAttribute(String name) { return values.get(name); }

    public String getAttributeAsString(String name) {
        Object value = values.get(name);
        if (value instanceof java.math.BigDecimal)
            return ((java.math.BigDecimal) value).toPlainString();
        return value == null ? null : value.toString();
    }

    public void setAttribute(String name, Object value) { values.put(name, value); }
    public void setAttributeFromString(String name, String value) { values.put(name, value); }
    public void setNestedAttributeFromString(String name, String value) { values.put(name, value); }
}
