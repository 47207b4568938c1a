package pt.bratevex.dif.presentation.views.jsp.taglibs.objects;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JSONResponse {
    public JSONResponse(boolean p0) {}
    public JSONResponse(boolean p0, String p1) {}
    public JSONResponse addItem(String p0, Object p1) { return null; }
}
