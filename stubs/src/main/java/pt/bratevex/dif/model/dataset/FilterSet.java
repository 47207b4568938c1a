package pt.bratevex.dif.model.dataset;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.FilterSet, a class of the framework that is not to be had.
 * Filters joined by one condition operator (OR), added to the query that created the set.
 */
public class FilterSet {
    private final ConditionOperator operator;
    private final List<Filter> filters = new ArrayList<Filter>();

    public FilterSet(ConditionOperator operator) { this.operator = operator; }

    public FilterSet like(String attributeName, String value) { return add(new Filter(attributeName, FilterType.LIKE, value)); }
    public FilterSet in(String attributeName, String values) { return add(new Filter(attributeName, FilterType.IN, values)); }
    public FilterSet isNotNull(String attributeName) { return add(new Filter(attributeName, FilterType.IS_NOT_NULL)); }

    private FilterSet add(Filter filter) {
        filters.add(filter);
        return this;
    }

    public ConditionOperator getOperator() { return operator; }
    public List<Filter> getFilters() { return filters; }
}
