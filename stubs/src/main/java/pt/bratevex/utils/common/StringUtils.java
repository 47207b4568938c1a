package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.StringUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class StringUtils {
    public static String defaultIfBlank(String p0, String p1) { return null; }
    public static String fillStringLeft(String p0, int p1, String p2) { return null; }
    public static boolean isBlank(String p0) { return false; }
    public static boolean isEmpty(String p0) { return false; }
    public static boolean isNotBlank(String p0) { return false; }
    public static boolean isNotEmpty(String p0) { return false; }
    public static boolean isNumeric(String p0) { return false; }
    public static String left(String p0, int p1) { return null; }
    public static String right(String p0, int p1) { return null; }
    public static String nvl(String p0, String p1) { return null; }
    public static String toStringOrNull(Object p0) { return null; }
    public static String upperCase(Object p0) { return null; }
}
