package pt.bratevex.dif.model.dataset;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.HibernateDataSet, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class HibernateDataSet<T> implements IDataSet<T> {
    public HibernateDataSet(Class<T> p0, IHibernateDAO<T> p1, String p2) {}
    public HibernateDataSet(Class<T> p0, SessionFactory p1, String p2, AbstractBeanAttributesDefinition p3) {}
    public Query<T> query() { return null; }
    public T get(String p0) { return null; }
    public T get(Long p0) { return null; }
    public T insert(T p0) throws DataSetException { return null; }
    public T update(T p0) throws DataSetException { return null; }
    public void delete(String p0) throws DataSetException {}
    public AttributeDefinition getNestedAttributeDefinition(String p0) { return null; }
    public void refresh(T p0) throws DataSetException {}
    public Session getSession() { return null; }
}
