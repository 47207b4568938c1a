package pt.bratevex.utils.common;

import java.text.ParseException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.DateUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DateUtils {
    private static final String SIMPLE_DATE_FORMAT = "dd-MM-yyyy";
    /** Today at 00:00:00.000. */
    public static Date getTrimmedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
    /** p1 <= p0 <= p2, both ends included. */
    public static boolean isDateBetween(Date p0, Date p1, Date p2) { return p0 != null && p1 != null && p2 != null && p0.getTime() >= p1.getTime() && p0.getTime() <= p2.getTime(); }
    public static String simpleDateToString(Date p0) { return p0 == null ? null : new java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT).format(p0); }
    public static Date stringToSimpleDate(String p0) throws java.text.ParseException { return new java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT).parse(p0); }
}
