package pt.bratevex.utils.common.collections;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.collections.CaseInsensitiveHashMap, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class CaseInsensitiveHashMap<V> extends HashMap<String,V> {
    public CaseInsensitiveHashMap() {}
}
