package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WindowDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls, and keeps what they set.
 */
public class WindowDefinition {
    private String id;
    private String title;
    private String bodyCssClass;
    private int width;
    private int height;
    private String contentElementID;
    private String windowCreatorJSFunctionName;
    private boolean modal;
    private String buttons;
    private boolean animateTargetParam;
    private boolean resizable;
    private boolean maximizable;
    private boolean showHeader;

    public WindowDefinition() {}
    public void setId(String p0) { this.id = p0; }
    public void setTitle(String p0) { this.title = p0; }
    public void setBodyCssClass(String p0) { this.bodyCssClass = p0; }
    public void setWidth(int p0) { this.width = p0; }
    public void setHeight(int p0) { this.height = p0; }
    public void setContentElementID(String p0) { this.contentElementID = p0; }
    public void setWindowCreatorJSFunctionName(String p0) { this.windowCreatorJSFunctionName = p0; }
    public void setModal(boolean p0) { this.modal = p0; }
    public void setButtons(String p0) { this.buttons = p0; }
    public void setAnimateTargetParam(boolean p0) { this.animateTargetParam = p0; }
    public void setResizable(boolean p0) { this.resizable = p0; }
    public void setMaximizable(boolean p0) { this.maximizable = p0; }
    public void setShowHeader(boolean p0) { this.showHeader = p0; }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getBodyCssClass() { return bodyCssClass; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getContentElementID() { return contentElementID; }
    public String getWindowCreatorJSFunctionName() { return windowCreatorJSFunctionName; }
    public boolean isModal() { return modal; }
    public String getButtons() { return buttons; }
    public boolean isAnimateTargetParam() { return animateTargetParam; }
    public boolean isResizable() { return resizable; }
    public boolean isMaximizable() { return maximizable; }
    public boolean isShowHeader() { return showHeader; }
}
