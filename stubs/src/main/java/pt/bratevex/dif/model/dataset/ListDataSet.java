package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.ListDataSet, a class of the framework that is not to be had.
 * A data set over a list of beans held in memory, keyed by one attribute.
 */
public class ListDataSet<T> implements IDataSet<T> {
    private final String keyAttribute;
    private final List<T> rows;
    private final Map<String, AttributeDefinition> definitions;

    public ListDataSet(Class<T> beanClass, String keyAttribute) { this(beanClass, keyAttribute, new ArrayList<T>()); }
    public ListDataSet(Class<T> beanClass, String keyAttribute, List<T> rows) { this(beanClass, keyAttribute, rows, new HashMap<String, AttributeDefinition>()); }

    public ListDataSet(Class<T> beanClass, String keyAttribute, List<T> rows, Map<String, AttributeDefinition> definitions) {
        this.keyAttribute = keyAttribute;
        this.rows = new ArrayList<T>(rows);
        this.definitions = definitions;
    }

    public Query<T> query() {
        return new Query<T>(new BeanListQueryRunner<T>() {
            protected List<T> rows() { return rows; }
        });
    }

    public T get(String key) {
        for (T row : rows)
            if (key != null && key.equals(((IBeanAttributes) row).getAttributeAsString(keyAttribute)))
                return row;
        return null;
    }

    public T get(Long key) { return key == null ? null : get(key.toString()); }

    public T insert(T row) throws DataSetException {
        rows.add(row);
        return row;
    }

    public T update(T row) throws DataSetException {
        T old = get(((IBeanAttributes) row).getAttributeAsString(keyAttribute));
        if (old != null)
            rows.set(rows.indexOf(old), row);
        return row;
    }

    public void delete(String key) throws DataSetException { rows.remove(get(key)); }

    public AttributeDefinition getNestedAttributeDefinition(String attributePath) { return definitions.get(attributePath); }
}
