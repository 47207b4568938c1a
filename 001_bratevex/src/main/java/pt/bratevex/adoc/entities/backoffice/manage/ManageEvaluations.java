/*
 * Backoffice stage for teacher evaluation processes. The "evaluations" AJAX call serves a data-set
 * grid of EvaluationProcess records. For users who are not backoffice users, the grid is narrowed
 * by their commission and evaluator roles, and newly posted records get default attributes.
 * Submitting "replicateProcessForm" copies an existing process through ADOCFlow, using the
 * replicate-form parameters bound to this instance, but only when those parameters passed
 * validation. The ADOCFlow reference is fetched lazily and cached on the stage instance.
 */
package pt.bratevex.adoc.entities.backoffice.manage;

import java.util.Date;

import pt.bratevex.adoc.entities.backoffice.AbstractBOStage;
import pt.bratevex.adoc.entities.backoffice.calcfields.EvaluationProcessDescriptionForBO;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.rules.ADOCFlow;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;

@StageDefinition(
		name = "Manage teacher evaluations processes",
		service = "ManageEvaluationsService"
)
@View(
		target = "adoc/backoffice/ManageEvaluations.jsp"
)
@Callback
public class ManageEvaluations extends AbstractBOStage {

	/**
	 * Fields bound to the "editevaluation" form and marked required, so a missing value is
	 * reported through parameterErrors.
	 */
	@Parameter(
			constraints = "required",
			linkToForm = "editevaluation"
	)
	protected Date evalEndDate;
	@Parameter(
			constraints = "required",
			linkToForm = "editevaluation"
	)
	protected Date evalStartDate;
	@Parameter(
			constraints = "required",
			linkToForm = "editevaluation"
	)
	protected String evalTitle;
	/**
	 * Fields bound to "replicateProcessForm". The id of the source process carries no "required"
	 * constraint, unlike the new title and dates.
	 */
	@Parameter(
			linkToForm = "replicateProcessForm"
	)
	protected Long idProcessToReplicate = null;
	@Parameter(
			constraints = "required",
			linkToForm = "replicateProcessForm"
	)
	protected Date newEvalEndDate;
	@Parameter(
			constraints = "required",
			linkToForm = "replicateProcessForm"
	)
	protected Date newEvalStartDate;
	@Parameter(
			constraints = "required",
			linkToForm = "replicateProcessForm"
	)
	protected String newEvalTitle = null;
	/**
	 * Filled with the validation results of the bound parameters, and read by
	 * replicateProcessFormSubmit before it does any work.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	
	private ADOCFlow adocFlow;

	/**
	 * Looked up on first use and kept in the field, so later calls on the same stage reuse one
	 * ADOCFlow.
	 */
	protected ADOCFlow getADOCFlow() throws ADOCException {

		if (this.adocFlow == null)
			this.adocFlow = ADOCFlow.getInstance();

		return this.adocFlow;
	}



	@OnAJAX(
			value = "evaluations"
	)
	public IJSONResponse getProcesses() throws IdentityManagerException, ADOCException, DataSetException {

		JSONResponseDataSetGrid<EvaluationProcess> response = new JSONResponseDataSetGrid<EvaluationProcess>(
				dbService.getEvaluationProcessDataSet()
		);
		
		response.setHandleRESTActions(true, true, false, true, null);
		
		// Backoffice users get the whole data set. Other users only see processes linked to their
		// teacher id through the commission or evaluator relations.
		if (!this.getUserInfo().isBOUser()) {
			String teacherID = this.getUserInfo().getTeacherUser().getTeacher().getId().toString();
			// With both roles, a raw SQL filter unions the two membership tables. A process is
			// then listed when the teacher is in either one, which two separate EQUALS filters on
			// different relations would not express.
			if (this.getUserInfo().isOnCommission() && this.getUserInfo().isEvaluator()) {
				response.addFilter(new Filter(FilterType.SQL, "this_.ID IN ("
						+ "SELECT EVALUATION_PROCESS_ID FROM ADOC.EVALUATION_PROCESS_COMISSION WHERE TEACHER_ID = "
						+ teacherID
						+ " UNION " 
						+ "SELECT EVALUATION_PROCESS_ID FROM ADOC.EVALUATION_PROCESS_EVALUATOR WHERE TEACHER_ID = "
								+ teacherID
						+ ")"));
			} else if (this.getUserInfo().isOnCommission()) {
				response.addFilter(new Filter(EvaluationProcess.FK().evaluationProcessComissions().teacher().ID(), FilterType.EQUALS, teacherID));
			} else if (this.getUserInfo().isEvaluator()) {
				response.addFilter(new Filter(EvaluationProcess.FK().evaluationProcessEvaluators().teacher().ID(), FilterType.EQUALS, teacherID));
			}
		}
		
		// On a POST the record's JSON attributes get finalGradeCalcType "A" and profile id "1"
		// before the grid handles the request, so the client does not have to send them.
		if (this.context.getRequest().getRestAction() == RESTAction.POST) {
			
			response.getBeanAttributesFromJSONRequestBody(this.context).put("finalGradeCalcType", "A");
			response.getBeanAttributesFromJSONRequestBody(this.context).put(EvaluationProcess.FK().profile().ID(), "1");
		}
		
		// With no sort chosen by the client, the newest processes (highest id) come first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
		// "descBOCalc" is computed for each row by EvaluationProcessDescriptionForBO, using the
		// request language and the current user.
		response.addCalculatedField("descBOCalc", new EvaluationProcessDescriptionForBO(this.context.getLanguage(), this.getUserInfo()));

		return response;
	}

	@OnSubmit(
			value = "replicateProcessForm"
	)
	public void replicateProcessFormSubmit(IDIFContext context) throws Exception {

		// The replication runs only when no bound parameter failed its constraints; otherwise the
		// method does nothing. It uses the stage's own context field for the language, not the
		// context argument.
		if (!this.parameterErrors.hasErrors()) {
			
			this.getADOCFlow().replicateEvaluationProcess(
					this.idProcessToReplicate, 
					this.newEvalTitle,
					this.newEvalStartDate,
					this.newEvalEndDate,
					this.context.getLanguage(),
					this.getUserInfo()
				);
		}
	}

}
