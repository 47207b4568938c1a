package pt.bratevex.dif.model.dataset;

import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.Query, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Query<T> {
    public Query<T> addJoin(AbstractBeanRelationsAttributes.AbstractRelations p0, JoinType p1) { return null; }
    public Query<T> addFilter(Filter p0) { return null; }
    public Query<T> addField(String p0) { return null; }
    public Query<T> addFields(String... p0) { return null; }
    public Query<T> notIn(String p0, String p1) { return null; }
    public Query<T> setDistinctEntities(boolean p0) { return null; }
    public FilterSet filterSet(ConditionOperator p0) { return null; }
    public Query<T> equals(String p0, String p1) { return null; }
    public Query<T> isNotNull(String p0) { return null; }
    public Query<T> sortBy(String p0) { return null; }
    public Query<T> sortBy(String p0, SortMode p1) { return null; }
    public Query<T> setDistinct(boolean p0) { return null; }
    public List<T> asList() throws DataSetException { return null; }
    public List<String> asSelectedColumnsList() throws DataSetException { return null; }
    public T singleValue() throws DataSetException { return null; }
    public long count() throws DataSetException { return 0; }
    public void processList(IListProcessor<?> p0) throws DataSetException {}
}
