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
    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setBodyCssClass(String bodyCssClass) { this.bodyCssClass = bodyCssClass; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setContentElementID(String contentElementID) { this.contentElementID = contentElementID; }
    public void setWindowCreatorJSFunctionName(String windowCreatorJSFunctionName) { this.windowCreatorJSFunctionName = windowCreatorJSFunctionName; }
    public void setModal(boolean modal) { this.modal = modal; }
    public void setButtons(String buttons) { this.buttons = buttons; }
    public void setAnimateTargetParam(boolean animateTargetParam) { this.animateTargetParam = animateTargetParam; }
    public void setResizable(boolean resizable) { this.resizable = resizable; }
    public void setMaximizable(boolean maximizable) { this.maximizable = maximizable; }
    public void setShowHeader(boolean showHeader) { this.showHeader = showHeader; }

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
