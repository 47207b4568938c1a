package pt.bratevex.dif.model.sql;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.sql.GenericBeanAttributes, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class GenericBeanAttributes implements IBeanAttributes {
    public GenericBeanAttributes() {}
    public Object getAttribute(String p0) { return null; }
    public String getAttributeAsString(String p0) { return null; }
    public void setAttribute(String p0, Object p1) {}
    public void setAttributeFromString(String p0, String p1) {}
    public void setNestedAttributeFromString(String p0, String p1) {}
}
