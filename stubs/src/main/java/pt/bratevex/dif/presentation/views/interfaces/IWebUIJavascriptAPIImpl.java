package pt.bratevex.dif.presentation.views.interfaces;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WindowDefinition;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.interfaces.IWebUIJavascriptAPIImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IWebUIJavascriptAPIImpl {
    List<IDocumentContribution> getAJAXRequest(AbstractDIFTag p0, AJAXRequestDefinition p1);
    List<IDocumentContribution> getAttachToEvent(IWebUIModeDescriptor p0, String p1, String p2, String p3);
    List<IDocumentContribution> getInfoTip(AbstractDIFTag p0, String p1, String p2, String p3, boolean p4);
    List<IDocumentContribution> getInfoTip(AbstractDIFTag p0, String p1, String p2, String p3, boolean p4, String p5);
    List<IDocumentContribution> getOnHoverTip(String p0, String p1, long p2);
    List<IDocumentContribution> getWindow(AbstractDIFTag p0, WindowDefinition p1);
}
