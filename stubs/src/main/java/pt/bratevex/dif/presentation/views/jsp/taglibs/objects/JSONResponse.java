package pt.bratevex.dif.presentation.views.jsp.taglibs.objects;

import pt.bratevex.dif.presentation.ajax.JSONWriter;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse, a class of the framework that is not to be had.
 * The answer of an AJAX submit: success, a message and named items.
 * Answer: {"success":b,"message":"..."|null,"data":{"<item>":value,...}}.
 */
public class JSONResponse {
    private final boolean success;
    private final String message;
    private final Map<String,Object> items = new LinkedHashMap<String,Object>();
    public JSONResponse(boolean p0) { this(p0, null); }
    public JSONResponse(boolean p0, String p1) { this.success = p0; this.message = p1; }
    public JSONResponse addItem(String p0, Object p1) { items.put(p0, p1); return this; }

    public String toJSON() {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", success);
        answer.put("message", message);
        answer.put("data", items);
        return JSONWriter.toJSON(answer);
    }
}
