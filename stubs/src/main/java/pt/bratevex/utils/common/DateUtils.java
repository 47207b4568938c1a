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
    /** startDate <= date <= endDate, both ends included. */
    public static boolean isDateBetween(Date date, Date startDate, Date endDate) { return date != null && startDate != null && endDate != null && date.getTime() >= startDate.getTime() && date.getTime() <= endDate.getTime(); }
    public static String simpleDateToString(Date date) { return date == null ? null : new java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT).format(date); }
    public static Date stringToSimpleDate(String dateString) throws java.text.ParseException { return new java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT).parse(dateString); }
}
