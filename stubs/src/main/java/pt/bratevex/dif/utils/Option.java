package pt.bratevex.dif.utils;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.Option, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Option<T> {
    private final String key;
    private final T value;
    private final String description;
    public Option(String key, T value) { this(key, value, null); }
    public Option(String key, T value, String description) { this.key = key; this.value = value; this.description = description; }
    public String getKey() { return key; }
    public T getValue() { return value; }
    public String getDescription() { return description; }
    /** One option per bean: key from attribute keyAttribute, value from attribute valueAttribute. */
    public static List<Option<String>> listToOptions(List<? extends IBeanAttributes> beans, String keyAttribute, String valueAttribute) {
        List<Option<String>> options = new ArrayList<Option<String>>();
        for (IBeanAttributes bean : beans)
            options.add(new Option<String>(bean.getAttributeAsString(keyAttribute), bean.getAttributeAsString(valueAttribute)));
        return options;
    }
}
