package pt.bratevex.dif.model.dataset;

import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.Query, a class of the framework that is not to be had.
 * A fluent query over a data set: filters, filter sets, joins, sorts, selected fields and paging,
 * run by the data set that created it.
 */
public class Query<T> {

    /** Runs a query: the data set that created it. */
    public interface Runner<T> {
        List<?> list(Query<T> query, boolean selectedColumns) throws DataSetException;
        long count(Query<T> query) throws DataSetException;
    }

    private final Runner<T> runner;
    private final List<Filter> filters = new ArrayList<Filter>();
    private final List<FilterSet> filterSets = new ArrayList<FilterSet>();
    private final Map<String, JoinType> joins = new LinkedHashMap<String, JoinType>();
    private final List<Sort> sorts = new ArrayList<Sort>();
    private final List<String> fields = new ArrayList<String>();
    private boolean distinct;
    private boolean distinctEntities;
    private int firstRecord;
    private Integer maxRecords;

    public Query(Runner<T> runner) { this.runner = runner; }

    public Query<T> addJoin(AbstractBeanRelationsAttributes.AbstractRelations relation, JoinType joinType) { return addJoin(relation.path(), joinType); }
    public Query<T> addJoin(String path, JoinType joinType) { joins.put(path, joinType); return this; }
    public Query<T> addFilter(Filter filter) { filters.add(filter); return this; }
    public Query<T> addField(String field) { fields.add(field); return this; }
    public Query<T> addFields(String... fields) { this.fields.addAll(Arrays.asList(fields)); return this; }
    public Query<T> notIn(String attributeName, String values) { return addFilter(new Filter(attributeName, FilterType.NOT_IN, values)); }
    public Query<T> setDistinctEntities(boolean distinctEntities) { this.distinctEntities = distinctEntities; return this; }
    public Query<T> equals(String attributeName, String value) { return addFilter(new Filter(attributeName, FilterType.EQUALS, value)); }
    public Query<T> isNotNull(String attributeName) { return addFilter(new Filter(attributeName, FilterType.IS_NOT_NULL)); }
    public Query<T> sortBy(String attributeName) { return sortBy(attributeName, SortMode.ASCENDING); }
    public Query<T> sortBy(String attributeName, SortMode mode) { sorts.add(new Sort(mode, attributeName)); return this; }
    public Query<T> addSort(Sort sort) { sorts.add(sort); return this; }
    public Query<T> setDistinct(boolean distinct) { this.distinct = distinct; return this; }

    public FilterSet filterSet(ConditionOperator operator) {
        FilterSet set = new FilterSet(operator);
        filterSets.add(set);
        return set;
    }

    /** Paging: the first record (from 0) and how many at most; null for all. */
    public Query<T> setPage(int firstRecord, Integer maxRecords) {
        this.firstRecord = firstRecord;
        this.maxRecords = maxRecords;
        return this;
    }

    @SuppressWarnings("unchecked")
    public List<T> asList() throws DataSetException { return (List<T>) runner.list(this, false); }

    /** The values of the selected fields: one value a row for one field, an Object[] a row for more. */
    @SuppressWarnings("unchecked")
    public <V> List<V> asSelectedColumnsList() throws DataSetException { return (List<V>) runner.list(this, true); }

    public T singleValue() throws DataSetException {
        List<T> result = asList();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() throws DataSetException { return runner.count(this); }

    /** Hands the rows to the processor a page at a time (a page of getFetchPageSize() rows, or all at once). */
    public void processList(IListProcessor<?> processor) throws DataSetException {
        Integer pageSize = processor.getFetchPageSize();
        int first = 0;
        try {
            while (true) {
                setPage(first, pageSize);
                List<T> page = asList();
                processor.processAllRecords(page);
                if (pageSize == null || page.size() < pageSize)
                    break;
                first += pageSize;
            }
        } catch (DataSetException e) {
            throw e;
        } catch (Exception e) {
            throw new DataSetException(e.getMessage(), e);
        }
    }

    public List<Filter> getFilters() { return filters; }
    public List<FilterSet> getFilterSets() { return filterSets; }
    public Map<String, JoinType> getJoins() { return joins; }
    public List<Sort> getSorts() { return sorts; }
    public List<String> getFields() { return fields; }
    public boolean isDistinct() { return distinct; }
    public boolean isDistinctEntities() { return distinctEntities; }
    public int getFirstRecord() { return firstRecord; }
    public Integer getMaxRecords() { return maxRecords; }
}
