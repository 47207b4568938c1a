package pt.bratevex.dif.presentation.views.jsp.taglibs.document;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.WebUIStyleProvider;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.document.DocumentTag, a class of the framework or of another product of the same maker, which is not to be had.
 * The page's outer tag: the inner tags find it as their ancestor; it keeps the page's contributions,
 * tab index and generated ids, and at its end writes out the application's style sheets and the
 * contributions.
 */
public class DocumentTag extends AbstractDIFTag {
    private final DocumentContributions contributions = new DocumentContributions();
    private int tabIndex;
    private int componentCount;

    public DocumentContributions getContributions() { return contributions; }

    /** The next tab index of the page. */
    public int getTabIndex() { return ++tabIndex; }

    /** A new id for an element of the page. */
    public String getNewComponentId() { return "difComponent" + (++componentCount); }

    public int doStartTag() { return EVAL_BODY_INCLUDE; }

    public int doEndTag() throws JspException {
        try {
            for (CSSDocumentContribution css : ((WebUIStyleProvider) getWebUIStyleProvider()).getApplicationSpecificCSS())
                pageContext.getOut().print(css.getHTML());
            pageContext.getOut().print(contributions.getHTML());
        } catch (IOException e) {
            throw new JspException(e);
        }
        return EVAL_PAGE;
    }
}
