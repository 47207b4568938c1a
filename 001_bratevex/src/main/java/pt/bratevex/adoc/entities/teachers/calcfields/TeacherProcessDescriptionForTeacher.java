/*
 * Renders one grid cell of HTML for each teacher process record. For each record the grid passes
 * to getValue, it wraps the record in TeacherProcessInfo in the constructor's language and builds
 * a two-column table. The left column holds the period title, group, date range, phases and a link
 * to the evaluation stage. The right column holds the grade, state and a progress bar. Text taken
 * from the data goes through escapeHtml before it is written, and labels come from the messages
 * map loaded in the constructor.
 */
package pt.bratevex.adoc.entities.teachers.calcfields;

import java.util.Map;

import pt.bratevex.adoc.entities.teachers.TeachersEvaluation;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.TeacherProcessInfo;
import pt.bratevex.adoc.rules.objects.TeacherUser;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

public class TeacherProcessDescriptionForTeacher extends AbstractCalcField {

    private ADOCRules adocRules;

    private String language;

    private Map<String, String> messages;

    /**
     * The viewing user. It is compared with each process's teacher to decide whether the grade
     * visibility rules apply.
     */
    private TeacherUser user;

    public TeacherProcessDescriptionForTeacher(TeacherUser user, String language, ADOCRules adocRules) {
	
        this.user = user;
        this.language = language;
        // Labels are resolved once for each instance, so one instance serves a single language.
        this.messages = ADOCUtils.getADOCAppMessages(language);
        this.adocRules = adocRules;
    }
    
    @Override
    public String getOrderByField() {
    	
        // Sorting on this calculated column orders the rows by process id.
        return "id";
    }

    @Override
    public String getValue(Object record, String calcFieldID) {

        StringBuffer buffer = new StringBuffer();
        TeacherProcessInfo teacherProcess = null;
        
        try {

            teacherProcess = new TeacherProcessInfo((TeacherProcess) record, language);
            boolean isMyProcess = false;
            // Stays false when either side has no teacher. In that case the rules are skipped and
            // any existing grade is shown.
            if (user.getTeacher() != null && teacherProcess.getProcess().getTeacher() != null) {
                isMyProcess = user.getTeacher().getId().equals(teacherProcess.getProcess().getTeacher().getId());
            }
            
            buffer.append("<h3>" + messages.get("period") + ": " + escapeHtml(teacherProcess.getProcess().getEvaluationProcessGroup().getEvaluationProcess().getTitle()) + "</h3>");
            
            // --- Info
            buffer.append("<table class='processCell' width='100%'>");
            buffer.append("<tr><td class='info'>");
            buffer.append("<p class='item'><span class=\"normal\">" + messages.get("group") + ":</span> " + escapeHtml(teacherProcess.getProcess().getEvaluationProcessGroup().getDescription()) + "</p>");
            buffer.append("<p class='item'><span class=\"normal\">" + messages.get("dateInterval") + ":</span> " 
                    + DateUtils.simpleDateToString(teacherProcess.getProcess().getEvaluationProcessGroup().getEvaluationProcess().getStartDate()) + " " 
                    + messages.get("dateTo") + " " + DateUtils.simpleDateToString(teacherProcess.getProcess().getEvaluationProcessGroup().getEvaluationProcess().getEndDate()) + "</p>");
            // --- Phase description
            String phases = teacherProcess.getPhases();
            if(StringUtils.isNotBlank(phases)) {
            	buffer.append("<p class='item phase-item'>");
            	buffer.append("<span class=\"normal phase-item-title\">");	
            	// A ', ' in the phases text means more than one phase. For example, 'A, B' picks
            	// the 'phases' label and 'A' picks 'phase'.
            	buffer.append(messages.get(phases.contains(", ") ? "phases" : "phase"));
            	buffer.append(":</span>");
            	// escapeHtml turns ' into &#39;, which keeps the phase text from ending this
            	// single-quoted title attribute early.
            	buffer.append("<span class='phase-item-description' title='" + escapeHtml(phases) + "'>");
            	buffer.append(escapeHtml(phases));
            	buffer.append("</span>");
            	buffer.append("</p>");
            }
            
            // --- See evaluation link
            buffer.append("<div>");
            // Links to the TeachersEvaluation stage by its simple class name and passes the
            // process id as teacherProcessID.
            buffer.append("<p class='link'><a href='" + TagLibUtils.getStageLinkWithParameters(TeachersEvaluation.class.getSimpleName(), "teacherProcessID=" + teacherProcess.getProcess().getId()) + "'>" + messages.get("seeEvaluation") + "</a></p>");
            buffer.append("</p>");
            buffer.append("</div>");
            buffer.append("</td>");

            // --- State and progress bar
            buffer.append("<td class='state'>");
            // The grade block is written only when a qualitative grade exists. For the user's own
            // process, canTeacherSeeGrades decides whether it shows. Other processes show it by
            // default.
            if (teacherProcess.getProcess().getQualitativeGrade() != null) {
                boolean canSeeFinalGrade = true;
                
                if (isMyProcess) {
                	canSeeFinalGrade = adocRules.canTeacherSeeGrades(teacherProcess.getProcess()).isSuccess();
                }
                
                if (canSeeFinalGrade) {
                	String gradeToShow = "N/D";
                	
                	// Without a numeric grade the text N/D is shown. Otherwise, for example, grade
                	// 15 with description Good becomes '15 - Good', escaped.
                	if(teacherProcess.getProcess().getGrade() != null) {
                		gradeToShow = escapeHtml(teacherProcess.getProcess().getGrade() + " - " + teacherProcess.getProcess().getQualitativeGrade().getDescription());
                	}
                	
                    buffer.append("<p class='item'><span class=\"normal\">" + messages.get("grade") + ":</span> <span class='large'>" + gradeToShow + "</span></p>");
                }
            }
            
            String processState = teacherProcess.getState();
            
            if(processState != null) {
            	buffer.append("<p class='item'><span class=\"normal\">" + messages.get("state") + ":</span> <span class='large'>" + escapeHtml(processState) + "</span></p>");
            }

            // The same completion percentage is written twice: once as the progress value on a 0
            // to 100 scale and once as visible text.
            buffer.append("<progress value=\"" + teacherProcess.getProcessInfo().getTimePeriodCompletionPercentage() + "\" max=\"100\"></progress><span class=\"leftPad10 font110\">" + teacherProcess.getProcessInfo().getTimePeriodCompletionPercentage() + "%</span>");
            buffer.append("</td></tr></table>");
        } catch (DataSetException e) {

            // Both exceptions are printed and not rethrown, so the cell holds whatever HTML was
            // appended before the failure.
            e.printStackTrace();
        } catch (ADOCException e) {

            e.printStackTrace();
        }

        return buffer.toString();
    }

    /**
     * Replaces &, <, >, the double quote and the single quote with entities and copies every other
     * character as it is. For example, a<b becomes a&lt;b.
     */
    private static String escapeHtml(String value) {

        // Null is returned unchanged, so string concatenation by a caller writes the text 'null'.
        if (value == null) {
            return null;
        }

        StringBuilder result = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
