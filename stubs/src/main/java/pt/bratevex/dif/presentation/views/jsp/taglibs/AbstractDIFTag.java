package pt.bratevex.dif.presentation.views.jsp.taglibs;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIStyleProvider;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls. A tag finds the request's context in the request
 * attribute DIF_CONTEXT_ATTRIBUTE of its page context.
 */
public abstract class AbstractDIFTag extends javax.servlet.jsp.tagext.BodyTagSupport {
    /** The request attribute holding the request's IDIFContext. */
    public static final String DIF_CONTEXT_ATTRIBUTE = "difContext";

    private static final WebUIStyleProvider webUIStyleProvider = new WebUIStyleProvider();

    public static IWebUIStyleProvider getWebUIStyleProvider() { return webUIStyleProvider; }

    public IDIFContext getDIFContext() {
        return (IDIFContext) pageContext.getAttribute(DIF_CONTEXT_ATTRIBUTE, PageContext.REQUEST_SCOPE);
    }
}
