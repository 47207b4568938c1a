package pt.bratevex.dif.dem.objects.parameters.types;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.objects.parameters.types.StringArray, a class of the framework or of another product of the same maker, which is not to be had.
 * The value of a parameter that holds several strings (given as one comma-separated value).
 */
public class StringArray {
    private final List<String> values;
    public StringArray(List<String> values) { this.values = values; }
    public String getAsCommaSeparatedString() { return String.join(",", values); }
    public boolean isEmpty() { return values.isEmpty(); }
}
