package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Part of the framework stand-in: one request, with its parameters, attributes and REST action.
 * As the framework does, it holds the parameters' names in lower case and answers getParameter
 * whatever the case; the names as they came stand for the fields of a JSON body (getBody).
 */
public class DIFRequest implements IDIFRequest {
    private final IDIFSession session;
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
    private final Map<String, Object> body;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private final RESTAction restAction;

    public DIFRequest(IDIFSession session, Map<String, Object> parameters, RESTAction restAction) {
        this.session = session;
        this.body = parameters;
        for (Map.Entry<String, Object> parameter : parameters.entrySet())
            this.parameters.put(parameter.getKey().toLowerCase(), parameter.getValue());
        this.restAction = restAction;
    }

    public Object getAttribute(String name) { return attributes.get(name); }
    public void setAttribute(String name, Object value) { attributes.put(name, value); }
    public Object getParameter(String name) { return parameters.get(name.toLowerCase()); }
    public Map<String,Object> getParameters() { return parameters; }
    public Map<String,Object> getBody() { return body; }
    public RESTAction getRestAction() { return restAction; }
    public IDIFSession getSession() { return session; }
}
