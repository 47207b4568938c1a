/*
 * Backoffice stage for editing one teacher-evaluation process. The execute step copies the stored
 * process into the "evaluationperiod" form fields, and the matching submit handler writes them
 * back. Many AJAX endpoints feed grids and combos scoped by request IDs such as processID,
 * processGroupID, processGroupFormulaID, processGroupProfileID, teacherProcessID,
 * teacherProcessEvaluatorID or evaluatorID. Most grids build a JSONResponseDataSetGrid with a
 * parent filter and enable REST actions; on POST they bind a new child record to its parent and
 * pass it to handleInsert, which fills it from the request body and inserts it. Bulk evaluator
 * assignment, teacher generation and criterion import run in workers held in the HTTP session, and
 * the client polls them through repeated AJAX calls until they end or fail. getProcess caches the
 * process in the process field, so processID must be set before any path that dereferences it.
 */
package pt.bratevex.adoc.entities.backoffice.manage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.entities.backoffice.AbstractBOStage;
import pt.bratevex.adoc.entities.backoffice.calcfields.CriterionHierarchy;
import pt.bratevex.adoc.entities.backoffice.manage.workers.ImportCriterionFromExternalFileWorker;
import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.data.ActivityCategory;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFgf;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFgfc;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFile;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupPrcrt;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupProf;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.model.data.EvaluationProcessSurvey;
import pt.bratevex.adoc.model.data.Profile;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherEvaluatorStep;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.CriterionBonifType;
import pt.bratevex.adoc.rules.objects.CriterionCalcType;
import pt.bratevex.adoc.rules.objects.CriterionGradeType;
import pt.bratevex.adoc.rules.objects.EvaluationProcessInfo;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.adoc.rules.objects.ProcessSteps;
import pt.bratevex.comquest.business.api.exceptions.AccessNotAuthorized;
import pt.bratevex.comquest.business.presentation.calcfields.TargetCalcField;
import pt.bratevex.comquest.model.data.Survey;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.controller.BusinessFlowException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.SortNullsPosition;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseEXCELImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue;
import pt.bratevex.dif.reporting.engine.ReportTemplateManager;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.LogLevel;
import pt.bratevex.siges.model.SIGESFactory;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Edit teacher evaluation process definition", 
				 service = "ManageEvaluationsService")
@View(target = "adoc/backoffice/EditEvaluation.jsp")
@AccessControl(groups = {"BackOffice"})
public class EditEvaluation extends AbstractBOStage {

	// Action codes compared with actionID in executeBulkActionOnEvaluator. Only ADD selects the
	// insert branch; any other actionID, DEL included, runs the delete branch.
	public static final String   ADD            = "ADD";
	public static final String   DEL            = "DEL";
    // Values of actionFilterType. getListForAllActionOnEvaluator also writes them into its
    // JavaScript links, so the client sends back the same string it was given.
    public static final String   DEPARTMENT_FILTER = "DEPARTMENT";
	public static final String   GROUP_FILTER   = "GROUP";
	// Session attribute key for the teacher-generation worker. Because the key is fixed, a session
	// holds at most one such worker at a time, whatever group it serves.
	protected static final String GENERATE_GROUP_TEACHERS_PROCESS_ID = "generateGroupTeachersProcessID";
	// ID given to the first row of the bulk-action list, the row that applies the action to the
	// whole process with no group or department restriction.
	private static final String  ALL  = "all";
	
	// Selects the scope of a bulk evaluator action: GROUP_FILTER, DEPARTMENT_FILTER, or any other
	// value (including null) for the whole process.
	@Parameter
	protected String             actionFilterType;

	@Parameter
	protected String             actionID;

	// Holds the argument for actionFilterType: a numeric group ID string when the filter is GROUP,
	// or a department name when it is DEPARTMENT.
	@Parameter
	protected String             actionParameter;

	// The following "evaluationperiod" fields are filled from the stored process by execute and
	// written back by submitProcessDefinitiomData. A field added to the form must be handled in
	// both places.
	@Parameter(linkToForm = "evaluationperiod")
	protected String             businessUID;

	@Parameter(linkToForm = "evaluationperiod")
	protected Boolean            calcQualGradeByFormula;

	@Parameter(linkToForm = "evaluationperiod")
	protected Boolean            canHomologatorEditGrades;

	// Report template to clone. It is read only when actionID is "copyReportTemplate" and the
	// process has no template yet.
	@Parameter
	protected Long               copyReportTemplateID;

	// Uploaded spreadsheet of criteria. It is handed to ImportCriterionFromExternalFileWorker by
	// submitUploadCriterionFile, and the 10240 maxfilesize constraint is enforced by the framework
	// before that.
	@Parameter(linkToForm = "uploadCriterionFile", constraints = { "maxfilesize=10240,required" })
	protected DocumentRepositoryEntry criterionFile;

	@Parameter(constraints = { "required" }, linkToForm = "evaluationperiod")
	protected Long               defaultProfileID;

	// ID of the criterion that becomes the new parent in moveCriterionsTo. It arrives as a string
	// and is converted with NumericUtils.toLong for the query.
	@Parameter	
	protected String             destinationID;

	@Parameter(constraints = { "required" }, linkToForm = "evaluationperiod")
	protected Date               endDate;

	@Parameter(linkToForm = "evaluationperiod")
	protected Date               endDateToAlterTeacherProfile;

	// ID of an EvaluationProcessEvaluator row, not of a teacher. getEvaluatorProcesses filters on
	// that foreign key, and the bulk SQL uses it as teacher_process_evaluator.evaluator_id.
	@Parameter
	protected Long               evaluatorID;

	@Parameter(constraints = { "required" }, linkToForm = "evaluationperiod")
	protected String             finalGradeCalcType;

    // Fields of the criterion row editor. The grid itself is persisted through getGroupCriterions
    // and handleInsert, which read the JSON body rather than these bound fields.
    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected Long               groupcriterionActivityCategory;

    @Parameter(constraints = { "required" }, linkToForm = "groupcriterionsGridRowEditor")
    protected Long               groupcriterionCriterionOrder;

    @Parameter(constraints = { "required, maxsize=1000" }, linkToForm = "groupcriterionsGridRowEditor")
    protected String             groupcriterionDescription;

    @Parameter(constraints = { "required, maxsize=500" }, linkToForm = "groupcriterionsGridRowEditor")
    protected String             groupcriterionTitle;

    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected BigDecimal         groupcriterionWeight;

    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected Long               groupcriterionevaluationProcessGroupCrit;

    @Parameter(constraints = { "required" }, linkToForm = "groupcriterionsGridRowEditor")
    protected String             groupcriteriongradeCalcType;

    // The two dependent rules tie the visibility of the quantity unit description and the quantity
    // unit value to the grade type chosen here, using the value lists given in each rule.
    @Parameter(constraints = { "required" }, linkToForm = "groupcriterionsGridRowEditor")
    @Rules ( {
    	@Rule ( ruleId = "dependent", parameters = "groupcriterionquantityUnitDesc", value = "Q", action = ParameterRuleAction.HIDE),
    	@Rule ( ruleId = "dependent", parameters = "groupcriterionquantityUnitValue", value = "Q,B", action = ParameterRuleAction.HIDE)
    	}
    )
    protected String             groupcriteriongradeType;

    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected BigDecimal         groupcriterionmaxGrade;

    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected BigDecimal         groupcriterionmaxPond;

    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected BigDecimal         groupcriterionminGrade;

    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected BigDecimal         groupcriterionminPond;

    @Parameter(constraints = { "maxsize=200" }, linkToForm = "groupcriterionsGridRowEditor")
    protected String             groupcriterionquantityUnitDesc;

    @Parameter(linkToForm = "groupcriterionsGridRowEditor")
    protected BigDecimal         groupcriterionquantityUnitValue;

    @Parameter(constraints = { "required, maxsize=200" }, linkToForm = "groupsGridRowEditor")
    protected String             groupdescription;

    @Parameter(constraints = { "required, maxsize=1000" }, linkToForm = "groupfilesGridRowEditor")
    protected String             groupfiledescription;

    @Parameter(linkToForm = "groupfilesGridRowEditor")
    protected Boolean            groupfilemandatory;

	// Row editor fields for the criteria of a final-grade formula and of a profile. Persistence
	// again goes through the JSON body of the matching grid endpoint.
	@Parameter(constraints = { "required" }, linkToForm = "groupformulacriterionsGridRowEditor")
	protected Long               groupformulacriterionid;

	@Parameter(constraints = { "required" }, linkToForm = "groupformulacriterionsGridRowEditor")
	protected BigDecimal         groupformulacriterionmingrade;

	@Parameter(linkToForm = "groupformulasGridRowEditor", constraints = { "required" })
	protected String             groupformuladescription;

	@Parameter(constraints = { "required" }, linkToForm = "groupprofilecriterionsGridRowEditor")
	protected Long               groupprofilecriterionid;

	@Parameter(constraints = { "required" }, linkToForm = "groupprofilecriterionsGridRowEditor")
	protected BigDecimal         groupprofilecriterionweight;

	@Parameter(linkToForm = "groupprofilesGridRowEditor", constraints = { "required" })
	protected Long               groupprofileid;

	@Parameter(linkToForm = "groupsGridRowEditor")
	protected String             grouptargetid;

	// Search text for the group teachers grid. An all-digit value is matched against the teacher
	// business key, anything else against the name.
	@Parameter
	protected String             groupteachersFilter;

	// Despite its name, this value is used as an EvaluationProcessGroup ID by the three JS-code
	// endpoints.
	@Parameter(linkToForm = "jsCodeCriterionForm")
	protected Long               jsCodeCriterionFormCritID;

	@Parameter(linkToForm = "jsCodeCriterionFormJsCode")
	protected String             jsCodeCriterionFormJsCode;

	// Lazily filled cache of the process, built by getProcess. It is not a request parameter, so
	// it starts null for every stage instance.
	protected EvaluationProcessInfo process;
	
	@Parameter
	protected Long               processGroupFormulaID;

	@Parameter
	protected Long               processGroupID;

	@Parameter
	protected Long               processGroupProfileID;

	@Parameter
	protected Long               processID;

	@Parameter
	protected String             searchtextcomission;

	@Parameter
	protected String             searchtextevaluators;

	@Parameter
	protected String             searchtextevaluatorsaddprocess;

	@Parameter
	protected String             searchtextgroupteacher;

	@Parameter
	protected String             searchtextstep;

	@Parameter
	protected String             searchtextsurveys;

	@Parameter
	protected String             searchtextteacherevaluatorsaddprocess;

	@Parameter
	protected String             searchtextteacherevaluatorstep;

	// Criterion IDs chosen for moveCriterionsTo. They are read through their comma-separated form,
	// and blank entries are skipped.
	@Parameter
	protected StringArray        selectedIDs;

	@Parameter(constraints = { "required" }, linkToForm = "evaluationperiod")
	protected Date               startDate;

	@Parameter(linkToForm = "stepsGridRowEditor")
	protected Boolean            stepActive;

	@Parameter(constraints = { "required" }, linkToForm = "stepsGridRowEditor")
	protected Date               stepEndDate;

	@Parameter(constraints = { "required" }, linkToForm = "stepsGridRowEditor")
	protected Date               stepStartDate;

	@Parameter(linkToForm = "stepsGridRowEditor")
	protected Boolean            stepStepId;

	@Parameter(constraints = { "required, maxsize=200" }, linkToForm = "stepsGridRowEditor")
	protected String             stepdescription;

	@Parameter
	protected String             teacherEvaluatorsFilter;

	@Parameter
	protected Long               teacherProcessEvaluatorID;

	@Parameter
	protected Long               teacherProcessID;

	@Parameter(constraints = { "required, maxsize=500" }, linkToForm = "evaluationperiod")
	protected String             titleField;

	// Result views for the criterion import, one for failure and one for success.
	@View(target = "adoc/backoffice/importCriterionFailure.jsp")
	protected ViewObject         viewImportFailure;

	@View(target = "adoc/backoffice/importCriterionSuccess.jsp")
	protected ViewObject         viewImportSuccess;
	
	// Search text for the evaluator's teacher-process grid, applied with the same digit test as
	// the other search fields.
	@Parameter
	String evaluatorProcessesFilter;
	
