/*
 * Implements the workflow actions that move a teacher evaluation process from state to state, and
 * one action that replicates an evaluation process. Each action takes named arguments from the
 * flow manager and is guarded by the condition rule named in its annotation. Each returns a
 * FlowActionResult that wraps the affected entity. Actions that change state share one sequence:
 * write a history row from the entity's current values, set the new state, persist the entity,
 * send the stage-change notification, then reload the entity by id so the caller gets the stored
 * version. Some actions also check the caller's role themselves and return a FAILED result instead
 * of throwing.
 */
package pt.bratevex.adoc.rules;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.Date;

import org.hibernate.Session;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.ProcessSignalling;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.model.data.Profile;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessHistory;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.ProcessCommentType;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.inspection.Named;

/**
 * Registered with the flow framework as ADOCFlows. The class is abstract, and getInstance obtains
 * the working instance from the flow manager.
 */
@Flow(name = "ADOCFlows")
public abstract class ADOCFlow extends AbstractFlow {

	/**
	 * Resolved once from the IoC registry when the class is initialised; getInstance depends on
	 * it.
	 */
	private static IFlowManager flowManager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	/**
	 * Asks the flow manager for the ADOCFlow instance and wraps both a missing context and a
	 * general flow failure in ADOCException, so callers handle a single checked type.
	 */
	public static ADOCFlow getInstance() throws ADOCException {

		try {
			return (ADOCFlow) flowManager.getFlowInstance(ADOCFlow.class);
		} catch (MissingContextException e) {
			throw new ADOCException(e);
		} catch (FlowException e) {
			throw new ADOCException(e);
		}

	}
	
	/**
	 * Cached rules object, filled on first use by getADOCRules.
	 */
	private ADOCRules adocRules;
	/**
	 * Cached service, filled on first use by getADOCService; every dataset read and write in this
	 * class goes through it.
	 */
	private IADOCService adocService;

