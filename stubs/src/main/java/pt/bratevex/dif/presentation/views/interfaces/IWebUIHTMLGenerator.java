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
    String getActions(AbstractDIFTag tag, String cssClass, String align, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List<ActionItemObject> actions, Object object);
    String getFootnotesBlock(List<FootnoteBean> footnotes);
}
