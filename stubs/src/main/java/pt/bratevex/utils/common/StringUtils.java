package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.StringUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class StringUtils {
    public static String defaultIfBlank(String value, String defaultValue) { return isBlank(value) ? defaultValue : value; }
    public static String fillStringLeft(String value, int length, String padString) { return org.apache.commons.lang.StringUtils.leftPad(value, length, padString); }
    public static boolean isBlank(String value) { return org.apache.commons.lang.StringUtils.isBlank(value); }
    public static boolean isEmpty(String value) { return value == null || value.length() == 0; }
    public static boolean isNotBlank(String value) { return !isBlank(value); }
    public static boolean isNotEmpty(String value) { return !isEmpty(value); }
    public static boolean isNumeric(String value) { return org.apache.commons.lang.StringUtils.isNumeric(value); }
    public static String left(String value, int length) { return org.apache.commons.lang.StringUtils.left(value, length); }
    public static String right(String value, int length) { return org.apache.commons.lang.StringUtils.right(value, length); }
    public static String nvl(String value, String defaultValue) { return value != null ? value : defaultValue; }
    public static String toStringOrNull(Object value) { return value == null ? null : value.toString(); }
    public static String upperCase(Object value) { return value == null ? null : value.toString().toUpperCase(); }
}
