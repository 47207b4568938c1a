package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.util.List;

import pt.bratevex.dif.presentation.views.interfaces.IWebUIHTMLGenerator;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemObject;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.FootnoteBean;

/*
 * Part of the framework stand-in: the web UI's HTML generator that the tags get from
 * getWebUIHTMLGenerator(). It writes plain HTML from its arguments.
 */
public class WebUIHTMLGenerator implements IWebUIHTMLGenerator {

    /** The text with the characters that end an HTML attribute value escaped. */
    public static String escapeAttribute(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A list of action links: each one an <a id="ID"> in a <li>, class "active" when active. */
    public String getActions(AbstractDIFTag tag, String cssClass, String align, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List<ActionItemObject> actions, Object object) {
        StringBuilder html = new StringBuilder();
        html.append("<div class=\"actions" + (cssClass == null || cssClass.isEmpty() ? "" : " " + cssClass) + "\" align=\"" + align + "\"><ul>\n");
        for (ActionItemObject action : actions) {
            html.append("<li" + (action.isActive() ? " class=\"active\"" : "") + "><a id=\"" + action.getId() + "\"");
            html.append(" href=\"" + escapeAttribute(action.getUrl() == null || action.getUrl().isEmpty() ? "#" : action.getUrl()) + "\"");
            if (action.getTitle() != null)
                html.append(" title=\"" + escapeAttribute(action.getTitle()) + "\"");
            if (action.getCssClass() != null)
                html.append(" class=\"" + action.getCssClass() + "\"");
            if (action.getJavascript() != null)
                html.append(" onclick=\"" + escapeAttribute(action.getJavascript()) + "\"");
            html.append(">" + action.getLabel() + "</a></li>\n");
        }
        html.append("</ul></div>\n");
        return html.toString();
    }

    public String getFootnotesBlock(List<FootnoteBean> footnotes) {
        StringBuilder html = new StringBuilder("<div class=\"footnotes\">\n");
        for (FootnoteBean footnote : footnotes)
            html.append("<p><sup>" + footnote.getNoteSequenceNumber() + "</sup> " + footnote.getLabel() + "</p>\n");
        return html.append("</div>\n").toString();
    }
}
