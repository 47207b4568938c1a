package pt.bratevex.dif.presentation.ajax;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.ajax.JSONResponseRawData, a class of the framework that is not to be had.
 * The rows that a JSON response reads (one page of them when the request asks for a page) and the
 * count of all the rows that match.
 */
public class JSONResponseRawData<T> {
    private final List<T> results;
    private final long totalCount;

    public JSONResponseRawData(List<T> results, long totalCount) {
        this.results = results;
        this.totalCount = totalCount;
    }

    public List<T> getResults() { return results; }
    public long getTotalCount() { return totalCount; }
}
