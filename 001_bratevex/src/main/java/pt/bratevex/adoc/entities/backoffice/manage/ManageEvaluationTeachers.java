/*
 * Serves a backoffice page that lists the teacher evaluation processes of one evaluation process,
 * chosen by processID, and lets the user filter them, view a process's commission, print a change
 * report and run two bulk workflow actions. The framework fills the @Parameter fields from the
 * request and saves them through the SAVE_PARAMETERS callback. getProcesses turns those fields and
 * the user's role into one grid query. Both bulk actions reuse that query to get the records they
 * walk through, so they act on exactly what the grid would show. Each bulk action runs in a
 * GenericServerProcessWorker stored under its own session key, and repeated AJAX calls read its
 * progress.
 */
package pt.bratevex.adoc.entities.backoffice.manage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.entities.backoffice.AbstractBOStage;
import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.rules.ADOCFlow;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.reporting.ReportExportFormat;

@StageDefinition(name = "Manage teacher evaluations", service="ManageEvaluationsService")
@View(target = "adoc/backoffice/ManageEvaluationTeachers.jsp")

@Callback(CallbackType.SAVE_PARAMETERS)
public class ManageEvaluationTeachers extends AbstractBOStage {

	/**
	 * Evaluation group IDs; when non-empty they become an IN filter built from the comma-separated
	 * form.
	 */
	@Parameter
	protected StringArray evaluationGroupFilter;

	/**
	 * Exact-match grade filter; unlike the other Long filters it has no -1 "all" value, so any
	 * non-null value is applied.
	 */
	@Parameter
	protected Long gradeFilter;

	@Parameter
	protected String nameFilter;

	/**
	 * Evaluation process being managed; getProcesses and getComission return null while it is
	 * null, and getTotalEvaluationProcessGroups returns 0.
	 */
	@Parameter
	protected Long processID;

	/**
	 * For this filter and the next two, -1 means no filtering.
	 */
	@Parameter
	protected Long qualitativeGradeFilter;
	
	@Parameter
	protected Long signallingFilter;
	
	@Parameter
	protected Long stateFilter;
	
	/**
	 * The adocFlow instance
	 */
	private ADOCFlow adocFlow;

