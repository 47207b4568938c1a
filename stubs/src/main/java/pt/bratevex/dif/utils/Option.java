package pt.bratevex.dif.utils;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.Option, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Option<T> {
    public Option(String p0, T p1) {}
    public Option(String p0, T p1, String p2) {}
    public T getValue() { return null; }
    public static List<Option<String>> listToOptions(List<? extends IBeanAttributes> p0, String p1, String p2) { return null; }
}
