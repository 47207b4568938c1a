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

    public JavaScriptDocumentContribution(String p0) { this.uniqueID = p0; }
    public JavaScriptDocumentContribution(String p0, String p1) { this.uniqueID = p0; this.fileName = p1; }
    public JavaScriptDocumentContribution(ScriptletScope p0, String p1) { this.scope = p0; addJavaScriptSnippet(p1); }
    public void addJavaScriptSnippet(String p0) { snippets.append(p0); }
    public void setOrder(int p0) { this.order = p0; }
    public void setScope(ScriptletScope p0) { this.scope = p0; }
    public JavaScriptDocumentContribution setUniqueID(String p0) { this.uniqueID = p0; return this; }

    public String getUniqueID() { return uniqueID; }
    public int getOrder() { return order; }
    public ScriptletScope getScope() { return scope; }

    public String getHTML() {
        if (fileName != null)
            return "<script type=\"text/javascript\" src=\"" + fileName + "\"></script>\n";
        return "<script type=\"text/javascript\">\n" + snippets + (snippets.length() > 0 && snippets.charAt(snippets.length() - 1) == '\n' ? "" : "\n") + "</script>\n";
    }
}
