package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.CollectionUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) { return collection == null || collection.isEmpty(); }
    public static boolean isNotEmpty(Collection<?> collection) { return !isEmpty(collection); }
    public static String listToCommaSeparatedString(List<?> list) { return listToSeparatedString(list, ","); }
    public static String listToSeparatedString(List<?> list, String separator) { return list == null ? null : org.apache.commons.lang.StringUtils.join(list, separator); }
    public static String toCommaSeparatedString(List<? extends IBeanAttributes> beans, String attributeName) {
        if (beans == null)
            return null;
        List<Object> values = new ArrayList<Object>();
        for (IBeanAttributes bean : beans)
            values.add(bean.getAttribute(attributeName));
        return listToSeparatedString(values, ", ");
    }
}
