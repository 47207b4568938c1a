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
    public JSONResponse(boolean success) { this(success, null); }
    public JSONResponse(boolean success, String message) { this.success = success; this.message = message; }
    public JSONResponse addItem(String name, Object value) { items.put(name, value); return this; }

    public String toJSON() {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", success);
        answer.put("message", message);
        answer.put("data", items);
        return JSONWriter.toJSON(answer);
    }
}
