package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.AttributeDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class AttributeDefinition {
    public String getName() { return null; }
}