	// Builds combo options for the areas of the process's report template, sorted by position.
	// Each label is prefixed with its position; for example, an area with ID 7 at position 2
	// titled "Intro" becomes key "7" with value "(2) Intro".
	@OnAJAX("adocEvalReportAreas")
	public IJSONResponse ajaxAdocEvalReportAreas() throws DataSetException, ADOCException{
	    
	    Long reportID = getProcess().getProcess().getReportTemplateId();
	    
	    // Without a template there are no areas to offer, so the client gets a null response
	    // instead of an empty list.
	    if (reportID == null) return null;
	    
	    List<ReportTemplateArea> areas = ReportTemplateArea.getDataSetInstance().query()
	        .addFields("id", "title", "position")
	        .equals(ReportTemplateArea.FK().reportTemplate().ID(), reportID.toString())
	        .sortBy("position", SortMode.ASCENDING)
            .asList();
	    
	    if (CollectionUtils.isEmpty(areas)) return null;
	    List<Option<String>> data = new ArrayList<>();
	    
	    for (ReportTemplateArea area : areas) {
    		data.add(new Option(area.getId().toString(), "(" + area.getPosition() + ") " + area.getTitle()));
	    }
	    
	    JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(data, "key", "value");
		// Turning off sorting keeps the position order set by the query instead of re-sorting the
		// options alphabetically by label.
		response.setNoSort(true);
	    
	    return response;
	}
	
    // Grid of report templates limited to those whose contextClassId is "ADOCReport". No REST
    // handling is enabled, so this grid is read-only here.
    @OnAJAX("adocEvalReportTemplates")
    public IJSONResponse ajaxAdocEvalReportTemplates() {
        
        JSONResponseDataSetGrid<ReportTemplate> response = new JSONResponseDataSetGrid<ReportTemplate>(ReportTemplate.getDataSetInstance());
        
        response.addFilter(new Filter("contextClassId", FilterType.EQUALS, "ADOCReport"));
        
        return response;
    }
	
	// Lists the ID, business ID and title of every criterion in the group, sorted by business ID,
	// for the JS-code dialog. It returns null until a group is chosen.
	@OnAJAX ("jsCodeCriterionsDisponiveis")
    public IJSONResponse ajaxJsCodeCriterionsDisponiveis() {
        
        if (jsCodeCriterionFormCritID == null) return null;
        
        JSONResponseDataSetGrid<EvaluationProcessGroupCrit> response = new JSONResponseDataSetGrid<EvaluationProcessGroupCrit>(EvaluationProcessGroupCrit.getDataSetInstance());
        
        response.setFields("id", "businessId", "title");
        
        response.addFilter(new Filter(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), FilterType.EQUALS, jsCodeCriterionFormCritID.toString()));
        response.sortBy("businessId");
        
