package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Part of the framework stand-in: the context of one request - language, request, session, the
 * stage's results, result messages and a redirect.
 */
public class DIFContext implements IDIFContext {
    private final String language;
    private final IDIFRequest request;
    private final Map<String, Object> stageResults = new LinkedHashMap<String, Object>();
    private final List<String[]> resultMessages = new ArrayList<String[]>();
    private String redirectTo;

    public DIFContext(String language, IDIFRequest request) {
        this.language = language;
        this.request = request;
    }

    public String getLanguage() { return language; }
    public IDIFRequest getRequest() { return request; }
    public IDIFSession getSession() { return request.getSession(); }
    public Map<String,Object> getStageResults() { return stageResults; }
    public void addStageResult(String name, Object value) { stageResults.put(name, value); }

    /** A message for the user: type, title and text (the two flags say how the page shows it). */
    public void addResultMessage(String type, String title, String message, boolean popup, boolean html) {
        resultMessages.add(new String[] {type, title, message});
    }

    public List<String[]> getResultMessages() { return resultMessages; }
    public void redirectTo(String stage) { this.redirectTo = stage; }
    public String getRedirectTo() { return redirectTo; }
}
