package pt.bratevex.dif.model.dataset;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.FilterExtendedSQL, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FilterExtendedSQL extends Filter {
    public FilterExtendedSQL(String p0) { super(FilterType.SQL, p0); }
    public FilterExtendedSQL(String p0, String[] p1) { super(FilterType.SQL, p0); }
}
