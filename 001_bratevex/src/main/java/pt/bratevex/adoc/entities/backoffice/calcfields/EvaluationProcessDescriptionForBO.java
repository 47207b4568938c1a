package pt.bratevex.adoc.entities.backoffice.calcfields;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.adoc.entities.backoffice.manage.EditEvaluation;
import pt.bratevex.adoc.entities.backoffice.manage.ManageEvaluationTeachers;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.presentation.taglibs.EvaluationPeriodTopDetails;
import pt.bratevex.adoc.rules.ADOCUserInfo;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.adoc.rules.objects.EvaluationProcessInfo;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Grid calc field that renders each evaluation process as an HTML cell. The cell shows the title
 * and business id, the date range, the steps active today, a time-completion progress bar, stage
 * links and teacher counts. prepareData builds one EvaluationProcessInfo for each new process and
 * runs one query for today's active steps. getValue only reads those maps, so prepareData must
 * have seen the record first. Page contributions come from the shared pie chart setup of
 * EvaluationPeriodTopDetails.
 */
public class EvaluationProcessDescriptionForBO extends AbstractCalcField {

    /**
     * Maps a process id to the descriptions of its active steps, joined with ", " in endDate
     * order.
     */
    private Map<Long, String> activeStepsStringMap = new HashMap<Long, String>();
    private String language;
    private Map<String, String> messages;
    /**
     * These maps live as long as this instance and are never cleared. A process id seen in an
     * earlier prepareData call is skipped and is not queried again.
     */
    private Map<Long, EvaluationProcessInfo> processInfoMap = new HashMap<Long, EvaluationProcessInfo>();
    private ADOCUserInfo userInfo;

    private static String escapeHtml(String value) {
        if (value == null)
            return null;

        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    public EvaluationProcessDescriptionForBO(String language, ADOCUserInfo userInfo){
        this.language = language;
        // Messages are loaded once, for the language given here, and every label in getValue comes
        // from this map.
        this.messages = ADOCUtils.getADOCAppMessages(language);
        this.userInfo = userInfo;
    }

    @Override
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) {
        return EvaluationPeriodTopDetails.getPieChartContributions();
    }

    @Override
    public String getOrderByField() {
        return "id";
    }

    @Override
    public String getValue(Object record, String calcFieldID) {

        StringBuffer buffer = new StringBuffer();
        EvaluationProcess evalProcess = (EvaluationProcess) record;

        try{
            // Must be present for the record. It is filled by prepareData, and its completion
            // percentage and teacher counts are read without a null check further down.
            EvaluationProcessInfo evalProcessInfo = this.processInfoMap.get(evalProcess.getId());

            buffer.append("<table class='processCell' width='100%'>");

            buffer.append("<tr>");

            //The info Cell
            buffer.append("<td class='info'>");
            buffer.append("<h3>");
            buffer.append(escapeHtml(evalProcess.getTitle()));
            if (StringUtils.isNotBlank(evalProcess.getBusinessUid())) {
                buffer.append(" <span class=\" font85 themecolor02\">[" + escapeHtml(evalProcess.getBusinessUid()) + "]</span>");
            }
            buffer.append("</h3>");
            buffer.append("<p class='item'><span class=\"normal\">" + this.messages.get("dateInterval") + ":</span> "+DateUtils.simpleDateToString(evalProcess.getStartDate())+" " + this.messages.get("dateTo") + " "+DateUtils.simpleDateToString(evalProcess.getEndDate())+"</p>");
            String activeSteps = this.activeStepsStringMap.get(evalProcess.getId());
            // When more than one step is active, prepareData has joined them with ", ", and that
            // selects the plural "phases" label. For example, "Self-evaluation, Review" gives
            // "phases", and a single step gives "phase". The escaped text also goes into the title
            // attribute.
            if(StringUtils.isNotEmpty(activeSteps)){
                String activeStepsHtml = escapeHtml(activeSteps);
                buffer.append("<p class='item phase-item'><span class=\"normal phase-item-title\">" + this.messages.get(activeSteps.contains(", ")?"phases":"phase") + ":</span><span class='phase-item-description' title='"+activeStepsHtml+"'>"+activeStepsHtml+"</span></p>");
            }
            buffer.append("<progress value=\""+evalProcessInfo.getTimePeriodCompletionPercentage()+"\" max=\"100\"></progress><span class=\"leftPad10 font110\">"+evalProcessInfo.getTimePeriodCompletionPercentage()+"%</span>");
            buffer.append("<div>");
            // Only backoffice users get the edit link. Homologators, evaluators and commission
            // members, who can also reach backoffice stages, see only the teachers link.
            if(this.userInfo.isBOUser()) {
                buffer.append("<p class='link'><a href='"+TagLibUtils.getStageLinkWithParameters(EditEvaluation.class.getSimpleName(), "processID="+evalProcess.getId())+"'>"+this.messages.get("editProcessDefinition")+"</a></p>");
            }
            // Both links pass the process id as "processID" to the target stage, which is named by
            // its simple class name.
            buffer.append("<p class='link'><a href='"+TagLibUtils.getStageLinkWithParameters(ManageEvaluationTeachers.class.getSimpleName(), "processID="+evalProcess.getId())+"'>"+this.messages.get("seeTeachersForProcess")+"</a></p>");
            buffer.append("</p>");
            buffer.append("</div>");
            buffer.append("</td>");

            buffer.append("<td class='chart'>");
            // Each row gets its own element id, built from the process id; for example, process 42
            // gives "stateChart42".
            buffer.append("<div id='stateChart"+evalProcess.getId()+"'>");
            buffer.append("</td>");

            buffer.append("<td class='state stateBg'>");
            buffer.append("<div id=\"statsright\"><div id=\"statsright-body\" class=\"statdata\"><div id=\"statsright-clearEl\" class=\"x-clear\" role=\"presentation\"></div><div id=\"panelstatsright\" class=\"content nooverflow\">\n");
            buffer.append("<dl>\n");
            buffer.append(" <dt>"+this.messages.get("docentes")+":</dt>\n");
            buffer.append(" <dd><span id=\"statsActiveTotal\">"+evalProcessInfo.getTeachersTotal()+"</span></dd>\n");
            buffer.append(" <dt>"+this.messages.get("submetidos")+":</dt>\n");
            buffer.append(" <dd><span id=\"statsUnansweredTotal\">"+evalProcessInfo.getTeachersSubmited()+"</span></dd>\n");
            buffer.append(" <dt>"+this.messages.get("avaliados")+":</dt>\n");
            buffer.append(" <dd><span id=\"statsAnsweredTotal\">"+evalProcessInfo.getTeachersGraded()+"</span></dd>\n");
            buffer.append(" <dt>"+this.messages.get("homologados")+":</dt>\n");
            buffer.append(" <dd><span id=\"statsClosedTotal\">"+evalProcessInfo.getTeachersHomolugated()+"</span></dd>\n");
            buffer.append(" </dl>\n");
            buffer.append(" </div></div></div>\n");
            buffer.append("</td></tr></table>");

        }catch(Exception e){
            e.printStackTrace();
        }
        return buffer.toString();
    }

