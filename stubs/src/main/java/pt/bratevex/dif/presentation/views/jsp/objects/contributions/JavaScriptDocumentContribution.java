package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JavaScriptDocumentContribution implements IDocumentContribution {
    public JavaScriptDocumentContribution(String p0) {}
    public JavaScriptDocumentContribution(String p0, String p1) {}
    public JavaScriptDocumentContribution(ScriptletScope p0, String p1) {}
    public void addJavaScriptSnippet(String p0) {}
    public void setOrder(int p0) {}
    public void setScope(ScriptletScope p0) {}
    private String uniqueID;
    public JavaScriptDocumentContribution setUniqueID(String p0) { this.uniqueID = p0; return this; }
}
