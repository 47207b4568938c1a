package pt.bratevex.utils.bytecode.holders;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.bytecode.holders.AttributeHolder, a class of the framework or of another product of the same maker, which is not to be had.
 * A field of a class being enhanced, by its name.
 */
public class AttributeHolder {
    private final String name;
    public AttributeHolder(String name) { this.name = name; }
    public String getName() { return name; }
}
