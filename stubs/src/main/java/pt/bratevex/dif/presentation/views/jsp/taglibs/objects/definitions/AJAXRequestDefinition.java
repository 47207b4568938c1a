package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class AJAXRequestDefinition {
    public AJAXRequestDefinition(AbstractDIFTag p0, String p1, String p2) {}
    public void addRequestParameter(RequestParameterDefinition p0) {}
    public void setSuccessAction(AJAXRequestActionDefinition p0) {}
    public void setServerProcess(boolean p0) {}
    public void setShowEstimatedTime(boolean p0) {}
    public void setShowProgressBar(boolean p0) {}
}
