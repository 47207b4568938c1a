package pt.bratevex.dif.presentation.views.interfaces;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.interfaces.IWebUIStyleProvider, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IWebUIStyleProvider {
    void addApplicationSpecificCSS(CSSDocumentContribution cssContribution);
    List<IDocumentContribution> getCSSFormStyle();
}
