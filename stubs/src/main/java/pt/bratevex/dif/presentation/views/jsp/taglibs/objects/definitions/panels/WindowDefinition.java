package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WindowDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class WindowDefinition {
    public WindowDefinition() {}
    public void setId(String p0) {}
    public void setTitle(String p0) {}
    public void setBodyCssClass(String p0) {}
    public void setWidth(int p0) {}
    public void setHeight(int p0) {}
    public void setContentElementID(String p0) {}
    public void setWindowCreatorJSFunctionName(String p0) {}
    public void setModal(boolean p0) {}
    public void setButtons(String p0) {}
    public void setAnimateTargetParam(boolean p0) {}
    public void setResizable(boolean p0) {}
    public void setMaximizable(boolean p0) {}
    public void setShowHeader(boolean p0) {}
}
