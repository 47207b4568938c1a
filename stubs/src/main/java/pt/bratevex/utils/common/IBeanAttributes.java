package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.IBeanAttributes, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IBeanAttributes {
    Object getAttribute(String attributeName);
    String getAttributeAsString(String attributeName);
    void setAttribute(String attributeName, Object attributeValue);
    void setAttributeFromString(String attributeName, String attributeValue);
    void setNestedAttributeFromString(String attributeName, String attributeValue);
}
