/*
 * Renders, as a JSP tag, an HTML list of the dated steps of an evaluation process, selected by an
 * evaluation process id or else a teacher process id. Only active steps that have both dates are
 * shown, ordered by start date, then end date, then id. A step whose date range contains today is
 * drawn as the current step, with an Ext JS pie chart queued as an on-load script. Every other
 * step is shown as done (100%) or pending (0%). The id setters must be called before the end tag
 * runs, and cleanUp clears them afterwards.
 */
package pt.bratevex.adoc.presentation.taglibs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.AbstractWebUIJavascriptExtImpl;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ExtDependencyLibs;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.DateUtils;

/**
 * Generates the progress bar of ADOC.
 */
public class ProcessTracking extends AbstractInnerDIFTag {

	private static final long	serialVersionUID	= -6240121314545701952L;
	/**
	 * Looked up from the IoC registry on each tag run instead of being injected.
	 */
	IADOCService				db;
	private Long				evaluationProcessId;
	private String				id;
	private Long				teacherProcessId;

	/**
	 * Clears the tag attributes so that ids from one use do not select steps in the next; db is
	 * left as it is.
	 */
	@Override
	protected void cleanUp() {
		id = null;
		teacherProcessId = null;
		evaluationProcessId = null;
	}

	public void customDoEndTag() throws JspException {

		// With neither id set, the tag writes nothing at all.
		if ((evaluationProcessId != null) || (teacherProcessId != null)) {
			try {
				db = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);

				Query<EvaluationProcessStep> query = db.getEvaluationProcessStepDataSet().query();
				Map<String, String> messages = ADOCUtils.getADOCAppMessages(getLanguage());

				// When both ids are set, the evaluation process id wins and the teacher process id
				// is ignored.
				if (evaluationProcessId != null) {
					query.equals(EvaluationProcessStep.FK().evaluationProcess().ID(), evaluationProcessId.toString());
				} else {
					query.equals(EvaluationProcessStep.FK().evaluationProcess().evaluationProcessGroups().teacherProcesses().ID(), teacherProcessId.toString());
				}
				query.equals("active", "true");
				query.isNotNull("startDate");
				query.isNotNull("endDate");
				// Id is the final sort key, so steps that share both dates still come out in a
				// fixed order.
				query.sortBy("startDate");
				query.sortBy("endDate");
				query.sortBy("id");

				JspWriter out = pageContext.getOut();

				out.println("<div class=\"stepsProcess\">\n");
				out.println("    <ul>\n");

				// Counts every listed step, current ones included, but the number is printed only
				// on non-current items.
				int index = 0;
				Date now = DateUtils.getTrimmedDate();
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				for (EvaluationProcessStep step : query.asList()) {
					index++;
					boolean current = DateUtils.isDateBetween(now, step.getStartDate(), step.getEndDate());
					// A step that is neither current nor past its end date is treated as pending
					// and rendered as 0%.
					boolean done = !current && now.after(step.getEndDate());
					if (current) {
						Long pct;

						// If start equals end and now equals both, 0/0 gives NaN and the long cast
						// turns it into 0.
						if (now.before(step.getStartDate())) {
							pct = 0l;
						} else if (now.after(step.getEndDate())) {
							pct = 100l;
						} else {
							double totalTime = step.getEndDate().getTime() - step.getStartDate().getTime();
							double passedTime = now.getTime() - step.getStartDate().getTime();
							// The fraction is truncated; for example, a step from 1 to 11 Jan seen
							// on 3 Jan 12:00 gives 2.5/10 days, so 25.
							pct = (long) (passedTime * 100 / totalTime);
						}
						// Days left come from truncating integer division of milliseconds, so 36
						// hours remaining shows as 1. The div id "step"+id is the element the
						// chart script renders into.
						out.println("        <li class=\"stepsCurrent\"><div id=\"step" + step.getId() + "\" class=\"currentProcessChart\"></div><p><span class=\"bold\">" + df.format(step.getStartDate()) + " " + messages.get("to") + " " + df.format(step.getEndDate()) + "</span><br/>" + escapeHtml(step.getDescription()) + "<br/><span class='greytext'>(" + messages.get("missingDaysBefore") + "<b>" + ((step.getEndDate().getTime() - now.getTime()) / 1000 / 60 / 60 / 24) + "</b>" + messages.get("missingDaysAfter") + ")</span></p></li>\n");

						AbstractWebUIJavascriptExtImpl ext = (AbstractWebUIJavascriptExtImpl) getWebUIJavascriptAPI().getAPIImpl();

						getContributions().addContributions(ext.getExtLib(ExtDependencyLibs.ExtBaseScript, getWebUIModeDescriptor()));
						getContributions().addContributions(ext.getExtLib(ExtDependencyLibs.DiFComponents, getWebUIModeDescriptor()));

						StringBuffer jsBuffer = new StringBuffer();

						// Each chart goes in a page-level variable named after the step id, so the
						// delayed task below can reach it and several current steps do not clash.
						jsBuffer.append("stepProgress" + step.getId() + " = Ext.create('Ext.chart.Chart', {\n");
						jsBuffer.append("    renderTo: 'step" + step.getId() + "',\n");
						jsBuffer.append("    width: 110,\n");
						jsBuffer.append("    height: 110,\n");
						jsBuffer.append("    animate: true,\n");
						jsBuffer.append("    shadow: false,\n");
						jsBuffer.append("    store: Ext.create('Ext.data.JsonStore', {\n");
						jsBuffer.append("               fields: ['data'],\n");
						jsBuffer.append("               data: [\n");
						// The chart starts at 0/100. After a 1000 ms delay its store values are
						// overwritten with pct and 100-pct and it is refreshed, which animates it
						// to the real progress.
						jsBuffer.append("                   { 'data': 0 },\n");
						jsBuffer.append("                   { 'data': 100 }\n");
						jsBuffer.append("               ]}),\n");
						jsBuffer.append("    theme: 'dif',\n");
						jsBuffer.append("    series: [{\n");
						jsBuffer.append("        type: 'pie2',\n");
						jsBuffer.append("        colorSet: ['#8fd7d7','#EFEFEF'],\n");
						jsBuffer.append("        angleField: 'data'\n");
						jsBuffer.append("    }]\n");
						jsBuffer.append("});\n");
						jsBuffer.append("(new Ext.util.DelayedTask(function(){\n");
						jsBuffer.append("    stepProgress" + step.getId() + ".getStore().data.get(0).data.data = " + pct + ";;\n");
						jsBuffer.append("    stepProgress" + step.getId() + ".getStore().data.get(1).data.data = " + (100 - pct) + ";;\n");
						jsBuffer.append("    stepProgress" + step.getId() + ".refresh();\n");
						jsBuffer.append("})).delay(1000);\n");
						// ON_LOAD scope runs the script after the page loads, once the step div
						// already exists.
						getContributions().addContribution(new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, jsBuffer.toString()));
					} else {
						// Class stepsON marks finished steps and stepsOFF marks pending ones.
						out.println("        <li class=\"steps" + (done ? "ON" : "OFF") + "\"><div><span class=\"index\">" + index + "</span><span class=\"pct\">" + (done ? "100%" : "0%") + "</span></div><p><span class=\"bold\">" + df.format(step.getStartDate()) + " " + messages.get("to") + " " + df.format(step.getEndDate()) + "</span><br/>" + escapeHtml(step.getDescription()) + "</p></li>\n");
					}
				}

				out.println("    </ul>\n");
				out.println("</div>\n");
			} catch (Exception e) {
				// Errors are logged with the request and not rethrown, so the page still renders,
				// possibly with a partly written list.
				new BusinessException("Error generating the " + getClass().getSimpleName() + " TAG", e).addToExceptionContext("Request", getDIFRequest()).log(LogLevel.ERROR);
			}
		}

	}

	/**
	 * Replaces the five HTML-special characters with entities, so "a<b" becomes "a&lt;b". A null
	 * description returns null, which the concatenation prints as "null".
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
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

	public Long getTeacherProcessId() {
		return teacherProcessId;
	}

	public void setTeacherProcessId(Long teacherProcessId) {
		this.teacherProcessId = teacherProcessId;
	}
}
