package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.IBeanAttributes, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IBeanAttributes {
    Object getAttribute(String p0);
    String getAttributeAsString(String p0);
    void setAttribute(String p0, Object p1);
    void setAttributeFromString(String p0, String p1);
    void setNestedAttributeFromString(String p0, String p1);
}
