/*
 * Renders a tag that writes a section heading and then the tag's body inside a div whose id is
 * built from the tag id. If both detailsTitle and detailsInformation are blank, the body is always
 * shown and no script is added. Otherwise a details bar is drawn and the body area starts open or
 * closed according to detailsOpened. In that case a toggle function, the Ext libraries it needs,
 * and click handlers on the heading and the details link are registered through the page
 * contributions. cleanUp puts every attribute back to its default, so a reused tag instance starts
 * from a known state.
 */
package pt.bratevex.adoc.presentation.taglibs;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.AbstractWebUIJavascriptExtImpl;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ExtDependencyLibs;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.StringUtils;

public class TitleSeparator extends AbstractInnerDIFTag {

    private static final long  serialVersionUID   = 3823192427109338638L;

    private String  description;
    private String  detailsInformation;
    /**
     * Defaults to true, so the collapsible area starts open unless the page sets it to false;
     * cleanUp restores this same default.
     */
    private Boolean detailsOpened         = true;
    private String  detailsTitle;
    private String  id;
    private String  onOpen;
    private String  title;

    /**
     * Resets detailsOpened to true rather than null, matching the field initializer so later
     * renders behave like a fresh tag.
     */
    @Override
    protected void cleanUp () {

        id = null;

        title = null;
        description = null;
        detailsInformation = null;
        detailsOpened = true;
        detailsTitle = null;
        onOpen = null;

    }

