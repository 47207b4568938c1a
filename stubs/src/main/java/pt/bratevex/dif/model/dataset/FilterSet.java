package pt.bratevex.dif.model.dataset;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.FilterSet, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FilterSet {
    public FilterSet like(String p0, String p1) { return null; }
    public FilterSet in(String p0, String p1) { return null; }
    public FilterSet isNotNull(String p0) { return null; }
}
