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
    public List<IDocumentContribution> getAJAXRequest(AbstractDIFTag p0, AJAXRequestDefinition p1) {
        String[] stageEvent = p1.getStageEvent().split(":", 2);
        StringBuilder parameters = new StringBuilder();
        for (RequestParameterDefinition parameter : p1.getRequestParameters())
            parameters.append((parameters.length() == 0 ? "" : ", ") + parameter.getName() + ": " + quote(parameter.getValue()));
        StringBuilder js = new StringBuilder();
        js.append(p1.getId() + "func = function(params) {\n");
        js.append("  Ext.Ajax.request({\n");
        js.append("    url: " + quote("ajax/" + stageEvent[0] + "/" + (stageEvent.length > 1 ? stageEvent[1] : "")) + ",\n");
        js.append("    params: Ext.apply({" + parameters + "}, params),\n");
        js.append("    success: function(response) {\n");
        if (p1.getSuccessAction() != null)
            js.append(p1.getSuccessAction().getJavascript());
        js.append("    }\n");
        js.append("  });\n");
        js.append("};\n");
        return script(ScriptletScope.HEAD, js.toString());
    }

    public List<IDocumentContribution> getAttachToEvent(IWebUIModeDescriptor p0, String p1, String p2, String p3) {
        return script(ScriptletScope.ON_LOAD, element(p1) + ".on(" + quote(p2) + ", function() { " + p3 + " });\n");
    }

    public List<IDocumentContribution> getInfoTip(AbstractDIFTag p0, String p1, String p2, String p3, boolean p4) {
        return getInfoTip(p0, p1, p2, p3, p4, null);
    }

    public List<IDocumentContribution> getInfoTip(AbstractDIFTag p0, String p1, String p2, String p3, boolean p4, String p5) {
        return script(ScriptletScope.ON_LOAD, "Ext.create('Ext.tip.ToolTip', {target: " + element(p1) + ", html: " + quote(p2)
                + ", anchor: " + quote(p3) + (p5 == null ? "" : ", showOn: " + quote(p5)) + "});\n");
    }

    public List<IDocumentContribution> getOnHoverTip(String p0, String p1, long p2) {
        return script(ScriptletScope.ON_LOAD, "Ext.create('Ext.tip.ToolTip', {target: " + element(p0) + ", html: " + quote(p1)
                + ", dismissDelay: " + p2 + "});\n");
    }

    /** Defines the window's creator function, which shows the window with the content element. */
    public List<IDocumentContribution> getWindow(AbstractDIFTag p0, WindowDefinition p1) {
        StringBuilder js = new StringBuilder();
        js.append(p1.getWindowCreatorJSFunctionName() + " = function() {\n");
        js.append("  Ext.create('Ext.window.Window', {id: " + quote(p1.getId()) + ", title: " + quote(p1.getTitle())
                + ", bodyCls: " + quote(p1.getBodyCssClass()) + ", width: " + p1.getWidth() + ", height: " + p1.getHeight()
                + ", contentEl: " + quote(p1.getContentElementID()) + ", modal: " + p1.isModal() + ", buttons: " + quote(p1.getButtons())
                + ", resizable: " + p1.isResizable() + ", maximizable: " + p1.isMaximizable() + ", header: " + p1.isShowHeader() + "}).show();\n");
        js.append("};\n");
        return script(ScriptletScope.HEAD, js.toString());
    }
}
