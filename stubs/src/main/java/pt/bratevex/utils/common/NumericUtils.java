package pt.bratevex.utils.common;

import java.math.BigDecimal;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.NumericUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class NumericUtils {
    public static java.math.BigDecimal nvl(java.math.BigDecimal value, java.math.BigDecimal defaultValue) { return value != null ? value : defaultValue; }
    public static Number nvl(java.math.BigDecimal value, int defaultValue) { return value != null ? (Number) value : Integer.valueOf(defaultValue); }
    public static Long toLong(Object value) { return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : toLong(value == null ? null : value.toString()); }
    public static Long toLong(String value) { return StringUtils.isBlank(value) ? null : Long.valueOf(value.trim()); }
}
