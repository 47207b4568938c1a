package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.StringUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class StringUtils {
    public static String defaultIfBlank(String p0, String p1) { return isBlank(p0) ? p1 : p0; }
    public static String fillStringLeft(String p0, int p1, String p2) { return org.apache.commons.lang.StringUtils.leftPad(p0, p1, p2); }
    public static boolean isBlank(String p0) { return org.apache.commons.lang.StringUtils.isBlank(p0); }
    public static boolean isEmpty(String p0) { return p0 == null || p0.length() == 0; }
    public static boolean isNotBlank(String p0) { return !isBlank(p0); }
    public static boolean isNotEmpty(String p0) { return !isEmpty(p0); }
    public static boolean isNumeric(String p0) { return org.apache.commons.lang.StringUtils.isNumeric(p0); }
    public static String left(String p0, int p1) { return org.apache.commons.lang.StringUtils.left(p0, p1); }
    public static String right(String p0, int p1) { return org.apache.commons.lang.StringUtils.right(p0, p1); }
    public static String nvl(String p0, String p1) { return p0 != null ? p0 : p1; }
    public static String toStringOrNull(Object p0) { return p0 == null ? null : p0.toString(); }
    public static String upperCase(Object p0) { return p0 == null ? null : p0.toString().toUpperCase(); }
}
