package pt.bratevex.dif.presentation.views.interfaces;

import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemObject;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.FootnoteBean;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.interfaces.IWebUIHTMLGenerator, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IWebUIHTMLGenerator {
    String getActions(AbstractDIFTag p0, String p1, String p2, boolean p3, boolean p4, boolean p5, List<ActionItemObject> p6, Object p7);
    String getFootnotesBlock(List<FootnoteBean> p0);
}
