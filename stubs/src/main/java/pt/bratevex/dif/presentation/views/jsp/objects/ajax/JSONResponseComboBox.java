package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import pt.bratevex.dif.presentation.ajax.JSONWriter;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.utils.common.IBeanAttributes;
import java.lang.reflect.Method;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox, a class of the framework that is not to be had.
 * The options of a combo box, given as a map or a list, sorted by their value unless setNoSort(true).
 * A combo box with an id keeps its options in the session (attribute "JSONResponseComboBox:" + id),
 * so that isDataInitialized() tells whether a later request still has to load them.
 * Answer: {"success":true,"total":<count>,"records":[{"key":"...","value":"..."}]}.
 */
public class JSONResponseComboBox implements IJSONResponse {
    private final String sessionKey;
    private final IDIFContext context;
    private List<Option<String>> records;
    private boolean noSort;

    public JSONResponseComboBox() { this(null, null); }

    @SuppressWarnings("unchecked")
    public JSONResponseComboBox(String id, IDIFContext context) {
        this.sessionKey = id == null ? null : "JSONResponseComboBox:" + id;
        this.context = context;
        if (sessionKey != null)
            records = (List<Option<String>>) context.getSession().getAttribute(sessionKey);
    }

    public JSONResponseRawData<?> getRawData(IDIFContext context) throws DataSetException {
        List<Option<String>> options = records == null ? new ArrayList<Option<String>>() : new ArrayList<Option<String>>(records);
        if (!noSort)
            options.sort(Comparator.comparing((Option<String> option) -> String.valueOf(option.getValue())));
        return new JSONResponseRawData<Option<String>>(options, options.size());
    }

    public boolean isDataInitialized() { return records != null; }
    public void setNoSort(boolean noSort) { this.noSort = noSort; }

    /** The options as key and value. */
    public void setRecords(Map<String,String> records) {
        List<Option<String>> options = new ArrayList<Option<String>>();
        for (Map.Entry<String, String> entry : records.entrySet())
            options.add(new Option<String>(entry.getKey(), entry.getValue()));
        keep(options);
    }

    /** One option per item: key and value read from the named attributes of a bean, or from the named getters of another object (e.g. Option's "key" and "value"). */
    public void setRecords(List<?> items, String keyAttribute, String valueAttribute) {
        List<Option<String>> options = new ArrayList<Option<String>>();
        for (Object item : items)
            options.add(new Option<String>(read(item, keyAttribute), read(item, valueAttribute)));
        keep(options);
    }

    private void keep(List<Option<String>> options) {
        records = options;
        if (sessionKey != null)
            context.getSession().addAttribute(sessionKey, options);
    }

    static String read(Object item, String name) {
        if (item instanceof IBeanAttributes)
            return ((IBeanAttributes) item).getAttributeAsString(name);
        try {
            Method getter = item.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            Object value = getter.invoke(item);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public String toJSON(IDIFContext context) {
        try {
            return answer((List<Option<String>>) getRawData(context).getResults(), null);
        } catch (DataSetException e) {
            return answer(null, e.getMessage());
        }
    }

    /** The combo boxes' answer: the options as key and value, or a failure with its message. */
    static String answer(List<Option<String>> options, String failure) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", options != null);
        if (options == null)
            answer.put("message", failure);
        else {
            List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
            for (Option<String> option : options) {
                Map<String, Object> record = new LinkedHashMap<String, Object>();
                record.put("key", option.getKey());
                record.put("value", option.getValue());
                records.add(record);
            }
            answer.put("total", records.size());
            answer.put("records", records);
        }
        return JSONWriter.toJSON(answer);
    }
}
