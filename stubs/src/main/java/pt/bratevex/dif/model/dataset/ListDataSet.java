package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.AttributeDefinition;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.ListDataSet, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ListDataSet<T> implements IDataSet<T> {
    public ListDataSet(Class<T> p0, String p1) {}
    public ListDataSet(Class<T> p0, String p1, List<T> p2) {}
    public ListDataSet(Class<T> p0, String p1, List<T> p2, Map<String,AttributeDefinition> p3) {}
    public Query<T> query() { return null; }
    public T get(String p0) { return null; }
    public T get(Long p0) { return null; }
    public T insert(T p0) throws DataSetException { return null; }
    public T update(T p0) throws DataSetException { return null; }
    public void delete(String p0) throws DataSetException {}
    public AttributeDefinition getNestedAttributeDefinition(String p0) { return null; }
}