    /**
     * The heading anchor gets the id plus "Title", and the body area gets the id plus "Area". The
     * generated script finds both by those suffixes, so all of them must keep the same id.
     */
    public void customDoEndTag () throws JspException {

        JspWriter out = pageContext.getOut();

        try {
            out.println("<h3 class=\"margintop40\"><a href=\"#\" id=\"" + getId() + "Title\">" +
                    getTitle() + "</a></h3>\n");

            BodyContent bodyContent = getBodyContent();

            // Negated isNotBlank on both values, so this branch runs only when both are blank. For
            // example, detailsTitle "Info" with detailsInformation null takes the collapsible
            // branch.
            if (!StringUtils.isNotBlank(detailsTitle) && !StringUtils.isNotBlank(detailsInformation)) {
                if (StringUtils.isNotBlank(getDescription())) {
                    out.print("<p class=\"themecolor02 font120 margintop10\">" + getDescription() + "</p>\n");
                }
                out.print("<div id=\"" + getId() + "Area\">\n");
                out.print(bodyContent.getString());
                out.print("</div>\n");
            } else {
                out.println("<div class=\"processinfo\">\n");
                if (StringUtils.isNotBlank(getDetailsTitle())) {
                    // The indicator's class is the opposite of the area's: when opened, the
                    // indicator gets "close" and the area gets "open". The script toggles both
                    // together, so they stay opposite. marginleft10 is added only when no info
                    // span follows.
                    out.println("  <span id=\"" + getId() + "Indicator\" class=\"processinfoTitle " + 
                                (detailsOpened ? "close" : "open") + " floatRight paddingbottom10 paddingtop10 leftPad10 paddingright30 bgthemecolor03 font150" + 
                        (StringUtils.isNotBlank(getDetailsInformation()) ? "" : " marginleft10") + "\">\n");
                    // The link is written only inside this check, so the id plus "Link" element
                    // exists only when detailsTitle is set.
                    out.println("  <a href=\"#\" id=\"" + getId() + "Link\" title=\"" + getDetailsTitle() + "\" class=\"processinfoLink\" tabindex=\"" +
                                getDocumentTag().getTabIndex() + "\">" + getDetailsTitle() + "</a></span>\n");
                }
                if (StringUtils.isNotBlank(getDetailsInformation())) {
                    out.println("  <span id=\"" + getId() + "IndicatorInfo\" class=\"processinfoIndicator floatRight padding10 bgthemecolor02 font150 marginleft10\">" + getDetailsInformation() + "</span>\n");
                }
                out.println("</div>\n");

                // The generated function calls Ext.get and toggleCls, so the Ext base script and
                // the DiF component library are added as contributions before the script.
                AbstractWebUIJavascriptExtImpl ext = (AbstractWebUIJavascriptExtImpl) getWebUIJavascriptAPI().getAPIImpl();
                getContributions().addContributions(ext.getExtLib(ExtDependencyLibs.ExtBaseScript, getWebUIModeDescriptor()));
                getContributions().addContributions(ext.getExtLib(ExtDependencyLibs.DiFComponents, getWebUIModeDescriptor()));
                
                if (StringUtils.isNotBlank(getDescription())) {
                    out.print("<p class=\"margintop10\">" + getDescription() + "</p>\n");
                }
                out.print("<div id=\"" + getId() + "Area\" class=\"marginTopBottom10 hiddenArea " +
                          (getDetailsOpened() ? "open" : "close") + "\">\n");
                out.print(bodyContent.getString());
                out.print("</div>\n");

                StringBuffer jsBuffer = new StringBuffer();
                // Takes the id as a parameter, so one function body serves every separator. The
                // indicator may be missing when no detailsTitle was given, hence the null checks;
                // the area is always written in this branch.
                jsBuffer.append("function toogleDetailsArea(id, actionOnOpen) {\n");
                jsBuffer.append("  var indicator = Ext.get(id+'Indicator');\n");
                jsBuffer.append("  var area = Ext.get(id+'Area');\n");
                jsBuffer.append("  \n");
                jsBuffer.append("  if (indicator) indicator.toggleCls('close');\n");
                jsBuffer.append("  if (indicator) indicator.toggleCls('open');\n");
                jsBuffer.append("  area.toggleCls('close');\n");
                jsBuffer.append("  area.toggleCls('open');\n");
                // After the toggle, "open" on the area means the area has just been opened,
                // so actionOnOpen runs on opening and never on closing.
                jsBuffer.append("  if (area.hasCls('open') && actionOnOpen)\n");
                jsBuffer.append("    actionOnOpen();\n");
                jsBuffer.append("}");

                JavaScriptDocumentContribution jsContrib = new JavaScriptDocumentContribution("detailsAreaToogle");
                jsContrib.addJavaScriptSnippet(jsBuffer.toString());
                getContributions().addContribution(jsContrib);

                // With id "sec1" and onOpen "load()" this gives
                // toogleDetailsArea('sec1',function(){load()}); with no onOpen it gives
                // toogleDetailsArea('sec1');.
                String actionToCall = "toogleDetailsArea('" + getId() + "'" + 
                						(StringUtils.isNotBlank(getOnOpen()) ? ",function(){" + getOnOpen() + "}" : "") + ");";
                // The Link handler is attached even when detailsTitle is blank and no such element
                // was written; the heading handler always has a target.
                getContributions().addContributions(ext.getAttachToEvent(getWebUIModeDescriptor(), getId() + "Link", "click", actionToCall));
                getContributions().addContributions(ext.getAttachToEvent(getWebUIModeDescriptor(), getId() + "Title", "click", actionToCall));
            }             
        } catch (IOException e) {
            // The exception is built and logged with the request context but not thrown, so the
            // page keeps rendering with whatever output was already written.
            new BusinessException("Error generating the " + this.getClass().getSimpleName() + " TAG", e)
                    .addToExceptionContext("Request", getDIFRequest())
                    .log(LogLevel.ERROR);
        }
    }

    public String getDescription () {

        return description;
    }

    public void setDescription (String description) {

        this.description = description;
    }

    public String getDetailsInformation () {

        return detailsInformation;
    }

    public void setDetailsInformation (String detailsInformation) {

        this.detailsInformation = detailsInformation;
    }

    public Boolean getDetailsOpened () {

        return detailsOpened;
    }

    public void setDetailsOpened (Boolean detailsOpened) {

        this.detailsOpened = detailsOpened;
    }

    public String getDetailsTitle () {

        return detailsTitle;
    }

    public void setDetailsTitle (String detailsTitle) {

        this.detailsTitle = detailsTitle;
    }

    public String getId () {

        return id;
    }

    public void setId (String id) {

        this.id = id;
    }

    public String getOnOpen () {

        return onOpen;
    }

    /**
     * The value is placed inside a function wrapper and run by the toggle only after the area has
     * just opened.
     */
    public void setOnOpen (String onOpen) {

        this.onOpen = onOpen;
    }

    public String getTitle () {

        return title;
    }

    public void setTitle (String title) {

        this.title = title;
    }
}
