package pt.bratevex.fcdnet.entities.docentes.producoes;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.entities.docentes.producoes.FCDnetCallerContext, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FCDnetCallerContext {
    private static final String SESSION_KEY = FCDnetCallerContext.class.getName();
    private final String callerTitle;
    private final String backLinkTitle;
    private final String backLinkURL;
    private String title;
    private final Map<String,String> contextValues = new LinkedHashMap<String,String>();
    public FCDnetCallerContext(String p0, String p1, String p2) { this.callerTitle = p0; this.backLinkTitle = p1; this.backLinkURL = p2; }
    public static FCDnetCallerContext getContextInSession(IDIFSession p0) { return (FCDnetCallerContext) p0.getAttribute(SESSION_KEY); }
    public void setTitle(String p0) { this.title = p0; }
    public Map<String,String> getContextValues() { return contextValues; }
    public void saveToSession(IDIFSession p0) { p0.addAttribute(SESSION_KEY, this); }
}
