package pt.bratevex.utils.common.collections;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.collections.CaseInsensitiveHashMap, a class of the framework that is not to be had.
 * A map whose String keys match without regard to case.
 */
public class CaseInsensitiveHashMap<V> extends HashMap<String,V> {
    public CaseInsensitiveHashMap() {}

    private static Object key(Object key) {
        return key instanceof String ? ((String) key).toLowerCase() : key;
    }

    @Override
    public V put(String key, V value) { return super.put((String) key(key), value); }
    @Override
    public V get(Object key) { return super.get(key(key)); }
    @Override
    public boolean containsKey(Object key) { return super.containsKey(key(key)); }
    @Override
    public V remove(Object key) { return super.remove(key(key)); }
}
