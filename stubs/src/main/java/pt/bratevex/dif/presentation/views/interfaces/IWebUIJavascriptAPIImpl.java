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
    List<IDocumentContribution> getAJAXRequest(AbstractDIFTag tag, AJAXRequestDefinition requestDefinition);
    List<IDocumentContribution> getAttachToEvent(IWebUIModeDescriptor modeDescriptor, String elementID, String event, String javascript);
    List<IDocumentContribution> getInfoTip(AbstractDIFTag tag, String elementID, String html, String anchor, boolean flag);
    List<IDocumentContribution> getInfoTip(AbstractDIFTag tag, String elementID, String html, String anchor, boolean flag, String showOn);
    List<IDocumentContribution> getOnHoverTip(String elementID, String html, long dismissDelay);
    List<IDocumentContribution> getWindow(AbstractDIFTag tag, WindowDefinition windowDefinition);
}
