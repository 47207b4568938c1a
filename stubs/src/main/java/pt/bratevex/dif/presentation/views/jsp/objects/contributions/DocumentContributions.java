package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DocumentContributions {
    public void addContribution(IDocumentContribution p0) {}
    public void addContributions(List<? extends IDocumentContribution> p0) {}
}