	/**
	 * Assigns the profile with id profileID to the process, then adds any criteria the process is
	 * missing. A null profileID throws NullPointerException at the toString call, before anything
	 * is stored. No history row or state change is recorded.
	 */
	@FlowAction(name = "alterProfile",
			description = "Alter the profile of the teacher process",
			conditionRule = "ADOCRules.canAlterProfileTeacherProcess")
	public FlowActionResult<TeacherProcess> alterProfile(@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo, @Named("profileID") Long profileID) throws DataSetException, ADOCException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);

		Profile profile = (Profile) getADOCService().getProfileDataSet().get(profileID.toString());
		teacherProcess.setProfile(profile);
		// The update runs before the criteria step because that step receives only the process id,
		// not this in-memory object.
		getADOCService().getTeacherProcessDataSet().update(teacherProcess);

		ADOCRules.getInstance().addMissingCriterionsToTeacherProcess(teacherProcess.getId());
		
		// Reloading makes the returned value include the criteria added by the previous call
		// instead of returning the caller's object.
		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		
		result.setValue(teacherProcess);

		return result;
	}

	/**
	 * Stores the final review date and minute text on the process without changing its state,
	 * writing history or sending a notification. The state change to REVIEWED is done by
	 * commissionSubmitReviewTeacherProcess, which uses the same condition rule.
	 */
	@FlowAction(name = "commissionSubmitFinalReviewData",
			description = "Commission submit final review of the evaluation of the teacher process",
			conditionRule = "ADOCRules.canCommissionReviewProcess")
	public FlowActionResult<TeacherProcess> commissionSubmitFinalReviewData(
			@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("finalReviewDate") Date finalReviewDate,
			@Named("finalReviewMinute") String finalReviewMinute) throws ADOCException, DataSetException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);

		teacherProcess.setFinalReviewDate(finalReviewDate);
		teacherProcess.setFinalReviewMinute(finalReviewMinute);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);

		// Reloaded by id so the result holds the persisted entity rather than the argument.
		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}

	/**
	 * Ends the commission review by moving the process to REVIEWED through the common state-change
	 * sequence.
	 */
	@FlowAction(name="commissionSubmitReviewTeacherProcess", 
		description="End the commission review of the evaluation of the teacher process",
		conditionRule = "ADOCRules.canCommissionReviewProcess")
	public FlowActionResult<TeacherProcess> commissionSubmitReviewTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		// Must run before setProcessState, because the history row reads its old state from
		// teacherProcess.getProcessState(). Reversing the two would record REVIEWED as both the
		// old and the new state.
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.REVIEWED);

		teacherProcess.setProcessState(ProcessStates.REVIEWED);

		// Persisted before notifying, so the notifier is reached only after the update has
		// returned without an exception.
		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}
		
	/**
	 * Lets the evaluator answer a teacher's revision request. The reply is always stored as a
	 * REVIEW_COMMENT, and the process moves to EVALUATED only when changeStage is true.
	 * changeState is a Boolean, so a null value throws NullPointerException when !changeState
	 * unboxes it, before any comment is written.
	 */
	@FlowAction(name = "evaluationSubmitRevisionRequestReply",
			description = "Submit the revision request reply on the teacher process evaluation",
			conditionRule = "ADOCRules.canEvaluatorReviewTeacherReviewRequest")
	public FlowActionResult<TeacherProcess> evaluationSubmitRevisionRequestReply(
			@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("revisionRequestTitle") String revisionReplyTitle,
			@Named("revisionRequestDescription") String revisionReplyDescription,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo, @Named("comment") Teacher author, @Named("changeStage") Boolean changeState) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		// The condition rule is not the only guard. A caller who is not an evaluator gets a FAILED
		// result carrying a BusinessException, no value is set, and nothing is written.
		if(!userInfo.isEvaluator()) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(new BusinessException("Only the Evaluator can review revision requests!"));
		} else {

			// The inverted changeState is passed as a flag, so this call gets true exactly when
			// the state is left unchanged. The last flag is false here and true only in
			// signalProcess.
			getADOCRules().updateTeacherProcessComment(teacherProcess, ProcessCommentType.REVIEW_COMMENT, revisionReplyTitle, revisionReplyDescription, author, !changeState, false);

			// Same order as the other transitions: history first, while the entity still holds its
			// old state, then state, update and notification.
			if (changeState) {
				registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.EVALUATED);
				teacherProcess.setProcessState(ProcessStates.EVALUATED);
				getADOCService().getTeacherProcessDataSet().update(teacherProcess);
				
				ProcessStateChangeNotifier.notifyStageChange(teacherProcess);
			}
			// Reloaded in both branches, so the returned entity includes the new comment even when
			// the state did not change.
			teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
			result.setValue(teacherProcess);

		}
		return result;
	}

	/**
	 * Marks the process INVALID through the common sequence. It is exposed to the flow manager as
	 * invalidateTeacherProcess, a different name from the method, and it shares its condition rule
	 * with validateTeacherProcess.
	 */
	@FlowAction(name = "invalidateTeacherProcess",
			description = "Invalidate a teacher process",
			conditionRule = "ADOCRules.canEvaluatorReviewTeacherProcess")
	public FlowActionResult<TeacherProcess> evaluatorInvalidateTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		// The entity still holds its previous state here, and that state becomes the history row's
		// old state.
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.INVALID);

		teacherProcess.setProcessState(ProcessStates.INVALID);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}
	
	/**
	 * Moves the process to INVALID, the same target state as invalidateTeacherProcess, but behind
	 * its own condition rule canEvaluatorReopenFillTeacherProcess.
	 */
	@FlowAction(name="evaluatorReopenFillTeacherProcess", 
			description="Reopens a teacher process for him to edit",
			conditionRule = "ADOCRules.canEvaluatorReopenFillTeacherProcess")
		public FlowActionResult<TeacherProcess> evaluatorReopenFillTeacherProcess(
				@Named("teacherProcess") TeacherProcess teacherProcess,
				@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws DataSetException, ConfigurationException, ADOCException {
			
			FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
			// The old state is captured from the entity before the assignment below overwrites it.
			registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.INVALID);

			teacherProcess.setProcessState(ProcessStates.INVALID);

			
			getADOCService().getTeacherProcessDataSet().update(teacherProcess);
			
			ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

			teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
			result.setValue(teacherProcess);

			return result;
		}
	
	/**
	 * Moves the process to VALIDATED, the state also set by validateTeacherProcess, under the
	 * condition rule for reopening grades.
	 */
	@FlowAction(name="evaluatorReopenGradesTeacherProcess", 
		description="Reopens the teacher process grade matrix for review",
		conditionRule = "ADOCRules.canEvaluatorReopenGradesTeacherProcess")
	public FlowActionResult<TeacherProcess> evaluatorReopenGradesTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws DataSetException, ADOCException, ConfigurationException {
		
		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		// The history row keeps the state the process leaves, so the reopening can be traced.
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.VALIDATED);

		teacherProcess.setProcessState(ProcessStates.VALIDATED);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}

	/**
	 * Records the first-phase evaluation by moving the process to EVALUATED through the common
	 * sequence. EVALUATED is the same state the evaluator's revision reply sets when changeStage
	 * is true.
	 */
	@FlowAction(name = "evaluatorSubmitEvaluationTeacherProcess",
			description = "Evaluate a teacher process (first phase evaluation, can still be challenged by the teacher)",
			conditionRule = "ADOCRules.canEvaluatorGradeTeacherProcess")
	public FlowActionResult<TeacherProcess> evaluatorSubmitEvaluationTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.EVALUATED);

		teacherProcess.setProcessState(ProcessStates.EVALUATED);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}

	/**
	 * The final evaluation also sets EVALUATED, the same state as the first phase. Only the
	 * condition rule canEvaluatorFinalReviewTeacherProcess and the old state in the history row
	 * tell the two transitions apart.
	 */
	@FlowAction(name = "evaluatorSubmitFinalEvaluationTeacherProcess",
			description = "Evaluate a teacher process (final evaluation)",
			conditionRule = "ADOCRules.canEvaluatorFinalReviewTeacherProcess")
	public FlowActionResult<TeacherProcess> evaluatorSubmitFinalEvaluationTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.EVALUATED);

		teacherProcess.setProcessState(ProcessStates.EVALUATED);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}

	/**
	 * Moves the process to VALIDATED through the common sequence; it is registered as
	 * validateTeacherProcess.
	 */
	@FlowAction(name="validateTeacherProcess",
			description="Validate a teacher process",
			conditionRule = "ADOCRules.canEvaluatorReviewTeacherProcess")
	public FlowActionResult<TeacherProcess> evaluatorValidateTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.VALIDATED);

		teacherProcess.setProcessState(ProcessStates.VALIDATED);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}

	/**
	 * Fetches the rules object lazily and caches it. If ADOCRules.getInstance throws, the
	 * ADOCException propagates and the field stays null, so the next call tries again.
	 */
	protected ADOCRules getADOCRules() throws ADOCException {
		if (this.adocRules == null) {
			this.adocRules = ADOCRules.getInstance();
		}
		return this.adocRules;
	}

	/**
	 * Resolves the service from the IoC registry on the first call and caches it for this flow
	 * instance. Unlike getADOCRules, it declares no checked exception.
	 */
	protected IADOCService getADOCService() {
		if (this.adocService == null)
			this.adocService = (IADOCService) DIFIoCRegistry.getRegistry().
					getImplementation(IADOCService.class);
		return this.adocService;
	}
	
	/**
	 * Closes the process by moving it to COMPLETED through the common sequence. It shares its
	 * condition rule with homologatorSubmitHomologationData.
	 */
	@FlowAction(name = "homologatorFinalizeTeacherProcess",
			description = "Finalize a teacher process",
			conditionRule = "ADOCRules.canHomologatorCompleteProcess")
	public FlowActionResult<TeacherProcess> homologatorFinalizeTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.COMPLETED);

		teacherProcess.setProcessState(ProcessStates.COMPLETED);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}
	
	/**
	 * Stores the homologator's reply to a complaint as a COMPLAINT_COMMENT, and moves the process
	 * to REVIEWED when changeStage is true. A null changeStage throws NullPointerException at the
	 * !changeState unboxing.
	 */
	@FlowAction(name = "homologatorSubmitComplaintReply",
			description = "Submit the complaint reply on the teacher process evaluation",
			conditionRule = "ADOCRules.canHomologatorSubmitComplaintReply")
	public FlowActionResult<TeacherProcess> homologatorSubmitComplaintReply(
			@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("complaintReplyTitle") String complaintReplyTitle,
			@Named("complaintReply") String complaintReply,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo, @Named("comment") Teacher author, @Named("changeStage") Boolean changeState) throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		// The request is rejected only when both checks fail, so either isHomologator or isBOUser
		// is enough. A rejected request returns FAILED with a BusinessException and writes
		// nothing.
		if(!userInfo.isHomologator()  && !userInfo.isBOUser()) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(new BusinessException("Only the Homologator can review revision requests!"));
		} else {

			// As in the evaluator reply, the comment call gets true when the state is left
			// unchanged, and the last flag is false.
			getADOCRules().updateTeacherProcessComment(teacherProcess, ProcessCommentType.COMPLAINT_COMMENT, complaintReplyTitle, complaintReply, author, !changeState, false);

			if (changeState) {
				registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.REVIEWED);

				teacherProcess.setProcessState(ProcessStates.REVIEWED);
				
				getADOCService().getTeacherProcessDataSet().update(teacherProcess);
				
				ProcessStateChangeNotifier.notifyStageChange(teacherProcess);
			}
			
			teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
			result.setValue(teacherProcess);
		}

		return result;
	}
	
	/**
	 * Stores only the homologation date: no state change, no history and no notification.
	 * Completing the process is a separate call to homologatorFinalizeTeacherProcess.
	 */
	@FlowAction(name = "homologatorSubmitHomologationData",
					description = "Homologator submit homologation data of the evaluation of the teacher process",
					conditionRule = "ADOCRules.canHomologatorCompleteProcess")
	public FlowActionResult<TeacherProcess> homologatorSubmitHomologationData(
			@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("homologationDate") Date homologationDate) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);

		teacherProcess.setHomologationDate(homologationDate);
		getADOCService().getTeacherProcessDataSet().update(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}
	
	/**
	 * Inserts one TeacherProcessHistory row that snapshots the process before a transition. The
	 * old state comes from the entity, the new state from the argument and the save date from the
	 * current time. Evaluation months, comments, grade and teacher grade are copied from the
	 * entity. Callers must invoke it before setProcessState, and the insert is a separate call
	 * from the later update of the process.
	 */
	protected void registerTeacherProcessStateChange(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("userInfo") ADOCUserInfo userInfo, @Named("newProcessState") ProcessState newProcessState) 
			throws DataSetException {
		
		TeacherProcessHistory processHistory = new TeacherProcessHistory();
		processHistory.setTeacherProcess(teacherProcess);
		
		// The acting teacher is recorded only when the user info carries a teacher user; otherwise
		// the row has no teacher.
		if (userInfo.getTeacherUser() != null) {
			processHistory.setTeacher(userInfo.getTeacherUser().getTeacher());
		}
		
		// Reads the state still stored on the entity, which is why every caller runs this method
		// before assigning the new state.
		processHistory.setProcessStateByOldStateId(teacherProcess.getProcessState());
		processHistory.setProcessStateByNewStateId(newProcessState);
		processHistory.setSaveDate(new Date());
		processHistory.setEvaluationMonths(teacherProcess.getEvaluationMonths());
		processHistory.setComments(teacherProcess.getComments());
		processHistory.setGrade(teacherProcess.getGrade());
		
		// Only the qualitative grade's id is stored, and only when a grade is set, so an ungraded
		// process does not fail with a NullPointerException.
		if (teacherProcess.getQualitativeGrade() != null)
			processHistory.setQualitativeGradeId(teacherProcess.getQualitativeGrade().getId());
		
		processHistory.setTeacherGrade(teacherProcess.getTeacherGrade());
		
		getADOCService().getTeacherProcessHistoryDataSet().insert(processHistory);
	}

	/**
	 * Creates a new evaluation process from an existing one. It copies a fixed set of settings,
	 * inserts the new row to get its id, and copies the report template through the rules when the
	 * source has one. It then calls a database procedure with the source and new ids to copy the
	 * remaining data. The method declares Exception because a failed template copy rethrows
	 * whatever exception the rule result holds.
	 */
	@FlowAction(name = "replicateEvaluationProcess",
			description = "Replicate the given evaluation process",
			conditionRule = "ADOCRules.canReplicateEvaluationProcess"
			)
	public FlowActionResult<EvaluationProcess> replicateEvaluationProcess(
			@Named("idProcessToReplicate") Long idProcessToReplicate,
			@Named("title") String title,
			@Named("startDate") Date startDate,
			@Named("endDate") Date endDate,
			@Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws Exception {
		
		FlowActionResult<EvaluationProcess>  result = new FlowActionResult<EvaluationProcess>(FlowActionResults.SUCCESS);
		
		// If get returns null for the id, the getters below throw NullPointerException before
		// anything is inserted.
		EvaluationProcess processToReplicate = (EvaluationProcess) getADOCService().getEvaluationProcessDataSet().get(idProcessToReplicate);
		EvaluationProcess newProcess = new EvaluationProcess();
		
		newProcess.setTitle(title);
		newProcess.setStartDate(startDate);
		newProcess.setEndDate(endDate);
		// Only these settings are copied in Java; the title and dates come from the arguments
		// instead of the source.
		newProcess.setFinalGradeCalcType(processToReplicate.getFinalGradeCalcType());
		newProcess.setCalcQualGradeByFormula(processToReplicate.isCalcQualGradeByFormula());
		newProcess.setBusinessUid(processToReplicate.getBusinessUid());
		newProcess.setProfile(processToReplicate.getProfile());
		newProcess.setEndDateToAlterProfile(processToReplicate.getEndDateToAlterProfile());
		// Set to true for every replica, whatever the source's value is.
		newProcess.setCanHomologatorEditGrades(true);
		
		// Reassigned to the entity returned by insert, which gives newProcess the id used by the
		// template copy and by the procedure call.
		newProcess = (EvaluationProcess) getADOCService().getEvaluationProcessDataSet().insert(newProcess);
		
		if (processToReplicate.getReportTemplateId() != null) {
					ADOCRules rules = ADOCRules.getInstance();
					
					RuleResult<ReportTemplate> resultCopiar = rules.copiarReportTemplate(processToReplicate.getReportTemplateId(), newProcess);
					
					// Throwing here leaves the new process already inserted and skips the
					// procedure call below.
					if (!resultCopiar.isSuccess()) {
						throw resultCopiar.getException();
					}
		}
		
		// The result is filled before the procedure runs, but an exception from the procedure
		// still propagates and the result is not returned.
		result.setValue(newProcess);
		
		// The remaining process data is copied by a database procedure
		StringBuffer query = new StringBuffer();
		
		// A begin/end block wrapping a single call to replicate_evaluation_process with two bind
		// parameters.
		query.append("begin\n");
		query.append("  replicate_evaluation_process(?,?);\n");
		query.append("end;");
		
		Session session = getADOCService().getEvaluationProcessDataSet().getSession();
		// A transaction is started only when none is active, and the commit below runs only in
		// that case, so an enclosing transaction keeps control of its own commit.
		boolean wasActive = session.getTransaction().isActive();
		if(!wasActive)
			session.beginTransaction();
		
		// Takes the JDBC connection behind the same Hibernate session, so the procedure runs
		// inside the transaction checked above.
		Connection hibConnection = getADOCService().getEvaluationProcessDataSet().getSession().connection();
		CallableStatement storedProc = hibConnection.prepareCall(query.toString());
		
		
		// JDBC parameters are 1-based: pos binds 1 to the source id and 2 to the new id, both as
		// strings, then ends at 3.
		int pos = 1;
		
		storedProc.setString(pos++, idProcessToReplicate.toString());
		storedProc.setString(pos++, newProcess.getId().toString());

		// Any SQLException from the procedure propagates out of the action.
		storedProc.execute();
		storedProc.close();
		hibConnection.close();
		
		if(!wasActive)
			session.getTransaction().commit();
		
		return result;
	}
	
	/**
	 * Attaches a signalling to the process and records the justification as a SIGNAL_COMMENT. The
	 * state is not changed and no history row is written.
	 */
	@FlowAction(name="signalProcess",
			description="Submit the signalling of the teacher process",
			conditionRule = "ADOCRules.canEvaluatorSignalTeacherProcess")
	public FlowActionResult<TeacherProcess> signalProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("signallingID") Long signallingID,
			@Named("signallingJustification") String signallingJustification,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo, @Named("comment") Teacher author) throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		
		// The owner of the process cannot signal it. When isMyProcess is true, the result is
		// FAILED with a BusinessException and nothing is written.
		if(userInfo.isMyProcess(teacherProcess)) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(new BusinessException("The teacher can't signal is own process!"));
		} else {

			// The signalling is looked up by the string form of its id, so a null signallingID
			// throws NullPointerException here.
			ProcessSignalling processSignalling = (ProcessSignalling) getADOCService().getProcessSignallingDataSet().get(signallingID.toString());

			// The comment title is the localized signalProcessTitle message, a space, and the
			// signalling description. For example, a message "Signalled" and a description "Late"
			// give "Signalled Late". The flags are false then true; this is the only caller that
			// passes true last.
			getADOCRules().updateTeacherProcessComment(teacherProcess, ProcessCommentType.SIGNAL_COMMENT,
					ADOCUtils.getADOCAppMessages(language).get("signalProcessTitle") +
							" " + processSignalling.getDescription(), signallingJustification, author, false, true);

			// The signalling is set on the entity after the comment is written, and both reach
			// storage before the reload.
			teacherProcess.setProcessSignalling(processSignalling);
			getADOCService().getTeacherProcessDataSet().update(teacherProcess);
			teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
			result.setValue(teacherProcess);
		}

		return result;
	}
	
	/**
	 * Lets the teacher who owns the process file a complaint. It is stored as a COMPLAINT_REQUEST,
	 * and with changeStage true the process moves to EVALUATED_PENDING_COMPLAINT.
	 */
	@FlowAction(name = "teacherSubmitComplaint",
			description = "Submit a complaint on the teacher process evaluation",
			conditionRule = "ADOCRules.canTeacherFileComplaint")
	public FlowActionResult<TeacherProcess> teacherSubmitComplaint(
			@Named("teacherProcess") TeacherProcess teacherProcess, 
			@Named("complaintTitle") String complaintTitle,
			@Named("complaintDescription") String complaintDescription,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo, @Named("changeStage") Boolean changeState) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		// The opposite check to signalProcess: here only the owner may act, and anyone else gets a
		// FAILED result with no writes.
		if(!userInfo.isMyProcess(teacherProcess)) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(new BusinessException("Only the teacher can submit revision requests!"));
		} else {

			// The author is taken from the process itself rather than from an argument, so it is
			// always the process's teacher.
			getADOCRules().updateTeacherProcessComment(teacherProcess, ProcessCommentType.COMPLAINT_REQUEST, complaintTitle, complaintDescription, teacherProcess.getTeacher(), !changeState, false);

			// A null changeState would already have thrown at the unboxing in the comment call
			// above.
			if (changeState) {
				registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.EVALUATED_PENDING_COMPLAINT);
				teacherProcess.setProcessState(ProcessStates.EVALUATED_PENDING_COMPLAINT);
				getADOCService().getTeacherProcessDataSet().update(teacherProcess);
				
				ProcessStateChangeNotifier.notifyStageChange(teacherProcess);
			}
			teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
			result.setValue(teacherProcess);
		}
		return result;
	}

	/**
	 * Same shape as teacherSubmitComplaint, but it stores a REVIEW_REQUEST and moves the process
	 * to EVALUATED_PENDING_REVISION when changeStage is true.
	 */
	@FlowAction(name = "teacherSubmitRevisionRequest",
			description = "Submit a revision request on the teacher process evaluation",
			conditionRule = "ADOCRules.canTeacherRequestRevision")
	public FlowActionResult<TeacherProcess> teacherSubmitRevisionRequest(
					@Named("teacherProcess") TeacherProcess teacherProcess, 
					@Named("revisionRequestTitle") String revisionRequestTitle,
					@Named("revisionRequestDescription") String revisionRequestDescription, 
					@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo, @Named("changeStage") Boolean changeState) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		if(!userInfo.isMyProcess(teacherProcess)) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(new BusinessException("Only the teacher can submit revision requests!"));
		} else {

			// The comment is written before any state change, so it is kept even when changeStage
			// is false.
			getADOCRules().updateTeacherProcessComment(teacherProcess, ProcessCommentType.REVIEW_REQUEST, revisionRequestTitle, revisionRequestDescription, teacherProcess.getTeacher(), !changeState, false);

			if (changeState) {
				registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.EVALUATED_PENDING_REVISION);
				teacherProcess.setProcessState(ProcessStates.EVALUATED_PENDING_REVISION);
				getADOCService().getTeacherProcessDataSet().update(teacherProcess);
				ProcessStateChangeNotifier.notifyStageChange(teacherProcess);
			}

			teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
			result.setValue(teacherProcess);
		}

		return result;
	}

	/**
	 * The teacher submits the filled process, which moves it to FILLED through the common
	 * sequence; it is registered as submitTeacherProcess.
	 */
	@FlowAction(name = "submitTeacherProcess",
			description = "Submit a teacher process",
			conditionRule = "ADOCRules.canTeacherSubmitProcess")
	public FlowActionResult<TeacherProcess> teacherSubmitTeacherProcess(
			@Named("teacherProcess") TeacherProcess teacherProcess,
			@Named("language") String language, @Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException, ConfigurationException {

		FlowActionResult<TeacherProcess>  result = new FlowActionResult<TeacherProcess>(FlowActionResults.SUCCESS);
		// Recorded before the state is overwritten, so the history keeps the state the process was
		// filled from.
		registerTeacherProcessStateChange(teacherProcess, userInfo, ProcessStates.FILLED);

		teacherProcess.setProcessState(ProcessStates.FILLED);

		getADOCService().getTeacherProcessDataSet().update(teacherProcess);
		
		ProcessStateChangeNotifier.notifyStageChange(teacherProcess);

		teacherProcess = getADOCRules().getTeacherProcess(teacherProcess.getId());
		result.setValue(teacherProcess);

		return result;
	}

}
