package pt.bratevex.dif.model.dataset;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.Filter, a class of the framework that is not to be had.
 * One condition of a query: an attribute path, a filter type and a value, or a piece of SQL.
 */
public class Filter {
    private final String attributeName;
    private final FilterType type;
    private final String value;

    public Filter(String attributeName, FilterType type) { this(attributeName, type, null); }

    public Filter(String attributeName, FilterType type, String value) {
        this.attributeName = attributeName;
        this.type = type;
        this.value = value;
    }

    /** A SQL condition (FilterType.SQL): the text is the value. */
    public Filter(FilterType type, String value) { this(null, type, value); }

    public String getAttributeName() { return attributeName; }
    public FilterType getType() { return type; }
    public String getValue() { return value; }
}
