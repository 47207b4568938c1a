package pt.bratevex.dif.model.sql;

import java.sql.Connection;
import org.hibernate.Session;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.utils.common.AttributeDefinition;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.sql.SQLDataSet, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class SQLDataSet implements IDataSet<GenericBeanAttributes> {
    public SQLDataSet(java.sql.Connection p0, String p1, SQLDialect p2) {}
    public SQLDataSet(Session p0, String p1, SQLDialect p2) {}
    public Query<GenericBeanAttributes> query() { return null; }
    public GenericBeanAttributes get(String p0) { return null; }
    public GenericBeanAttributes get(Long p0) { return null; }
    public GenericBeanAttributes insert(GenericBeanAttributes p0) throws DataSetException { return null; }
    public GenericBeanAttributes update(GenericBeanAttributes p0) throws DataSetException { return null; }
    public void delete(String p0) throws DataSetException {}
    public AttributeDefinition getNestedAttributeDefinition(String p0) { return null; }
    public Map<String,AttributeDefinition> getAttributesDefinition() { return null; }
}
