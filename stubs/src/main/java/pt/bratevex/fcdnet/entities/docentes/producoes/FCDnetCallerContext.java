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
    public FCDnetCallerContext(String callerTitle, String backLinkTitle, String backLinkURL) { this.callerTitle = callerTitle; this.backLinkTitle = backLinkTitle; this.backLinkURL = backLinkURL; }
    public static FCDnetCallerContext getContextInSession(IDIFSession session) { return (FCDnetCallerContext) session.getAttribute(SESSION_KEY); }
    public void setTitle(String title) { this.title = title; }
    public Map<String,String> getContextValues() { return contextValues; }
    public void saveToSession(IDIFSession session) { session.addAttribute(SESSION_KEY, this); }
}
