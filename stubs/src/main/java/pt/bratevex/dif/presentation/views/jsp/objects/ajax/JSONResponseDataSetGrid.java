package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import org.hibernate.Session;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.SortNullsPosition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import pt.bratevex.dif.presentation.ajax.JSONWriter;
import pt.bratevex.dif.presentation.restfull.RESTfulExecutor;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import java.io.Serializable;
import java.util.*;
import java.util.concurrent.Callable;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid, a class of the framework that is not to be had.
 * A grid over a data set: its fields, calculated fields, filters, joins and sorts, the REST actions
 * that it runs on the data set, and its answer as JSON. A Hibernate data set is read and written in
 * one transaction (the one in progress, or one of the grid's own), so related beans can be read.
 *
 * Request parameters:
 * - paging: "start" (the first row, from 0) and "limit" (rows a page); "page" (from 1) gives the
 *   start when "start" is missing. Without "limit" every row is read.
 * - sorting: "sort" (an attribute path, or the name of a calculated field, which sorts by its
 *   getOrderByField()) and "dir" (ASC or DESC). The mandatory sorts come first, then the request's
 *   sort, or else the default sorts (getDefaultSorts(), to which sortBy adds).
 * - REST: the request's RESTAction. POST inserts a new bean, PUT updates the bean whose id is in
 *   parameter "id", DELETE deletes it. The request's parameters, named as they came, stand for the
 *   fields of the JSON body (getBeanAttributesFromJSONRequestBody): one named as an attribute of the
 *   bean sets it from its text, and "relation" or "relation.id" sets a relation to the bean with
 *   that id; paths into related beans are only shown. With a field list in setHandleRESTActions
 *   only those are written. A REST action answered by the stage (setActionResponse) is not run again.
 *
 * Answer: {"success":true,"total":<count of the matching rows>,"records":[{"<field path>":value,
 * ...,"<calculated field>":"text"}]}. Own attributes that are numbers or booleans are written as
 * such, every other value as the bean's text for it (dates dd-MM-yyyy), relations as their id.
 * A REST action answers the row it wrote in the same shape (no row after DELETE); a failure answers
 * {"success":false,"message":"..."}.
 */
public class JSONResponseDataSetGrid<T> implements IJSONResponse {
    private final IDataSet<T> dataSet;
    private final List<String> fields = new ArrayList<String>();
    private final Map<String, AbstractCalcField> calculatedFields = new LinkedHashMap<String, AbstractCalcField>();
    private final List<Filter> filters = new ArrayList<Filter>();
    private final List<FilterSet> filterSets = new ArrayList<FilterSet>();
    private final Map<String, JoinType> joins = new LinkedHashMap<String, JoinType>();
    private final List<Sort> defaultSorts = new ArrayList<Sort>();
    private final List<Sort> mandatorySorts = new ArrayList<Sort>();
    private final Set<RESTAction> restActions = EnumSet.noneOf(RESTAction.class);
    private Set<String> restFields;
    private Map<String, String> requestBody;
    private RESTfullResponse actionResponse;

    public JSONResponseDataSetGrid(IDataSet<T> dataSet) { this.dataSet = dataSet; }

    public JSONResponseDataSetGrid(IDataSet<T> dataSet, String[] fieldNames) {
        this(dataSet);
        fields.addAll(Arrays.asList(fieldNames));
    }

    public IDataSet<T> getDataSet() { return dataSet; }
    public void addCalculatedField(String name, AbstractCalcField calculatedField) { calculatedFields.put(name, calculatedField); }
    public void addDefaultSort(Sort sort) { defaultSorts.add(sort); }
    public void addMandatorySort(Sort sort) { mandatorySorts.add(sort); }
    public List<Sort> getDefaultSorts() { return defaultSorts; }
    public void addField(String field) { fields.add(field); }

    public void setFields(List<String> fieldNames) {
        fields.clear();
        fields.addAll(fieldNames);
    }

    public void setFields(String... fieldNames) { setFields(Arrays.asList(fieldNames)); }
    public void addFilter(Filter filter) { filters.add(filter); }

    public FilterSet addFilterSet(ConditionOperator operator) {
        FilterSet set = new FilterSet(operator);
        filterSets.add(set);
        return set;
    }

    public void addJoin(AbstractBeanRelationsAttributes.AbstractRelations relation, JoinType joinType) { joins.put(relation.path(), joinType); }
    public void sortBy(String attribute) { sortBy(attribute, SortMode.ASCENDING, null); }

    /** Adds to the default sorts. Nulls come first in an ascending sort on MariaDB and in memory alike. */
    public void sortBy(String attribute, SortMode sortMode, SortNullsPosition nullsPosition) { defaultSorts.add(new Sort(sortMode, attribute)); }

    /**
     * The REST actions the grid runs: read (always answered), insert (POST), update (PUT) and delete
     * (DELETE), and the fields they may write (each item may list several, comma-separated; null for all).
     */
    public void setHandleRESTActions(boolean allowRead, boolean allowInsert, boolean allowUpdate, boolean allowDelete, String[] writableFields) {
        restActions.clear();
        if (allowInsert)
            restActions.add(RESTAction.POST);
        if (allowUpdate)
            restActions.add(RESTAction.PUT);
        if (allowDelete)
            restActions.add(RESTAction.DELETE);
        restFields = null;
        if (writableFields != null) {
            restFields = new HashSet<String>();
            for (String item : writableFields)
                for (String field : item.split(","))
                    restFields.add(field.trim().toLowerCase());
        }
    }

    /** The request's parameters by name, as text; the same map for each call, so changes to it are written too. */
    public Map<String,String> getBeanAttributesFromJSONRequestBody(IDIFContext context) {
        if (requestBody == null) {
            requestBody = new LinkedHashMap<String, String>();
            for (Map.Entry<String, Object> parameter : ((DIFRequest) context.getRequest()).getBody().entrySet())
                if (text(parameter.getValue()) != null)
                    requestBody.put(parameter.getKey(), text(parameter.getValue()));
        }
        return requestBody;
    }

    public RESTfulExecutor<T> getRESTfulExecutor() { return new RESTfulExecutor<T>(dataSet); }
    public void setActionResponse(RESTfullResponse actionResponse) { this.actionResponse = actionResponse; }

    public JSONResponseRawData<T> getRawData(IDIFContext context) throws DataSetException {
        try {
            return inTransaction(() -> query(context));
        } catch (DataSetException e) {
            throw e;
        } catch (Exception e) {
            throw new DataSetException(e.getMessage(), e);
        }
    }

    public String toJSON(IDIFContext context) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        try {
            inTransaction(() -> {
                RESTAction action = context.getRequest().getRestAction();
                if (action == null) {
                    JSONResponseRawData<T> data = query(context);
                    answer.put("success", true);
                    answer.put("total", data.getTotalCount());
                    answer.put("records", records(data.getResults()));
                } else {
                    List<Map<String, Object>> records = runRESTAction(context, action);
                    answer.put("success", true);
                    answer.put("total", records.size());
                    answer.put("records", records);
                }
                return null;
            });
        } catch (Exception e) {
            answer.clear();
            answer.put("success", false);
            answer.put("message", e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return JSONWriter.toJSON(answer);
    }

    // ---- reading ---------------------------------------------------------------------------

    private JSONResponseRawData<T> query(IDIFContext context) throws DataSetException {
        Query<T> query = dataSet.query();
        for (Map.Entry<String, JoinType> join : joins.entrySet())
            query.addJoin(join.getKey(), join.getValue());
        for (Filter filter : filters)
            query.addFilter(filter);
        query.getFilterSets().addAll(filterSets);
        for (Sort sort : sorts(context))
            query.addSort(sort);
        Integer limit = number(context, "limit");
        if (limit == null) {
            List<T> rows = query.asList();
            return new JSONResponseRawData<T>(rows, rows.size());
        }
        long total = query.count();
        Integer start = number(context, "start");
        Integer page = number(context, "page");
        query.setPage(start != null ? start : page != null ? (page - 1) * limit : 0, limit);
        return new JSONResponseRawData<T>(query.asList(), total);
    }

    private List<Sort> sorts(IDIFContext context) {
        List<Sort> sorts = new ArrayList<Sort>(mandatorySorts);
        String sort = text(context.getRequest().getParameter("sort"));
        if (StringUtils.isNotBlank(sort)) {
            String path = calculatedFields.containsKey(sort) ? calculatedFields.get(sort).getOrderByField() : sort;
            if (path != null) {
                sorts.add(new Sort("DESC".equalsIgnoreCase(text(context.getRequest().getParameter("dir"))) ? SortMode.DESCENDING : SortMode.ASCENDING, path));
                return sorts;
            }
        }
        sorts.addAll(defaultSorts);
        return sorts;
    }

    /** The rows as written: the fields by attribute path, then the calculated fields (prepared once for all the rows). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> records(List<T> rows) throws Exception {
        List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
        if (rows.isEmpty())
            return records;
        Set<AbstractCalcField> prepared = Collections.newSetFromMap(new IdentityHashMap<AbstractCalcField, Boolean>());
        for (AbstractCalcField calculatedField : calculatedFields.values())
            if (prepared.add(calculatedField))
                calculatedField.prepareData((List<IBeanAttributes>) rows);
        List<String> names = fields.isEmpty() ? defaultFields(rows.get(0)) : fields;
        for (T row : rows) {
            Map<String, Object> record = new LinkedHashMap<String, Object>();
            for (String name : names)
                record.put(name, value((IBeanAttributes) row, name));
            for (Map.Entry<String, AbstractCalcField> calculatedField : calculatedFields.entrySet())
                record.put(calculatedField.getKey(), calculatedField.getValue().getValue(row, calculatedField.getKey()));
            records.add(record);
        }
        return records;
    }

    /** Without a field list: the bean's own attributes, a relation as "relation.id". */
    private static List<String> defaultFields(Object row) {
        List<String> names = new ArrayList<String>();
        if (row instanceof AbstractBeanRelationsAttributes)
            for (AttributeDefinition definition : ((AbstractBeanRelationsAttributes) row).getDefinitions().getDefinitionsMap().values())
                names.add(definition.getType() != null && IBeanAttributes.class.isAssignableFrom(definition.getType())
                        ? definition.getName() + ".id" : definition.getName());
        return names;
    }

    private static Object value(IBeanAttributes row, String path) {
        try {
            if (!path.contains(".")) {
                Object value = row.getAttribute(path);
                if (value == null || value instanceof Number || value instanceof Boolean)
                    return value;
                if (value instanceof IBeanAttributes)
                    return ((IBeanAttributes) value).getAttributeAsString("id");
            }
            return row.getAttributeAsString(path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- REST --------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> runRESTAction(IDIFContext context, RESTAction action) throws Exception {
        if (actionResponse != null) {
            Object data = actionResponse.getData();
            if (!actionResponse.isSuccess())
                throw new DataSetException("The " + action + " action failed");
            if (data instanceof Map)
                return Collections.singletonList((Map<String, Object>) data);
            if (data instanceof IBeanAttributes) {
                T row = dataSet.get(((IBeanAttributes) data).getAttributeAsString("id"));
                return records(Collections.singletonList(row != null ? row : (T) data));
            }
            return new ArrayList<Map<String, Object>>();
        }
        if (!restActions.contains(action))
            throw new DataSetException("The " + action + " action is not allowed on this grid");
        Map<String, String> body = getBeanAttributesFromJSONRequestBody(context);
        String id = body.get("id");
        if (action == RESTAction.DELETE) {
            dataSet.delete(id);
            return new ArrayList<Map<String, Object>>();
        }
        T bean;
        if (action == RESTAction.POST) {
            if (!(dataSet instanceof HibernateDataSet))
                throw new DataSetException("Rows cannot be added to this data set");
            bean = ((HibernateDataSet<T>) dataSet).getBeanClass().getDeclaredConstructor().newInstance();
        } else {
            bean = StringUtils.isBlank(id) ? null : dataSet.get(id);
            if (bean == null)
                throw new DataSetException("There is no row with id " + id);
        }
        write((IBeanAttributes) bean, body);
        bean = action == RESTAction.POST ? dataSet.insert(bean) : dataSet.update(bean);
        return records(Collections.singletonList(bean));
    }

    private void write(IBeanAttributes bean, Map<String, String> body) throws Exception {
        for (Map.Entry<String, String> field : body.entrySet()) {
            String name = field.getKey();
            if ("id".equalsIgnoreCase(name) || (restFields != null && !restFields.contains(name.toLowerCase())))
                continue;
            String attribute = name.toLowerCase().endsWith(".id") ? name.substring(0, name.length() - 3) : name;
            if (attribute.contains("."))
                continue;
            AttributeDefinition definition = dataSet.getNestedAttributeDefinition(attribute);
            if (definition == null)
                continue;
            if (definition.getType() != null && IBeanAttributes.class.isAssignableFrom(definition.getType()))
                bean.setAttribute(attribute, related(definition.getType(), field.getValue()));
            else if (attribute.equals(name))
                bean.setAttributeFromString(attribute, field.getValue());
        }
    }

    /** A reference to the bean of the class with the id (a session proxy for a Hibernate data set). */
    private Object related(Class<?> type, String id) throws Exception {
        if (StringUtils.isBlank(id))
            return null;
        IBeanAttributes reference = (IBeanAttributes) type.getDeclaredConstructor().newInstance();
        reference.setAttributeFromString("id", id);
        if (!(dataSet instanceof HibernateDataSet))
            return reference;
        return ((HibernateDataSet<?>) dataSet).getSession().load(type, (Serializable) reference.getAttribute("id"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Runs the work in the transaction in progress, or in one of its own for a Hibernate data set. */
    private <R> R inTransaction(Callable<R> work) throws Exception {
        Session session = dataSet instanceof HibernateDataSet ? ((HibernateDataSet<?>) dataSet).getSession() : null;
        boolean own = session != null && !session.getTransaction().isActive();
        if (own)
            session.beginTransaction();
        try {
            R result = work.call();
            if (own && session.isOpen() && session.getTransaction().isActive())
                session.getTransaction().commit();
            return result;
        } catch (Exception e) {
            if (own && session.isOpen() && session.getTransaction().isActive())
                session.getTransaction().rollback();
            throw e;
        }
    }

    private static Integer number(IDIFContext context, String name) {
        String value = text(context.getRequest().getParameter(name));
        return StringUtils.isNumeric(value) && !value.isEmpty() ? Integer.valueOf(value) : null;
    }

    private static String text(Object value) {
        if (value instanceof Object[])
            value = ((Object[]) value).length == 0 ? null : ((Object[]) value)[0];
        return value == null ? null : value.toString();
    }
}
