package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.controller.objects.RESTAction;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.interfaces.IDIFRequest, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDIFRequest {
    Object getAttribute(String name);
    Object getParameter(String name);
    Map<String,Object> getParameters();
    RESTAction getRestAction();
    IDIFSession getSession();
}
