package pt.bratevex.utils.common;

import java.math.BigDecimal;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.NumericUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class NumericUtils {
    public static java.math.BigDecimal nvl(java.math.BigDecimal p0, java.math.BigDecimal p1) { return null; }
    public static Number nvl(java.math.BigDecimal p0, int p1) { return null; }
    public static Long toLong(Object p0) { return null; }
    public static Long toLong(String p0) { return null; }
}
