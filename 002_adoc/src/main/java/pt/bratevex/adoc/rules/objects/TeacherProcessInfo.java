/*
 * Wraps one teacher process and a language, and turns the process's related records into display
 * values: two-digit padded counts, HTML fragments with localized labels, active phase descriptions
 * and a translated state. Each list of child records is queried from the ADOC data service on its
 * getter's first call, filtered by the process id, and then kept for the life of the object, so
 * later database changes are not seen. The evaluation process info is also built on first use,
 * from the process's group's evaluation process. Nearly every method reads the process id, so the
 * wrapped process must not be null.
 */
package pt.bratevex.adoc.rules.objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessActivity;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;

public class TeacherProcessInfo {

	/**
	 * Each list field is null until its getter first runs its query; from then on the getter
	 * returns the same cached list.
	 */
	protected List<TeacherProcessActivity>	teacherProcessActivities	= null;

	protected List<TeacherProcessComment>	teacherProcessComments		= null;

	protected List<TeacherProcessComment>	teacherProcessMessages		= null;

	protected List<TeacherProcessCriterion>	teacherProcessCriterion		= null;

	protected List<TeacherProcessEvaluator>	teacherProcessEvaluators	= null;

	protected List<TeacherProcessFile>		teacherProcessFiles			= null;

	/**
	 * Resolved from the IoC registry when the object is created, so every query in this class goes
	 * through the same service instance.
	 */
	private IADOCService					dbService					= (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);

	/**
	 * Cache for getFileTotalStatus: it is built once and not rebuilt, even if files or mandatory
	 * counts change afterwards.
	 */
	private String							fileTotalStatus				= null;

	private String							language;

	private TeacherProcess					process						= null;

	private EvaluationProcessInfo			processInfo					= null;

	public TeacherProcessInfo(Long processID, String language) throws ADOCException, DataSetException {

		// Loads the process through ADOCRules, and any lookup exception passes to the caller.
		this(ADOCRules.getInstance().getTeacherProcess(processID), language);
	}

	public TeacherProcessInfo(TeacherProcess process, String language) {

		this.process = process;
		this.language = language;
	}

	public String getActivityTotalStatus() throws DataSetException {

		// Calling this loads and caches the activity list. Example: 7 activities give "07"
		// followed by two spaces and a font85 span holding the localized "activities" label.
		return StringUtils.fillStringLeft(Integer.toString(this.getTeacherProcessActivities().size()), 2, "0") + "  <span class=\"font85\">" + ADOCUtils.getADOCAppMessages(language).get("activities")
				+ "</span>";
	}

	public String getFileTotalStatus() throws ADOCException, DataSetException {

		if (fileTotalStatus == null) {
			// The count of missing mandatory files comes from ADOCRules rather than from the
			// cached file list below.
			Long missingMandatory = ADOCRules.getInstance().getMissingMandatoryFiles(process.getId());

			Integer totalFiles = 0;
			// Only file rows that carry a document id are counted.
			for (TeacherProcessFile file : getTeacherProcessFiles()) {
				if (file.getDocumentId() != null) {
					totalFiles++;
				}
			}

			fileTotalStatus = StringUtils.fillStringLeft(totalFiles.toString(), 2, "0");
			// Example: 3 files with documents and 2 missing mandatory files give "03 (02 <span
			// class="font85">label</span>)"; with none missing the result is just "03".
			if (missingMandatory > 0) {
				fileTotalStatus += " (" + StringUtils.fillStringLeft(Long.toString(missingMandatory), 2, "0") + " <span class=\"font85\">"
						+ ADOCUtils.getADOCAppMessages(language).get("mandatoryMising") + "</span>)";
			}
		}
		return fileTotalStatus;
	}

	public String getMessagesTotalStatus() throws DataSetException {

		// Counts messages, which means comments other than the review and complaint types that
		// getTeacherProcessMessages excludes.
		return StringUtils.fillStringLeft(Integer.toString(getTeacherProcessMessages().size()), 2, "0");
	}

	public String getPhase() throws ADOCException, DataSetException {

		// Returns null when the evaluation process has no active step.
		EvaluationProcessStep step = getProcessInfo().getActiveStep();
		if (step != null) {
			return step.getDescription();
		} else {
			return null;
		}
	}

