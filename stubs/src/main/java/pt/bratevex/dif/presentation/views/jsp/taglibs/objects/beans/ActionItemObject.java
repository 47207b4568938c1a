package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemObject, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ActionItemObject {
    public ActionItemObject(AbstractDIFTag p0, String p1, String p2, String p3, String p4) {}
    public void setActive(boolean p0) {}
    public void setCssClass(String p0) {}
    public void setJavascript(String p0) {}
    public void setUrl(String p0) {}
}
