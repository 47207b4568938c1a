package pt.bratevex.utils.bytecode.holders;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.bytecode.holders.AnnotationHolder, a class of the framework or of another product of the same maker, which is not to be had.
 * An annotation met on a class being enhanced, by its fully qualified name.
 */
public class AnnotationHolder {
    private final String name;
    public AnnotationHolder(String name) { this.name = name; }
    public String getName() { return name; }
}
