package pt.bratevex.dif.model.sql;

import org.hibernate.Session;
import pt.bratevex.dif.model.dataset.BeanListQueryRunner;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.utils.common.AttributeDefinition;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.sql.SQLDataSet, a class of the framework that is not to be had.
 * A read-only data set over the rows of a SQL statement, run on a JDBC connection each time it is
 * queried; the query's filters and sorts apply to the rows it returns.
 */
public class SQLDataSet implements IDataSet<GenericBeanAttributes> {
    private final Connection connection;
    private final String sql;
    private final Map<String, AttributeDefinition> definitions = new LinkedHashMap<String, AttributeDefinition>();

    public SQLDataSet(Connection connection, String sql, SQLDialect dialect) {
        this.connection = connection;
        this.sql = sql;
    }

    @SuppressWarnings("deprecation")
    public SQLDataSet(Session session, String sql, SQLDialect dialect) { this(session.connection(), sql, dialect); }

    private List<GenericBeanAttributes> rows() throws DataSetException {
        List<GenericBeanAttributes> rows = new ArrayList<GenericBeanAttributes>();
        try (Statement statement = connection.createStatement(); ResultSet resultSet = statement.executeQuery(sql)) {
            ResultSetMetaData metaData = resultSet.getMetaData();
            definitions.clear();
            for (int i = 1; i <= metaData.getColumnCount(); i++)
                definitions.put(metaData.getColumnLabel(i), new ColumnDefinition(metaData.getColumnLabel(i)));
            while (resultSet.next()) {
                GenericBeanAttributes row = new GenericBeanAttributes();
                for (int i = 1; i <= metaData.getColumnCount(); i++)
                    row.setAttribute(metaData.getColumnLabel(i), resultSet.getObject(i));
                rows.add(row);
            }
        } catch (java.sql.SQLException e) {
            throw new DataSetException(e.getMessage(), e);
        }
        return rows;
    }

    public Query<GenericBeanAttributes> query() {
        return new Query<GenericBeanAttributes>(new BeanListQueryRunner<GenericBeanAttributes>() {
            protected List<GenericBeanAttributes> rows() throws DataSetException { return SQLDataSet.this.rows(); }
        });
    }

    public GenericBeanAttributes get(String id) {
        try {
            return query().equals("id", id).singleValue();
        } catch (DataSetException e) {
            return null;
        }
    }

    public GenericBeanAttributes get(Long id) { return id == null ? null : get(id.toString()); }

    public GenericBeanAttributes insert(GenericBeanAttributes row) throws DataSetException { throw new DataSetException("A SQL data set is read-only"); }
    public GenericBeanAttributes update(GenericBeanAttributes row) throws DataSetException { throw new DataSetException("A SQL data set is read-only"); }
    public void delete(String id) throws DataSetException { throw new DataSetException("A SQL data set is read-only"); }

    public AttributeDefinition getNestedAttributeDefinition(String name) { return getAttributesDefinition().get(name); }

    /** The columns of the statement, by label. */
    public Map<String,AttributeDefinition> getAttributesDefinition() {
        if (definitions.isEmpty())
            try {
                rows();
            } catch (DataSetException e) {
                return definitions;
            }
        return definitions;
    }

    private static class ColumnDefinition extends AttributeDefinition {
        ColumnDefinition(String name) { this.name = name; }
    }
}