	/**
	 * Joins the descriptions of all active steps with the given separator; the no-argument
	 * overload does the same with ", ".
	 */
	public String getPhases(String separador) throws ADOCException, DataSetException {

		List<String> phases = new ArrayList<String>();
		for (EvaluationProcessStep step : getProcessInfo().getActiveSteps()) {
			phases.add(step.getDescription());
		}
		return CollectionUtils.listToSeparatedString(phases, separador);
	}

	public String getPhases() throws ADOCException, DataSetException {

		List<String> phases = new ArrayList<String>();
		for (EvaluationProcessStep step : getProcessInfo().getActiveSteps()) {
			phases.add(step.getDescription());
		}
		return CollectionUtils.listToSeparatedString(phases, ", ");
	}

	public TeacherProcess getProcess() {

		return process;
	}

	public EvaluationProcessInfo getProcessInfo() throws ADOCException, DataSetException {

		if (this.processInfo == null) {
			// Follows process, then group, then evaluation process, so each of those links must be
			// present on the first call; the result is cached afterwards.
			this.processInfo = new EvaluationProcessInfo(process.getEvaluationProcessGroup().getEvaluationProcess().getId(), language);
		}
		return processInfo;
	}

	public String getState() throws DataSetException {

		// Looks up the translated label for the process state id in the language's translation
		// table.
		return ProcessStates.getProcessTranslations(language).get(process.getProcessState().getId());
	}

