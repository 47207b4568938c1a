/*
 * Renders a JSP tag that writes a summary block for one evaluation period, then registers
 * JavaScript that draws two pie charts in it. The period's title, dates, active phases,
 * elapsed-time percentage and teacher counts come from an EvaluationProcessInfo built for the
 * current language. Labels come from the ADOC message map. The static chart script is added as a
 * HEAD contribution. Two ON_LOAD calls then fill the chart placeholders written into the HTML, so
 * the div ids and the call arguments must match.
 */
package pt.bratevex.adoc.presentation.taglibs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.adoc.rules.objects.EvaluationProcessInfo;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

public class EvaluationPeriodTopDetails extends AbstractInnerDIFTag {

    private static final long  serialVersionUID = -7453494699500172550L;
    IADOCService               db;
    /**
     * Set as a tag attribute; when it is null the tag writes nothing and registers no scripts.
     */
    private Long               evaluationProcessId;
    /**
     * Written verbatim as the id of the outer div; if it is null, string concatenation produces
     * the literal text "null".
     */
    private String             id;

    /**
     * Builds the client-side buildChart(eventID, evaluationPeriodID, targetID, width, height)
     * function and wraps it in a single HEAD-scope contribution. It is static and takes no
     * arguments, so the script text is identical on every call. customDoEndTag adds it before
     * queuing the ON_LOAD calls that invoke it.
     */
    public static List<IDocumentContribution> getPieChartContributions() {

        // Build a chart for a period
        StringBuffer buffer = new StringBuffer();
        buffer.append("buildChart = function(eventID,evaluationPeriodID,targetID,width,height) {\n");
        // Omitted sizes default to 150, which is what both calls in customDoEndTag rely on, since
        // they pass only three arguments.
        buffer.append("    if (!Ext.isDefined(width)) width = 150;\n");
        buffer.append("    if (!Ext.isDefined(height)) height = 150;\n");
        buffer.append("    var store = Ext.create('dif.ajax.Store', {\n");
        buffer.append("        fields: ['desc', 'total'],\n");
        // Uses a page size of -1 and auto-loads, so the store requests its data as soon as it is
        // created. The request goes to ajax/evaluationstats/<eventID> with the period passed as
        // evaluationProcessID. The JSON reader expects records under "result", each with a desc
        // and a total, and desc serves as the record id.
        buffer.append("        pageSize: -1,\n");
        buffer.append("        autoLoad: true,\n");
        buffer.append("        proxy: {\n");
        buffer.append("            type: 'rest',\n");
        buffer.append("            extraParams: {evaluationProcessID: evaluationPeriodID},\n");
        buffer.append("            url: 'ajax/evaluationstats/' + eventID,\n");
        buffer.append("            simpleSortMode: true,\n");
        buffer.append("            reader: {\n");
        buffer.append("                type: 'json',\n");
        buffer.append("                idProperty: 'desc',\n");
        buffer.append("                messageProperty: 'message',\n");
        buffer.append("                root: 'result'\n");
        buffer.append("            }\n");
        buffer.append("        }\n");
        buffer.append("    });\n");
        buffer.append("\n");
        // Declared before Ext.create so the label renderer below can reach the chart through this
        // variable once it exists.
        buffer.append("var chart;\n");
        buffer.append("chart = Ext.create('Ext.chart.Chart', {\n");
        buffer.append("        renderTo: targetID,\n");
        buffer.append("        width: width,\n");
        buffer.append("        height: height,\n");
        buffer.append("        animate: true,\n");
        buffer.append("        store: store,\n");
        buffer.append("        theme: 'dif',\n");
        buffer.append("        shadow: false,\n");
        buffer.append("        series: [{\n");
        buffer.append("            type: 'pie',\n");
        buffer.append("            angleField: 'total',\n");
        buffer.append("            showInLegend: true,\n");
        buffer.append("            tips: {\n");
        buffer.append("                trackMouse: true,\n");
        buffer.append("                width: 140,\n");
        buffer.append("                height: 28,\n");
        buffer.append("                renderer: function(storeItem, item) {\n");
        buffer.append("                    // calculate and display percentage on hover\n");
        // The hover tip sums all totals and rounds this slice's share to a whole percent. For
        // example, totals 3 and 1 give 3/4*100 = 75% for the first slice.
        buffer.append("                    var total = 0;\n");
        buffer.append("                    store.each(function(rec) {\n");
        buffer.append("                        total += parseInt(rec.get('total'));\n");
        buffer.append("                    });\n");
        buffer
                .append("                    this.setTitle(storeItem.get('desc') + ': ' + Math.round(parseInt(storeItem.get('total')) / total * 100) + '%');\n");
        buffer.append("                }\n");
        buffer.append("            },\n");
        buffer.append("            label: {\n");
        buffer.append("                field: 'desc',\n");
        buffer.append("                display: 'rotate',\n");
        buffer.append("                contrast: true,\n");
        buffer.append("                font: '11px Arial',\n");
        buffer.append("                renderer: function(v) {\n");
        buffer.append("                   var store = chart.getStore();\n");
        // Blanks the label of any slice whose record is missing or whose total is 0, so empty
        // categories show no text on the pie.
        buffer.append("                   if (store.findRecord('desc',v) == null || store.findRecord('desc',v).get('total') == 0) {\n");
        buffer.append("                       return '';\n");
        buffer.append("                   } else {\n");
        buffer.append("                       return v;\n");
        buffer.append("                   }\n");
        buffer.append("                }\n");
        buffer.append("            },\n");
        buffer.append("            highlight: {segment: {margin: 20}}\n");
        buffer.append("        }]\n");
        buffer.append("    });\n");
        buffer.append("};\n");

        ArrayList<IDocumentContribution> contribs = new ArrayList<IDocumentContribution>();
        // Gives the contribution the fixed unique ID "chartProcessBuilder", the same on every
        // call.
        contribs.add(new JavaScriptDocumentContribution(ScriptletScope.HEAD, buffer.toString())
                .setUniqueID("chartProcessBuilder"));

        return contribs;
    }

