package pt.bratevex.dif.presentation.ajax;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.ajax.JSONResponseRawData, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JSONResponseRawData<T> {
    public List<T> getResults() { return null; }
}
