package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls, and writes itself as a <link> to its file or a <style> with its classes.
 */
public class CSSDocumentContribution implements IDocumentContribution {
    private final List<String> classes = new ArrayList<String>();
    private String cssFileName;
    public CSSDocumentContribution() {}
    public CSSDocumentContribution addClass(String cssClass) { classes.add(cssClass); return this; }
    public void setCSSFileName(String cssFileName) { this.cssFileName = cssFileName; }

    public String getHTML() {
        StringBuilder html = new StringBuilder();
        if (cssFileName != null)
            html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + cssFileName + "\"/>\n");
        if (!classes.isEmpty())
            html.append("<style type=\"text/css\">\n" + String.join("\n", classes) + "\n</style>\n");
        return html.toString();
    }
}