        return response;
    }
	
	// Returns the group ID and its stored script in a plain map. The script is passed through
	// HtmlUtils.htmlUnescape, so entities such as &lt; reach the client as literal characters.
	@OnAJAX ("loadJsCodeCriterionSnippet")
    public Map<String, String> ajaxLoadJsCodeCriterionSnippet() {
        
        if (jsCodeCriterionFormCritID == null) return null;
        
        EvaluationProcessGroup processGroup = EvaluationProcessGroup.getInstance(jsCodeCriterionFormCritID);
        
        if (processGroup == null) return null;
        
        Map<String, String> data = new HashMap<>();
        
        data.put("criterionID", processGroup.getId().toString());
        data.put("jsCode", HtmlUtils.htmlUnescape(processGroup.getJscodeToAddToPage()));
        
        return data;
    }
	
    // Polled repeatedly while a criterion import runs. The worker is looked up in the session by
    // processGroupID, so the poll must use the same group as the upload. The method is
    // synchronized on the stage instance, so concurrent polls on one instance do not interleave
    // their checks.
    @OnAJAX("processImportCriterion")
	public synchronized ServerProcessResult ajaxProcessImportCriterion() {
        
        ImportCriterionFromExternalFileWorker importProcess = ImportCriterionFromExternalFileWorker.getProcessInSession(context.getSession(), processGroupID);
        
        if (importProcess != null) {

            // Once the worker has ended or failed, it is cleared from the session. That final
            // result is still returned, so the client sees the outcome exactly once, and the next
            // upload starts a fresh worker.
            if (importProcess.getResult().isHasEnded() || importProcess.getResult().isHasFailed()) {
                importProcess.clearSession();
            }
                
            return importProcess.getResult();
        } 

        // No worker was found in the session. A result that is both failed and ended, with zero
        // counts and an error line, is built instead, so the client's polling loop stops rather
        // than waiting forever.
        ServerProcessResult result = new ServerProcessResult();
        result.setHasFailed(true);
        result.setHasEnded(true);
        Date now = new Date();
        result.setStartDate(now);
        result.setFinishDate(now);
        result.setTotalCount(0);
        result.setCurrentCount(0);
        result.setLogLines(Collections.singletonList(stageMessages.get("erroObterProcessoImportacao")));
        
        return result;        
    }
	
    // Stores the group's page script from the JS-code form. Both null and -1 count as "no group
    // chosen" and raise the required-data error before any lookup.
    @OnAJAXSubmit ("jsCodeCriterionForm")
    public boolean ajaxSubmitjsCodeCriterionForm() throws Exception {
        
        if ( (jsCodeCriterionFormCritID == null) || (jsCodeCriterionFormCritID == -1)) {
            throw new BusinessException(stageMessages.get("erroDadosObrigatorios"));
        }
        
        EvaluationProcessGroup processGroup = EvaluationProcessGroup.getInstance(jsCodeCriterionFormCritID);
        
        if (processGroup == null) {
            throw new DataSetException(stageMessages.get("erroGrupoNotFound"));
        }
        
        // The text is stored exactly as submitted. ajaxLoadJsCodeCriterionSnippet unescapes it
        // when reading it back.
        processGroup.setJscodeToAddToPage(jsCodeCriterionFormJsCode);
        
        EvaluationProcessGroup.getDataSetInstance().update(processGroup);
        
        return true;
    }

    // Delegates to ADOCRules, which attaches surveys matched through the process's business UID.
    // Nothing is returned to the client.
    @OnAJAX ("autoAddASurveys")
	public void autoAddASurveys() throws ADOCException, DataSetException {
	    
	    ADOCRules.getInstance().autoAddComQuestSurveyByBusinessUID(processID);
	}
	
	// Exports the current group's criteria to an XLSX file. It reuses getGroupCriterions, so the
	// processGroupID filter and field list are the same as in the grid, and it returns null when
	// no group is selected.
	@OnDocument ("exportGroupCritExcel")
	public IDocumentResponse docExportGroupCritExcel() throws DataSetException, BusinessFlowException, InstantiationException, IllegalAccessException {
	    
	    @SuppressWarnings("unchecked")
        JSONResponseDataSetGrid<EvaluationProcessGroupCrit> response = (JSONResponseDataSetGrid<EvaluationProcessGroupCrit>)getGroupCriterions();
	    
        if (response == null) return null;
	    
        // The grid's default id sort is replaced by parent ID ascending with nulls first, then id.
        // Top-level criteria (null parent) therefore come before their children; for example,
        // parents 1 and 2 precede child 5 whose parent is 1.
        response.getDefaultSorts().clear();
        response.sortBy(EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit().ID(), SortMode.ASCENDING, SortNullsPosition.FIRST);
        response.sortBy("id");
        
	    List<EvaluationProcessGroupCrit> data = response.getRawData(context).getResults();
	    
	    if (data.isEmpty()) throw new DataSetException(stageMessages.get("semCriteriosParaExportar"));
	    
	    // Columns come from the import worker's field list, so an exported file has the same
	    // columns the importer reads.
	    List<String> attrs = ImportCriterionFromExternalFileWorker.getCriterionFields();
	    
	    DocumentResponseEXCELImpl excelResponse = new DocumentResponseEXCELImpl("criterions.xlsx");
	    excelResponse.getDocument().addObject("");
	    excelResponse.getDocument().addData(data, attrs);
        
        XSSFWorkbook workbook = (XSSFWorkbook) excelResponse.getDocument().getWorkbook();
        Sheet sheet = workbook.getSheetAt(0);
        
        CellStyle style = workbook.createCellStyle();
        style.setBorderBottom(BorderStyle.THIN);
        
        // createRow(0) replaces the first row, so the header row holds the attribute names in the
        // same order as the data columns, with a thin bottom border.
        Row titleRow = sheet.createRow(0);
 
        for (short i = 0; i < attrs.size(); i++) {
            
            Cell cell = titleRow.createCell(i);
            cell.setCellStyle(style);
            cell.setCellValue(attrs.get(i));

            // The width of each column is fitted after its header cell is written, so the widths
            // account for both the data and the header text.
            sheet.autoSizeColumn(i);
        }
	    
	    return excelResponse;
	}

    // When processID is present, copies the stored process into the form fields so the
    // evaluationperiod form opens with current values. Without processID, nothing is loaded and
    // the fields keep their request values.
    @Execute
	public void execute() throws Exception {
		
		if (processID != null) {
			EvaluationProcess procData = getProcess().getProcess();
	
			titleField = procData.getTitle();
			businessUID = procData.getBusinessUid();
			startDate = procData.getStartDate();
			endDate = procData.getEndDate();
			finalGradeCalcType = procData.getFinalGradeCalcType();
			calcQualGradeByFormula = procData.isCalcQualGradeByFormula();
			defaultProfileID = procData.getProfile().getId();
			endDateToAlterTeacherProfile = procData.getEndDateToAlterProfile();
			canHomologatorEditGrades = procData.isCanHomologatorEditGrades();
			
			// A report template is created or copied only while the process has none, and only
			// when an action was requested. Unknown actionIDs, or "copyReportTemplate" without
			// copyReportTemplateID, leave reportResult null and do nothing.
			if (procData.getReportTemplateId() == null && StringUtils.isNotBlank(actionID)) {
			    
			   ADOCRules adocRules = ADOCRules.getInstance();
			   RuleResult<ReportTemplate> reportResult = null;
			   
			   if ("createReportTemplate".equals(actionID)) {
			        reportResult = adocRules.criarNovoReportTemplate(procData);
			    } else if ("copyReportTemplate".equals(actionID) && copyReportTemplateID != null) {
			        reportResult = adocRules.copiarReportTemplate(copyReportTemplateID, procData);
			    }
			   
			   // A failed rule result is turned into an exception, so the stage reports the error
			   // instead of silently showing the process without a template.
			   if (reportResult != null && !reportResult.isSuccess()) {
			       throw reportResult.getException();
			   }
			}
		}
	}

	// Adds or removes links between one evaluator and many teacher processes in a background
	// worker, optionally limited to a group or a department. Request fields are copied into final
	// locals first, so the anonymous executor reads fixed values rather than the stage's fields.
	@OnAJAX ("bulkActionOnEvaluator")
	public ServerProcessResult executeBulkActionOnEvaluator() {

	    
		final boolean addAction = ADD.equals(actionID);
		final String  filterTypeID = actionFilterType;		
		
		// The group ID is parsed only for GROUP with a non-blank parameter, otherwise it is null.
		// For example, "GROUP" with "8" gives 8L, while "DEPARTMENT" with "8" gives null here and
		// "8" as the department.
		final Long    filterGroupID      = GROUP_FILTER.equals(filterTypeID) 
	                                       ? StringUtils.isBlank(actionParameter) ? null
		                                    : NumericUtils.toLong(actionParameter)
		                                   : null;		
        final String filterDepartmentID = DEPARTMENT_FILTER.equals(filterTypeID)
                                           ? actionParameter : null;		

		final Long    evaluatorID        = this.evaluatorID;		
		final Long    processID          = this.processID;
		
		
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {					
					@Override
					public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
						try {
							StringBuffer sqlToExecute = new StringBuffer();
							// Department value bound as a query parameter
							String departmentParameter = null;
										
							
							// Insert branch: for every teacher process in the process (narrowed by
							// group or department), a row linking it to the evaluator is inserted.
							// The "not in" subquery skips teacher processes already linked to that
							// evaluator within the same process, so repeating the action creates
							// no duplicates.
							if (addAction) {
							    
		                        sqlToExecute.append( "insert into adoc.teacher_process_evaluator(teacher_process_id, evaluator_id)\n");
		                        sqlToExecute.append( "select tp.id, " + evaluatorID + "\n");
		                        sqlToExecute.append( "from   adoc.teacher_process tp\n"); 
		                        sqlToExecute.append( "inner join adoc.teacher t\n");
		                        sqlToExecute.append( "       on t.id = tp.teacher_id\n");
		                        sqlToExecute.append( "inner join adoc.evaluation_process_group epg\n"); 
		                        sqlToExecute.append( "       on epg.id = tp.evaluation_process_group_id\n");
                                sqlToExecute.append( "where  epg.evaluation_process_id = " + processID + "\n");

                                // A GROUP filter with no parsed ID falls through to no extra
                                // condition, which widens the insert to the whole process.
                                if (GROUP_FILTER.equals(filterTypeID) && filterGroupID != null) {
                                    sqlToExecute.append( "and    tp.evaluation_process_group_id = " + filterGroupID.toString() + "\n");
                                } else if (DEPARTMENT_FILTER.equals(filterTypeID)) {
                                    // The department value is bound through the :department
                                    // parameter instead of being written into the SQL text. The
                                    // group ID, evaluator ID and process ID are numbers appended
                                    // directly.
                                    departmentParameter = filterDepartmentID.toString();
                                    sqlToExecute.append( "and    t.department = :department\n");
                                }
                                
		                        sqlToExecute.append( "and    tp.id not in\n");
		                        sqlToExecute.append( "      (select tpe.teacher_process_id\n");
		                        sqlToExecute.append( "       from   adoc.teacher_process_evaluator tpe\n");
		                        sqlToExecute.append( "       inner join adoc.teacher_process tp\n");
		                        sqlToExecute.append( "              on tp.id = tpe.teacher_process_id\n");
		                        sqlToExecute.append( "       inner join adoc.evaluation_process_group epg\n");
		                        sqlToExecute.append( "              on epg.id = tp.evaluation_process_group_id\n");
		                        sqlToExecute.append( "       where tpe.evaluator_id = " + evaluatorID + "\n");
		                        sqlToExecute.append( "       and   epg.evaluation_process_id = " + processID + ")\n");

								
							} else {
								
		                        // Delete branch: with no filter, every link of this evaluator row
		                        // is removed. Group and department filters restrict the deletion,
		                        // through an "id in" subquery, to links whose teacher process is
		                        // in that group or whose teacher is in that department.
		                        sqlToExecute.append( "delete from adoc.teacher_process_evaluator\n");		        		  
		                        sqlToExecute.append( "where  evaluator_id = " + evaluatorID.toString() + "\n");								
		                        
		                        if (GROUP_FILTER.equals(filterTypeID) && filterGroupID != null) {
		                            
                                    sqlToExecute.append( "and    id in\n");
                                    sqlToExecute.append( "      (select tpe.id\n");
                                    sqlToExecute.append( "       from   adoc.teacher_process_evaluator tpe\n");
                                    sqlToExecute.append( "       inner join adoc.teacher_process tp\n");
                                    sqlToExecute.append( "              on tp.id = tpe.teacher_process_id\n");
                                    sqlToExecute.append( "       where tpe.evaluator_id = " + evaluatorID.toString() + "\n");
                                    sqlToExecute.append( "       and   tp.evaluation_process_group_id = " + filterGroupID.toString() + ")\n");
		                            
		                        } else if (DEPARTMENT_FILTER.equals(filterTypeID) && filterDepartmentID != null) {
		                            departmentParameter = filterDepartmentID;
                                    sqlToExecute.append( "and    id in\n");
                                    sqlToExecute.append( "      (select tpe.id\n");
                                    sqlToExecute.append( "       from   adoc.teacher_process_evaluator tpe\n");
                                    sqlToExecute.append( "       inner join adoc.teacher_process tp\n");
                                    sqlToExecute.append( "              on tp.id = tpe.teacher_process_id\n");
		                            sqlToExecute.append( "       inner join adoc.teacher t\n");
	                                sqlToExecute.append( "              on t.id = tp.teacher_id\n");
	                                sqlToExecute.append( "       where tpe.evaluator_id = " + evaluatorID.toString() + "\n");
                                    sqlToExecute.append( "       and   t.department = :department)\n");
		                        }
							}
							
		
				            // The native statement runs in its own transaction on the ADOC session
				            // and is committed before the worker is marked ended. Any exception is
				            // logged at ERROR and marks the worker failed instead.
				            Session session = ADOCFactory.getSession();
				            session.beginTransaction();
				    
				            SQLQuery query = session.createSQLQuery(sqlToExecute.toString());
				            if (departmentParameter != null) {
				                query.setParameter("department", departmentParameter);
				            }
				            query.executeUpdate();
				    
				            session.getTransaction().commit();
						    
							worker.setProcessEnded();							
							
						
					    } catch (Exception e) {
					    	
					    	new BusinessException("Error executing action", e).log(LogLevel.ERROR);
					    	worker.setProcessFailed();
					    }					
					}
				},
				context.getSession(),
				"bulkAction" + actionID,
				null,
				true).getResultAndCleanupAfterFinish();

	}

	// Starts or polls the job that generates the group's teachers. An existing session worker for
	// a different group is ignored and replaced by a new one for processGroupID. For example,
	// polling group 4 while group 3's worker is stored starts a new worker for 4.
	@OnAJAX("generateteachers")
	public ServerProcessResult generateGroupTeachers() throws IdentityManagerException, AccessNotAuthorized, DataSetException {

	    GenerateTeachersWorker worker = (GenerateTeachersWorker) context.getSession().getAttribute(GENERATE_GROUP_TEACHERS_PROCESS_ID);
        if (worker != null && !processGroupID.equals(worker.getProcessGroupID())) {
            worker = null;
        }
        
        if (worker == null) {
            worker = new GenerateTeachersWorker(context.getSession(), processGroupID, context.getLanguage());
            context.getSession().addAttribute(GENERATE_GROUP_TEACHERS_PROCESS_ID, worker);
            worker.start();
        }
        
        // A finished or failed worker is removed from the session but its result is still
        // returned. The next call therefore starts a new run, and this check also applies to a
        // worker that was just started.
        if (worker.getResult().isHasEnded() || worker.getResult().isHasFailed()) {
            context.getSession().addAttribute(GENERATE_GROUP_TEACHERS_PROCESS_ID, null);
        }
        
        return worker.getResult();
	}

	// Options for how the final grade is calculated: average or sum only, unlike the per-criterion
	// list in getGradeCalcTypeValues, which also offers highest.
	@OnAJAX("finalGradeCalcTypes")
	public IJSONResponse getAJAXFinalGradeCalcTypes() {

		List<Option<String>> data = new ArrayList<Option<String>>();

		data.add(new Option(CriterionCalcType.AVERAGE.toDBRepresentation(), stageMessages.get("gradeCalcTypeAverage")));
		data.add(new Option(CriterionCalcType.SUM.toDBRepresentation(), stageMessages.get("gradeCalcTypeSum")));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(data, "key", "value");
		response.setNoSort(true);

		return response;
	}

	@OnAJAX("gradeCalcTypes")
	public IJSONResponse getAJAXGradeCalcTypes() {

        JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(getGradeCalcTypeValues(), "key", "value");
		response.setNoSort(true);
		
		return response;
	}

	@OnAJAX("gradeTypes")
	public IJSONResponse getAJAXGradeTypes() {

        JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(getGradeTypeValues(), "key", "value");
		response.setNoSort(true);
        return response;
	}

	// Options for the bonus value type, numeric or percentage, keyed by each enum's database
	// representation.
	@OnAJAX("tipoValorBonificacao")
	public IJSONResponse getAJAXTipoValorBonificacao() {

		List<Option<String>> data = new ArrayList<Option<String>>();

		data.add(new Option(CriterionBonifType.NUMERIC.toDBRepresentation(), stageMessages.get("numerico")));
		data.add(new Option(CriterionBonifType.PERCENTAGE.toDBRepresentation(), stageMessages.get("percentual")));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(data, "key", "value");
		response.setNoSort(true);

		return response;
	}

	// Combo of activity categories, labelled by description, with no filter.
	@SuppressWarnings("rawtypes")
	@OnAJAX("categories")
	public IJSONResponse getCategories() throws DataSetException {

		JSONResponseDataSetComboBox<ActivityCategory> response = new JSONResponseDataSetComboBox<ActivityCategory>(dbService.getActivityCategoryDataSet(), "description");
		
		return response;
	}

	// Commission grid for the process. On POST, the teacher is looked up from the teacher ID in
	// the JSON body and bound with the process before handleInsert copies the remaining body
	// fields.
	@OnAJAX("commission")
	public IJSONResponse getCommission() throws ADOCException, DataSetException, InstantiationException,
			IllegalAccessException {

		JSONResponseDataSetGrid<EvaluationProcessComission> response = new JSONResponseDataSetGrid<EvaluationProcessComission>(dbService
		        .getEvaluationProcessComissionDataSet(), new String[] { "id", "role",
		        EvaluationProcessComission.FK().teacher().NAME(), "canComissionEditGrades" });

		response.addFilter(new Filter(EvaluationProcessComission.FK().evaluationProcess().ID(), FilterType.EQUALS,
		        processID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			@SuppressWarnings("unchecked")
            Teacher teacher = dbService.getTeacherDataSet().get(
			        (String) response.getBeanAttributesFromJSONRequestBody(context).get(EvaluationProcessComission.FK().teacher().ID()));

			EvaluationProcessComission newRecord = new EvaluationProcessComission();
			newRecord.setEvaluationProcess(getProcess().getProcess());
			newRecord.setTeacher(teacher);

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Teacher processes linked to one evaluator, with grade, state and qualitative grade. It
	// returns null when no evaluator is chosen.
	@OnAJAX("evaluatorprocesses")
	public IJSONResponse getEvaluatorProcesses() throws DataSetException, InstantiationException,
			IllegalAccessException {

		if (evaluatorID == null)
			return null;

		JSONResponseDataSetGrid<TeacherProcessEvaluator> response = new JSONResponseDataSetGrid<TeacherProcessEvaluator>(dbService
		        .getTeacherProcessEvaluatorDataSet(), new String[] { "id",
		        TeacherProcessEvaluator.FK().teacherProcess().GRADE(),
		        TeacherProcessEvaluator.FK().teacherProcess().ID(),
		        TeacherProcessEvaluator.FK().teacherProcess().teacher().BUSINESSKEY(),
		        TeacherProcessEvaluator.FK().teacherProcess().teacher().NAME(),
                    TeacherProcessEvaluator.FK().teacherProcess().teacher().DEPARTMENT(),
		        TeacherProcessEvaluator.FK().teacherProcess().evaluationProcessGroup().DESCRIPTION(),
		        TeacherProcessEvaluator.FK().teacherProcess().processState().ID(),
		        TeacherProcessEvaluator.FK().teacherProcess().qualitativeGrade().DESCRIPTION() });
		
		// The left outer join keeps teacher processes that have no qualitative grade yet; without
		// it, they would be missing from the grid.
		response.addJoin(TeacherProcessEvaluator.FK().teacherProcess().qualitativeGrade(), JoinType.LEFT_OUTER_JOIN);
		
		// Action column: an HTML link that opens the steps dialog for this
		// teacher-process/evaluator link, passing its ID.
		response.addCalculatedField("actionsCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				TeacherProcessEvaluator teacherProcessEvaluator = (TeacherProcessEvaluator) record;
				return "<a onclick='openTeacherEvaluatorSteps(" + teacherProcessEvaluator.getId().toString() + ")" + ";'>"
						+ stageMessages.get("teacherEvaluatorSteps") + "</a>";
			}
		});

		response.addFilter(new Filter(TeacherProcessEvaluator.FK().evaluationProcessEvaluator().ID(), 
				FilterType.EQUALS, evaluatorID.toString()));
		
        // An all-digit search is treated as a business key, anything else as a name, both with
        // LIKE.
        if (StringUtils.isNotBlank(evaluatorProcessesFilter)) {
            if (StringUtils.isNumeric(evaluatorProcessesFilter)) {
                response.addFilter(new Filter(TeacherProcessEvaluator.FK().teacherProcess().teacher().BUSINESSKEY(), FilterType.LIKE, evaluatorProcessesFilter));
            } else {
                response.addFilter(new Filter(TeacherProcessEvaluator.FK().teacherProcess().teacher().NAME(), FilterType.LIKE, evaluatorProcessesFilter));
            }
        }

		// Mandatory sorts put rows in group order and then by teacher name, whatever sort the
		// client asks for.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, TeacherProcessEvaluator.FK().teacherProcess().evaluationProcessGroup().DESCRIPTION()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, TeacherProcessEvaluator.FK().teacherProcess().teacher().NAME()));
		
		// Here the third REST flag is off, unlike the commission and evaluator grids, which enable
		// all four.
		response.setHandleRESTActions(true, true, false, true, null);

		// On POST, the teacher process comes from the body and the evaluator from evaluatorID, so
		// a new link always belongs to the evaluator currently shown.
		if (context.getRequest().getRestAction() == RESTAction.POST) {

			@SuppressWarnings("unchecked")
            TeacherProcess teacherProcess = dbService.getTeacherProcessDataSet().get(
			        (String) response.getBeanAttributesFromJSONRequestBody(context).get(TeacherProcessEvaluator.FK().teacherProcess().ID()));

			@SuppressWarnings("unchecked")
            EvaluationProcessEvaluator processEvaluator = dbService.getEvaluationProcessEvaluatorDataSet().get(evaluatorID.toString());

			TeacherProcessEvaluator newRecord = new TeacherProcessEvaluator();
			newRecord.setEvaluationProcessEvaluator(processEvaluator);
			newRecord.setTeacherProcess(teacherProcess);

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Evaluators of the process. Each row has an "associated teachers" link, except global
	// evaluators, whose cell is left empty.
	@OnAJAX("evaluators")
	public IJSONResponse getEvaluators() throws ADOCException, DataSetException, InstantiationException,
			IllegalAccessException {

		JSONResponseDataSetGrid<EvaluationProcessEvaluator> response = new JSONResponseDataSetGrid<EvaluationProcessEvaluator>(dbService
		        .getEvaluationProcessEvaluatorDataSet(), new String[] { "id",
		        "role", "isGlobal", 
		        EvaluationProcessEvaluator.FK().teacher().ID(),
		        EvaluationProcessEvaluator.FK().teacher().NAME() });

		response.addCalculatedField("actionsCalc", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				EvaluationProcessEvaluator evaluator = (EvaluationProcessEvaluator) record;

				if (evaluator.isIsGlobal()) return "";
				
				return "<a onclick='openEvaluatorProcesses(" + evaluator.getId().toString() + ",\""
						+ evaluator.getTeacher().getName() + "\");'>" + stageMessages.get("associatedTeachers") + "</a>";
			}
		});

		response.addFilter(new Filter(EvaluationProcessEvaluator.FK().evaluationProcess().ID(), 
				FilterType.EQUALS, processID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

		    @SuppressWarnings("unchecked")
            Teacher teacher = dbService.getTeacherDataSet().get(
			        (String) response.getBeanAttributesFromJSONRequestBody(context).get(
			                EvaluationProcessEvaluator.FK().teacher().ID()));

			EvaluationProcessEvaluator newRecord = new EvaluationProcessEvaluator();
			newRecord.setEvaluationProcess(getProcess().getProcess());
			newRecord.setTeacher(teacher);
			// New evaluators start as global. handleInsert then copies body fields, so an isGlobal
			// value in the body replaces this preset.
			newRecord.setIsGlobal(true);

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Per-criterion calculation types: average, sum and highest, each keyed by its database
	// representation.
	public List<Option<String>> getGradeCalcTypeValues() {
		
	    List<Option<String>> data = new ArrayList<Option<String>>();
		data.add(new Option(CriterionCalcType.AVERAGE.toDBRepresentation(), stageMessages.get("gradeCalcTypeAverage")));
		data.add(new Option(CriterionCalcType.SUM.toDBRepresentation(), stageMessages.get("gradeCalcTypeSum")));
		data.add(new Option(CriterionCalcType.HIGHEST.toDBRepresentation(), stageMessages.get("gradeCalcTypeHighest")));

		return data;
	}

	// Grade types for a criterion: number, quantity and boolean.
	public List<Option<String>> getGradeTypeValues() {
		
	    List<Option<String>> data = new ArrayList<Option<String>>();
		data.add(new Option(CriterionGradeType.NUMBER.toDBRepresentation(), stageMessages.get("gradeTypeNumber")));
		data.add(new Option(CriterionGradeType.QUANTITY.toDBRepresentation(), stageMessages.get("gradeTypeQuantity")));
        data.add(new Option(CriterionGradeType.BOOLEAN.toDBRepresentation(), stageMessages.get("gradeTypeBoolean")));

		return data;
	}

	// Returns the group-description path of the teacher-process grid only when the process has
	// more than one group, otherwise an empty string. With zero or one group, or no processID, no
	// group column is given.
	public String getGroupColumnAddProcessToEvaluatorGrid() throws DataSetException {

		String groupColumn = "";

		if (getTotalEvaluationProcessGroups() > 1) {
			groupColumn = TeacherProcess.FK().evaluationProcessGroup().DESCRIPTION();
		}

		return groupColumn;
	}

	// Same rule as getGroupColumnAddProcessToEvaluatorGrid, but with the path as seen from a
	// TeacherProcessEvaluator row.
	public String getGroupColumnEvaluatorProcesses() throws DataSetException {

		String groupColumn = "";

		if (getTotalEvaluationProcessGroups() > 1) {
			groupColumn = TeacherProcessEvaluator.FK().teacherProcess().evaluationProcessGroup().DESCRIPTION();
		}

		return groupColumn;
	}

	// Criterion grid of one group, also used by docExportGroupCritExcel. It returns null until
	// processGroupID is set.
	@OnAJAX("groupcriterions")
	public IJSONResponse getGroupCriterions() throws DataSetException, BusinessFlowException,
			InstantiationException, IllegalAccessException {

	    
		if (processGroupID == null) {
			return null;
		}
	    
		JSONResponseDataSetGrid<EvaluationProcessGroupCrit> response = new JSONResponseDataSetGrid<EvaluationProcessGroupCrit>(dbService
		        .getEvaluationProcessGroupCritDataSet(), new String[] { "id", "title",
		        "description", "weight", "businessId", "allowText",
		        "allowFileUpload", EvaluationProcessGroupCrit.FK().activityCategory().ID(),
		        EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit().ID(), "criterionOrder",
		        "allowDocGradeEdit", "allowDocPondEdit", "allowEvalGradeEdit",
                "allowEvalPondEdit", "gradeType", "gradeCalcType", 
                "quantityUnitValue", "quantityUnitDesc", 
                "bonifOfMax", "bonifOfMaxType", 
                "allowDocBonifOfMaxEdit", "allowEvalBonifOfMaxEdit",
                "gradeBonif", "gradeBonifType", 
                "allowDocGradeBonifEdit", "allowEvalGradeBonifEdit",
                "minPond", "maxPond",  "minGrade", "maxGrade",
                "considerMonthPonderation", "helpNotes" });

		// One CriterionHierarchy instance serves both calculated fields, the position order and
		// the prefixed title, so both are derived from the same hierarchy.
		CriterionHierarchy hierarchyCalc = new CriterionHierarchy();
		
        response.addCalculatedField("positionOrder", hierarchyCalc);
        response.addCalculatedField("titleWithPrefix", hierarchyCalc);

		response.addFilter(new Filter(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);
		

		// The body is read for both POST and PUT. On POST, "evaluationProcessGroupCrit.id" is the
		// optional parent criterion ID; on PUT, it is compared with the row's own ID.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {

			Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

			String id = fields.get("id");
			String evaluationProcessGroupCritID = fields.get("evaluationProcessGroupCrit.id");

			if (context.getRequest().getRestAction() == RESTAction.POST) {

				EvaluationProcessGroupCrit newRecord = new EvaluationProcessGroupCrit();
				newRecord.setEvaluationProcessGroup(dbService.getEvaluationProcessGroupDataSet().get(processGroupID.toString()));
				
                // A blank parent ID leaves the new criterion at top level.
                if (StringUtils.isNotBlank(evaluationProcessGroupCritID)) {

                    newRecord.setEvaluationProcessGroupCrit(
                            dbService.getEvaluationProcessGroupCritDataSet().get(evaluationProcessGroupCritID));
                }

                handleInsert(newRecord, response);
            }
           else if (StringUtils.isNotEmpty(evaluationProcessGroupCritID) && id.equals(evaluationProcessGroupCritID)) {
               
               throw new BusinessFlowException(stageMessages.get("invalidParentCriterion"), context);
            }
		}

		return response;
	}

	// Document requirements of the group. POST binds the new row to the group and takes
	// description and mandatory from the body.
	@OnAJAX("groupfiles")
	public IJSONResponse getGroupFiles() throws DataSetException, InstantiationException, IllegalAccessException {

		if (processGroupID == null) {
			return null;
		}

		JSONResponseDataSetGrid<EvaluationProcessGroupFile> response = new JSONResponseDataSetGrid<EvaluationProcessGroupFile>(dbService
		        .getEvaluationProcessGroupFileDataSet(), new String[] { "id", "description", "mandatory" });

		response.addFilter(new Filter(EvaluationProcessGroupFile.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			EvaluationProcessGroupFile newRecord = new EvaluationProcessGroupFile();
			newRecord.setEvaluationProcessGroup(dbService.getEvaluationProcessGroupDataSet().get(processGroupID.toString()));
			handleInsert(newRecord, response);
		}

		return response;
	}

	// Final-grade formulas of the group, with their optional qualitative grade. The left join
	// keeps formulas without one, and formulaOrder is a mandatory sort.
	@OnAJAX("groupformulas")
	public IJSONResponse getGroupFormulas() throws DataSetException, InstantiationException, IllegalAccessException {

		if (processGroupID == null) {
			return null;
		}

		JSONResponseDataSetGrid<EvaluationProcessGroupFgf> response = new JSONResponseDataSetGrid<EvaluationProcessGroupFgf>(dbService
		        .getEvaluationProcessGroupFgfDataSet(), new String[] { "id", "description",
		        EvaluationProcessGroupFgf.FK().qualitativeGrade().ID(),
		        EvaluationProcessGroupFgf.FK().qualitativeGrade().DESCRIPTION(), "formulaOrder" });

		response.addJoin(EvaluationProcessGroupFgf.FK().qualitativeGrade(), JoinType.LEFT_OUTER_JOIN);

		// Ordering arrows. "-1" (DOWN) raises formulaOrder by one and "+1" (UP) lowers it,
		// matching the PUT handling below. The UP link is left out when formulaOrder is "0".
		response.addCalculatedField("groupformulaorderCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				String result = "";

				EvaluationProcessGroupFgf groupformula = (EvaluationProcessGroupFgf) record;

				String id = groupformula.getAttributeAsString("id");
				String order = groupformula.getAttributeAsString("formulaOrder");

				result += TagLibUtils.getLink("javascript:orderGroupFormula('" + id + "', '-1')",
				        "DOWN", "<img src=\"img/icon_ordenar_down.png\"/>", "", "class"
				                + "=\"borderNone\"", "");

				if (!"0".equals(order)) {

					result += " "
					        + TagLibUtils.getLink("javascript:orderGroupFormula('" + id + "', '+1')", "UP",
					                "&nbsp;<img src=\"img/icon_ordenar_up.png\"/>", "", "class" + "=\"borderNone\"", "");
				}

				return result;
			}
		});

		// Link that opens the formula's criteria dialog with the group ID, the formula ID and the
		// description.
		response.addCalculatedField("actionsCalc", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				EvaluationProcessGroupFgf group = (EvaluationProcessGroupFgf) record;

				return "<a onclick='openGroupFormulaCriterions(" + group.getEvaluationProcessGroup().getId() + ","
						+ group.getId().toString() + ",\"" + group.getDescription() + "\");'>"
						+ stageMessages.get("groupformulacriterions") + "</a>";
			}
		});

		response.addFilter(new Filter(EvaluationProcessGroupFgf.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "formulaOrder"));

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			EvaluationProcessGroupFgf newRecord = new EvaluationProcessGroupFgf();
			newRecord.setEvaluationProcessGroup(dbService.getEvaluationProcessGroupDataSet().get(processGroupID.toString()));

			// A new formula goes after the current highest order, or gets 1 when the group has
			// none. For example, existing orders 1, 2 and 3 give the new formula 4.
			Integer formulaOrder = 1;

			if (dbService.getEvaluationProcessGroupFgfDataSet().query()
					.addFilter(new Filter(EvaluationProcessGroupFgf.FK().evaluationProcessGroup().ID(), 
							FilterType.EQUALS, processGroupID.toString())).count() > 0) {

				formulaOrder = new Integer(((EvaluationProcessGroupFgf) dbService
				        .getEvaluationProcessGroupFgfDataSet()
				        .query().addFilter(
				                new Filter(EvaluationProcessGroupFgf.FK().evaluationProcessGroup().ID(), 
				                		FilterType.EQUALS, processGroupID.toString()))
				        .sortBy("formulaOrder", SortMode.DESCENDING).singleValue()).getAttributeAsString("formulaOrder")) + 1;
			}

			newRecord.setFormulaOrder(formulaOrder.longValue());

			handleInsert(newRecord, response);
		}

		else if (context.getRequest().getRestAction() == RESTAction.PUT) {

			EvaluationProcessGroupFgf groupFormulaToOrder = (EvaluationProcessGroupFgf) dbService
			        .getEvaluationProcessGroupFgfDataSet().get(context.getRequest().getParameter("id").toString());

			Object groupformulaorderObj = context.getRequest().getParameter("groupformulaorder");
			if (groupformulaorderObj != null) {
				String groupformulaorderaction = groupformulaorderObj.toString();

				Integer ordemMaximaGeral = new Integer(((EvaluationProcessGroupFgf) dbService
				        .getEvaluationProcessGroupFgfDataSet()
				        .query().addFilter(
				                new Filter(EvaluationProcessGroupFgf.FK().evaluationProcessGroup().ID(), 
				                		FilterType.EQUALS, processGroupID.toString()))
				        .sortBy("formulaOrder", SortMode.DESCENDING).singleValue()).getAttributeAsString("formulaOrder"));

				// Mudar a ordem...
				Integer newOrder = -1;
				Integer currentOrder = groupFormulaToOrder.getFormulaOrder().intValue();

				// Edge cases: UP from order 1 and DOWN from the group's highest order are ignored,
				// so the -1 sentinel stays and nothing is written.
				if (currentOrder.equals(1) && groupformulaorderaction.equals("+1")) {
					newOrder = -1;
				} else if (currentOrder.equals(ordemMaximaGeral) && groupformulaorderaction.equals("-1")) {
					newOrder = -1;
				} else if (groupformulaorderaction.equals("+1")) {
					newOrder = currentOrder - 1;
				} else if (groupformulaorderaction.equals("-1")) {
					newOrder = currentOrder + 1;
				}

				// Swaps positions with whichever formula holds the target order. For example, with
				// A=1, B=2 and C=3, B going UP gives newOrder 1; B becomes 1 and A becomes 2. If
				// no formula holds the target order, only the moved one changes.
				if (newOrder != -1) {

					// If a transaction is already active, both updates join it and it is left for
					// its owner to commit. Otherwise this method opens and commits its own, so the
					// two updates land together.
					boolean wasInTransaction = (dbService.getEvaluationProcessGroupFgfDataSet()
					        .getSession().getTransaction() != null && dbService
					        .getEvaluationProcessGroupFgfDataSet().getSession().getTransaction().isActive());

					if (!wasInTransaction) {
						dbService.getEvaluationProcessGroupFgfDataSet().getSession()
						        .beginTransaction();
					}

					EvaluationProcessGroupFgf groupFormulaInDestinationOrder = (EvaluationProcessGroupFgf)
					        dbService.getEvaluationProcessGroupFgfDataSet()
					        .query()
					        .addFilter(new Filter(EvaluationProcessGroupFgf.FK().evaluationProcessGroup().ID(), 
					        		FilterType.EQUALS, processGroupID.toString())).addFilter(
					                new Filter("formulaOrder", FilterType.EQUALS, newOrder + "")).singleValue();

					groupFormulaToOrder.setFormulaOrder(newOrder.longValue());
					dbService.getEvaluationProcessGroupFgfDataSet().update(groupFormulaToOrder);

					if (groupFormulaInDestinationOrder != null) {
						groupFormulaInDestinationOrder.setFormulaOrder(currentOrder.longValue());
						dbService.getEvaluationProcessGroupFgfDataSet().update(groupFormulaInDestinationOrder);
					}

					if (!wasInTransaction) {
						dbService.getEvaluationProcessGroupFgfDataSet().getSession()
						        .getTransaction().commit();
					}

					// Only a completed move sets an action response, returning the moved formula.
					response.setActionResponse(new RESTfullResponse(true, groupFormulaToOrder));
				}

			}

		}

		return response;
	}

	// Criteria attached to one formula, each with a minimum grade. POST binds the row to the
	// formula and, when given, to the chosen criterion.
	@OnAJAX("groupformulacriterions")
	public IJSONResponse getGroupFormulasCriterions() throws DataSetException, InstantiationException,
			IllegalAccessException {

		if (processGroupFormulaID == null) {
			return null;
		}

		JSONResponseDataSetGrid<EvaluationProcessGroupFgfc> response = new JSONResponseDataSetGrid<EvaluationProcessGroupFgfc>(dbService
		        .getEvaluationProcessGroupFgfcDataSet(), new String[] { "id",
		        EvaluationProcessGroupFgfc.FK().evaluationProcessGroupCrit().ID(),
		        EvaluationProcessGroupFgfc.FK().evaluationProcessGroupCrit().TITLE(), "minGrade" });

		response.addFilter(new Filter(EvaluationProcessGroupFgfc.FK().evaluationProcessGroupFgf().ID(), 
				FilterType.EQUALS, processGroupFormulaID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

            String evaluationProcessGroupCritID = fields
                    .get("evaluationProcessGroupCrit.id");

			EvaluationProcessGroupFgfc newRecord =  new EvaluationProcessGroupFgfc();
			newRecord.setEvaluationProcessGroupFgf(dbService.getEvaluationProcessGroupFgfDataSet().get(
			        processGroupFormulaID.toString()));

			if (StringUtils.isNotBlank(evaluationProcessGroupCritID)) {
				newRecord.setEvaluationProcessGroupCrit(dbService.getEvaluationProcessGroupCritDataSet().get(
				        evaluationProcessGroupCritID));
			}

			handleInsert(newRecord, response);

		}

		return response;
	}

	// Profiles of the group. Each row has a link to its per-profile criteria, passing the group
	// ID, the row ID and the profile description.
	@OnAJAX("groupprofiles")
	public IJSONResponse getGroupProfiles() throws DataSetException, InstantiationException, IllegalAccessException {

		if (processGroupID == null) {
			return null;
		}

		JSONResponseDataSetGrid<EvaluationProcessGroupProf> response = new JSONResponseDataSetGrid<EvaluationProcessGroupProf>(dbService
		        .getEvaluationProcessGroupProfDataSet(), new String[] { "id",
		        EvaluationProcessGroupProf.FK().profile().ID(),
		        EvaluationProcessGroupProf.FK().profile().DESCRIPTION()});

		response.addCalculatedField("actionsCalc", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				EvaluationProcessGroupProf group = (EvaluationProcessGroupProf) record;

				return "<a onclick='openGroupProfileCriterions(" + group.getEvaluationProcessGroup().getId() + ","
						+ group.getId().toString() + ",\"" + group.getProfile().getDescription() + "\");'>"
						+ stageMessages.get("groupprofilecriterions") + "</a>";
			}
		});

		response.addFilter(new Filter(EvaluationProcessGroupProf.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			EvaluationProcessGroupProf newRecord = new EvaluationProcessGroupProf();
			newRecord.setEvaluationProcessGroup(dbService.getEvaluationProcessGroupDataSet().get(processGroupID.toString()));
			// The profile ID is read from the body as a string and converted with Long.valueOf
			// before the profile reference is set.
			newRecord.setProfileInstanceFromId(Long.valueOf((String) response.getBeanAttributesFromJSONRequestBody(
			        context).get(EvaluationProcessGroupProf.FK().profile().ID())));
			handleInsert(newRecord, response);
		}

		return response;
	}

	// Criteria of a group profile, each with weight, quantity unit and bounds. POST binds the row
	// to the profile and, when given, to the criterion.
	@OnAJAX("groupprofilecriterions")
	public IJSONResponse getGroupProfilesCriterions() throws DataSetException, InstantiationException,
			IllegalAccessException {

		if (processGroupProfileID == null) {
			return null;
		}

		JSONResponseDataSetGrid<EvaluationProcessGroupPrcrt> response = new JSONResponseDataSetGrid<EvaluationProcessGroupPrcrt>(dbService
		        .getEvaluationProcessGroupPrcrtDataSet(), new String[] { "id",
		        EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupCrit().ID(),
		        EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupCrit().TITLE(), "weight",
		        "quantityUnitValue", "quantityUnitDesc",
		        "minPond", "maxPond", 
		        "minGrade" ,"maxGrade"});

		response.addFilter(new Filter(EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupProf().ID(), 
				FilterType.EQUALS, processGroupProfileID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

            String evaluationProcessGroupCritID = fields
                    .get("evaluationProcessGroupCrit.id");

			EvaluationProcessGroupPrcrt newRecord = new EvaluationProcessGroupPrcrt();

			newRecord.setEvaluationProcessGroupProf(dbService.getEvaluationProcessGroupProfDataSet().get(
			        processGroupProfileID.toString()));

			if (StringUtils.isNotBlank(evaluationProcessGroupCritID)) {
				newRecord.setEvaluationProcessGroupCrit(dbService.getEvaluationProcessGroupCritDataSet().get(
				        evaluationProcessGroupCritID));
			}

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Teacher processes of the group, with their state and qualitative grade. Search text splits
	// on all-digit (business key) or other (name), and rows sort by teacher name by default.
	@OnAJAX("groupteachers")
	public IJSONResponse getGroupTeachers() throws Exception  {

		if (processGroupID == null) {
			return null;
		}

		JSONResponseDataSetGrid<TeacherProcess> response = new JSONResponseDataSetGrid<TeacherProcess>(dbService
		        .getTeacherProcessDataSet(), new String[] { "id", "grade",
		        TeacherProcess.FK().teacher().BUSINESSKEY(), TeacherProcess.FK().teacher().NAME(), 
		        TeacherProcess.FK().teacher().DEPARTMENT(), 
		        TeacherProcess.FK().processState().ID(),
		        TeacherProcess.FK().qualitativeGrade().DESCRIPTION() });
		
		// Process state uses a NORMAL join while qualitative grade uses a left outer join, so rows
		// without a qualitative grade still show.
		response.addJoin(TeacherProcess.FK().processState(), JoinType.NORMAL);
		response.addJoin(TeacherProcess.FK().qualitativeGrade(), JoinType.LEFT_OUTER_JOIN);
		
		response.addCalculatedField("actionsCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				TeacherProcess teacherProcess = (TeacherProcess) record;
				return "<a onclick='openTeacherEvaluators(" + teacherProcess.getId().toString() + ",\""
						+ teacherProcess.getTeacher().getName() + "\");'>" + stageMessages.get("associatedEvaluators") + "</a>";
			}
		});

		response.addFilter(new Filter(TeacherProcess.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
        
        if (StringUtils.isNotBlank(groupteachersFilter)) {
            if (StringUtils.isNumeric(groupteachersFilter)) {
                response.addFilter(new Filter(TeacherProcess.FK().teacher().BUSINESSKEY(), FilterType.LIKE, groupteachersFilter));
            } else {
                response.addFilter(new Filter(TeacherProcess.FK().teacher().NAME(), FilterType.LIKE, groupteachersFilter));
            }
        }

		response.addDefaultSort(new Sort(SortMode.ASCENDING, TeacherProcess.FK().teacher().NAME()));
		
		response.setHandleRESTActions(true, true, false, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			// The insert and the optional report-instance creation run in one task, so the teacher
			// process and its report link are written in the same transaction.
			SIGESFactory.executeTaskSameTransaction(null, new TransactionExecuter<Object>() {
			    
                @Override
                public Object executeLogic(IBeanAttributes... beans) throws Exception {
                    
                    @SuppressWarnings("unchecked")
                    Teacher teacher = dbService.getTeacherDataSet().get(
                            (String) response.getBeanAttributesFromJSONRequestBody(context).get(TeacherProcess.FK().teacher().ID()));
                    
                    EvaluationProcessGroup processGroup = dbService.getEvaluationProcessGroupDataSet().get(processGroupID.toString());
        
                    TeacherProcess newRecord = new TeacherProcess();
                    newRecord.setEvaluationProcessGroup(processGroup);
                    newRecord.setTeacher(teacher);
                    // A new teacher process starts in the CREATED state with 36 evaluation months,
                    // unless handleInsert overwrites these from the request body.
                    newRecord.setEvaluationMonths(36L);
                    newRecord.setProcessState(ProcessStates.CREATED);

                    handleInsert(newRecord, response);

                    //Criar Report do teacherProcess se o EvaluationProcess tiver modelo de relatório
                    if (getProcess().getProcess().getReportTemplateId() != null) {
                        ReportInstance reportInstance = ReportTemplateManager.getInstance().newReportInstance(getProcess().getProcess().getReportTemplateId(), newRecord.getId().toString(), "ADOC");
                        // The record is refreshed after insert and before the report instance ID
                        // is set and updated, so the update works on the stored state of the new
                        // row.
                        TeacherProcess.getDataSetInstance().refresh(newRecord);
                        newRecord.setReportInstanceId(reportInstance.getId());
                        TeacherProcess.getDataSetInstance().update(newRecord);
                    }
                    
                    return null;
                }
            });
		}

		return response;
	}

	// Groups of the process, with a target description and six action links per row. POST binds a
	// new group to the process with synchronization turned on.
	@OnAJAX("groups")
	public IJSONResponse getGroups() throws ADOCException, DataSetException, InstantiationException,
			IllegalAccessException {

		JSONResponseDataSetGrid<EvaluationProcessGroup> response = new JSONResponseDataSetGrid<EvaluationProcessGroup>(dbService
		        .getEvaluationProcessGroupDataSet(), new String[] {"id", "description", "targetId", "canTeacherSeeGrades", "syncProcessAtive"});

		response.addFilter(new Filter(EvaluationProcessGroup.FK().evaluationProcess().ID(), 
				FilterType.EQUALS, processID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
		
		response.addCalculatedField("targetDesc", new TargetCalcField("targetId"));
		
		response.addCalculatedField("actionsCalc", new AbstractActionCalcField() {
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {

				EvaluationProcessGroup group = (EvaluationProcessGroup) record;
				List<String> actions = new ArrayList<String>();
				// The description is escaped for JavaScript and then for HTML, because it is
				// placed inside a quoted argument within an onclick attribute.
				String description = HtmlUtils.htmlEscape(JavaScriptUtils.javaScriptEscape(group.getDescription()));

				actions.add("<a onclick='openGroupTeachers(" + group.getId().toString() + ",\""
						+ description + "\");'>" + stageMessages.get("teachers") + "</a>");
				actions.add("<a onclick='openGroupCriterions(" + group.getId().toString() + ",\""
						+ description + "\");'>" + stageMessages.get("criterions") + "</a>");
				actions.add("<a onclick='openGroupProfiles(" + group.getId().toString() + ",\""
						+ description + "\");'>" + stageMessages.get("profiles") + "</a>");
				actions.add("<a onclick='openGroupFiles(" + group.getId().toString() + ",\""
						+ description + "\");'>" + stageMessages.get("files") + "</a>");
				actions.add("<a onclick='openGroupFormulas(" + group.getId().toString() + ",\""
						+ description + "\");'>" + stageMessages.get("formulas") + "</a>");
				actions.add("<a onclick=\"openJsCodeDialog(" + group.getId() + ");\">" 
						+ stageMessages.get("jsCodeAction") + "</a>");

				return actions;
			}

			// Returning 6, the number of links built above, keeps every action visible.
			@Override
			public int getTotalVisibleActions(Object record) {
				return 6;
			}

		});

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			EvaluationProcessGroup newRecord = new EvaluationProcessGroup();
			newRecord.setEvaluationProcess(getProcess().getProcess());
			newRecord.setSyncProcessAtive(true);

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Options for the "add to evaluator" bulk action, all pointing to the JavaScript function
	// addAllToEvaluatorAction.
	@OnAJAX("addAllToEvaluator")
	public IJSONResponse getListForAddAllToEvaluator() throws ADOCException, DataSetException, ConfigurationException,
			InstantiationException, IllegalAccessException {

		return getListForAllActionOnEvaluator(stageMessages.get("addAll"), 
												stageMessages.get("addFromGroup"),
												stageMessages.get("addFromDepartment"),
												"addAllToEvaluatorAction");
	}
	
	// Builds the bulk-action list in three parts: one whole-process row with ID "all", one row per
	// group of the process, and one row per distinct department among the process's teacher
	// processes. Each row's link calls the given JavaScript function with the filter type and its
	// value.
	protected IJSONResponse getListForAllActionOnEvaluator(String addAllMessage, 
															 String groupMessage,
															 String departmentMessage,
															 String javaScriptActionFunctionName) 
												throws ADOCException, DataSetException, ConfigurationException,
														InstantiationException, IllegalAccessException {

		List<GenericBeanAttributes> results = new ArrayList<GenericBeanAttributes>();

		GenericBeanAttributes bean = new GenericBeanAttributes();
        bean.setAttributeFromString("id", ALL);
        bean.setAttributeFromString("action", "<a href=\"javascript:"
														+ javaScriptActionFunctionName 
														+ "();\">" 
														+ addAllMessage + "</a>");
        results.add(bean);

		// The groups come from getGroups, so they share that grid's processID filter and id sort.
		for (Object obj : getGroups().getRawData(context).getResults()) {
		    
			EvaluationProcessGroup group = (EvaluationProcessGroup) obj;
			
			bean = new GenericBeanAttributes();
			bean.setAttributeFromString("id", group.getId().toString());
			bean.setAttributeFromString("action", 
												"<a href=\"javascript:" 
												+ javaScriptActionFunctionName 
												+ "('" 
												+ GROUP_FILTER 
												+ "', " 
												+ group.getId().toString() 
												+ ");\">" 
												+ groupMessage
												+ ": " 
												+ HtmlUtils.htmlEscape(group.getDescription()) 
												+ "</a>");
			
            results.add(bean);

		}
		
		

		// The query already drops null departments and sorts by department, so the department rows
		// come out in department order.
		List<TeacherProcess> listGroupTeachers = 
				dbService
				  .getTeacherProcessDataSet()
				  .query()
				    .equals(TeacherProcess.FK().evaluationProcessGroup().evaluationProcess().ID(), processID.toString())
				    .isNotNull(TeacherProcess.FK().teacher().DEPARTMENT())
				    .sortBy(TeacherProcess.FK().teacher().DEPARTMENT())
				  .asList();
		
		
		if (!listGroupTeachers.isEmpty()) {
		    
		    ArrayList<String> listDepartments = new ArrayList<>();
		    
		    for (TeacherProcess teacherProcess : listGroupTeachers) {
		        
		        if (teacherProcess.getTeacher().getDepartment() != null) {
		        
    		        String department = teacherProcess.getTeacher().getDepartment();
    		        
    		        // Only the first teacher process of each department adds a row. For example,
    		        // departments Math, Math and Physics produce two rows.
    		        if (!listDepartments.contains(department)) {
    		            
    		            listDepartments.add(department);
    		            
    		            bean = new GenericBeanAttributes();
    		            // The department ID is wrapped in single quotes, for example 'Math',
    		            // unlike the numeric group IDs.
    		            bean.setAttributeFromString("id", "'" + department + "'");
    		            bean.setAttributeFromString("action", 
    		                    "<a href=\"javascript:" 
    		                            + javaScriptActionFunctionName 
    		                            + "('" 
    		                            + DEPARTMENT_FILTER 
    		                            + "', '" 
    		                            + department 
    		                            + "');\">" 
    		                            + departmentMessage
    		                            + ": " 
    		                            + department 
    		                            + "</a>");
                        results.add(bean);
    		        
    		        }
		        }
		    }
		}

        JSONResponseGrid response = new JSONResponseGrid();
        response.setRecordsFromBeans(results, 
                                     "id", 
                                     "action");

		return response;
	}

    // Same list as the add variant, with removal labels and the removeAllFromEvaluatorAction
    // function.
    @OnAJAX("removeAllFromEvaluator")
    public IJSONResponse getListForRemoveAllFromEvaluator() throws ADOCException, DataSetException,
            ConfigurationException, InstantiationException, IllegalAccessException {

        return getListForAllActionOnEvaluator(stageMessages.get("delAll"), 
                                                stageMessages.get("delFromGroup"),
                                                stageMessages.get("delFromDepartment"),
                                                "removeAllFromEvaluatorAction");
    }

	// Candidate criteria for a formula. Only top-level criteria of the group (parent is null) that
	// are not yet attached to this formula are offered, ordered by criterionOrder.
	@OnAJAX("listgroupformulacriterions")
	public IJSONResponse getListGroupFormulaCriterions() {

		if (processGroupID == null || processGroupFormulaID == null) {
			return null;
		}

        JSONResponseDataSetComboBox<EvaluationProcessGroupCrit> response = new JSONResponseDataSetComboBox<EvaluationProcessGroupCrit>(
                dbService.getEvaluationProcessGroupCritDataSet(), "title");

		// The left join on the parent keeps criteria without a parent in the result, so the
		// IS_NULL filter can select them.
		response.addJoin(EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit(), JoinType.LEFT_OUTER_JOIN);

		response.addFilter(new Filter(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
		response.addFilter(new Filter(EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit().ID(), 
				FilterType.IS_NULL));
        response.addFilter(new Filter(FilterType.SQL, "this_.id not in ( select eval_proc_grp_crit_id from adoc.evaluation_process_group_fgfc"
                                              + " where eval_proc_grp_fgf_id = " + processGroupFormulaID + ")"));

		response.setOrderByField("criterionOrder");

		return response;
	}

	// Candidate criteria for a profile. Unlike the formula list, child criteria are offered too;
	// only those already attached to this profile are excluded.
	@OnAJAX("listgroupprofilecriterions")
	public IJSONResponse getListGroupProfileCriterions() {

		if (processGroupID == null || processGroupProfileID == null) {
			return null;
		}

        JSONResponseDataSetComboBox<EvaluationProcessGroupCrit> response = new JSONResponseDataSetComboBox<EvaluationProcessGroupCrit>(
                dbService.getEvaluationProcessGroupCritDataSet(), "title");

		response.addJoin(EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit(), JoinType.LEFT_OUTER_JOIN);

		response.addFilter(new Filter(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
        response.addFilter(new Filter(FilterType.SQL, "this_.id not in ( select eval_proc_group_crit_id from adoc.evaluation_process_group_prcrt"
                + " where eval_proc_group_prof_id = " + processGroupProfileID + ")"));

		response.setOrderByField("criterionOrder");

		return response;
	}

	// Teachers not yet on the process's commission, with optional search by business key or name.
	@OnAJAX("missingcomission")
	public IJSONResponse getMissingComission() throws ADOCException, DataSetException {

		JSONResponseDataSetGrid<Teacher> response = new JSONResponseDataSetGrid<Teacher>(dbService.getTeacherDataSet(),
		        new String[] { "id", "businessKey", "name" });

		if (StringUtils.isNotBlank(searchtextcomission)) {

			if (StringUtils.isNumeric(searchtextcomission)) {
				response.addFilter(new Filter("businessKey", FilterType.LIKE, searchtextcomission));
			} else {
				response.addFilter(new Filter("name", FilterType.LIKE, searchtextcomission));
			}
		}

        response.addFilter(new FilterExtendedSQL("id"
                + " not in (select teacher_id from adoc.evaluation_process_comission where evaluation_process_id = "
                + processID + ")"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "name"));

		return response;
	}

	// Teacher processes of the process that are not yet linked to the evaluator given by
	// evaluatorID, sorted by group and then teacher name.
	@OnAJAX("missingevaluatorprocesses")
	public IJSONResponse getMissingEvaluatorProcesses() throws ADOCException, DataSetException {

		JSONResponseDataSetGrid<TeacherProcess> response = new JSONResponseDataSetGrid<TeacherProcess>(dbService
		        .getTeacherProcessDataSet(), new String[] { "id",
		        TeacherProcess.FK().teacher().BUSINESSKEY(), TeacherProcess.FK().teacher().NAME(),
		        TeacherProcess.FK().teacher().DEPARTMENT(),
		        TeacherProcess.FK().evaluationProcessGroup().DESCRIPTION() });

		if (StringUtils.isNotBlank(searchtextevaluatorsaddprocess)) {

			if (StringUtils.isNumeric(searchtextevaluatorsaddprocess)) {
				response.addFilter(new Filter(TeacherProcess.FK().teacher().BUSINESSKEY(),
				        FilterType.LIKE, searchtextevaluatorsaddprocess));
			} else {
				response.addFilter(new Filter(TeacherProcess.FK().teacher().NAME(),
				        FilterType.LIKE, searchtextevaluatorsaddprocess));
			}
		}

		response.addFilter(new Filter(TeacherProcess.FK().evaluationProcessGroup().evaluationProcess().ID(),
		        FilterType.EQUALS, processID.toString()));

		response.addFilter(new FilterExtendedSQL(
		        "this_.id not in (select teacher_process_id from adoc.teacher_process_evaluator tpe, "
		                + "adoc.evaluation_process_evaluator e where e.id = tpe.evaluator_id and e.evaluation_process_id = " + processID
		                + " and e.id = " + evaluatorID + ")"));

		response.addMandatorySort(new Sort(SortMode.ASCENDING, TeacherProcess.FK().evaluationProcessGroup()
		        .DESCRIPTION()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, TeacherProcess.FK().teacher().NAME()));

		return response;
	}

	// Teachers not yet evaluators of the process, searchable by business key or name.
	@OnAJAX("missingevaluators")
	public IJSONResponse getMissingEvaluators() throws ADOCException, DataSetException {

		JSONResponseDataSetGrid<Teacher> response = new JSONResponseDataSetGrid<Teacher>(dbService.getTeacherDataSet(),
		        new String[] { "id", "businessKey", "name" });

		if (StringUtils.isNotBlank(searchtextevaluators)) {

			if (StringUtils.isNumeric(searchtextevaluators)) {
				response.addFilter(new Filter("businessKey", FilterType.LIKE, searchtextevaluators));
			} else {
				response.addFilter(new Filter("name", FilterType.LIKE, searchtextevaluators));
			}
		}

        response.addFilter(new FilterExtendedSQL("id"
                + " not in (select teacher_id from adoc.evaluation_process_evaluator where evaluation_process_id = "
                + processID + ")"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "name"));

		return response;
	}

	// Steps of the process not yet assigned to the teacher-process/evaluator link
	// teacherProcessEvaluatorID, sorted by start date.
	@OnAJAX("missingsteps")
	public IJSONResponse getMissingSteps() throws ADOCException, DataSetException {

		JSONResponseDataSetGrid<EvaluationProcessStep> response = new JSONResponseDataSetGrid<EvaluationProcessStep>(dbService
		        .getEvaluationProcessStepDataSet(), new String[] { "id", "description",
		        "startDate", "endDate" });

		if (StringUtils.isNotBlank(searchtextstep)) {
			response.addFilter(new Filter("description", FilterType.LIKE, searchtextstep));
		}

		response.addFilter(new Filter(EvaluationProcessStep.FK().evaluationProcess().ID(), 
				FilterType.EQUALS, processID.toString()));
		response.addFilter(new FilterExtendedSQL(
		        "this_.id not in (select evaluation_process_step_id from adoc.teacher_evaluator_step "
		                + "where teacher_process_evaluator_id = " + teacherProcessEvaluatorID + ")"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "startDate"));

		return response;
	}

	// Surveys that can still be attached: not archived, not already linked to this process, and,
	// when an account is configured, limited to that account.
	@OnAJAX("missingsurveys")
	public IJSONResponse getMissingSurveys() throws ADOCException, DataSetException {

		JSONResponseDataSetGrid<Survey> response = new JSONResponseDataSetGrid<Survey>(Survey.getDataSetInstance());
		
		response.addFilter(new Filter("isArchived", FilterType.EQUALS, "N"));

		if (StringUtils.isNotBlank(searchtextsurveys)) {
			// The search text is matched with OR across ID, title and business UID, so a hit on
			// any one of them keeps the survey.
			response.addFilterSet(ConditionOperator.OR)
						.like("id", searchtextsurveys)
						.like("title", searchtextsurveys)
						.like("businessUid", searchtextsurveys);
		}

		if (ADOCConfigurations.getInstance().getComQuestSurveysAccountID() != null) {

			response.addFilter(new Filter(Survey.FK().account().ID(), FilterType.EQUALS, ADOCConfigurations
                    .getInstance().getComQuestSurveysAccountID().toString()));
        }

        response.addFilter(new FilterExtendedSQL("{id}"
                + " not in (select survey_id from adoc.evaluation_process_survey where evaluation_process_id = "
                + processID + ")", new String[]{"id", "id"}));
        
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "title"));

		return response;
	}

	// Non-global evaluators of the process not yet linked to the teacher process teacherProcessID,
	// sorted by name.
	@OnAJAX("missingTeacherEvaluators")
	public IJSONResponse getMissingTeacherEvaluators() throws ADOCException, DataSetException {

		JSONResponseDataSetGrid<EvaluationProcessEvaluator> response = new JSONResponseDataSetGrid<EvaluationProcessEvaluator>(dbService
		        .getEvaluationProcessEvaluatorDataSet(), new String[] { "id",
		        "role", EvaluationProcessEvaluator.FK().teacher().BUSINESSKEY(),
		        EvaluationProcessEvaluator.FK().teacher().NAME()});

		if (StringUtils.isNotBlank(searchtextteacherevaluatorsaddprocess)) {

			if (StringUtils.isNumeric(searchtextteacherevaluatorsaddprocess)) {
				response
				        .addFilter(new Filter(TeacherProcess.FK().teacher().BUSINESSKEY(),
				                FilterType.LIKE, searchtextteacherevaluatorsaddprocess));
			} else {
				response.addFilter(new Filter(TeacherProcess.FK().teacher().NAME(),
				        FilterType.LIKE, searchtextteacherevaluatorsaddprocess));
			}
		}

		response.addFilter(new Filter(EvaluationProcessEvaluator.FK().evaluationProcess().ID(), 
				FilterType.EQUALS, processID.toString()));
		response.addFilter(new Filter("isGlobal", FilterType.EQUALS, "false"));
		response.addFilter(new FilterExtendedSQL(
		        "this_.id not in (select evaluator_id from adoc.teacher_process_evaluator "
		                + "where teacher_process_id = " + teacherProcessID + ")"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, EvaluationProcessEvaluator.FK().teacher().NAME()));

		return response;
	}

	// Teachers with no teacher process in the current group, searchable by business key or name.
	@OnAJAX("missingteachersfromgroup")
	public IJSONResponse getMissingTeachersFromGroup() throws ADOCException, DataSetException {

		JSONResponseDataSetGrid<Teacher> response = new JSONResponseDataSetGrid<Teacher>(dbService.getTeacherDataSet(),
		        new String[] { "id", "businessKey", "name", "department" });

		if (StringUtils.isNotBlank(searchtextgroupteacher)) {

			if (StringUtils.isNumeric(searchtextgroupteacher)) {
				response.addFilter(new Filter("businessKey", FilterType.LIKE, searchtextgroupteacher));
			} else {
				response.addFilter(new Filter("name", FilterType.LIKE, searchtextgroupteacher));
			}
		}

        response.addFilter(new FilterExtendedSQL("id"
                + " not in (select teacher_id from adoc.teacher_process "
                + "where evaluation_process_group_id = " + processGroupID + ")"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "name"));

		return response;
	}

	// Every criterion of the group, labelled by title, offered as a possible parent. It returns
	// null until a group is selected.
	@OnAJAX("parentCriterions")
	public IJSONResponse getParentCriterions() throws DataSetException {

		if (processGroupID == null) {
			return null;
		}

		JSONResponseDataSetComboBox<EvaluationProcessGroupCrit> response = new JSONResponseDataSetComboBox<EvaluationProcessGroupCrit>(
		        dbService.getEvaluationProcessGroupCritDataSet(), "title");

		response.addFilter(new Filter(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), 
				FilterType.EQUALS, processGroupID.toString()));
		return response;
	}

	// Builds the process wrapper once per stage instance with the request language and reuses it
	// afterwards. It returns null when processID is null, and callers that chain getProcess()
	// depend on that ID being set.
	public EvaluationProcessInfo getProcess() throws ADOCException, DataSetException {

		if (process == null && processID != null) process = new EvaluationProcessInfo(processID, context.getLanguage());

		return process;
	}

	// Active profiles, used for the process default profile. The query is the same as
	// getProfilesForGroup.
	@OnAJAX("profilesForDefaultProfile")
	public IJSONResponse getProfilesForDefaultProfile() throws DataSetException {

		JSONResponseDataSetComboBox<Profile> response = new JSONResponseDataSetComboBox<Profile>(dbService.getProfileDataSet(),
		        "description");

		response.addFilter(new Filter("active", FilterType.EQUALS, "true"));
		response.setOrderByField("description");

		return response;
	}

	@OnAJAX("profilesForGroup")
	public IJSONResponse getProfilesForGroup() throws DataSetException {

		JSONResponseDataSetComboBox<Profile> response = new JSONResponseDataSetComboBox<Profile>(dbService.getProfileDataSet(),
		        "description");

		response.addFilter(new Filter("active", FilterType.EQUALS, "true"));
		response.setOrderByField("description");

		return response;
	}

	// Qualitative grades, labelled by description and ordered by ID.
	@OnAJAX("qualitativeGrades")
	public IJSONResponse getQualitativeGrades() throws DataSetException {

		JSONResponseDataSetComboBox<QualitativeGrade> response = new JSONResponseDataSetComboBox<QualitativeGrade>(dbService
		        .getQualitativeGradeDataSet(), "description");

		response.setOrderByField("id");
		
		return response;
	}
	
	// Report template of the current process, or null when none is set.
	public Long getReportTemplateID() throws DataSetException, ADOCException{
	    return getProcess().getProcess().getReportTemplateId();
	}

	// Step types keyed by enum name. The LinkedHashMap keeps enum declaration order, and each
	// label is HTML with the localized title in bold above the description.
	@OnAJAX("steptypes")
	public IJSONResponse getStepTypesAjax() {

		LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();

		for (ProcessSteps step : ProcessSteps.values()) {
			data.put(step.name(), "<b>" + step.getTitle(context.getLanguage()) + "</b><br/>" + step.getDescription(context.getLanguage()));
		}

        JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(data);

		return response;
	}

	// Same step types as options with title and description, sorted by the option value, which is
	// the localized title.
	public List<Option<String>> getStepTypesOptions() {

		List<Option<String>> data = new ArrayList<Option<String>>();

		for (ProcessSteps step : ProcessSteps.values()) {
			data.add(new Option(step.name(), step.getTitle(context.getLanguage()), step.getDescription(context.getLanguage())));
		}

		Collections.sort(data, new Comparator<Option<String>>() {

			@Override
			public int compare(Option<String> o1, Option<String> o2) {
				return o1.getValue().compareTo(o2.getValue());
			}
		});

		return data;
	}

	// Steps of the process. The calculated stepOrder field gives each step its position in the
	// fixed workflow sequence.
	@OnAJAX("steps")
	public IJSONResponse getSteps() throws ADOCException, DataSetException, InstantiationException,
			IllegalAccessException {

		JSONResponseDataSetGrid<EvaluationProcessStep> response = new JSONResponseDataSetGrid<EvaluationProcessStep>(dbService
		        .getEvaluationProcessStepDataSet(), new String[] { "id", "description",
		        "active", "startDate", "endDate", "stepId" });

		response.addFilter(new Filter(EvaluationProcessStep.FK().evaluationProcess().ID(), 
				FilterType.EQUALS, processID.toString()));

        response.addCalculatedField("stepOrder", new AbstractCalcField() {

			private HashMap<String, Integer> order = new HashMap<String, Integer>();

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				EvaluationProcessStep step = (EvaluationProcessStep) record;
				Integer position = order.get(step.getStepId());

				return position == null ? "-1" : position.toString();
			}

            // prepareData refills the map for each data load. The seven listed steps get 1 to 7;
            // for example, TEACHER_FILL_PROCESS is 1 and FINAL_REVIEW is 7, and a stepId outside
            // the list yields "-1".
            @Override
            public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {

                int order = 1;

                this.order.put(ProcessSteps.TEACHER_FILL_PROCESS.name(), order++);
                this.order.put(ProcessSteps.EVALUATOR_REVIEW.name(), order++);
                this.order.put(ProcessSteps.TEACHER_REVISION_REQUEST.name(), order++);
                this.order.put(ProcessSteps.EVALUATOR_FINAL_REVIEW.name(), order++);
                this.order.put(ProcessSteps.COMMISSION_REVIEW.name(), order++);
                this.order.put(ProcessSteps.TEACHER_COMPLAINT.name(), order++);
                this.order.put(ProcessSteps.FINAL_REVIEW.name(), order);
            }
        });
		
		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			EvaluationProcessStep newRecord = new EvaluationProcessStep();
			newRecord.setEvaluationProcess(getProcess().getProcess());

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Surveys attached to the process, with survey ID, business UID, active flag and title. The
	// action column shows whether reviewers have already been added to each survey.
	@OnAJAX("surveys")
	public IJSONResponse getSurveys() throws ADOCException, DataSetException, InstantiationException, IllegalAccessException {
	    JSONResponseDataSetGrid<EvaluationProcessSurvey> response = new JSONResponseDataSetGrid<EvaluationProcessSurvey>(EvaluationProcessSurvey.getDataSetInstance());

		response.setFields(EvaluationProcessSurvey.Fields.values());
		response.addField(EvaluationProcessSurvey.FK().comQuestSurvey().ID());
		response.addField(EvaluationProcessSurvey.FK().comQuestSurvey().BUSINESSUID());
		response.addField(EvaluationProcessSurvey.FK().comQuestSurvey().ISACTIVE());
		response.addField(EvaluationProcessSurvey.FK().comQuestSurvey().TITLE());

		final Long tempProcessID = processID;
		response.addCalculatedField("action", new ConstantValue("-"));
		response.addCalculatedField("actionsCalc", new AbstractCalcField() {
            
            @Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				EvaluationProcessSurvey survey = (EvaluationProcessSurvey) record;
				boolean isAdded = false;
				// If the reviewer check throws, the stack trace is printed and isAdded stays
				// false, so the row shows the "assign reviewers" link.
				try {
					isAdded = ADOCRules.getInstance().isRevisoresAddedToSurvey(processID, survey.getComQuestSurveyId());
				} catch (DataSetException exception) {
					exception.printStackTrace();
				} catch (ADOCException e) {
					e.printStackTrace();
				}

				if (isAdded) {
					return "<img alt=\"true\" src=\"img/spacer.gif\" class=\"inlineOK iconImageInlineGridLeft\">"
							+ stageMessages.get("revisoresAdded");
				} else {
					return "<a href='#' onclick='addRevisorsToSurvey(" + survey.getId() + ");return false;'>"
							+ stageMessages.get("atribuirRevisoresAoSurvey") + "</a>";
				}
			}
		});

		response.addFilter(new Filter(EvaluationProcessSurvey.FK().evaluationProcess().ID(), 
				FilterType.EQUALS, processID.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, EvaluationProcessSurvey.FK().comQuestSurvey().TITLE()));

		response.setHandleRESTActions(true, true, true, true, null);

		// The JSON body is read on every request, before the REST action is known.
		Map<String, String> attribs = response.getBeanAttributesFromJSONRequestBody(context);

		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {

			// A PUT whose action is "addRevisores" adds the process's reviewers to the linked
			// survey. "action" is removed from the attributes before the response is built, and
			// the client gets the row re-read by ID.
			if ("addRevisores".equalsIgnoreCase(attribs.get("action"))) {
				 ADOCRules.getInstance().addRevisoresSurvey(processID,
						 EvaluationProcessSurvey.getDataSetInstance().get(attribs.get("id")).getComQuestSurveyId());

				 attribs.remove("action");
				 response.setActionResponse(response.getRESTfulExecutor().get(attribs.get("id")));
			}
		}
		
		else if (context.getRequest().getRestAction() == RESTAction.POST) {

			// On POST, the survey ID comes from the body key of the survey foreign key and is
			// converted with NumericUtils.toLong before the reference is set.
			Long surveyID = NumericUtils.toLong(attribs.get(EvaluationProcessSurvey.FK().comQuestSurvey().ID()));

			EvaluationProcessSurvey newRecord = new EvaluationProcessSurvey();
			newRecord.setEvaluationProcess(getProcess().getProcess());
			newRecord.setComQuestSurveyInstanceFromId(surveyID);

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Evaluators linked to one teacher process. Search splits on all-digit (business key) or other
	// (name); rows sort by evaluator name by default.
	@OnAJAX("teacherevaluators")
	public IJSONResponse getTeacherEvaluators() throws DataSetException, InstantiationException,
			IllegalAccessException {

		if (teacherProcessID == null) {
			return null;
		}

		JSONResponseDataSetGrid<TeacherProcessEvaluator> response = new JSONResponseDataSetGrid<TeacherProcessEvaluator>(dbService
		        .getTeacherProcessEvaluatorDataSet(), new String[] { "id",
		        TeacherProcessEvaluator.FK().teacherProcess().GRADE(),
		        TeacherProcessEvaluator.FK().evaluationProcessEvaluator().ID(),
		        TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher().BUSINESSKEY(),
		        TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher().NAME(),
		        TeacherProcessEvaluator.FK().teacherProcess().evaluationProcessGroup().DESCRIPTION() });

		response.addCalculatedField("actionsCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				TeacherProcessEvaluator teacherProcessEvaluator = (TeacherProcessEvaluator) record;
				return "<a onclick='openTeacherEvaluatorSteps(" + teacherProcessEvaluator.getId().toString() + ")" + ";'>"
						+ stageMessages.get("teacherEvaluatorSteps") + "</a>";
			}
		});

		response.addFilter(new Filter(TeacherProcessEvaluator.FK().teacherProcess().ID(), 
				FilterType.EQUALS, teacherProcessID.toString()));

        if (StringUtils.isNotBlank(teacherEvaluatorsFilter)) {
            if (StringUtils.isNumeric(teacherEvaluatorsFilter)) {
                response.addFilter(new Filter(TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher().BUSINESSKEY(), FilterType.LIKE, teacherEvaluatorsFilter));
            } else {
                response.addFilter(new Filter(TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher().NAME(), FilterType.LIKE, teacherEvaluatorsFilter));
            }
        }
        
		response.addDefaultSort(new Sort(SortMode.ASCENDING, 
		        TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher().NAME()));

		response.setHandleRESTActions(true, true, false, true, null);

		// POST links the evaluator named in the body to teacherProcessID from the request, so the
		// new row always belongs to the teacher process being shown.
		if (context.getRequest().getRestAction() == RESTAction.POST) {

			TeacherProcess teacherProcess = dbService.getTeacherProcessDataSet().get(
					teacherProcessID.toString());

			EvaluationProcessEvaluator processEvaluator = dbService.getEvaluationProcessEvaluatorDataSet().get(
			        (String) response.getBeanAttributesFromJSONRequestBody(context).get(
			                TeacherProcessEvaluator.FK().evaluationProcessEvaluator().ID()));

			TeacherProcessEvaluator newRecord = new TeacherProcessEvaluator();
			newRecord.setEvaluationProcessEvaluator(processEvaluator);
			newRecord.setTeacherProcess(teacherProcess);

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Steps assigned to one teacher-process/evaluator link, with optional search on step
	// description, sorted by step start date.
	@OnAJAX("teacherEvaluatorsSteps")
	public IJSONResponse getTeacherEvaluatorsSteps() throws DataSetException, InstantiationException,
			IllegalAccessException {

		if (teacherProcessEvaluatorID == null) {
			return null;
		}

        JSONResponseDataSetGrid<TeacherEvaluatorStep> response = new JSONResponseDataSetGrid<TeacherEvaluatorStep>(
                dbService.getTeacherEvaluatorStepDataSet(), new String[]{"id",
                        TeacherEvaluatorStep.FK().teacherProcessEvaluator().ID(),
                        TeacherEvaluatorStep.FK().evaluationProcessStep().ID(),
                        TeacherEvaluatorStep.FK().evaluationProcessStep().DESCRIPTION(),
                        TeacherEvaluatorStep.FK().evaluationProcessStep().STARTDATE(),
                        TeacherEvaluatorStep.FK().evaluationProcessStep().ENDDATE()});

		response.addFilter(new Filter(TeacherEvaluatorStep.FK().teacherProcessEvaluator().ID(), 
				FilterType.EQUALS, teacherProcessEvaluatorID.toString()));

        if (StringUtils.isNotBlank(searchtextteacherevaluatorstep)) {
            response.addFilter(
                    new Filter(TeacherEvaluatorStep.FK().evaluationProcessStep().DESCRIPTION(), FilterType.LIKE,
                            searchtextteacherevaluatorstep));
        }

        response.addDefaultSort(
                new Sort(SortMode.ASCENDING, TeacherEvaluatorStep.FK().evaluationProcessStep().STARTDATE()));

		response.setHandleRESTActions(true, true, false, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			TeacherProcessEvaluator teacherProcessEvaluator = dbService.getTeacherProcessEvaluatorDataSet().get(
			        teacherProcessEvaluatorID.toString());

			EvaluationProcessStep processStep = dbService
			        .getEvaluationProcessStepDataSet()
			        .get((String) response.getBeanAttributesFromJSONRequestBody(context).get(
			                TeacherEvaluatorStep.FK().evaluationProcessStep().ID()));

			TeacherEvaluatorStep newRecord = new TeacherEvaluatorStep();
			newRecord.setTeacherProcessEvaluator(teacherProcessEvaluator);
			newRecord.setEvaluationProcessStep(processStep);

			handleInsert(newRecord, response);
		}

		return response;
	}

	// Counts the process's groups. It returns 0 without a query when processID is null, which lets
	// the group-column getters return an empty string.
	protected Long getTotalEvaluationProcessGroups() throws DataSetException {

		if (processID == null) {
			return 0L;
		}

		return dbService.getEvaluationProcessGroupDataSet().query()
		        .addFilter(new Filter(EvaluationProcessGroup.FK().evaluationProcess().ID(), 
		        		FilterType.EQUALS, processID.toString())).count();
	}

	// Shared POST helper. Every body field other than "id" that has a non-null value and a
	// matching, possibly nested, attribute definition is copied onto the caller's prepared record.
	// A body key such as "profile.id" can therefore override a reference the caller preset, while
	// unknown keys are skipped.
	private <T extends IBeanAttributes> void handleInsert(T newRecord, JSONResponseDataSetGrid<T> response)
	        throws DataSetException, InstantiationException, IllegalAccessException {

		Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
		
		for(Map.Entry<String, String> field: fields.entrySet()){
			if(!field.getKey().equals("id")){
				if(field.getValue()!=null){
					if(response.getDataSet().getNestedAttributeDefinition(field.getKey()) != null){
						newRecord.setNestedAttributeFromString(field.getKey(), field.getValue());
					}
				}
			}
		}
		// After the insert, the action response is the new row read back by ID, so the client
		// receives it with the grid's fields.
		newRecord = response.getDataSet().insert(newRecord);

		response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
	}

	// Reassigns the selected criteria to a new parent criterion. It returns false when the
	// process, destination or selection is missing, or when the destination is not a criterion of
	// this process.
	@OnAJAX ("moveCriterionsTo")
	public Boolean moveCriterionsTo() throws DataSetException {
		
		if (processID == null || 
		    StringUtils.isBlank(destinationID) || 
			selectedIDs == null || 
			selectedIDs.isEmpty()) {
			return false;
		}

		EvaluationProcessGroupCrit destinationCriterion = dbService.getEvaluationProcessGroupCritDataSet().query()
				.equals(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().evaluationProcess().ID(), 
						processID.toString())
				.equals("id", destinationID)
				.singleValue();

		if (destinationCriterion == null) {
			return false;
		}

        // openTransaction reports whether a transaction was already open. The commit below runs
        // only if this method opened it, so an outer caller's transaction is left for that caller
        // to commit.
        boolean wasOpen = ADOCFactory.openTransaction();
		
		StringBuffer sql = new StringBuffer();
		// A bulk HQL update on the entity named by the class's simple name sets the parent foreign
		// key of every selected ID in one statement.
		sql.append("update " + EvaluationProcessGroupCrit.class.getSimpleName());	
		sql.append("   set " + EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit().ID() + " = :destinationID");
		sql.append(" where id in (:selectedIDs)");		
		
		List<Long> criterionIDs = new ArrayList<Long>();
		// The comma-separated IDs are split, trimmed and parsed, and blanks are dropped. For
		// example, "12, 15," becomes [12, 15]; a non-numeric entry makes Long.valueOf throw.
		for (String selectedID : selectedIDs.getAsCommaSeparatedString().split(",")) {
			if (StringUtils.isNotBlank(selectedID)) {
				criterionIDs.add(Long.valueOf(selectedID.trim()));
			}
		}
		
		Query query = ADOCFactory.getSession().createQuery(sql.toString());
		query.setParameter("destinationID", NumericUtils.toLong(destinationID));
		query.setParameterList("selectedIDs", criterionIDs);
		
		int recordsUpdated = query.executeUpdate();

		DIFLogger.getLogger().debug("Moved " + recordsUpdated + " criterions to parent criterion [" + destinationID + "] " + destinationCriterion.getTitle());

        if (!wasOpen) {
            ADOCFactory.getSession().getTransaction().commit();
        }

		return true;
	}
	
	// Saves the "evaluationperiod" form into the stored process. The default profile is reloaded
	// by its ID, and nothing happens when processID is null.
	@OnAJAXSubmit ("evaluationperiod")
	public void submitProcessDefinitiomData() throws ADOCException, DataSetException {

		if (processID != null) {
		    
			EvaluationProcess procData = getProcess().getProcess();
			
			procData.setTitle(titleField);
			procData.setBusinessUid(businessUID);
			procData.setStartDate(startDate);
			procData.setEndDate(endDate);
			procData.setFinalGradeCalcType(finalGradeCalcType);
			procData.setCalcQualGradeByFormula(calcQualGradeByFormula);
			
			Profile profile = (Profile) dbService.getProfileDataSet().get(defaultProfileID);
			procData.setProfile(profile);
			
			procData.setEndDateToAlterProfile(endDateToAlterTeacherProfile);
			procData.setCanHomologatorEditGrades(canHomologatorEditGrades);
			
			dbService.getEvaluationProcessDataSet().update(procData);
		}
	}
	
    // Starts the criterion import for the current group with the uploaded file. The worker either
    // resumes from the session or initializes from this request, and ajaxProcessImportCriterion
    // then polls it using the same processGroupID. It returns false only when processID is null.
    @OnAJAXSubmit ("uploadCriterionFile")
	public boolean submitUploadCriterionFile() throws BusinessException {

		if (processID == null) {
			return false;
		}
		
		ImportCriterionFromExternalFileWorker importProcess = new ImportCriterionFromExternalFileWorker(context.getSession(), processGroupID, criterionFile, stageMessages);
		importProcess.initializeFromSessionOrRequest (context);
		
		return true;
	}	
}
