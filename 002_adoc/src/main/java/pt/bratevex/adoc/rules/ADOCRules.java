package pt.bratevex.adoc.rules;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.integration.ITeacherInformationSystem;
import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.ComQuestSurvey;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFile;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.model.data.EvaluationProcessSurvey;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherEvaluatorStep;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.ProcessCommentType;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.adoc.rules.objects.ProcessSteps;
import pt.bratevex.comquest.business.api.ComQuestAPI;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateAreaSql;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.inspection.Named;

/**
 * The ADOC business rules: lookups, role checks and the can... rules that guard the ADOCFlow
 * actions. ADOCFlow names them as conditionRule "ADOCRules.<method>", and each rule's parameters
 * carry the same @Named names as the arguments of the flow actions that use it, so the flow engine
 * can pass them by name. Where an action has no language or userInfo argument the rule receives
 * null for it (see canCommissionReviewProcess and canHomologatorCompleteProcess).
 * 
 * A can... rule checks, in this order, the state of the teacher process, the step of the
 * evaluation process whose date window must contain now, and the role of the user. It returns a
 * successful RuleResult, or a failed one whose result is the reason, shown to the user in front of
 * the generic message.
 */
public class ADOCRules {

	/**
	 * Integrator id used when the configuration names none.
	 */
	private static final String CSDNET_INTEGRATOR = "CSDnet";

	private static ADOCRules instance = null;

	/**
	 * One shared instance; the class holds no per-user state.
	 */
	public static synchronized ADOCRules getInstance() throws ADOCException {
		// getInstance is synchronized, so threads making the first call together build only one
		// instance.
		if (instance == null) {
			instance = new ADOCRules();
		}
		return instance;
	}

	private IADOCService dbService = null;


	/**
	 * The service is looked up from the IoC registry on first use and cached.
	 */
	protected IADOCService getDBService() {
		// Only a null field triggers a lookup; if the registry returns null, the next call asks
		// again.
		if (this.dbService == null)
			this.dbService = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
		return this.dbService;
	}

	// ---- Lookups ------------------------------------------------------------------------------