	public List<TeacherProcessActivity> getTeacherProcessActivities() throws DataSetException {

		if (teacherProcessActivities == null) {
			// Left outer joins keep activities that have no group criterion or no activity
			// category.
			teacherProcessActivities = dbService.getTeacherProcessActivityDataSet().query().addJoin(TeacherProcessActivity.FK().evaluationProcessGroupCrit(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(TeacherProcessActivity.FK().evaluationProcessGroupCrit().activityCategory(), JoinType.LEFT_OUTER_JOIN)
					.equals(TeacherProcessActivity.FK().teacherProcess().ID(), getProcess().getId().toString()).asList();
		}
		return teacherProcessActivities;
	}

	public List<TeacherProcessComment> getTeacherProcessComments() throws DataSetException {

		if (teacherProcessComments == null) {
			// Returns all comment types for this process, newest first by cmntDate.
			teacherProcessComments = dbService.getTeacherProcessCommentDataSet().query()
					.equals(TeacherProcessComment.FK().teacherProcess().ID(), getProcess().getId().toString()).sortBy("cmntDate", SortMode.DESCENDING).asList();
		}
		return teacherProcessComments;
	}

	public List<TeacherProcessCriterion> getTeacherProcessCriterion() throws DataSetException {

		if (teacherProcessCriterion == null) {
			// The group criterion join uses JoinType.NORMAL here, while the activity and file
			// queries use LEFT_OUTER_JOIN.
			teacherProcessCriterion = dbService.getTeacherProcessCriterionDataSet().query()
					.addJoin(TeacherProcessCriterion.FK().evaluationProcessGroupCrit(), JoinType.NORMAL)
					.equals(TeacherProcessCriterion.FK().teacherProcess().ID(), getProcess().getId().toString()).asList();
		}
		return teacherProcessCriterion;
	}

	public List<TeacherProcessEvaluator> getTeacherProcessEvaluators() throws DataSetException {

		if (teacherProcessEvaluators == null) {
			teacherProcessEvaluators = dbService.getTeacherProcessEvaluatorDataSet().query().addJoin(TeacherProcessEvaluator.FK().evaluationProcessEvaluator(), JoinType.NORMAL)
					.addJoin(TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher(), JoinType.NORMAL)
					.equals(TeacherProcessEvaluator.FK().teacherProcess().ID(), getProcess().getId().toString()).asList();
		}
		return teacherProcessEvaluators;
	}

	public List<TeacherProcessFile> getTeacherProcessFiles() throws DataSetException {

		if (teacherProcessFiles == null) {
			teacherProcessFiles = dbService.getTeacherProcessFileDataSet().query().addJoin(TeacherProcessFile.FK().evaluationProcessGroupFile(), JoinType.LEFT_OUTER_JOIN)
					.equals(TeacherProcessFile.FK().teacherProcess().ID(), getProcess().getId().toString()).asList();
		}
		return teacherProcessFiles;
	}

	public List<TeacherProcessComment> getTeacherProcessMessages() throws DataSetException {

		if (teacherProcessMessages == null) {

			// These four comment types are excluded, so only ordinary messages remain.
			String[] typesToFilterOut = { ProcessCommentType.REVIEW_REQUEST.getDBRepresentation(), ProcessCommentType.REVIEW_COMMENT.getDBRepresentation(),
					ProcessCommentType.COMPLAINT_COMMENT.getDBRepresentation(), ProcessCommentType.COMPLAINT_REQUEST.getDBRepresentation() };

			Arrays.asList(typesToFilterOut);
			// The database values are joined with "," into the single string that notIn expects.
			String inClauseValue = CollectionUtils.listToSeparatedString(Arrays.asList(typesToFilterOut), ",");

			// Same process filter and newest-first order as getTeacherProcessComments, minus the
			// excluded types.
			teacherProcessMessages = dbService.getTeacherProcessCommentDataSet().query().equals(TeacherProcessComment.FK().teacherProcess().ID(), getProcess().getId().toString())
					.notIn("cmntType", inClauseValue).sortBy("cmntDate", SortMode.DESCENDING).asList();
		}
		return teacherProcessMessages;
	}

	public boolean isHasChangesInActivitiesPending() throws ADOCException, DataSetException {

		// The result is not cached, so every call asks the remote teacher system again.
		return ADOCRules.getInstance().getRemoteTeacherSystem().hasChangedActivities(getProcess());
	}

	public boolean isHasCriterionsWithNoActivities() throws DataSetException {

		boolean hasCriterionsWithNoActivities = false;
		// Runs a fresh query instead of using the cached criterion list. It stops at the first
		// criterion with no activities, and a process with no criteria yields false.
		Query<TeacherProcessCriterion> query = dbService.getTeacherProcessCriterionDataSet().query().equals(TeacherProcessCriterion.FK().teacherProcess().ID(), getProcess().getId().toString());
		for (TeacherProcessCriterion criterion : query.asList()) {
			hasCriterionsWithNoActivities = hasCriterionsWithNoActivities || isHasCriterionsWithNoActivities(criterion.getId());
			if (hasCriterionsWithNoActivities)
				break;
		}
		return hasCriterionsWithNoActivities;
	}

	/**
	 * True only when the criterion's group criterion has an activity category and no activity of
	 * this process points to that group criterion. A null id, or a criterion without a category,
	 * gives false.
	 */
	public boolean isHasCriterionsWithNoActivities(Long criterionID) throws DataSetException {

		if (criterionID == null)
			return false;
		// The activity category join is a left outer join, so a criterion with no category is
		// still found and handled by the check below.
		TeacherProcessCriterion processGroupCriterion = dbService.getTeacherProcessCriterionDataSet().query().equals("id", criterionID.toString())
				.addJoin(TeacherProcessCriterion.FK().evaluationProcessGroupCrit(), JoinType.NORMAL)
				.addJoin(TeacherProcessCriterion.FK().evaluationProcessGroupCrit().activityCategory(), JoinType.LEFT_OUTER_JOIN).singleValue();
		if (processGroupCriterion.getEvaluationProcessGroupCrit().getActivityCategory() == null)
			return false;
		// Activities are matched by group criterion within this teacher process only.
		return dbService.getTeacherProcessActivityDataSet().query().equals(TeacherProcessActivity.FK().evaluationProcessGroupCrit().ID(),
				processGroupCriterion.getEvaluationProcessGroupCrit().getId().toString())
				.equals(TeacherProcessActivity.FK().teacherProcess().ID(), getProcess().getId().toString()).count() == 0;
	}

	public boolean isHasImportedActivities() {

		// Becomes true once any activity import date has been recorded on the process.
		return getProcess().getLastActivityImportDate() != null;
	}
}
