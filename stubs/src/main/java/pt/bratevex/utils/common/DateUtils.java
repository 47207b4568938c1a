package pt.bratevex.utils.common;

import java.text.ParseException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.DateUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DateUtils {
    public static Date getTrimmedDate() { return null; }
    public static boolean isDateBetween(Date p0, Date p1, Date p2) { return !p0.before(p1) && !p0.after(p2); }
    public static String simpleDateToString(Date p0) { return null; }
    public static Date stringToSimpleDate(String p0) throws java.text.ParseException { return null; }
}
