package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemObject, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls, and keeps what they set: an action button with
 * its id, label and title.
 */
public class ActionItemObject {
    private final String type;
    private final String id;
    private final String label;
    private final String title;
    private boolean active;
    private String cssClass;
    private String javascript;
    private String url;

    public ActionItemObject(AbstractDIFTag tag, String type, String id, String label, String title) {
        this.type = type;
        this.id = id;
        this.label = label;
        this.title = title;
    }
    public void setActive(boolean active) { this.active = active; }
    public void setCssClass(String cssClass) { this.cssClass = cssClass; }
    public void setJavascript(String javascript) { this.javascript = javascript; }
    public void setUrl(String url) { this.url = url; }

    public String getType() { return type; }
    public String getId() { return id; }
    public String getLabel() { return label; }
    public String getTitle() { return title; }
    public boolean isActive() { return active; }
    public String getCssClass() { return cssClass; }
    public String getJavascript() { return javascript; }
    public String getUrl() { return url; }
}