	/**
	 * Finalizes, as homologator, every teacher process that getProcesses returns for the current
	 * filters and role. The result reports how many succeeded out of the total.
	 */
	@OnAJAX("bulkActionCompleteProcess")
	public ServerProcessResult bulkActionCompleteProcess() throws IdentityManagerException, DataSetException, ADOCException {
		Map<String, Object> paramsForProcess = new HashMap<String, Object>();
		// Records are gathered only when no worker is stored under this session key yet; a call
		// made while a job is running passes an empty map.
		if (context.getSession().getAttribute("completeProcessBulkActionWorker") == null) {
			paramsForProcess.putAll(this.context.getRequest().getParameters());
			paramsForProcess.put("records", this.getProcesses().getRawData(this.context).getResults());
			paramsForProcess.put("stageInstance", this);
		}
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			// Runs per record in order; each record counts towards progress whether it succeeded,
			// failed or threw.
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				@SuppressWarnings("unchecked")
				List<TeacherProcess> records = (List<TeacherProcess>) params.get("records");
				Integer total = records.size();
				Integer i = 0;
				Integer processed = 0;

				FlowActionResult<TeacherProcess> actionResult = null;

				for (TeacherProcess teacherProcess : records) {
					try {
						actionResult = getADOCFlow().homologatorFinalizeTeacherProcess(teacherProcess, context.getLanguage(), getUserInfo());

						// A null result or any result other than SUCCESS is simply not counted; it
						// is not logged.
						if (actionResult != null  && actionResult.getResult() == FlowActionResults.SUCCESS)
							processed++;

					} catch (Exception e) {
						// The exception is logged with the worker, the record and the parameters
						// but not rethrown, so one failing record does not stop the batch.
						new BusinessException("Error executing action", e).addToExceptionContext("Worker", worker)
							.addToExceptionContext(this.getClass().getSimpleName(), teacherProcess)
							.addToExceptionContext(params).log(LogLevel.ERROR);
					}
					i++;
					// With 10 records, the third pass reports 3 of 10.
					worker.notify("Executing...", i, total);
				}

				// With 10 records of which 2 fail, the props end as processed "8" and total "10".
				worker.getResult().getProps().put("processed", processed.toString());
				worker.getResult().getProps().put("total", total.toString());
			}
		}, this.context.getSession(), "completeProcessBulkActionWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();
	}

	/**
	 * Same flow as bulkActionCompleteProcess, but it submits the commission review for each
	 * record. It uses its own session key, so both bulk jobs can exist in one session.
	 */
	@OnAJAX("bulkActionFinalRevision")
	public ServerProcessResult bulkActionFinalRevision() throws IdentityManagerException, DataSetException, ADOCException {
		Map<String, Object> paramsForProcess = new HashMap<String, Object>();
		if (context.getSession().getAttribute("bulkActionFinalRevisionWorker") == null) {
			paramsForProcess.putAll(this.context.getRequest().getParameters());
			paramsForProcess.put("records", this.getProcesses().getRawData(this.context).getResults());
			paramsForProcess.put("stageInstance", this);
		}
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				@SuppressWarnings("unchecked")
				List<TeacherProcess> records = (List<TeacherProcess>) params.get("records");
				Integer total = records.size();
				Integer i = 0;
				Integer processed = 0;

				FlowActionResult<TeacherProcess> actionResult = null;

				for (TeacherProcess teacherProcess : records) {
					try {
						actionResult = getADOCFlow().commissionSubmitReviewTeacherProcess(teacherProcess, context.getLanguage(), getUserInfo());

						if (actionResult != null  && actionResult.getResult() == FlowActionResults.SUCCESS)
							processed++;

					} catch (Exception e) {
						new BusinessException("Error executing action", e).addToExceptionContext("Worker", worker)
							.addToExceptionContext(this.getClass().getSimpleName(), teacherProcess)
							.addToExceptionContext(params).log(LogLevel.ERROR);
					}
					i++;
					worker.notify("Executing...", i, total);
				}

				worker.getResult().getProps().put("processed", processed.toString());
				worker.getResult().getProps().put("total", total.toString());
			}
		}, this.context.getSession(), "bulkActionFinalRevisionWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();
	}

	/**
	 * Fetches the flow singleton once per stage instance and caches it in adocFlow.
	 */
	protected ADOCFlow getADOCFlow() throws ADOCException {
		if (this.adocFlow == null)
			this.adocFlow = ADOCFlow.getInstance();
		return this.adocFlow;
	}

	/**
	 * Grid of the commission members of processID with teacher name and role; the teacher join
	 * supplies the name column.
	 */
	@OnAJAX("commission")
	public IJSONResponse getComission() {
		if (processID == null)
			return null;

		JSONResponseDataSetGrid<EvaluationProcessComission> response = new JSONResponseDataSetGrid<EvaluationProcessComission>(dbService.getEvaluationProcessComissionDataSet(), new String[] { EvaluationProcessComission.FK().teacher().NAME(), "role" });		

		response.addFilter(new Filter(EvaluationProcessComission.FK().evaluationProcess().ID(), FilterType.EQUALS, processID.toString()));
		response.addJoin(EvaluationProcessComission.FK().teacher(), JoinType.NORMAL);

		return response;
	}

	/**
	 * Combo box of the evaluation groups of processID, labelled by description.
	 */
	@OnAJAX("evaluationGroups")
	public IJSONResponse getEvaluationGroupsAJAX() throws DataSetException {
		JSONResponseDataSetComboBox<EvaluationProcessGroup> response = new JSONResponseDataSetComboBox<EvaluationProcessGroup>(dbService.getEvaluationProcessGroupDataSet(), "description");

		response.addFilter(new Filter(EvaluationProcessGroup.FK().evaluationProcess().ID(), FilterType.EQUALS, processID.toString()));

		return response;
	}

	/**
	 * Returns the group description field only when the process has more than one group, e.g. 2
	 * groups gives the field name and 1 group gives "".
	 */
	public String getGroupColumnEvaluations() throws DataSetException {
		String groupColumn = "";
		if (getTotalEvaluationProcessGroups() > 1) {
			groupColumn = TeacherProcess.FK().evaluationProcessGroup().DESCRIPTION();
		}
		return groupColumn;
	}

	/**
	 * Builds the PDF change report for one teacher process, with the process ID taken from the
	 * lowercase request parameter teacherprocessid.
	 */
	@OnDocument("printRelatorioAlteracoesProcessoAvaliacao")
	public IDocumentResponse getPrintRelatorioAlteracoesProcessoAvaliacao() throws Exception {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DocumentResponseReportImpl report = new DocumentResponseReportImpl("relatorioAlteracoesProcessoAvaliacao", ReportExportFormat.PDF);
		Map<String, Object> params = this.context.getRequest().getParameters();

		// props used to translate process states
		Map<String, Object> props = new HashMap<String, Object>();
		// Each state keyword maps to a report parameter named "state" plus the keyword, holding
		// the translated description from the stage messages.
		props.put("stateCREATED", this.stageMessages.get("state.CREATED.desc"));
		props.put("stateINVALID", this.stageMessages.get("state.INVALID.desc"));
		props.put("stateFILLED", this.stageMessages.get("state.FILLED.desc"));
		props.put("stateVALIDATED", this.stageMessages.get("state.VALIDATED.desc"));
		props.put("stateEVALUATED", this.stageMessages.get("state.EVALUATED.desc"));
		props.put("statePENDING_REVISION", this.stageMessages.get("state.PENDING_REVISION.desc"));
		props.put("stateREVIEWED", this.stageMessages.get("state.REVIEWED.desc"));
		props.put("statePENDING_COMPLAINT", this.stageMessages.get("state.PENDING_COMPLAINT.desc"));
		props.put("stateCOMPLETED", this.stageMessages.get("state.COMPLETED.desc"));

		props.put("teacherProcessId", params.get("teacherprocessid"));

		report.getReport().setTemplatePath(ADOCConfigurations.getInstance().getTemplateRelatorioAlteracoesProcessoAvaliacao());
		report.getReport().setParameters(props);
		// The report is compiled and filled over the JDBC connection of a Hibernate session,
		// inside a transaction that is committed only after generation.
		Session session = ADOCFactory.getSession();
		session.beginTransaction();
		report.getReport().compileReport();
		report.getReport().fillReportFromConnection(session.connection());
		report.getReport().generateReport(session.connection(), baos);
		session.getTransaction().commit();

		return report;
	}

	/**
	 * Builds the teacher-process grid for processID. First come the base fields and joins, then
	 * the user filters, then a restriction by role, then a translated state column and fixed
	 * sorting.
	 */
	@OnAJAX("processes")
	public IJSONResponse getProcesses() throws ADOCException, DataSetException, IdentityManagerException {
		if (processID == null)
			return null;

		JSONResponseDataSetGrid<TeacherProcess> response = new JSONResponseDataSetGrid<TeacherProcess>(TeacherProcess.getDataSetInstance());

		response.setFields(TeacherProcess.Fields.values());
		response.addField(TeacherProcess.FK().qualitativeGrade().DESCRIPTION());
		response.addField(TeacherProcess.FK().processState().KEYWORD());
		response.addField(TeacherProcess.FK().processState().ID());
		response.addField(TeacherProcess.FK().teacher().NAME());
		response.addField(TeacherProcess.FK().teacher().DEPARTMENT());
		response.addField(TeacherProcess.FK().evaluationProcessGroup().DESCRIPTION());
		response.addField(TeacherProcess.FK().processSignalling().DESCRIPTION());
		response.addField(TeacherProcess.FK().profile().DESCRIPTION());

		// Left outer joins keep processes that have no qualitative grade or no signalling in the
		// result.
		response.addJoin(TeacherProcess.FK().qualitativeGrade(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TeacherProcess.FK().processSignalling(), JoinType.LEFT_OUTER_JOIN);
		response.addFilter(new Filter(TeacherProcess.FK().evaluationProcessGroup().evaluationProcess().ID(), FilterType.EQUALS, processID.toString()));

		// REST actions on the grid are enabled only for backoffice users.
		if (this.getUserInfo().isBOUser()) {
			response.setHandleRESTActions(true, false, true, true, null);
		}

		if (this.evaluationGroupFilter != null && ! this.evaluationGroupFilter.isEmpty()) {
			response.addFilter(new Filter(TeacherProcess.FK().evaluationProcessGroup().ID(), FilterType.IN, this.evaluationGroupFilter.getAsCommaSeparatedString()));
		}

		if (StringUtils.isNotBlank(nameFilter))
			response.addFilter(new Filter(TeacherProcess.FK().teacher().NAME(), FilterType.LIKE, nameFilter));

		// The Long is compared as text, so -1 skips the filter.
		if (stateFilter != null && !"-1".equals(stateFilter.toString()))
			response.addFilter(new Filter(TeacherProcess.FK().processState().ID(), FilterType.EQUALS, stateFilter.toString()));

		if (signallingFilter != null && !"-1".equals(signallingFilter.toString()))
			response.addFilter(new Filter(TeacherProcess.FK().processSignalling().ID(), FilterType.EQUALS, signallingFilter.toString()));

		if (gradeFilter != null)
			response.addFilter(new Filter(TeacherProcess.FK().GRADE(), FilterType.EQUALS, gradeFilter.toString()));

		if (qualitativeGradeFilter != null && !"-1".equals(qualitativeGradeFilter.toString()))
			response.addFilter(new Filter(TeacherProcess.FK().qualitativeGrade().ID(), FilterType.EQUALS, qualitativeGradeFilter.toString()));

		// Backoffice users and homologators see every process of processID; other users get one of
		// the SQL restrictions below.
		if (getUserInfo().isBOUser() || this.getUserInfo().isHomologator()) {
			// no need to add filters
		} else {
			String teacherID = this.getUserInfo().getTeacherUser().getTeacher().getId().toString();
			// Applies to a user on the commission of this process, or to a global evaluator of it.
			if ((this.getUserInfo().isOnCommission() && ADOCRules.getInstance().isOnCommissionForProcess(processID, Long.valueOf(teacherID))) 
					|| ADOCRules.getInstance().isGlobalEvaluatorForProcess(processID, Long.valueOf(teacherID))) {
				// The condition tests only whether the user's teacher ID is in the commission or
				// evaluator lists of the process, so it admits or rejects all rows at once rather
				// than row by row.
				response.addFilter(new Filter(
						FilterType.SQL,
						"( "
								+ teacherID.toString()
								+ " in ( select teacher_id from   adoc.evaluation_process_comission where  evaluation_process_id = "
								+ processID.toString()
								+ " union select teacher_id from   adoc.evaluation_process_evaluator where  evaluation_process_id = "
								+ processID.toString() + ") )"));
			} else {
				// Plain evaluators of this process are limited to the processes assigned to them.
				if (this.getUserInfo().isEvaluator() && ADOCRules.getInstance().isEvaluatorForProcess(processID, Long.valueOf(teacherID))) {

					// this_ is the alias Hibernate Criteria gives the root entity. Rows pass if
					// the user is among their assigned evaluators, or all rows pass if the user is
					// a global evaluator of the process.
					response.addFilter(new Filter(
							FilterType.SQL,
							"( this_.ID  IN (SELECT tpe.TEACHER_PROCESS_ID FROM ADOC.TEACHER_PROCESS_EVALUATOR tpe WHERE "
									+ "tpe.EVALUATOR_ID IN (SELECT ID FROM   adoc.evaluation_process_evaluator  WHERE "
									+ "EVALUATION_PROCESS_ID = " + processID.toString() + " AND TEACHER_ID = " + teacherID.toString() + ")) OR "
									+ "( " + teacherID.toString()
									+ " in ( select  teacher_id from adoc.evaluation_process_evaluator  epa where evaluation_process_id = "
									+ processID.toString() + " AND epa.IS_GLOBAL = '1')))"));
				} else {
					// Any other user matches no rows.
					response.addFilter(new Filter(
							FilterType.SQL,
							"1=2"));
				}
			}
		}

		// Adds a translated state label for the current language; sorting on it uses the state ID,
		// not the label.
		response.addCalculatedField("stateCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return TeacherProcess.FK().processState().ID();
			}

			@Override
			public String getValue(Object item, String alias) {
				TeacherProcess teacherProcess = (TeacherProcess) item;
				try {
					// If the translation lookup fails, the stack trace is printed and an empty
					// label is returned.
					return ProcessStates.getProcessTranslations(context.getLanguage()).get(teacherProcess.getProcessState().getId());
				} catch (DataSetException e) {
					e.printStackTrace();
				}
				return "";
			}

		});

		// Grid order is always by group description and then by teacher name.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, TeacherProcess.FK().evaluationProcessGroup().DESCRIPTION()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, TeacherProcess.FK().teacher().NAME()));
		return response;
	}

	/**
	 * Qualitative grade options with ID as value and description as label, in query order.
	 */
	public List<Option<String>> getQualitativeGrades() throws DataSetException {
		return Option.listToOptions(dbService.getQualitativeGradeDataSet().query().asList(), "id", "description");
	}

	public List<Option<String>> getSignalling() throws DataSetException {
		return Option.listToOptions(dbService.getProcessSignallingDataSet().query().asList(), "id", "description");
	}

	/**
	 * Returns the same state options as getStatesAJAX, as a list for the page; the order follows
	 * the values of getAllProcessStates.
	 */
	public List<Option<String>> getStates() throws DataSetException {
		List <Option<String>> options = new ArrayList<>();
		Map<Long, String> translations = ProcessStates.getProcessTranslations(this.context.getLanguage());
		for (ProcessState state : ProcessStates.getAllProcessStates().values()) {
			options.add(new Option<String>(state.getId().toString(), translations.get(state.getId())));
		}
		return options;
	}

	@OnAJAX("states")
	public IJSONResponse getStatesAJAX() throws DataSetException {
		// LinkedHashMap keeps the state order in the combo box.
		Map <String, String> options = new LinkedHashMap<>();
		Map<Long, String> translations = ProcessStates.getProcessTranslations(this.context.getLanguage());
		for (ProcessState state : ProcessStates.getAllProcessStates().values()) {
			options.put(state.getId().toString(), translations.get(state.getId()));
		}
		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(options);
		return response;
	}

	public Long getTotalEvaluationProcessGroups() throws DataSetException {
		if (processID == null)
			return 0L;

		// Counts the groups linked to processID.
		return dbService.getEvaluationProcessGroupDataSet().query().addFilter(new Filter(EvaluationProcessGroup.FK().evaluationProcess().ID(), FilterType.EQUALS, processID.toString())).count();
	}

	/**
	 * Boolean.TRUE.equals treats a missing configuration flag as false, so backoffice users can
	 * homologate only when the flag is explicitly true.
	 */
	public boolean getUserIsHomologator() throws IdentityManagerException {
		return getUserInfo().isHomologator() || (getUserInfo().isBOUser() && Boolean.TRUE.equals(ADOCConfigurations.getInstance().getBoPodeHomologar()));
	}

	/**
	 * The user must have the commission role and also be on the commission of this process.
	 * Otherwise backoffice users pass only when the finalize-revisions flag is explicitly true.
	 */
	public boolean getUserIsOnCommision() throws DataSetException, ADOCException, IdentityManagerException {
		boolean result = getUserInfo().isOnCommission();
		if (result)
			result = ADOCRules.getInstance().isOnCommissionForProcess(processID, getUserInfo().getTeacherUser().getTeacher().getId());
		return result || (getUserInfo().isBOUser() && Boolean.TRUE.equals(ADOCConfigurations.getInstance().getBoPodeFinalizarRevisoes()));
	}
}
