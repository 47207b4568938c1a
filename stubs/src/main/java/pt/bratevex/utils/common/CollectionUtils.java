package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.CollectionUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> p0) { return p0 == null || p0.isEmpty(); }
    public static boolean isNotEmpty(Collection<?> p0) { return !isEmpty(p0); }
    public static String listToCommaSeparatedString(List<?> p0) { return listToSeparatedString(p0, ","); }
    public static String listToSeparatedString(List<?> p0, String p1) { return p0 == null ? null : org.apache.commons.lang.StringUtils.join(p0, p1); }
    public static String toCommaSeparatedString(List<? extends IBeanAttributes> p0, String p1) {
        if (p0 == null)
            return null;
        List<Object> values = new ArrayList<Object>();
        for (IBeanAttributes bean : p0)
            values.add(bean.getAttribute(p1));
        return listToSeparatedString(values, ", ");
    }
}
