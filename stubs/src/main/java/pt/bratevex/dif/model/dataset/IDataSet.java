package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.AttributeDefinition;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.IDataSet, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDataSet<T> {
    Query<T> query();
    T get(String id);
    T get(Long id);
    T insert(T bean) throws DataSetException;
    T update(T bean) throws DataSetException;
    void delete(String id) throws DataSetException;
    AttributeDefinition getNestedAttributeDefinition(String attributePath);
}
