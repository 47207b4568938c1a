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

    public ActionItemObject(AbstractDIFTag p0, String p1, String p2, String p3, String p4) {
        this.type = p1;
        this.id = p2;
        this.label = p3;
        this.title = p4;
    }
    public void setActive(boolean p0) { this.active = p0; }
    public void setCssClass(String p0) { this.cssClass = p0; }
    public void setJavascript(String p0) { this.javascript = p0; }
    public void setUrl(String p0) { this.url = p0; }

    public String getType() { return type; }
    public String getId() { return id; }
    public String getLabel() { return label; }
    public String getTitle() { return title; }
    public boolean isActive() { return active; }
    public String getCssClass() { return cssClass; }
    public String getJavascript() { return javascript; }
    public String getUrl() { return url; }
}
