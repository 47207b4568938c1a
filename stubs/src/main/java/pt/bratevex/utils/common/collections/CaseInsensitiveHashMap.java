package pt.bratevex.utils.common.collections;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.collections.CaseInsensitiveHashMap, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class CaseInsensitiveHashMap<V> extends HashMap<String,V> {
    public CaseInsensitiveHashMap() {}
    private static Object lower(Object key) { return key instanceof String ? ((String) key).toLowerCase() : key; }
    public V put(String key, V value) { return super.put((String) lower(key), value); }
    public V get(Object key) { return super.get(lower(key)); }
    public boolean containsKey(Object key) { return super.containsKey(lower(key)); }
    public V remove(Object key) { return super.remove(lower(key)); }
    public void putAll(Map<? extends String, ? extends V> m) { for (Map.Entry<? extends String, ? extends V> e : m.entrySet()) put(e.getKey(), e.getValue()); }
}
