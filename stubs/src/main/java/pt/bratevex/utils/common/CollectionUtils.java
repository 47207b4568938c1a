package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.CollectionUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> p0) { return false; }
    public static boolean isNotEmpty(Collection<?> p0) { return false; }
    public static String listToCommaSeparatedString(List<?> p0) { return null; }
    public static String listToSeparatedString(List<?> p0, String p1) { return null; }
    public static String toCommaSeparatedString(List<? extends IBeanAttributes> p0, String p1) { return null; }
}
