package pt.bratevex.utils.common;

/*
 * Stand-in for pt.bratevex.utils.common.AttributeDefinition, a class of the framework that is not to be had.
 * The name and type of a bean attribute.
 */
public class AttributeDefinition {
    protected String name;
    protected Class<?> type;

    public String getName() { return name; }
    public Class<?> getType() { return type; }
}
