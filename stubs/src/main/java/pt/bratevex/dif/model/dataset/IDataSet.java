package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.AttributeDefinition;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.IDataSet, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDataSet<T> {
    Query<T> query();
    T get(String p0);
    T get(Long p0);
    T insert(T p0) throws DataSetException;
    T update(T p0) throws DataSetException;
    void delete(String p0) throws DataSetException;
    AttributeDefinition getNestedAttributeDefinition(String p0);
}
