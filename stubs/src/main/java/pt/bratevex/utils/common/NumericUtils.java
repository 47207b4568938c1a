package pt.bratevex.utils.common;

import java.math.BigDecimal;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.NumericUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class NumericUtils {
    public static java.math.BigDecimal nvl(java.math.BigDecimal p0, java.math.BigDecimal p1) { return p0 != null ? p0 : p1; }
    public static Number nvl(java.math.BigDecimal p0, int p1) { return p0 != null ? (Number) p0 : Integer.valueOf(p1); }
    public static Long toLong(Object p0) { return p0 instanceof Number ? Long.valueOf(((Number) p0).longValue()) : toLong(p0 == null ? null : p0.toString()); }
    public static Long toLong(String p0) { return StringUtils.isBlank(p0) ? null : Long.valueOf(p0.trim()); }
}
