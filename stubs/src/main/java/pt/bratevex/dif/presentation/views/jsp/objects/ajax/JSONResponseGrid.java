package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import pt.bratevex.dif.presentation.ajax.JSONWriter;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid, a class of the framework that is not to be had.
 * A grid over beans given in a list, written with the named attributes.
 * Answer: {"success":true,"total":<count>,"records":[{"<attribute>":"text",...}]}.
 */
public class JSONResponseGrid implements IJSONResponse {
    private List<? extends IBeanAttributes> records = new ArrayList<IBeanAttributes>();
    private final List<String> fields = new ArrayList<String>();

    public JSONResponseGrid() {}

    public JSONResponseRawData<?> getRawData(IDIFContext context) throws DataSetException {
        return new JSONResponseRawData<IBeanAttributes>(new ArrayList<IBeanAttributes>(records), records.size());
    }

    /** The beans, written with the two named attributes (the key first). */
    public void setRecordsFromBeans(List<? extends IBeanAttributes> beans, String keyAttribute, String valueAttribute) {
        this.records = beans;
        fields.clear();
        fields.add(keyAttribute);
        fields.add(valueAttribute);
    }

    public String toJSON(IDIFContext context) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (IBeanAttributes bean : records) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (String field : fields)
                row.put(field, bean.getAttributeAsString(field));
            rows.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", true);
        answer.put("total", rows.size());
        answer.put("records", rows);
        return JSONWriter.toJSON(answer);
    }
}