	/**
	 * Reads the process from the database on every call, with the relations the callers navigate
	 * joined. Returns null when no process has that id.
	 */
	public TeacherProcess getTeacherProcess(Long teacherProcessID) throws ADOCException, DataSetException {
		// A null id fails on toString before any query. The normal joins drop a process that lacks
		// a group, evaluation process, teacher or state. The outer joins keep processes with no
		// grade, signalling or profile.
		return getDBService().getTeacherProcessDataSet().query().equals("id", teacherProcessID.toString())
				.addJoin(TeacherProcess.FK().evaluationProcessGroup(), JoinType.NORMAL)
				.addJoin(TeacherProcess.FK().evaluationProcessGroup().evaluationProcess(), JoinType.NORMAL)
				.addJoin(TeacherProcess.FK().teacher(), JoinType.NORMAL)
				.addJoin(TeacherProcess.FK().processState(), JoinType.NORMAL)
				.addJoin(TeacherProcess.FK().qualitativeGrade(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(TeacherProcess.FK().processSignalling(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(TeacherProcess.FK().profile(), JoinType.LEFT_OUTER_JOIN).singleValue();
	}

	/**
	 * The teacher's process in an evaluation process whose period contains now; when there is none,
	 * the teacher's most recent process. Null when the teacher has no process.
	 */
	public TeacherProcess getCurrentTeacherProcess(Long teacherID) throws DataSetException, ADOCException {
		// Newest first by id: the period check meets the newest match first, and the fallback is
		// the highest id.
		List<TeacherProcess> processes = getDBService().getTeacherProcessDataSet().query()
				.addJoin(TeacherProcess.FK().evaluationProcessGroup(), JoinType.NORMAL)
				.addJoin(TeacherProcess.FK().evaluationProcessGroup().evaluationProcess(), JoinType.NORMAL)
				.equals(TeacherProcess.FK().teacher().ID(), teacherID.toString()).sortBy("id", SortMode.DESCENDING).asList();

		Date now = new Date();
		for (TeacherProcess process : processes) {
			EvaluationProcess evaluationProcess = process.getEvaluationProcessGroup().getEvaluationProcess();
			// A process whose evaluation process lacks either date never matches here, but can
			// still be the fallback.
			if (evaluationProcess.getStartDate() != null && evaluationProcess.getEndDate() != null
					&& DateUtils.isDateBetween(now, evaluationProcess.getStartDate(), evaluationProcess.getEndDate()))
				return process;
		}
		return processes.isEmpty() ? null : processes.get(0);
	}

	/**
	 * With loadRelations the profile and the steps are fetched with the process, so they can be
	 * read after the session is gone (EvaluationProcessInfo walks the steps).
	 */
	public EvaluationProcess getEvaluationProcess(Long evaluationProcessID, boolean loadRelations) throws ADOCException, DataSetException {
		if (!loadRelations)
			return getDBService().getEvaluationProcessDataSet().get(evaluationProcessID.toString());

		// The step join repeats the process once per step; distinct entities collapse the rows, so
		// singleValue sees one process.
		return getDBService().getEvaluationProcessDataSet().query().equals("id", evaluationProcessID.toString())
				.addJoin(EvaluationProcess.FK().profile(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(EvaluationProcess.FK().evaluationProcessSteps(), JoinType.LEFT_OUTER_JOIN).setDistinctEntities(true).singleValue();
	}

	/**
	 * The teacher information system named by the configuration ("CSDnet", the default, or
	 * "none"). ADOCRulesModule binds the two under these ids as singletons; the registry is asked
	 * by class only, so the same two classes are built here, once each.
	 */
	public ITeacherInformationSystem getRemoteTeacherSystem() throws ADOCException {
		ADOCConfigurations configurations = ADOCConfigurations.getInstance();
		// A missing configuration counts as no integrator named, so the default applies.
		String integratorID = configurations == null ? null : configurations.getRemoteTeacherSystemIntegrator();
		if (StringUtils.isBlank(integratorID))
			integratorID = CSDNET_INTEGRATOR;

		// The lookup is by class and id. An id with no binding gives null and becomes an exception
		// instead of being returned.
		ITeacherInformationSystem remoteTeacherSystem = DIFIoCRegistry.getRegistry().getImplementation(ITeacherInformationSystem.class, integratorID);
		if (remoteTeacherSystem == null)
			throw new ADOCException("Unknown remote teacher system integrator: " + integratorID);
		return remoteTeacherSystem;
	}

	// ---- Process data --------------------------------------------------------------------------

	/**
	 * Adds a criterion row for every criterion of the process's group that the process does not
	 * have yet. Running it again adds nothing.
	 */
	public void addMissingCriterionsToTeacherProcess(Long teacherProcessID) throws ADOCException, DataSetException {
		TeacherProcess teacherProcess = getTeacherProcess(teacherProcessID);
		// An unknown process id adds nothing and raises nothing.
		if (teacherProcess == null)
			return;

		// Group criterion ids already linked, read in one query rather than one per criterion.
		Set<Long> existing = new HashSet<Long>();
		for (TeacherProcessCriterion criterion : getDBService().getTeacherProcessCriterionDataSet().query()
				.equals(TeacherProcessCriterion.FK().teacherProcess().ID(), teacherProcessID.toString()).asList())
			existing.add(criterion.getEvaluationProcessGroupCritId());

		for (EvaluationProcessGroupCrit groupCriterion : getDBService().getEvaluationProcessGroupCritDataSet().query()
				.equals(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), teacherProcess.getEvaluationProcessGroup().getId().toString()).asList()) {
			// Only group criteria not yet linked are added, so a rerun adds nothing. Duplicate
			// rows already stored are left as they are.
			if (!existing.contains(groupCriterion.getId())) {
				TeacherProcessCriterion criterion = new TeacherProcessCriterion();
				criterion.setEvaluationProcessGroupCrit(groupCriterion);
				criterion.setTeacherProcess(teacherProcess);
				getDBService().getTeacherProcessCriterionDataSet().insert(criterion);
			}
		}
	}

	/**
	 * Adds an empty file slot (no document) for every file of the process's group that the process
	 * does not have yet. Running it again adds nothing.
	 */
	public void addMissingFilesToTeacherProcess(Long teacherProcessID) throws ADOCException, DataSetException {
		TeacherProcess teacherProcess = getTeacherProcess(teacherProcessID);
		if (teacherProcess == null)
			return;

		// Group file ids that already have a slot, with or without a document.
		Set<Long> existing = new HashSet<Long>();
		for (TeacherProcessFile file : getDBService().getTeacherProcessFileDataSet().query()
				.equals(TeacherProcessFile.FK().teacherProcess().ID(), teacherProcessID.toString()).asList())
			existing.add(file.getEvaluationProcessGroupFileId());

		for (EvaluationProcessGroupFile groupFile : getDBService().getEvaluationProcessGroupFileDataSet().query()
				.equals(EvaluationProcessGroupFile.FK().evaluationProcessGroup().ID(), teacherProcess.getEvaluationProcessGroup().getId().toString()).asList()) {
			if (!existing.contains(groupFile.getId())) {
				// The null document marks the slot empty; getMissingMandatoryFiles counts it as
				// missing.
				getDBService().getTeacherProcessFileDataSet().insert(new TeacherProcessFile(groupFile, teacherProcess, null));
			}
		}
	}

	/**
	 * Counts the mandatory files of the process's group for which the process has no document.
	 */
	public Long getMissingMandatoryFiles(Long teacherProcessID) throws ADOCException, DataSetException {
		TeacherProcess teacherProcess = getTeacherProcess(teacherProcessID);
		// An unknown process counts as missing nothing.
		if (teacherProcess == null)
			return 0L;

		Set<Long> uploaded = new HashSet<Long>();
		// Only slots holding a document count as uploaded; an empty slot and a missing slot both
		// count as missing. For example, 3 mandatory files with slots for 2, one of them filled,
		// gives 2 missing.
		for (TeacherProcessFile file : getDBService().getTeacherProcessFileDataSet().query()
				.equals(TeacherProcessFile.FK().teacherProcess().ID(), teacherProcessID.toString()).isNotNull("documentId").asList())
			uploaded.add(file.getEvaluationProcessGroupFileId());

		long missing = 0;
		for (EvaluationProcessGroupFile groupFile : getDBService().getEvaluationProcessGroupFileDataSet().query()
				.equals(EvaluationProcessGroupFile.FK().evaluationProcessGroup().ID(), teacherProcess.getEvaluationProcessGroup().getId().toString())
				.equals("mandatory", "true").asList()) {
			if (!uploaded.contains(groupFile.getId()))
				missing++;
		}
		return missing;
	}

	// ---- Comments ------------------------------------------------------------------------------

	/**
	 * The draft (in progress) comment of that type on the process, the newest if there are
	 * several, or null. Any author's draft is returned.
	 */
	public TeacherProcessComment getTeacherProcessPendingComment(Long teacherProcessID, ProcessCommentType type) throws ADOCException, DataSetException {
		// The outer join keeps drafts with no author. Newest first, so the first row is the draft
		// returned.
		List<TeacherProcessComment> comments = getDBService().getTeacherProcessCommentDataSet().query()
				.addJoin(TeacherProcessComment.FK().teacher(), JoinType.LEFT_OUTER_JOIN)
				.equals(TeacherProcessComment.FK().teacherProcess().ID(), teacherProcessID.toString())
				.equals("cmntType", type.getDBRepresentation()).equals("inProgress", "true")
				.sortBy("cmntDate", SortMode.DESCENDING).asList();
		return comments.isEmpty() ? null : comments.get(0);
	}

	/**
	 * Saves the comment over the draft of that type when one exists, otherwise as a new comment;
	 * either way it is dated now. inProgress keeps it as a draft; isPrivate hides it from the
	 * teacher. Returns the saved comment.
	 */
	public TeacherProcessComment updateTeacherProcessComment(TeacherProcess teacherProcess, ProcessCommentType type, String title, String body,
			Teacher author, boolean inProgress, boolean isPrivate) throws ADOCException, DataSetException {
		Timestamp now = new Timestamp(System.currentTimeMillis());
		// The draft is found by process and type alone, so saving over it replaces its author with
		// this one.
		TeacherProcessComment comment = getTeacherProcessPendingComment(teacherProcess.getId(), type);

		if (comment == null) {
			// Only a draft is ever overwritten. Once a comment is submitted, the next save of that
			// type adds a new row.
			comment = new TeacherProcessComment(teacherProcess, author, title, now, type.getDBRepresentation(), inProgress, isPrivate, body);
			return getDBService().getTeacherProcessCommentDataSet().insert(comment);
		}

		comment.setTeacher(author);
		comment.setCmntTitle(title);
		comment.setCmntBody(body);
		comment.setCmntDate(now);
		comment.setInProgress(inProgress);
		comment.setIsPrivate(isPrivate);
		return getDBService().getTeacherProcessCommentDataSet().update(comment);
	}

	/**
	 * Submitted revision requests and their replies, newest first.
	 */
	public List<TeacherProcessComment> getTeacherProcessCommentsForReview(Long teacherProcessID) throws ADOCException, DataSetException {
		return getSubmittedComments(teacherProcessID, ProcessCommentType.REVIEW_REQUEST, ProcessCommentType.REVIEW_COMMENT);
	}

	/**
	 * Submitted complaints and their replies, newest first.
	 */
	public List<TeacherProcessComment> getTeacherProcessCommentsForComplaint(Long teacherProcessID) throws ADOCException, DataSetException {
		return getSubmittedComments(teacherProcessID, ProcessCommentType.COMPLAINT_REQUEST, ProcessCommentType.COMPLAINT_COMMENT);
	}

	private List<TeacherProcessComment> getSubmittedComments(Long teacherProcessID, ProcessCommentType request, ProcessCommentType reply) throws DataSetException {
		return getDBService().getTeacherProcessCommentDataSet().query()
				.addJoin(TeacherProcessComment.FK().teacher(), JoinType.LEFT_OUTER_JOIN)
				.equals(TeacherProcessComment.FK().teacherProcess().ID(), teacherProcessID.toString())
				.addFilter(new Filter("cmntType", FilterType.IN, request.getDBRepresentation() + "," + reply.getDBRepresentation()))
				.equals("inProgress", "false").sortBy("cmntDate", SortMode.DESCENDING).asList();
	}

	// ---- Roles ---------------------------------------------------------------------------------

	/**
	 * Evaluator in any evaluation process.
	 */
	public boolean isEvaluator(Long teacherID) throws ADOCException, DataSetException {
		return getDBService().getEvaluationProcessEvaluatorDataSet().query()
				.equals(EvaluationProcessEvaluator.FK().teacher().ID(), teacherID.toString()).count() > 0;
	}

	/**
	 * Global evaluator in any evaluation process.
	 */
	public boolean isGlobalEvaluator(Long teacherID) throws ADOCException, DataSetException {
		return getDBService().getEvaluationProcessEvaluatorDataSet().query()
				.equals(EvaluationProcessEvaluator.FK().teacher().ID(), teacherID.toString()).equals("isGlobal", "true").count() > 0;
	}

	/**
	 * Member of the commission of any evaluation process.
	 */
	public boolean isOnCommission(Long teacherID) throws ADOCException, DataSetException {
		return getDBService().getEvaluationProcessComissionDataSet().query()
				.equals(EvaluationProcessComission.FK().teacher().ID(), teacherID.toString()).count() > 0;
	}

	public boolean isEvaluatorForProcess(Long evaluationProcessID, Long teacherID) throws ADOCException, DataSetException {
		return getDBService().getEvaluationProcessEvaluatorDataSet().query()
				.equals(EvaluationProcessEvaluator.FK().evaluationProcess().ID(), evaluationProcessID.toString())
				.equals(EvaluationProcessEvaluator.FK().teacher().ID(), teacherID.toString()).count() > 0;
	}

	/**
	 * A global evaluator evaluates every teacher process of the evaluation process.
	 */
	public boolean isGlobalEvaluatorForProcess(Long evaluationProcessID, Long teacherID) throws ADOCException, DataSetException {
		return getDBService().getEvaluationProcessEvaluatorDataSet().query()
				.equals(EvaluationProcessEvaluator.FK().evaluationProcess().ID(), evaluationProcessID.toString())
				.equals(EvaluationProcessEvaluator.FK().teacher().ID(), teacherID.toString()).equals("isGlobal", "true").count() > 0;
	}

	public boolean isOnCommissionForProcess(Long evaluationProcessID, Long teacherID) throws ADOCException, DataSetException {
		return getDBService().getEvaluationProcessComissionDataSet().query()
				.equals(EvaluationProcessComission.FK().evaluationProcess().ID(), evaluationProcessID.toString())
				.equals(EvaluationProcessComission.FK().teacher().ID(), teacherID.toString()).count() > 0;
	}

	/**
	 * The evaluator is assigned to a process of the evaluated teacher, in any evaluation process.
	 */
	public boolean isEvaluatorForTeacher(Long evaluatorTeacherID, Long evaluatedTeacherID) throws ADOCException, DataSetException {
		return getDBService().getTeacherProcessEvaluatorDataSet().query()
				.addJoin(TeacherProcessEvaluator.FK().evaluationProcessEvaluator(), JoinType.NORMAL)
				.addJoin(TeacherProcessEvaluator.FK().teacherProcess(), JoinType.NORMAL)
				.equals(TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher().ID(), evaluatorTeacherID.toString())
				.equals(TeacherProcessEvaluator.FK().teacherProcess().teacher().ID(), evaluatedTeacherID.toString()).count() > 0;
	}

	/**
	 * False when the teacher is not on the commission of the evaluation process.
	 */
	public boolean isCanCommissionEditGrades(Long evaluationProcessID, Long teacherID) throws ADOCException, DataSetException {
		// Several commission rows for the same teacher and process may exist; one that allows
		// editing grades is enough.
		for (EvaluationProcessComission member : getDBService().getEvaluationProcessComissionDataSet().query()
				.equals(EvaluationProcessComission.FK().evaluationProcess().ID(), evaluationProcessID.toString())
				.equals(EvaluationProcessComission.FK().teacher().ID(), teacherID.toString()).asList()) {
			if (member.isCanComissionEditGrades())
				return true;
		}
		return false;
	}

	// ---- Process status ------------------------------------------------------------------------

	/**
	 * True once the process is completed (homologated), the point from which the configuration
	 * lets the teacher read the evaluator's synthesis report.
	 */
	public boolean isTeacherProcessEvaluated(TeacherProcess teacherProcess) throws ADOCException, DataSetException {
		return isInState(teacherProcess, ProcessStates.COMPLETED);
	}

	/**
	 * The teacher sees the grades of a completed process; before that only when the group allows
	 * it and the process has been evaluated.
	 */
	public RuleResult<String> canTeacherSeeGrades(@Named("teacherProcess") TeacherProcess teacherProcess) throws ADOCException, DataSetException {
		// A completed process shows grades whatever the group allows.
		if (isInState(teacherProcess, ProcessStates.COMPLETED))
			return succeeded();
		if (!teacherProcess.getEvaluationProcessGroup().isCanTeacherSeeGrades())
			return failed("The grades are shown only when the process is completed");
		// The states reached once an evaluation has been recorded.
		if (!isInState(teacherProcess, ProcessStates.EVALUATED, ProcessStates.EVALUATED_PENDING_REVISION, ProcessStates.REVIEWED,
				ProcessStates.EVALUATED_PENDING_COMPLAINT))
			return failed("The process has not been evaluated yet");
		return succeeded();
	}

	// ---- Teacher rules -------------------------------------------------------------------------

	/**
	 * Created or invalid process, fill step open, the teacher of the process or a back office
	 * user.
	 */
	public RuleResult<String> canTeacherFillProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		// State first, then step, then user, so the reason given is the first check that fails.
		if (!isInState(teacherProcess, ProcessStates.CREATED, ProcessStates.INVALID))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.TEACHER_FILL_PROCESS).isEmpty())
			return stepFailed(ProcessSteps.TEACHER_FILL_PROCESS, language);
		// A back office user may fill any process, not only their own.
		if (!isOwner(userInfo, teacherProcess) && !isBOUser(userInfo))
			return failed("Only the teacher of the process can fill it");
		return succeeded();
	}

	/**
	 * As canTeacherFillProcess, and every mandatory file is uploaded.
	 */
	public RuleResult<String> canTeacherSubmitProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		// Any failure of the fill check is returned unchanged.
		RuleResult<String> result = canTeacherFillProcess(teacherProcess, language, userInfo);
		if (!result.isSuccess())
			return result;
		Long missingMandatory = getMissingMandatoryFiles(teacherProcess.getId());
		// For example, two empty mandatory slots give "2 mandatory file(s) missing".
		if (missingMandatory > 0)
			return failed(missingMandatory + " mandatory file(s) missing");
		return succeeded();
	}

	/**
	 * Created or invalid process, fill step open and, when the evaluation process sets one, not
	 * past the last day to alter the profile; the teacher of the process or a back office user.
	 */
	public RuleResult<String> canAlterProfileTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		RuleResult<String> result = canTeacherFillProcess(teacherProcess, language, userInfo);
		if (!result.isSuccess())
			return result;
		Date endDateToAlterProfile = teacherProcess.getEvaluationProcessGroup().getEvaluationProcess().getEndDateToAlterProfile();
		// endOfDay keeps the whole limit day open; refusal starts at the first instant of the
		// following day.
		if (endDateToAlterProfile != null && new Date().after(endOfDay(endDateToAlterProfile)))
			return failed("The period to alter the profile has ended");
		return succeeded();
	}

