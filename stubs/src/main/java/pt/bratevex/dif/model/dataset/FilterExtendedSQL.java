package pt.bratevex.dif.model.dataset;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.FilterExtendedSQL, a class of the framework that is not to be had.
 * A SQL condition whose {attribute} placeholders stand for the columns of the named attributes.
 */
public class FilterExtendedSQL extends Filter {
    private final String[] attributes;

    public FilterExtendedSQL(String sql) { this(sql, new String[] {"id"}); }

    public FilterExtendedSQL(String sql, String[] attributes) {
        super(FilterType.SQL, sql);
        this.attributes = attributes;
    }

    public String[] getAttributes() { return attributes; }
}
