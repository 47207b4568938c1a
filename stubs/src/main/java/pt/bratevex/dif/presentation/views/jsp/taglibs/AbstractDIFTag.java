package pt.bratevex.dif.presentation.views.jsp.taglibs;

import javax.servlet.jsp.tagext.BodyTagSupport;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIStyleProvider;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractDIFTag extends javax.servlet.jsp.tagext.BodyTagSupport {
    public static IWebUIStyleProvider getWebUIStyleProvider() { return null; }
}
