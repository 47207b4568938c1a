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
    public Option(String p0, T p1) { this(p0, p1, null); }
    public Option(String p0, T p1, String p2) { this.key = p0; this.value = p1; this.description = p2; }
    public String getKey() { return key; }
    public T getValue() { return value; }
    public String getDescription() { return description; }
    /** One option per bean: key from attribute p1, value from attribute p2. */
    public static List<Option<String>> listToOptions(List<? extends IBeanAttributes> p0, String p1, String p2) {
        List<Option<String>> options = new ArrayList<Option<String>>();
        for (IBeanAttributes bean : p0)
            options.add(new Option<String>(bean.getAttributeAsString(p1), bean.getAttributeAsString(p2)));
        return options;
    }
}