    @Override
    public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {

        // Today's date as a string. A step counts as active when startDate <= today <= endDate,
        // which the two date filters below check.
        String nowDate = DateUtils.simpleDateToString(new Date());

        try{

            // Collects only ids not seen before. For example, new processes 5 and 8 give "5,8" for
            // the IN filter.
            StringBuilder idsToSearch = new StringBuilder();
            boolean isFirst = true;
            for (IBeanAttributes r : results) {

                EvaluationProcess process = (EvaluationProcess)r;

                if(this.processInfoMap.containsKey(process.getId()))
                    continue;

                this.processInfoMap.put(process.getId(), new EvaluationProcessInfo(process));

                if(!isFirst)
                    idsToSearch.append(",");
                idsToSearch.append(process.getId());
                isFirst = false;
            }

            // If all the ids were already prepared, or the results are empty, no query runs and
            // the maps are left as they are.
            if(idsToSearch.length() == 0)
                return;

            List<EvaluationProcessStep> stepResults = EvaluationProcessStep.getDataSetInstance().query().
                    addFilter(new Filter("active", FilterType.EQUALS, "true")).
                    addFilter(new Filter(EvaluationProcessStep.FK().evaluationProcess().ID(), FilterType.IN, idsToSearch.toString())).
                    addFilter(new Filter("startDate", FilterType.LESSER_OR_EQUALS_THAN, nowDate)).
                    addFilter(new Filter("endDate", FilterType.GRATER_OR_EQUALS_THAN, nowDate)).sortBy(EvaluationProcessStep.FK().evaluationProcess().ID()).sortBy("endDate").
                    setDistinctEntities(true).asList();

            // The results are sorted by process id and then by endDate, so descriptions are
            // appended in end order. For example, step A ending on the 10th and step B ending on
            // the 20th give "A, B".
            for(EvaluationProcessStep result : stepResults){
                String stepsString = this.activeStepsStringMap.get(result.getEvaluationProcessId());
                if(stepsString!=null){
                    this.activeStepsStringMap.put(result.getEvaluationProcessId(), stepsString+", "+result.getDescription());
                }else{
                    this.activeStepsStringMap.put(result.getEvaluationProcessId(), result.getDescription());
                }
            }

        }catch(Exception e){
            // Any failure, including one in the query, comes back as a ConfigurationException that
            // carries only the original message.
            throw new ConfigurationException(e.getMessage());
        }
    }
}
