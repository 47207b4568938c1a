package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls: a script file or snippets, with a unique id (one copy
 * per page), a scope and an order; it writes itself as a <script> line.
 */
public class JavaScriptDocumentContribution implements IDocumentContribution {
    private final StringBuilder snippets = new StringBuilder();
    private String fileName;
    private int order;
    private ScriptletScope scope = ScriptletScope.HEAD;
    private String uniqueID;

    public JavaScriptDocumentContribution(String uniqueID) { this.uniqueID = uniqueID; }
    public JavaScriptDocumentContribution(String uniqueID, String fileName) { this.uniqueID = uniqueID; this.fileName = fileName; }
    public JavaScriptDocumentContribution(ScriptletScope scope, String snippet) { this.scope = scope; addJavaScriptSnippet(snippet); }
    public void addJavaScriptSnippet(String snippet) { snippets.append(snippet); }
    public void setOrder(int order) { this.order = order; }
    public void setScope(ScriptletScope scope) { this.scope = scope; }
    public JavaScriptDocumentContribution setUniqueID(String uniqueID) { this.uniqueID = uniqueID; return this; }

    public String getUniqueID() { return uniqueID; }
    public int getOrder() { return order; }
    public ScriptletScope getScope() { return scope; }

    public String getHTML() {
        if (fileName != null)
            return "<script type=\"text/javascript\" src=\"" + fileName + "\"></script>\n";
        return "<script type=\"text/javascript\">\n" + snippets + (snippets.length() > 0 && snippets.charAt(snippets.length() - 1) == '\n' ? "" : "\n") + "</script>\n";
    }
}
