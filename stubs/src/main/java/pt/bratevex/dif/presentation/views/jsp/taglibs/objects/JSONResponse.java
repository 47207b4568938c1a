package pt.bratevex.dif.presentation.views.jsp.taglibs.objects;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JSONResponse {
    private final boolean success;
    private final String message;
    private final Map<String,Object> items = new LinkedHashMap<String,Object>();
    public JSONResponse(boolean p0) { this(p0, null); }
    public JSONResponse(boolean p0, String p1) { this.success = p0; this.message = p1; }
    public JSONResponse addItem(String p0, Object p1) { items.put(p0, p1); return this; }
}
