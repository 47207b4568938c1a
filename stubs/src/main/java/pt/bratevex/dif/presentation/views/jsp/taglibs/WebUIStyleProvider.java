package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.bratevex.dif.presentation.views.interfaces.IWebUIStyleProvider;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;

/*
 * Part of the framework stand-in: the web UI's style provider (AbstractDIFTag.getWebUIStyleProvider()).
 * It keeps the application's style sheets, which every page gets, and gives the form style sheet.
 */
public class WebUIStyleProvider implements IWebUIStyleProvider {
    private final List<CSSDocumentContribution> applicationCSS = new ArrayList<CSSDocumentContribution>();

    public synchronized void addApplicationSpecificCSS(CSSDocumentContribution cssContribution) { applicationCSS.add(cssContribution); }

    public synchronized List<CSSDocumentContribution> getApplicationSpecificCSS() { return new ArrayList<CSSDocumentContribution>(applicationCSS); }

    public List<IDocumentContribution> getCSSFormStyle() {
        CSSDocumentContribution formCSS = new CSSDocumentContribution();
        formCSS.setCSSFileName("css/form.css");
        return new ArrayList<IDocumentContribution>(Arrays.asList(formCSS));
    }
}