	/**
	 * Evaluated process, revision request step open, the teacher of the process, and no revision
	 * request submitted yet. The same rule guards saving the draft and submitting it.
	 */
	public RuleResult<String> canTeacherRequestRevision(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, ProcessStates.EVALUATED))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.TEACHER_REVISION_REQUEST).isEmpty())
			return stepFailed(ProcessSteps.TEACHER_REVISION_REQUEST, language);
		// Unlike filling, no back office exception: only the teacher may ask.
		if (!isOwner(userInfo, teacherProcess))
			return failed("Only the teacher can submit revision requests!");
		// Only a submitted request blocks, so the draft can be saved again and again and then
		// submitted under this same rule.
		if (hasSubmittedComment(teacherProcess, ProcessCommentType.REVIEW_REQUEST))
			return failed("A revision request was already submitted");
		return succeeded();
	}

	/**
	 * Reviewed process, complaint step open, the teacher of the process, and no complaint submitted
	 * yet. The same rule guards saving the draft and submitting it.
	 */
	public RuleResult<String> canTeacherFileComplaint(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, ProcessStates.REVIEWED))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.TEACHER_COMPLAINT).isEmpty())
			return stepFailed(ProcessSteps.TEACHER_COMPLAINT, language);
		if (!isOwner(userInfo, teacherProcess))
			return failed("Only the teacher can submit complaints!");
		// Only a submitted complaint blocks; a saved draft does not.
		if (hasSubmittedComment(teacherProcess, ProcessCommentType.COMPLAINT_REQUEST))
			return failed("A complaint was already submitted");
		return succeeded();
	}

	// ---- Evaluator rules -----------------------------------------------------------------------

	/**
	 * Validate or invalidate: filled process, evaluator review step open, an evaluator of the
	 * process or a back office user.
	 */
	public RuleResult<String> canEvaluatorReviewTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		return checkEvaluatorRule(teacherProcess, language, userInfo, ProcessSteps.EVALUATOR_REVIEW, ProcessStates.FILLED);
	}

	/**
	 * First evaluation: validated process, evaluator review step open, an evaluator of the process
	 * or a back office user.
	 */
	public RuleResult<String> canEvaluatorGradeTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		return checkEvaluatorRule(teacherProcess, language, userInfo, ProcessSteps.EVALUATOR_REVIEW, ProcessStates.VALIDATED);
	}

	/**
	 * Back from evaluated to validated: evaluator review step open, an evaluator of the process or
	 * a back office user.
	 */
	public RuleResult<String> canEvaluatorReopenGradesTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		return checkEvaluatorRule(teacherProcess, language, userInfo, ProcessSteps.EVALUATOR_REVIEW, ProcessStates.EVALUATED);
	}

	/**
	 * Back from validated to invalid, so the teacher can edit again (a filled process is sent back
	 * by invalidate): evaluator review step open, an evaluator of the process or a back office
	 * user.
	 */
	public RuleResult<String> canEvaluatorReopenFillTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		// Same state and step as canEvaluatorGradeTeacherProcess; the two differ only in the flow
		// actions that use them.
		return checkEvaluatorRule(teacherProcess, language, userInfo, ProcessSteps.EVALUATOR_REVIEW, ProcessStates.VALIDATED);
	}

	/**
	 * Final evaluation after a revision request: process pending revision, evaluator final review
	 * step open, an evaluator of the process or a back office user.
	 */
	public RuleResult<String> canEvaluatorFinalReviewTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		return checkEvaluatorRule(teacherProcess, language, userInfo, ProcessSteps.EVALUATOR_FINAL_REVIEW, ProcessStates.EVALUATED_PENDING_REVISION);
	}

	/**
	 * Reply to the revision request (draft or final): process pending revision, evaluator final
	 * review step open, an evaluator of the process or a back office user.
	 */
	public RuleResult<String> canEvaluatorReviewTeacherReviewRequest(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		return checkEvaluatorRule(teacherProcess, language, userInfo, ProcessSteps.EVALUATOR_FINAL_REVIEW, ProcessStates.EVALUATED_PENDING_REVISION);
	}

	/**
	 * Any state and step; anyone but the teacher of the process who evaluates it, sits on the
	 * commission, homologates or is a back office user.
	 */
	public RuleResult<String> canEvaluatorSignalTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		// The owner is refused first, even when the owner is also a back office user or the
		// homologator.
		if (isOwner(userInfo, teacherProcess))
			return failed("The teacher can't signal is own process!");
		Long teacherID = getUserTeacherID(userInfo);
		// With null steps, an evaluator assignment counts whatever steps are open now.
		if (isBOUser(userInfo) || isHomologator(userInfo) || isTeacherProcessEvaluator(teacherProcess, userInfo, null)
				|| (teacherID != null && isOnCommissionForProcess(getEvaluationProcessID(teacherProcess), teacherID)))
			return succeeded();
		return failed("Only an evaluator, the commission or the homologator can signal the process");
	}

	private RuleResult<String> checkEvaluatorRule(TeacherProcess teacherProcess, String language, ADOCUserInfo userInfo, ProcessSteps step,
			ProcessState state) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, state))
			return stateFailed(teacherProcess, language);
		// The open steps are passed on, so an evaluator limited to some steps acts only while one
		// of them is open.
		List<EvaluationProcessStep> activeSteps = getActiveSteps(teacherProcess, step);
		if (activeSteps.isEmpty())
			return stepFailed(step, language);
		if (!isTeacherProcessEvaluator(teacherProcess, userInfo, activeSteps) && !isBOUser(userInfo))
			return failed("Only an evaluator of the process can do this");
		return succeeded();
	}

	// ---- Commission rules ----------------------------------------------------------------------

	/**
	 * Evaluated process, commission review step open, a commission member of the evaluation
	 * process or a back office user when BO users may complete revisions.
	 * commissionSubmitFinalReviewData passes no userInfo; then only state and step are checked.
	 */
	public RuleResult<String> canCommissionReviewProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, ProcessStates.EVALUATED))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.COMMISSION_REVIEW).isEmpty())
			return stepFailed(ProcessSteps.COMMISSION_REVIEW, language);
		// A null userInfo skips the user check, so only state and step decide.
		if (userInfo != null && !isCommissionMember(teacherProcess, userInfo)
				&& !(isBOUser(userInfo) && Boolean.TRUE.equals(ADOCConfigurations.getInstance().getBoPodeFinalizarRevisoes())))
			return failed("Only the commission can review the process");
		return succeeded();
	}

	/**
	 * Evaluated process, commission review step open, a commission member who may edit grades.
	 */
	public RuleResult<String> canCommissionGradeTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, ProcessStates.EVALUATED))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.COMMISSION_REVIEW).isEmpty())
			return stepFailed(ProcessSteps.COMMISSION_REVIEW, language);
		Long teacherID = getUserTeacherID(userInfo);
		// A user who is not a teacher has no teacher id and is refused; there is no back office
		// exception. The owner is refused even with edit rights on the commission.
		if (teacherID == null || isOwner(userInfo, teacherProcess) || !isCanCommissionEditGrades(getEvaluationProcessID(teacherProcess), teacherID))
			return failed("Only a commission member allowed to edit grades can grade the process");
		return succeeded();
	}

	// ---- Homologator and back office rules -----------------------------------------------------

	/**
	 * Reply to the complaint (draft or final): process pending complaint, final review step open,
	 * the homologator or a back office user.
	 */
	public RuleResult<String> canHomologatorSubmitComplaintReply(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, ProcessStates.EVALUATED_PENDING_COMPLAINT))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.FINAL_REVIEW).isEmpty())
			return stepFailed(ProcessSteps.FINAL_REVIEW, language);
		if (!isHomologator(userInfo) && !isBOUser(userInfo))
			return failed("Only the Homologator can reply to complaints!");
		return succeeded();
	}

	/**
	 * Reviewed process, final review step open, the homologator or a back office user when BO
	 * users may homologate. homologatorSubmitHomologationData passes no userInfo; then only state
	 * and step are checked.
	 */
	public RuleResult<String> canHomologatorCompleteProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, ProcessStates.REVIEWED))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.FINAL_REVIEW).isEmpty())
			return stepFailed(ProcessSteps.FINAL_REVIEW, language);
		// A null userInfo skips the user check, as in canCommissionReviewProcess.
		if (userInfo != null && !isHomologatorOrAllowedBOUser(userInfo))
			return failed("Only the Homologator can complete the process");
		return succeeded();
	}

	/**
	 * Reviewed or pending complaint process, final review step open, the evaluation process lets
	 * the homologator edit grades, the homologator or a back office user when BO users may
	 * homologate.
	 */
	public RuleResult<String> canHomologatorGradeTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		if (!isInState(teacherProcess, ProcessStates.REVIEWED, ProcessStates.EVALUATED_PENDING_COMPLAINT))
			return stateFailed(teacherProcess, language);
		if (getActiveSteps(teacherProcess, ProcessSteps.FINAL_REVIEW).isEmpty())
			return stepFailed(ProcessSteps.FINAL_REVIEW, language);
		// Checked before the user, so the evaluation process setting refuses even the homologator.
		if (!teacherProcess.getEvaluationProcessGroup().getEvaluationProcess().isCanHomologatorEditGrades())
			return failed("The homologator cannot edit grades in this evaluation process");
		if (!isHomologatorOrAllowedBOUser(userInfo))
			return failed("Only the Homologator can grade the process");
		return succeeded();
	}

	/**
	 * A back office user, on any process not yet completed.
	 */
	public RuleResult<String> canBOGradeTeacherProcess(@Named("teacherProcess") TeacherProcess teacherProcess, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		// Completed is the only state refused.
		if (isInState(teacherProcess, ProcessStates.COMPLETED))
			return stateFailed(teacherProcess, language);
		if (!isBOUser(userInfo))
			return failed("Only a back office user can do this");
		return succeeded();
	}

	/**
	 * A back office user, and the evaluation process to replicate exists.
	 */
	public RuleResult<String> canReplicateEvaluationProcess(@Named("idProcessToReplicate") Long idProcessToReplicate, @Named("language") String language,
			@Named("userInfo") ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		// The user is checked before the process is looked up.
		if (!isBOUser(userInfo))
			return failed("Only a back office user can replicate an evaluation process");
		// A null id is refused without a lookup.
		if (idProcessToReplicate == null || getDBService().getEvaluationProcessDataSet().get(idProcessToReplicate) == null)
			return failed("The evaluation process to replicate does not exist");
		return succeeded();
	}

	// ---- ComQuest surveys ----------------------------------------------------------------------

	/**
	 * Links to the evaluation process every ComQuest survey that carries the configured auto-bind
	 * business UID (in the configured surveys account, when one is set) and is not linked yet.
	 * Does nothing when no business UID is configured.
	 */
	public void autoAddComQuestSurveyByBusinessUID(Long evaluationProcessID) throws ADOCException, DataSetException {
		String businessUID = ADOCConfigurations.getInstance().getComQuestTeachersEvaluationSurveyAutoBindBusinessUID();
		// A blank UID links nothing and reads no survey.
		if (StringUtils.isBlank(businessUID))
			return;

		// Surveys already linked are skipped, so a rerun adds nothing.
		Set<Long> linked = new HashSet<Long>();
		for (EvaluationProcessSurvey processSurvey : getDBService().getEvaluationProcessSurveyDataSet().query()
				.equals(EvaluationProcessSurvey.FK().evaluationProcess().ID(), evaluationProcessID.toString()).asList())
			linked.add(processSurvey.getComQuestSurveyId());

		Query<ComQuestSurvey> query = getDBService().getComQuestSurveyDataSet().query().equals("businessUid", businessUID);
		// Without an account id, the surveys of every account carrying the UID are linked.
		if (ADOCConfigurations.getInstance().getComQuestSurveysAccountID() != null)
			query.equals("accountId", ADOCConfigurations.getInstance().getComQuestSurveysAccountID().toString());

		EvaluationProcess evaluationProcess = null;
		for (ComQuestSurvey survey : query.asList()) {
			if (!linked.contains(survey.getId())) {
				// The process is loaded once, and only when a survey needs linking.
				if (evaluationProcess == null)
					evaluationProcess = getEvaluationProcess(evaluationProcessID, false);
				EvaluationProcessSurvey processSurvey = new EvaluationProcessSurvey();
				processSurvey.setEvaluationProcess(evaluationProcess);
				processSurvey.setComQuestSurvey(survey);
				getDBService().getEvaluationProcessSurveyDataSet().insert(processSurvey);
			}
		}
	}

	/**
	 * The reviewers of an evaluation process are its commission: each member, by the teacher's
	 * business key, is made a reviewer of the ComQuest survey (once).
	 */
	public void addRevisoresSurvey(Long evaluationProcessID, Long comQuestSurveyID) throws ADOCException, DataSetException {
		// The current reviewers are read once; only keys not already among them are added.
		List<String> reviewers = ComQuestAPI.getSurveyReviewers(comQuestSurveyID);
		for (String businessKey : getCommissionBusinessKeys(evaluationProcessID))
			if (!reviewers.contains(businessKey))
				ComQuestAPI.addSurveyReviewer(comQuestSurveyID, businessKey);
	}

	/**
	 * The evaluation process has a commission and every member is a reviewer of the ComQuest
	 * survey.
	 */
	public boolean isRevisoresAddedToSurvey(Long evaluationProcessID, Long comQuestSurveyID) throws ADOCException, DataSetException {
		List<String> commission = getCommissionBusinessKeys(evaluationProcessID);
		// An empty commission gives false, though containsAll of an empty list would be true.
		return !commission.isEmpty() && ComQuestAPI.getSurveyReviewers(comQuestSurveyID).containsAll(commission);
	}

	private List<String> getCommissionBusinessKeys(Long evaluationProcessID) throws DataSetException {
		List<String> businessKeys = new ArrayList<String>();
		for (EvaluationProcessComission member : getDBService().getEvaluationProcessComissionDataSet().query()
				.addJoin(EvaluationProcessComission.FK().teacher(), JoinType.NORMAL)
				.equals(EvaluationProcessComission.FK().evaluationProcess().ID(), evaluationProcessID.toString()).asList())
			businessKeys.add(member.getTeacher().getBusinessKey());
		return businessKeys;
	}

	// ---- Report templates ----------------------------------------------------------------------

	/**
	 * Creates an empty ADOC report template, named after the evaluation process, and sets it on
	 * the process. A failure is returned in the result, not thrown.
	 */
	public RuleResult<ReportTemplate> criarNovoReportTemplate(EvaluationProcess evaluationProcess) {
		// The result starts as failed and turns successful only after the insert and the process
		// update both succeed.
		RuleResult<ReportTemplate> result = new RuleResult<ReportTemplate>(false);
		try {
			ReportTemplate reportTemplate = new ReportTemplate();
			reportTemplate.setTitle(evaluationProcess.getTitle());
			reportTemplate.setContextClassId(ADOCConfigurations.ADOC_REPORT_ID);
			reportTemplate = ReportTemplate.getDataSetInstance().insert(reportTemplate);

			evaluationProcess.setReportTemplateId(reportTemplate.getId());
			getDBService().getEvaluationProcessDataSet().update(evaluationProcess);

			result.setSuccess(true);
			result.setResult(reportTemplate);
		} catch (DataSetException e) {
			result.setException(e);
		}
		return result;
	}

	/**
	 * Copies the report template, with its areas and their SQL, to a new template named after the
	 * evaluation process, and sets the copy on the process. A failure is returned in the result,
	 * not thrown.
	 */
	public RuleResult<ReportTemplate> copiarReportTemplate(Long sourceReportTemplateID, EvaluationProcess evaluationProcess) {
		RuleResult<ReportTemplate> result = new RuleResult<ReportTemplate>(false);
		try {
			// A missing source puts the error in the result and creates nothing.
			ReportTemplate source = ReportTemplate.getDataSetInstance().get(sourceReportTemplateID.toString());
			if (source == null) {
				result.setException(new ADOCException("Report template #" + sourceReportTemplateID + " not found"));
				return result;
			}

			ReportTemplate reportTemplate = new ReportTemplate();
			reportTemplate.setTitle(evaluationProcess.getTitle());
			// The copy keeps the source's context class rather than the ADOC one used for a new
			// template.
			reportTemplate.setContextClassId(source.getContextClassId());
			reportTemplate = ReportTemplate.getDataSetInstance().insert(reportTemplate);

			for (ReportTemplateArea area : ReportTemplateArea.getDataSetInstance().query()
					.equals(ReportTemplateArea.FK().reportTemplate().ID(), sourceReportTemplateID.toString()).sortBy("position", SortMode.ASCENDING).asList()) {
				ReportTemplateArea areaCopy = new ReportTemplateArea();
				areaCopy.setReportTemplate(reportTemplate);
				areaCopy.setTitle(area.getTitle());
				areaCopy.setShowTitle(area.isShowTitle());
				areaCopy.setType(area.getType());
				areaCopy.setContent(area.getContent());
				areaCopy.setCustomizable(area.isCustomizable());
				areaCopy.setMandatory(area.isMandatory());
				areaCopy.setPosition(area.getPosition());
				areaCopy.setPrivate_(area.isPrivate_());
				areaCopy = ReportTemplateArea.getDataSetInstance().insert(areaCopy);

				// The query uses the source area's id; each copy is attached to the new area.
				for (ReportTemplateAreaSql areaSql : ReportTemplateAreaSql.getDataSetInstance().query()
						.equals("reportTemplateArea.id", area.getId().toString()).asList()) {
					ReportTemplateAreaSql areaSqlCopy = new ReportTemplateAreaSql();
					areaSqlCopy.setReportTemplateArea(areaCopy);
					areaSqlCopy.setName(areaSql.getName());
					areaSqlCopy.setSql(areaSql.getSql());
					areaSqlCopy.setSqlDataSource(areaSql.getSqlDataSource());
					ReportTemplateAreaSql.getDataSetInstance().insert(areaSqlCopy);
				}
			}

			// The process points at the copy only after every area and its SQL have been inserted.
			evaluationProcess.setReportTemplateId(reportTemplate.getId());
			getDBService().getEvaluationProcessDataSet().update(evaluationProcess);

			result.setSuccess(true);
			result.setResult(reportTemplate);
		} catch (DataSetException e) {
			result.setException(e);
		}
		return result;
	}

	// ---- Helpers -------------------------------------------------------------------------------

	private Long getEvaluationProcessID(TeacherProcess teacherProcess) {
		return teacherProcess.getEvaluationProcessGroup().getEvaluationProcess().getId();
	}

	private boolean isInState(TeacherProcess teacherProcess, ProcessState... states) {
		for (ProcessState state : states) {
			// True if the state matches any of those given; with none given, false.
			if (ProcessStates.equals(teacherProcess.getProcessState(), state))
				return true;
		}
		return false;
	}

	/**
	 * The active steps of that type of the process's evaluation process whose period contains
	 * now, read as EvaluationProcessInfo.getActiveSteps reads them.
	 */
	private List<EvaluationProcessStep> getActiveSteps(TeacherProcess teacherProcess, ProcessSteps stepType) throws DataSetException {
		List<EvaluationProcessStep> activeSteps = new ArrayList<EvaluationProcessStep>();
		Date now = new Date();
		for (EvaluationProcessStep step : getDBService().getEvaluationProcessStepDataSet().query()
				.equals(EvaluationProcessStep.FK().evaluationProcess().ID(), getEvaluationProcessID(teacherProcess).toString())
				.equals("stepId", stepType.name()).asList()) {
			// An inactive step, or one missing either date, never counts as open.
			if (step.isActive() && step.getStartDate() != null && step.getEndDate() != null && DateUtils.isDateBetween(now, step.getStartDate(), step.getEndDate()))
				activeSteps.add(step);
		}
		return activeSteps;
	}

	private boolean hasSubmittedComment(TeacherProcess teacherProcess, ProcessCommentType type) throws DataSetException {
		return getDBService().getTeacherProcessCommentDataSet().query()
				.equals(TeacherProcessComment.FK().teacherProcess().ID(), teacherProcess.getId().toString())
				.equals("cmntType", type.getDBRepresentation()).equals("inProgress", "false").count() > 0;
	}

	private Long getUserTeacherID(ADOCUserInfo userInfo) {
		// A null at any level gives null, so a user who is not a teacher fails every role check
		// that needs a teacher id.
		if (userInfo == null || userInfo.getTeacherUser() == null || userInfo.getTeacherUser().getTeacher() == null)
			return null;
		return userInfo.getTeacherUser().getTeacher().getId();
	}

	private boolean isOwner(ADOCUserInfo userInfo, TeacherProcess teacherProcess) {
		// A null userInfo never owns a process.
		return userInfo != null && userInfo.isMyProcess(teacherProcess);
	}

	private boolean isBOUser(ADOCUserInfo userInfo) throws ADOCException {
		try {
			return userInfo != null && userInfo.isBOUser();
		} catch (IdentityManagerException e) {
			// The identity error is wrapped so the rules throw only ADOCException and
			// DataSetException.
			throw new ADOCException(e);
		}
	}

	private boolean isHomologator(ADOCUserInfo userInfo) throws ADOCException {
		try {
			return userInfo != null && userInfo.isHomologator();
		} catch (IdentityManagerException e) {
			throw new ADOCException(e);
		}
	}

	private boolean isHomologatorOrAllowedBOUser(ADOCUserInfo userInfo) throws ADOCException {
		// A back office user counts only when the configuration flag is TRUE; null counts as not
		// allowed.
		return isHomologator(userInfo) || (isBOUser(userInfo) && Boolean.TRUE.equals(ADOCConfigurations.getInstance().getBoPodeHomologar()));
	}

	private boolean isCommissionMember(TeacherProcess teacherProcess, ADOCUserInfo userInfo) throws ADOCException, DataSetException {
		Long teacherID = getUserTeacherID(userInfo);
		// The owner never counts as a commission member for their own process.
		return teacherID != null && !isOwner(userInfo, teacherProcess) && isOnCommissionForProcess(getEvaluationProcessID(teacherProcess), teacherID);
	}

	/**
	 * A global evaluator of the evaluation process, or an evaluator assigned to this teacher
	 * process; never the teacher of the process. Steps assigned to the evaluator
	 * (TeacherEvaluatorStep) limit the steps in which the evaluator acts; an evaluator with none
	 * assigned acts in every step. With activeSteps null the steps are not looked at.
	 */
	private boolean isTeacherProcessEvaluator(TeacherProcess teacherProcess, ADOCUserInfo userInfo, List<EvaluationProcessStep> activeSteps)
			throws ADOCException, DataSetException {
		Long teacherID = getUserTeacherID(userInfo);
		if (teacherID == null || isOwner(userInfo, teacherProcess))
			return false;
		// A global evaluator skips the assignment and step checks.
		if (isGlobalEvaluatorForProcess(getEvaluationProcessID(teacherProcess), teacherID))
			return true;

		// Each assignment of this evaluator to this process is tried; the first that qualifies
		// decides.
		for (TeacherProcessEvaluator evaluator : getDBService().getTeacherProcessEvaluatorDataSet().query()
				.addJoin(TeacherProcessEvaluator.FK().evaluationProcessEvaluator(), JoinType.NORMAL)
				.equals(TeacherProcessEvaluator.FK().teacherProcess().ID(), teacherProcess.getId().toString())
				.equals(TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher().ID(), teacherID.toString()).asList()) {

			if (activeSteps == null)
				return true;
			List<TeacherEvaluatorStep> assignedSteps = getDBService().getTeacherEvaluatorStepDataSet().query()
					.equals(TeacherEvaluatorStep.FK().teacherProcessEvaluator().ID(), evaluator.getId().toString()).asList();
			if (assignedSteps.isEmpty())
				return true;
			// For example, an evaluator assigned to steps 7 and 9, with step 9 open, qualifies;
			// with only step 8 open, not.
			for (TeacherEvaluatorStep assignedStep : assignedSteps) {
				for (EvaluationProcessStep activeStep : activeSteps) {
					if (activeStep.getId().equals(assignedStep.getEvaluationProcessStepId()))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * The last instant of the day of the given date, so a limit date counts as a whole day.
	 */
	private Date endOfDay(Date date) {
		// The calendar uses the default time zone and locale, so the end of day is local time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return calendar.getTime();
	}

	private RuleResult<String> succeeded() {
		return new RuleResult<String>(true);
	}

	private RuleResult<String> failed(String reason) {
		return new RuleResult<String>(false, reason);
	}

	/**
	 * The reason names the current state by its message "state.<keyword>.desc" when there is a
	 * language, by its keyword otherwise.
	 */
	private RuleResult<String> stateFailed(TeacherProcess teacherProcess, String language) throws DataSetException {
		ProcessState state = teacherProcess.getProcessState();
		// Translations are keyed by state id; a missing translation or a null language falls back
		// to the keyword.
		String stateName = language == null ? null : ProcessStates.getProcessTranslations(language).get(state.getId());
		if (stateName == null)
			stateName = state.getKeyword();
		return failed("Not allowed while the process is in the state \"" + stateName + "\"");
	}

	/**
	 * The reason names the step by its message "step.<name>.title" when there is a language, by
	 * its name otherwise.
	 */
	private RuleResult<String> stepFailed(ProcessSteps step, String language) {
		// A null title falls back to the enum constant's name.
		String stepName = language == null ? null : step.getTitle(language);
		if (stepName == null)
			stepName = step.name();
		return failed("The step \"" + stepName + "\" is not open");
	}
}