    @Override
    protected void cleanUp() {

        // Resets both attributes so values from one use of this tag instance don't carry into the
        // next.
        id = null;
        evaluationProcessId = null;
    }

    @Override
    public void customDoEndTag() throws JspException {

        if (evaluationProcessId != null) {
            try {
                // Loads the process details and the localized labels before any output is written.
                // A failure here reaches the catch block before anything is printed.
                EvaluationProcessInfo evaluationProcess = new EvaluationProcessInfo(evaluationProcessId, getLanguage());
                Map<String, String> messages = ADOCUtils.getADOCAppMessages(getLanguage());

                JspWriter out = pageContext.getOut();

                // Apresentar a informacao
                out.println("<div id=\"" + getId() + "\">\n");
                out.println("<h3>" + messages.get("period") + ": ");
                out.println(evaluationProcess.getProcess().getTitle());
                if (StringUtils.isNotBlank(evaluationProcess.getProcess().getBusinessUid())) {
                    out.println(" <span class=\" font85\">[" + evaluationProcess.getProcess().getBusinessUid() + "]</span>");
                }
                out.println("</h3>");

                out.println("<table class='processCell' width='100%'>");

                // Show current period's general information
                out.println("<tr><td class='info'>");
                out.println("<p class='item'><span class=\"normal\">" + messages.get("dateInterval") + ":</span> "
                        + DateUtils.simpleDateToString(evaluationProcess.getProcess().getStartDate()) + " "
                        + messages.get("dateTo") + " "
                        + DateUtils.simpleDateToString(evaluationProcess.getProcess().getEndDate()) + "</p>");

                List<EvaluationProcessStep> activeSteps = evaluationProcess.getActiveSteps();
                if (CollectionUtils.isNotEmpty(activeSteps)) {
                    // Picks the plural label when more than one step is active: two active steps
                    // use "phases", one uses "phase". An empty or null list skips the line
                    // entirely.
                    String phaseMsgKey = activeSteps.size() > 1 ? "phases" : "phase";
                    // Lists the active steps as one comma-separated string, built from their
                    // "description" values.
                    out.println("<p class='item'><span class=\"normal\">" + messages.get(phaseMsgKey) + ":</span> "
                            + CollectionUtils.toCommaSeparatedString(activeSteps, "description") + "</p>");
                }
                // Show the elapsed time of the current period
                out.println("<progress value=\"" + evaluationProcess.getTimePeriodCompletionPercentage()
                        + "\" max=\"100\"></progress><span class=\"leftPad10 font110\">"
                        + evaluationProcess.getTimePeriodCompletionPercentage() + "%</span>");

                out.println("<div>");
                out.println("<p class=\"link\"><a id=\"seeCommissionLink\" href=\"#\">" + messages.get("seeCommissionMembers")
                        + "</a></p>");
                out.println("</p>");
                out.println("</div>");

                out.println("</td>");
                // Chart of teachers by qualitative grade
                out.println("<td class='chart'>");
                // The placeholder id is built from getProcess().getId(), but the ON_LOAD calls
                // target ids built from evaluationProcessId. The charts only render if the two are
                // equal; for id 42, both sides use 'chartEvaluationPeriod42Grade'.
                out.println("<div id='chartEvaluationPeriod" + evaluationProcess.getProcess().getId()
                        + "Grade' class='adoc-pie-chart-wrapper'></div>");
                out.println("</td>");
                // Chart of teachers by process state
                out.println("<td class='chart'>");
                out.println("<div id='chartEvaluationPeriod" + evaluationProcess.getProcess().getId()
                        + "State' class='adoc-pie-chart-wrapper'></div>");
                out.println("</td>");
                // Teacher totals
                out.println("<td class='state stateBg'>");
                // These fixed element ids, including statsActiveTotal and the others below, are
                // written once per tag. Two instances on one page would therefore repeat them.
                out.println("<div id=\"statsright\" class=\"padding20\"><div id=\"statsright-body\" class=\"statdata\"><div id=\"statsright-clearEl\" class=\"x-clear\" role=\"presentation\"></div><div id=\"panelstatsright\" class=\"content nooverflow\">\n");
                out.println("<dl>\n");
                out.println(" <dt>" + messages.get("docentes") + ":</dt>\n");
                out.println(" <dd><span id=\"statsActiveTotal\">" + evaluationProcess.getTeachersTotal() + "</span></dd>\n");
                out.println(" <dt>" + messages.get("submetidos") + ":</dt>\n");
                out.println(" <dd><span id=\"statsUnansweredTotal\">" + evaluationProcess.getTeachersSubmited() + "</span></dd>\n");
                out.println(" <dt>" + messages.get("avaliados") + ":</dt>\n");
                out.println(" <dd><span id=\"statsAnsweredTotal\">" + evaluationProcess.getTeachersGraded() + "</span></dd>\n");
                out.println(" <dt>" + messages.get("homologados") + ":</dt>\n");
                out.println(" <dd><span id=\"statsClosedTotal\">" + evaluationProcess.getTeachersHomolugated() + "</span></dd>\n");
                out.println(" </dl>\n");
                out.println(" </div></div></div>\n");
                out.println("</td></tr></table>");

                out.println("</div>\n");

                // Registers the buildChart definition in the page head so it exists before the
                // ON_LOAD calls below run.
                getContributions().addContributions(getPieChartContributions());

                // Prepare chart creation
                getContributions().addContribution(
                        new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, "buildChart('teacherProcessbystate', "
                                + evaluationProcessId + ", 'chartEvaluationPeriod" + evaluationProcessId + "State');"));
                // This is the same as the state chart, but uses the teacherProcessbyqualgrade
                // statistics and renders into the Grade placeholder.
                getContributions().addContribution(
                        new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD,
                                "buildChart('teacherProcessbyqualgrade', " + evaluationProcessId + ", 'chartEvaluationPeriod"
                                        + evaluationProcessId + "Grade');"));

            } catch (Exception e) {
                // Any failure is logged at ERROR level as a BusinessException carrying the
                // request, and is not rethrown, so the page still renders. HTML already printed
                // before the failure stays in the output, and the chart scripts are not
                // registered.
                new BusinessException("Error generating the " + this.getClass().getSimpleName() + " TAG", e)
                        .addToExceptionContext("Request", getDIFRequest()).log(LogLevel.ERROR);
            }

        }

    }

    public Long getEvaluationProcessId() {

        return evaluationProcessId;
    }

    public void setEvaluationProcessId(Long evaluationProcessId) {

        this.evaluationProcessId = evaluationProcessId;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

}
