package pt.bratevex.dif.model.dataset;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.Filter, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Filter {
    public Filter(String p0, FilterType p1) {}
    public Filter(String p0, FilterType p1, String p2) {}
    public Filter(FilterType p0, String p1) {}
}
