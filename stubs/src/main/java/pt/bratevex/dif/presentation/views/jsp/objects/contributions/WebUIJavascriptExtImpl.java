package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.interfaces.IWebUIModeDescriptor;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.RequestParameterDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WindowDefinition;
import java.util.*;

/*
 * Part of the framework stand-in: the web UI's JavaScript API that the tags get from
 * getWebUIJavascriptAPI().getAPIImpl(). Each call gives one script, built plainly from its arguments.
 */
public class WebUIJavascriptExtImpl extends AbstractWebUIJavascriptExtImpl {

    /** The text as a JavaScript string literal in single quotes (with no "</" that would end a script). */
    public static String quote(String text) {
        if (text == null)
            return "null";
        StringBuilder js = new StringBuilder("'");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\': js.append("\\\\"); break;
                case '\'': js.append("\\'"); break;
                case '\n': js.append("\\n"); break;
                case '\r': js.append("\\r"); break;
                default: js.append(c);
            }
        }
        return js.append("'").toString().replace("</", "<\\/");
    }

    /** An element given by its id, or by a script expression when it starts with "js:". */
    private static String element(String elementID) {
        return elementID.startsWith("js:") ? elementID.substring(3) : "Ext.get(" + quote(elementID) + ")";
    }

    private static List<IDocumentContribution> script(ScriptletScope scope, String snippet) {
        return new ArrayList<IDocumentContribution>(Arrays.asList(new JavaScriptDocumentContribution(scope, snippet)));
    }

    /** Defines the function ID + "func(params)" that posts to ajax/STAGE/EVENT and runs the success action. */
    public List<IDocumentContribution> getAJAXRequest(AbstractDIFTag tag, AJAXRequestDefinition requestDefinition) {
        String[] stageEvent = requestDefinition.getStageEvent().split(":", 2);
        StringBuilder parameters = new StringBuilder();
        for (RequestParameterDefinition parameter : requestDefinition.getRequestParameters())
            parameters.append((parameters.length() == 0 ? "" : ", ") + parameter.getName() + ": " + quote(parameter.getValue()));
        StringBuilder js = new StringBuilder();
        js.append(requestDefinition.getId() + "func = function(params) {\n");
        js.append("  Ext.Ajax.request({\n");
        js.append("    url: " + quote("ajax/" + stageEvent[0] + "/" + (stageEvent.length > 1 ? stageEvent[1] : "")) + ",\n");
        js.append("    params: Ext.apply({" + parameters + "}, params),\n");
        js.append("    success: function(response) {\n");
        if (requestDefinition.getSuccessAction() != null)
            js.append(requestDefinition.getSuccessAction().getJavascript());
        js.append("    }\n");
        js.append("  });\n");
        js.append("};\n");
        return script(ScriptletScope.HEAD, js.toString());
    }

    public List<IDocumentContribution> getAttachToEvent(IWebUIModeDescriptor modeDescriptor, String elementID, String event, String javascript) {
        return script(ScriptletScope.ON_LOAD, element(elementID) + ".on(" + quote(event) + ", function() { " + javascript + " });\n");
    }

    public List<IDocumentContribution> getInfoTip(AbstractDIFTag tag, String elementID, String html, String anchor, boolean flag) {
        return getInfoTip(tag, elementID, html, anchor, flag, null);
    }

    public List<IDocumentContribution> getInfoTip(AbstractDIFTag tag, String elementID, String html, String anchor, boolean flag, String showOn) {
        return script(ScriptletScope.ON_LOAD, "Ext.create('Ext.tip.ToolTip', {target: " + element(elementID) + ", html: " + quote(html)
                + ", anchor: " + quote(anchor) + (showOn == null ? "" : ", showOn: " + quote(showOn)) + "});\n");
    }

    public List<IDocumentContribution> getOnHoverTip(String elementID, String html, long dismissDelay) {
        return script(ScriptletScope.ON_LOAD, "Ext.create('Ext.tip.ToolTip', {target: " + element(elementID) + ", html: " + quote(html)
                + ", dismissDelay: " + dismissDelay + "});\n");
    }

    /** Defines the window's creator function, which shows the window with the content element. */
    public List<IDocumentContribution> getWindow(AbstractDIFTag tag, WindowDefinition windowDefinition) {
        StringBuilder js = new StringBuilder();
        js.append(windowDefinition.getWindowCreatorJSFunctionName() + " = function() {\n");
        js.append("  Ext.create('Ext.window.Window', {id: " + quote(windowDefinition.getId()) + ", title: " + quote(windowDefinition.getTitle())
                + ", bodyCls: " + quote(windowDefinition.getBodyCssClass()) + ", width: " + windowDefinition.getWidth() + ", height: " + windowDefinition.getHeight()
                + ", contentEl: " + quote(windowDefinition.getContentElementID()) + ", modal: " + windowDefinition.isModal() + ", buttons: " + quote(windowDefinition.getButtons())
                + ", resizable: " + windowDefinition.isResizable() + ", maximizable: " + windowDefinition.isMaximizable() + ", header: " + windowDefinition.isShowHeader() + "}).show();\n");
        js.append("};\n");
        return script(ScriptletScope.HEAD, js.toString());
    }
}
