package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Part of the framework stand-in: one request, with its parameters, attributes and REST action.
 */
public class DIFRequest implements IDIFRequest {
    private final IDIFSession session;
    private final Map<String, Object> parameters;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private final RESTAction restAction;

    public DIFRequest(IDIFSession session, Map<String, Object> parameters, RESTAction restAction) {
        this.session = session;
        this.parameters = parameters;
        this.restAction = restAction;
    }

    public Object getAttribute(String name) { return attributes.get(name); }
    public void setAttribute(String name, Object value) { attributes.put(name, value); }
    public Object getParameter(String name) { return parameters.get(name); }
    public Map<String,Object> getParameters() { return parameters; }
    public RESTAction getRestAction() { return restAction; }
    public IDIFSession getSession() { return session; }
}
