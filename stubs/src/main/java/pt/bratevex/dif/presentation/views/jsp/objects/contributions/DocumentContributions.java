package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions, a class of the framework or of another product of the same maker, which is not to be had.
 * It collects the contributions of a page (a script with a unique id only once) and writes them out:
 * styles, then HEAD scripts, then ON_LOAD scripts, each group by its order.
 */
public class DocumentContributions {
    private final List<IDocumentContribution> contributions = new ArrayList<IDocumentContribution>();
    private final Set<String> uniqueIDs = new HashSet<String>();

    public void addContribution(IDocumentContribution contribution) {
        if (contribution == null)
            return;
        if (contribution instanceof JavaScriptDocumentContribution) {
            String uniqueID = ((JavaScriptDocumentContribution) contribution).getUniqueID();
            if (uniqueID != null && !uniqueIDs.add(uniqueID))
                return;
        }
        contributions.add(contribution);
    }

    public void addContributions(List<? extends IDocumentContribution> contributions) {
        if (contributions != null)
            for (IDocumentContribution contribution : contributions)
                addContribution(contribution);
    }

    public List<IDocumentContribution> getContributions() { return contributions; }

    public String getHTML() {
        StringBuilder html = new StringBuilder();
        List<JavaScriptDocumentContribution> scripts = new ArrayList<JavaScriptDocumentContribution>();
        for (IDocumentContribution contribution : contributions) {
            if (contribution instanceof CSSDocumentContribution)
                html.append(((CSSDocumentContribution) contribution).getHTML());
            else if (contribution instanceof JavaScriptDocumentContribution)
                scripts.add((JavaScriptDocumentContribution) contribution);
        }
        scripts.sort(Comparator.comparing(JavaScriptDocumentContribution::getScope).thenComparingInt(JavaScriptDocumentContribution::getOrder));
        for (JavaScriptDocumentContribution script : scripts)
            html.append(script.getHTML());
        return html.toString();
    }
}
