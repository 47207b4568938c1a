package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import org.hibernate.Session;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox, a class of the framework that is not to be had.
 * A combo box over the rows of a data set, with their filters and joins: the key of an option is
 * the row's "id", its value the description attribute; sorted by the description, or by the
 * attribute given to setOrderByField. Answer as JSONResponseComboBox's.
 */
public class JSONResponseDataSetComboBox<T> implements IJSONResponse {
    private final IDataSet<T> dataSet;
    private final String descriptionField;
    private final List<Filter> filters = new ArrayList<Filter>();
    private final Map<String, JoinType> joins = new LinkedHashMap<String, JoinType>();
    private String orderByField;

    public JSONResponseDataSetComboBox(IDataSet<T> dataSet, String descriptionField) {
        this.dataSet = dataSet;
        this.descriptionField = descriptionField;
    }

    /** The rows of the options, read in a transaction of their own when none is in progress. */
    public JSONResponseRawData<T> getRawData(IDIFContext context) throws DataSetException {
        Session session = dataSet instanceof HibernateDataSet ? ((HibernateDataSet<?>) dataSet).getSession() : null;
        boolean own = session != null && !session.getTransaction().isActive();
        if (own)
            session.beginTransaction();
        try {
            Query<T> query = dataSet.query();
            for (Map.Entry<String, JoinType> join : joins.entrySet())
                query.addJoin(join.getKey(), join.getValue());
            for (Filter filter : filters)
                query.addFilter(filter);
            List<T> rows = query.sortBy(orderByField != null ? orderByField : descriptionField, SortMode.ASCENDING).asList();
            if (own)
                session.getTransaction().commit();
            return new JSONResponseRawData<T>(rows, rows.size());
        } catch (RuntimeException | DataSetException e) {
            if (own && session.isOpen() && session.getTransaction().isActive())
                session.getTransaction().rollback();
            throw e;
        }
    }

    public void addFilter(Filter filter) { filters.add(filter); }
    public void addJoin(AbstractBeanRelationsAttributes.AbstractRelations relation, JoinType joinType) { joins.put(relation.path(), joinType); }
    public void setOrderByField(String orderByField) { this.orderByField = orderByField; }

    public String toJSON(IDIFContext context) {
        try {
            List<Option<String>> options = new ArrayList<Option<String>>();
            for (T row : getRawData(context).getResults())
                options.add(new Option<String>(((IBeanAttributes) row).getAttributeAsString("id"), ((IBeanAttributes) row).getAttributeAsString(descriptionField)));
            return JSONResponseComboBox.answer(options, null);
        } catch (DataSetException | RuntimeException e) {
            return JSONResponseComboBox.answer(null, e.getMessage());
        }
    }
}
