/*
 * Backs the web stage through which a teacher, evaluators, commission members, homologators and
 * back-office users view one teacher evaluation process and move it through its workflow. init
 * resolves which process to show and reports access denied when the user has no role on it.
 * execute then optionally runs one named flow action and publishes comment texts, dates and a map
 * of permitted actions as stage results for the JSP. AJAX and submit handlers save grades,
 * comments, private messages and attached documents, and most of them re-run execute so the page
 * reflects the change. The loaded process is cached in a field shared by every handler and is
 * replaced whenever a flow action succeeds.
 */
package pt.bratevex.adoc.entities.teachers;

import com.google.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.Session;
import org.hibernate.StatelessSession;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.adoc.model.data.ProcessSignalling;
import pt.bratevex.adoc.model.data.Profile;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.adoc.presentation.taglibs.EvaluationMatrix;
import pt.bratevex.adoc.rules.ADOCFlow;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.ADOCUserInfo;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.ProcessCommentType;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.adoc.rules.objects.TeacherProcessInfo;
import pt.bratevex.adoc.utils.ReportAccessDenied;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.fcdnet.entities.docentes.producoes.FCDnetCallerContext;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * Stage for the teachers and BackOffice groups. Request parameters are bound to the annotated
 * fields before init, execute or a handler runs. Handlers that return data answer AJAX calls, and
 * those marked as documents return PDF reports.
 */
@StageDefinition(name = "Teachers evaluation", service = "TeachersEvaluationService")
@View(target = "adoc/teachers/TeachersEvaluation.jsp")
@AccessControl(groups = "docentes,BackOffice")
public class TeachersEvaluation extends AbstractTeacherStage {

    /**
     * Session attribute key that holds the id of the last process whose missing files and criteria
     * were added, so that the check runs only when the process changes.
     */
    private static final String HAS_CHECKED_PROCESS_DATA = "HasCheckedProcessData";

	/**
	 * Name of the flow action that execute dispatches, such as submitProcess or validateProcess.
	 * The submit handlers set it to null before calling execute so that the last action is not run
	 * again.
	 */
	@Parameter
	protected String                  action;

	@Parameter(constraints = "required", linkToForm = "alterProfile")
	protected Long                    alterProfileID;

	@Parameter(linkToForm = "documentUpload")
	protected String                  businessId;

	@Parameter(constraints = "maxsize=4000", linkToForm = "processComments")
	protected String                  comments;

	@Parameter(constraints = "required,maxsize=40000", linkToForm = "processComplaint")
	protected String                  complaint;

	@Parameter(constraints = "required,maxsize=40000", linkToForm = "processComplaintReply")
	protected String                  complaintReply;

	@Parameter(constraints = "required,maxsize=500", linkToForm = "processComplaintReply")
	protected String                  complaintReplyTitle;

	@Parameter(constraints = "required,maxsize=500", linkToForm = "processComplaint")
	protected String                  complaintTitle;

	@Parameter
	protected String                  criterionComment;

	/**
	 * Kept as a String because it is passed directly to the criterion dataset lookup; every
	 * handler that uses it also checks that the criterion belongs to teacherProcessID.
	 */
	@Parameter
	protected String                  criterionID;

	/**
	 * Uploaded file bound from the criterion upload form; the upload handlers replace it with the
	 * entry returned by the repository, which carries the stored id.
	 */
	@Parameter(linkToForm = "criteriondocumentupload")
	protected DocumentRepositoryEntry documentEntry;

	/**
	 * Repository used by every upload and clear handler to add, authorize and delete the stored
	 * documents that criteria and process files point to.
	 */
	@Inject
	protected IDocumentRepositoryManager	documentRepositoryManager;	

	@Parameter(linkToForm = "finalReviewData")
	protected Date					  finalReviewDate;

	@Parameter(linkToForm = "finalReviewData")
	protected String                  finalReviewMinute;

	@Parameter
	protected Long                    grade;

	@Parameter(linkToForm = "HomologationData")
	protected Date					  homologationDate;
	
	@Parameter(defaultValue = "false")
	protected Boolean                  openActivities;

	/**
	 * Cached process, loaded lazily by getProcess from teacherProcessID and overwritten with the
	 * value returned by each successful flow action, so later reads in the same request see the
	 * updated state.
	 */
	protected TeacherProcess          process                 = null;

	@Parameter
	protected String				  processFileID;

	@Inject
	protected IDocumentRepositoryManager	repositoryManager;

	@Parameter(constraints = "required,maxsize=40000", linkToForm = "processRevision")
	protected String                  revision;

	@Parameter(constraints = "required,maxsize=40000", linkToForm = "processRevisionReply")
	protected String                  revisionReply;

	@Parameter(constraints = "required,maxsize=500", linkToForm = "processRevisionReply")
	protected String                  revisionReplyTitle;

	@Parameter(constraints = "required,maxsize=500", linkToForm = "processRevision")
	protected String                  revisionTitle;

	@Parameter(constraints = "required", linkToForm = "signalProcess")
    protected Long                    signallingID;

	@Parameter(constraints = "required,maxsize=500", linkToForm = "signalProcess")
    protected String                  signallingJustification;

	@Parameter
	protected Long                    teacherProcessID;

	/**
	 * Starts as the user's general commission membership and is narrowed by execute to membership
	 * for this process's evaluation; getIsTeacherOnComission exposes it to the view.
	 */
	boolean isTeacherOnComission;

	/**
	 * Flow and rules singletons are fetched lazily by getADOCFlow and getADOCRules and then reused
	 * for the rest of the request.
	 */
	private ADOCFlow adocFlow;

	private ADOCRules adocRules;

	/**
	 * Built lazily by getProcessInfo from the cached process and the request language.
	 */
	private TeacherProcessInfo processInfo;

	/**
	 * Created in init from the stage context; nearly every permission check below reads it, so it
	 * must exist before execute or any handler runs.
	 */
	private ADOCUserInfo userInfo;

	/**
	 * Clear file
	 * 
	 * @throws DocumentRepositoryException
	 */
	@OnAJAXSubmit("criteriondocumentclear")
	public JSONResponse clearFile() throws DataSetException, DocumentRepositoryException {

		// Looks the criterion up by the raw id parameter; a null result is answered with a failure
		// response and not an exception.
		TeacherProcessCriterion criterion = dbService.getTeacherProcessCriterionDataSet().get(criterionID);

		// Rejects criteria that belong to a different process, so that a request for process A
		// cannot clear a document attached to process B.
		if (criterion == null || !criterion.getTeacherProcessId().equals(teacherProcessID)) {
			return new JSONResponse(false, "Missing criterion #" + criterionID);
		}

		// The stored document is deleted first and the criterion is then detached from it; a
		// criterion with no document skips the delete and is still saved with a null id.
		Long oldDocID = criterion.getDocumentId();
		if (oldDocID != null) {
			documentRepositoryManager.deleteDocument(oldDocID);
		}

		// Persisting the null id is what the client sees as cleared; the JSON success flag reports
		// only that the update ran.
		criterion.setDocumentId(null);
		dbService.getTeacherProcessCriterionDataSet().update(criterion);
		return new JSONResponse(true);
	}

	/**
	 * Clear process file
	 * 
	 * @throws DocumentRepositoryException
	 */
	@OnAJAXSubmit("processdocumentclear")
	public JSONResponse clearProcessFile() throws DataSetException, DocumentRepositoryException {

		// Same flow as clearFile, but for a process-level file record instead of a criterion.
		TeacherProcessFile processFile = dbService.getTeacherProcessFileDataSet().get(processFileID);

		// The ownership check against teacherProcessID keeps files of other processes out of
		// reach.
		if (processFile == null || !processFile.getTeacherProcessId().equals(teacherProcessID)) {
			return new JSONResponse(false, "Missing file #" + processFileID);
		}
		Long oldDocID = processFile.getDocumentId();
		if (oldDocID != null) {
			documentRepositoryManager.deleteDocument(oldDocID);
		}

		// Detaches the document; this record is saved after the repository delete has succeeded.
		processFile.setDocumentId(null);

		dbService.getTeacherProcessFileDataSet().update(processFile);
		return new JSONResponse(true);
	}

	/**
	 * Delete private message
	 * 
	 * @return
	 * @throws ADOCException
	 * @throws DataSetException
	 */
	@OnAJAX("deletePrivateMessage")
	public String deletePrivateMessage() throws ADOCException, DataSetException {
		// The client sends the DOM element id of the message, for example message57.
		String messageID = StringUtils.toStringOrNull(context.getRequest().getParameter("messageID"));
		// Stripping the word message leaves the comment primary key, for example 57 from
		// message57.
		String commentPKID = messageID.replace("message", "");
		// The condition reduces to: stop when the user owns the process and teachers may not add
		// comments, or when the user has no teacher record. In both cases null tells the client
		// nothing was deleted.
		if (getUserInfo().isMyProcess(getProcess()) && (!getUserInfo().isMyProcess(getProcess()) || !ADOCConfigurations.getInstance().getCanTeacherAddComment())
				|| getUserInfo().getTeacherUser() == null) {
			return null;
		}
		// Loads the comment by the key derived from the element id.
		TeacherProcessComment comment = dbService.getTeacherProcessCommentDataSet().get(commentPKID);
		// Only private comments written by the current teacher are deleted; the original element
		// id is returned so the client can remove that message from the page.
		if (comment.isIsPrivate() && comment.getTeacher().getId().equals(getUserInfo().getTeacherUser().getTeacher().getId())) {
			dbService.getTeacherProcessCommentDataSet().delete(commentPKID);
			return messageID;
		}

		return null;
	}

	/**
	 * Main stage action. It first works out the user's roles for this process, then either hands
	 * off to the remote activities editor or runs the requested flow action. Finally it fills the
	 * stage results and the actions map that drive which buttons and forms the JSP shows.
	 */
	@Execute
	protected void execute() throws ADOCException, DataSetException, IdentityManagerException, ConfigurationException {

		// Back-office users may trigger every workflow action below, regardless of their other
		// roles.
		boolean allowAllActions = getUserInfo().isBOUser();
		boolean isTheTeacher = isMyOwnProccess();
		boolean isTeacherEvaluator = getUserInfo().isEvaluator() || getUserInfo().isGlobalEvaluator();
		isTeacherOnComission = getUserInfo().isOnCommission();
		boolean isFinalHomologator = getUserInfo().isHomologator();
		
		// Back-office users who are not evaluators, the process owner and users without a teacher
		// record keep the role flags read from user info. Every other user has those flags
		// narrowed to this specific process in the else branch.
		if ((getUserInfo().isBOUser() && !isTeacherEvaluator) || isTheTeacher || getUserInfo().getTeacherUser() == null) {			
		} else {			
			Long evaluatorID = getUserInfo().getTeacherUser().getTeacher().getId();			
			// Being an evaluator in general is not enough: the user must be a global evaluator of
			// this evaluation process or an evaluator assigned to this teacher.
			isTeacherEvaluator = isTeacherEvaluator && 
				(ADOCRules.getInstance().isGlobalEvaluatorForProcess(getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId(), evaluatorID) || 
				 ADOCRules.getInstance().isEvaluatorForTeacher(evaluatorID, getProcess().getTeacher().getId())
				);			
			// Commission membership likewise has to hold for this process's evaluation process.
			isTeacherOnComission = isTeacherOnComission && ADOCRules.getInstance().isOnCommissionForProcess(getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId(), evaluatorID);
		}
		
		// editactivities does not change the process; it prepares a return context and redirects
		// to the remote teacher system, so no stage results are built on this path.
		if (StringUtils.isNotBlank(action) && action.equalsIgnoreCase("editactivities")) {
		
			FCDnetCallerContext fcdContext = new FCDnetCallerContext(stageMessages.get("title"), stageMessages.get("backToTeacherEvaluationProcess"),
					TagLibUtils.getStageLinkWithParameters(TeachersEvaluation.class.getSimpleName(), "teacherProcessID=" + getProcess().getId()));
			fcdContext.setTitle(stageMessages.get("evaluation"));
			// The evaluation title is stored under an empty key and the teacher name under the
			// localized name label; these pairs are the context values the caller context carries
			// to the remote stage.
			fcdContext.getContextValues().put("", getProcess().getEvaluationProcessGroup().getEvaluationProcess().getTitle());
			fcdContext.getContextValues().put(stageMessages.get("name"), getProcess().getTeacher().getName());
			// Saved in the session so that the remote activities stage can show the title and a
			// link back to this process after the redirect.
			fcdContext.saveToSession(context.getSession());
			context.redirectTo(ADOCRules.getInstance().getRemoteTeacherSystem().getActivitiesEditStage());
			
		} else {

			// Each branch below is gated by a role flag and an exact action name. If none matches,
			// actionResult stays null and the request is reported as an action that cannot be
			// executed.
			if (StringUtils.isNotBlank(action)) {
				FlowActionResult<TeacherProcess> actionResult = null;
				
				// Only the process owner or a back-office user may submit the process for
				// evaluation.
				if ((allowAllActions || isTheTeacher) && action.equals("submitProcess")) {
					actionResult = getADOCFlow().teacherSubmitTeacherProcess(process, context.getLanguage(), getUserInfo());
				}
				
				if ((allowAllActions || isTheTeacher) && action.equals("submitRevisionRequest")) {
					
					// The revision request text is not sent with this action; it is read from the
					// pending comment saved earlier and submitted with the last argument true,
					// while the AJAX handler passes false.
					TeacherProcessComment comment = getADOCRules().getTeacherProcessPendingComment(teacherProcessID, ProcessCommentType.REVIEW_REQUEST);
					if (comment != null) {
						revisionTitle = comment.getCmntTitle();
						revision = comment.getCmntBody();
						actionResult = getADOCFlow().teacherSubmitRevisionRequest(process, revisionTitle, revision, context.getLanguage(), getUserInfo(), true);
					} else {
						// Without a saved pending request there is nothing to submit, so a failed
						// result with a localized message is built and reported below.
						actionResult = new FlowActionResult<>(FlowActionResults.FAILED);
						actionResult.setException(new BusinessException(stageMessages.get("submitRevisionRequestError")));
					}
					
				}
				
				if ((allowAllActions || isTheTeacher) && action.equals("submitComplaintRequest")) {
					
					// Same pattern as the revision request, using the pending complaint comment.
					TeacherProcessComment comment = getADOCRules().getTeacherProcessPendingComment(teacherProcessID, ProcessCommentType.COMPLAINT_REQUEST);
					if (comment != null) {
						complaintTitle = comment.getCmntTitle();
						complaint = comment.getCmntBody();				
						actionResult = getADOCFlow().teacherSubmitComplaint(process, complaintTitle, complaint, context.getLanguage(), getUserInfo(), true);
					} else {
						actionResult = new FlowActionResult<>(FlowActionResults.FAILED);
						actionResult.setException(new BusinessException(stageMessages.get("submitComplaintRequestError")));
					}
					
				}			

				// Validate, reopen for filling, invalidate, submit evaluation and reopen grades
				// are evaluator actions, also open to back-office users.
				if ((allowAllActions || isTeacherEvaluator) && action.equals("validateProcess")) {
					actionResult = getADOCFlow().evaluatorValidateTeacherProcess(getProcess(), context.getLanguage(), getUserInfo());
				}

				if ((allowAllActions || isTeacherEvaluator) && action.equals("reopenFillProcess")) {
					actionResult = getADOCFlow().evaluatorReopenFillTeacherProcess(getProcess(), context.getLanguage(), getUserInfo());
				}

				if ((allowAllActions || isTeacherEvaluator) && action.equals("invalidateProcess")) {
					actionResult = getADOCFlow().evaluatorInvalidateTeacherProcess(getProcess(), context.getLanguage(), getUserInfo());
				}

				if ((allowAllActions || isTeacherEvaluator) && action.equals("submitEvaluation")) {
					actionResult = getADOCFlow().evaluatorSubmitEvaluationTeacherProcess(getProcess(), context.getLanguage(), getUserInfo());
				}

				if ((allowAllActions || isTeacherEvaluator) && action.equals("reopenGrades")) {
					actionResult = getADOCFlow().evaluatorReopenGradesTeacherProcess(getProcess(), context.getLanguage(), getUserInfo());
				}
				
				// Finalizing sends the evaluator's pending revision reply comment, together with
				// its author, through the revision reply flow.
				if ((allowAllActions || isTeacherEvaluator) && action.equals("finalizeEvaluation")) {
					
					TeacherProcessComment comment = getADOCRules().getTeacherProcessPendingComment(teacherProcessID, ProcessCommentType.REVIEW_COMMENT);
					if (comment != null) {
						revisionTitle = comment.getCmntTitle();
						revision = comment.getCmntBody();
						actionResult = getADOCFlow().evaluationSubmitRevisionRequestReply(process, revisionTitle, revision, context.getLanguage(), getUserInfo(), comment.getTeacher(), true);						
					} else {
						actionResult = new FlowActionResult<>(FlowActionResults.FAILED);
						actionResult.setException(new BusinessException(stageMessages.get("submitComplaintReplyError")));
					}
					
				}

				// Final review by the commission; the commission flag used here has already been
				// narrowed to this process.
				if ((allowAllActions || isTeacherOnComission) && action.equals("finalReviewProcess")) {
					actionResult = getADOCFlow().commissionSubmitReviewTeacherProcess(getProcess(), context.getLanguage(), getUserInfo());
				}

				// The homologator's complaint reply is taken from the pending complaint comment,
				// like the other submissions that read a pending comment.
				if ((allowAllActions || isFinalHomologator) && action.equals("submitComplaintReply")) {
					
					TeacherProcessComment comment = getADOCRules().getTeacherProcessPendingComment(teacherProcessID, ProcessCommentType.COMPLAINT_COMMENT);
					if (comment != null) {
						complaintTitle = comment.getCmntTitle();
						complaint = comment.getCmntBody();						
						actionResult = getADOCFlow().homologatorSubmitComplaintReply(process, complaintTitle, complaint, context.getLanguage(), getUserInfo(), comment.getTeacher(), true);
					} else {
						actionResult = new FlowActionResult<>(FlowActionResults.FAILED);
						actionResult.setException(new BusinessException(stageMessages.get("submitComplaintReplyError")));
					}
					
				}

				if ((allowAllActions || isFinalHomologator) && action.equals("completeProcess")) {
					actionResult = getADOCFlow().homologatorFinalizeTeacherProcess(getProcess(), context.getLanguage(), getUserInfo());
				}								

				// A successful result replaces the cached process, so every stage result below
				// reflects the new state.
				if (actionResult != null && actionResult.getResult() == FlowActionResults.SUCCESS) {
					process = actionResult.getValue();
				} else {					
					// Covers both a failed flow result and a null one, which arises when the
					// action name is unknown or the user lacks the role for it.
					reportUnauthorizedAction(action, actionResult);
				}
			}

			// Dates are shown in the long style of the request language.
			DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, new Locale(context.getLanguage()));

			// The process comments field is reloaded from the process so the form shows the stored
			// value.
			comments = process.getComments();

			context.addStageResult("comments", comments);
			
			// Each of the four comment kinds is read as the pending comment of its type. A missing
			// record leaves the title, body and date null, and the flags below then turn false.
			TeacherProcessComment revisionRecord = getADOCRules().getTeacherProcessPendingComment(getProcess().getId(), ProcessCommentType.REVIEW_REQUEST);
			revisionTitle = revisionRecord == null ? null : revisionRecord.getCmntTitle();
			revision      = revisionRecord == null ? null : revisionRecord.getCmntBody();
			context.addStageResult("revisionTitle", revisionTitle);
			context.addStageResult("revision", revision);
			context.addStageResult("revisionDate", revisionRecord == null ? null : df.format(revisionRecord.getCmntDate()));
			
			// Revision reply record; unlike the complaint reply below, its teacher is read without
			// a null check.
			TeacherProcessComment revisionReplyRecord = getADOCRules().getTeacherProcessPendingComment(getProcess().getId(), ProcessCommentType.REVIEW_COMMENT);
			revisionReplyTitle = revisionReplyRecord == null ? null : revisionReplyRecord.getCmntTitle();
			revisionReply = revisionReplyRecord == null ? null : revisionReplyRecord.getCmntBody();
			context.addStageResult("revisionReplyTitle", revisionReplyTitle);
			context.addStageResult("revisionReply", revisionReply);
			context.addStageResult("revisionReplyTeacher", revisionReplyRecord == null ? null : revisionReplyRecord.getTeacher().getName());
			context.addStageResult("revisionReplyDate", revisionReplyRecord == null ? null : df.format(revisionReplyRecord.getCmntDate()));
			
			// Complaint filed by the teacher, published the same way as the revision request.
			TeacherProcessComment complaintRecord = getADOCRules().getTeacherProcessPendingComment(getProcess().getId(), ProcessCommentType.COMPLAINT_REQUEST);
			complaintTitle = complaintRecord == null ? null : complaintRecord.getCmntTitle();
			complaint = complaintRecord == null ? null : complaintRecord.getCmntBody();
			context.addStageResult("complaintTitle", complaintTitle);
			context.addStageResult("complaint", complaint);			
			context.addStageResult("complaintDate", complaintRecord == null ? null : df.format(complaintRecord.getCmntDate()));
			
			// Complaint reply record. The teacher is null-checked because submitComplaintReply may
			// store a reply with no teacher when the user has no teacher record.
			TeacherProcessComment complaintReplyRecord = getADOCRules().getTeacherProcessPendingComment(getProcess().getId(), ProcessCommentType.COMPLAINT_COMMENT);
			complaintReplyTitle = complaintReplyRecord == null ? null : complaintReplyRecord.getCmntTitle();
			complaintReply = complaintReplyRecord == null ? null : complaintReplyRecord.getCmntBody();
			context.addStageResult("complaintReplyTitle", complaintReplyTitle);
			context.addStageResult("complaintReply", complaintReply);
			context.addStageResult("complaintReplyTeacher", complaintReplyRecord == null || complaintReplyRecord.getTeacher() == null ? null : complaintReplyRecord.getTeacher().getName());
			context.addStageResult("complaintReplyDate", complaintReplyRecord == null ? null : df.format(complaintReplyRecord.getCmntDate()));
			
			// The has-flags tell the view whether text exists: a blank or missing body gives
			// false.
			context.addStageResult("hasRequestRevision", StringUtils.isNotBlank(revision));
			context.addStageResult("hasRequestRevisionReply", StringUtils.isNotBlank(revisionReply));
			// The plural flags ask the rules whether any review or complaint comments exist at
			// all, not only a pending one.
			context.addStageResult("hasRequestRevisions", !getADOCRules().getTeacherProcessCommentsForReview(getProcess().getId()).isEmpty());

			context.addStageResult("hasFileComplaint", StringUtils.isNotBlank(complaint));
			context.addStageResult("hasFileComplaintReply", StringUtils.isNotBlank(complaintReply));
			context.addStageResult("hasFileComplaints", !getADOCRules().getTeacherProcessCommentsForComplaint(getProcess().getId()).isEmpty());			
			
			// Copies the stored final review and homologation data into the bound fields so their
			// forms show the saved values.
			finalReviewDate   = getProcess().getFinalReviewDate();
			finalReviewMinute = getProcess().getFinalReviewMinute();
			
			homologationDate = getProcess().getHomologationDate();				
			
			// Maps action names to booleans for the view. Keys are added only for the roles that
			// apply, so a missing key and a false value can both mean the action is unavailable.
			Map<String, Boolean> actions = new HashMap<>();

			// The owner's view of grades depends on the rules; every other user who reached this
			// stage sees grades.
			if (isTheTeacher) {
				actions.put("canSeeGrades", getADOCRules().canTeacherSeeGrades(getProcess()).isSuccess());
			} else {
				actions.put("canSeeGrades", true);
			}
			
			if (isTheTeacher || allowAllActions) {
				actions.put("canFillProcess", getADOCRules().canTeacherFillProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
				actions.put("canSubmitProcess", getADOCRules().canTeacherSubmitProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());	
				// Even a back-office user gets false for requesting a revision or filing a
				// complaint, because both require being the owner.
				actions.put("canRequestRevision", isTheTeacher && getADOCRules().canTeacherRequestRevision(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
				actions.put("canFileComplaintComments", isTheTeacher && getADOCRules().canTeacherFileComplaint(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
			}

			// Everything below concerns users other than the owner, such as evaluators, commission
			// members, homologators and back-office staff.
			if (!isTheTeacher) {

				actions.put("canEvaluatorSignalTeacherProcess", getADOCRules().canEvaluatorSignalTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());				
				
				// Back-office users enter this block too, so for them isOnStepToEvaluate is always
				// set and the homologator block further down is skipped.
				if (isTeacherEvaluator || allowAllActions) {					
					actions.put("canReview", getADOCRules().canEvaluatorReviewTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
					actions.put("canGrade", getADOCRules().canEvaluatorGradeTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
					actions.put("canFinalReview", getADOCRules().canEvaluatorFinalReviewTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
					actions.put("canReopenGrades", getADOCRules().canEvaluatorReopenGradesTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());				
					actions.put("canReopenFillProcess", getADOCRules().canEvaluatorReopenFillTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());					
					// True only when the process is in the FILLED state.
					actions.put("isOnStepToEvaluate", ProcessStates.equals(getProcess().getProcessState(), ProcessStates.FILLED));
				}
				
				// A commission member is never offered filling, and grading depends on whether the
				// commission may edit grades in this evaluation process.
				if (isTeacherOnComission || allowAllActions) {
					actions.put("canCommissionReview", getADOCRules().canCommissionReviewProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
					
					if (isTeacherOnComission) {
						// Overrides any earlier canFillProcess value, for example one set for a
						// commission member who is also a back-office user.
						actions.put("canFillProcess", false);
						Long evaluatorID = getUserInfo().getTeacherUser().getTeacher().getId();												
						// When the evaluation process lets the commission edit grades, the
						// commission grading rule replaces any canGrade set by the evaluator
						// block.
						if (ADOCRules.getInstance().isCanCommissionEditGrades(getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId(), evaluatorID)) {
							actions.put("canGrade", getADOCRules().canCommissionGradeTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
						}
					}				
				}
				
				// The presence of isOnStepToEvaluate means the evaluator block ran. For example, a
				// homologator who is not an evaluator gets these keys, while a back-office user
				// does not.
				if ((isFinalHomologator || allowAllActions) && !actions.containsKey("isOnStepToEvaluate")) {
					actions.put("canHomologatorSubmitComplaintReply", getADOCRules().canHomologatorSubmitComplaintReply(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
					actions.put("canHomologate", getADOCRules().canHomologatorCompleteProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
					// Homologators get grading rights only when the evaluation process explicitly
					// allows them to edit grades.
					if (getProcess().getEvaluationProcessGroup().getEvaluationProcess().isCanHomologatorEditGrades())
						actions.put("canGrade", getADOCRules().canHomologatorGradeTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
				}
				
				if(allowAllActions) {
					// For back-office users canGrade was already set by the evaluator block. When
					// it is false, the dedicated back-office grading rule gets a second chance.
					if(!actions.get("canGrade")) {
						actions.put("canGrade", getADOCRules().canBOGradeTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess());
					}
				}
				
			}

			// Published once at the end, so getShowTeacherComplaints can read
			// canFileComplaintComments after execute has run.
			context.addStageResult("actions", actions);
			
		}

	}

	/**
	 * Lazily fetches and caches the flow singleton; later calls return the cached instance.
	 */
	protected ADOCFlow getADOCFlow() throws ADOCException {

		if (adocFlow == null) {
			adocFlow = ADOCFlow.getInstance();
		}

		return adocFlow;

	}

	/**
	 * Lazily fetches and caches the rules singleton, in the same way as getADOCFlow.
	 */
	protected ADOCRules getADOCRules() throws ADOCException {

		if (adocRules == null) {
			adocRules = ADOCRules.getInstance();
		}

		return adocRules;

	}

	/**
	 * Gets the canAlterProfile
	 * 
	 * @return the canAlterProfile
	 */
	public Boolean getCanAlterProfile() throws DataSetException, ADOCException {
		// Reads the adocRules field directly, so it expects getADOCRules to have run earlier in
		// the request, as execute does. Profile changes need both the rule and at least one
		// profile linked to the process group.
		return adocRules.canAlterProfileTeacherProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess() && !getProfilesAJAX().getRawData(context).getResults().isEmpty();
	}
	
	/**
	 * @return
	 * @throws IdentityManagerException
	 */
	public Boolean getCanTeacherAddComments() throws IdentityManagerException {
		// Back-office users never get the teacher comment form; everyone else depends on the
		// global configuration flag.
		return !userInfo.isBOUser() && ADOCConfigurations.getInstance().getCanTeacherAddComment();
	}

	/**
	 * @return
	 */
	public List<TeacherProcessComment> getComments() throws DataSetException {
		// All comments of this process, newest first; teacherProcessID must be set.
		return dbService.getTeacherProcessCommentDataSet().query().equals(TeacherProcessComment.FK().teacherProcess().ID(), teacherProcessID.toString()).sortBy("cmntDate", SortMode.DESCENDING)
			.asList();
	}

	/**
	 * @return
	 * @throws DataSetException 
	 * @throws ADOCException 
	 */
	public String getEvaluationBusinessUID() throws DataSetException, ADOCException {
		String result = "";
		// Returns an HTML fragment with the business uid in brackets, or an empty string when the
		// process or its uid is missing, so the view can append it to a title unconditionally.
		if (getProcess() != null && StringUtils.isNotBlank(getProcess().getBusinessUid())) {
			result = " <span class=\"themecolor02 font85\">[" + getProcess().getBusinessUid() + "]</span>";
		}

		return result;
	}

	/**
	 * Get evaluators
	 * 
	 * @return
	 * @throws DataSetException
	 * @throws ADOCException 
	 */
	@OnAJAX("processevaluators")
	public IJSONResponse getEvaluators() throws ADOCException, DataSetException {

		// Collects evaluators in an in-memory dataset keyed by id: first the global evaluators of
		// the evaluation process, then those assigned to this teacher process.
		ListDataSet<EvaluationProcessEvaluator> list = new ListDataSet<EvaluationProcessEvaluator>(EvaluationProcessEvaluator.class, "id");

		// Global evaluators are taken from the whole evaluation process and not only this
		// teacher's process, with the teacher joined so the name column can be shown.
		Query<EvaluationProcessEvaluator> queryGlobalEvaluators = dbService.getEvaluationProcessEvaluatorDataSet().query().addJoin(EvaluationProcessEvaluator.FK().teacher(), JoinType.NORMAL)
				.equals(EvaluationProcessEvaluator.FK().evaluationProcess().ID(), getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId().toString()).equals("isGlobal", "true");
		for (EvaluationProcessEvaluator evaluator : queryGlobalEvaluators.asList()) {
			list.insert(evaluator);
		}

		// Assigned evaluators are reached through the teacher process evaluator link, and their
		// evaluator record is inserted into the same list.
		Query<TeacherProcessEvaluator> queryTeacherEvaluators = dbService.getTeacherProcessEvaluatorDataSet().query().addJoin(TeacherProcessEvaluator.FK().evaluationProcessEvaluator().teacher(), JoinType.NORMAL)
				.equals(TeacherProcessEvaluator.FK().teacherProcess().ID(), teacherProcessID.toString());
		for (TeacherProcessEvaluator teacherProcessEvaluator : queryTeacherEvaluators.asList()) {
			list.insert(teacherProcessEvaluator.getEvaluationProcessEvaluator());
		}

		// The grid shows the teacher name column and sorts by it ascending by default.
		JSONResponseDataSetGrid<EvaluationProcessEvaluator> response = new JSONResponseDataSetGrid<EvaluationProcessEvaluator>(list, new String[] { EvaluationProcessEvaluator.FK().teacher().NAME() });
		response.addDefaultSort(new Sort(SortMode.ASCENDING, EvaluationProcessEvaluator.FK().teacher().NAME()));

		return response;

	}

	/**
     * @return the isTeacherOnComission
     */
	public Boolean getIsTeacherOnComission() {
		return isTeacherOnComission;
	}

    /**
     * @return the openActivities
     */
    public Boolean getOpenActivities() {
    	return openActivities;
    }

	/**
	 * Renders the change report as a PDF. Localized descriptions of all nine process states and
	 * the process id are passed as report parameters.
	 */
	@OnDocument("printRelatorioAlteracoesProcessoAvaliacao")
	public IDocumentResponse getPrintRelatorioAlteracoesProcessoAvaliacao() throws Exception {

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("relatorioAlteracoesProcessoAvaliacao", ReportExportFormat.PDF);

		// Parameter keys follow the pattern state plus the state name; the report template reads
		// them by these names.
		Map<String, Object> props = new HashMap<>();
		props.put("stateCREATED", stageMessages.get("state.CREATED.desc"));
		props.put("stateINVALID", stageMessages.get("state.INVALID.desc"));
		props.put("stateFILLED", stageMessages.get("state.FILLED.desc"));
		props.put("stateVALIDATED", stageMessages.get("state.VALIDATED.desc"));
		props.put("stateEVALUATED", stageMessages.get("state.EVALUATED.desc"));
		props.put("statePENDING_REVISION", stageMessages.get("state.PENDING_REVISION.desc"));
		props.put("stateREVIEWED", stageMessages.get("state.REVIEWED.desc"));
		props.put("statePENDING_COMPLAINT", stageMessages.get("state.PENDING_COMPLAINT.desc"));
		props.put("stateCOMPLETED", stageMessages.get("state.COMPLETED.desc"));
		props.put("teacherProcessId", teacherProcessID.toString());

		documentResponse.getReport().setTemplatePath(ADOCConfigurations.getInstance().getTemplateRelatorioAlteracoesProcessoAvaliacao());
		documentResponse.getReport().setParameters(props);

		// The report is filled and generated over the JDBC connection of an ADOC Hibernate
		// session, inside a transaction that is committed once generation finishes.
		Session session = ADOCFactory.getSession();
		session.beginTransaction();

		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(session.connection());
		documentResponse.getReport().generateReport(session.connection(), outputStream);
		session.getTransaction().commit();

		return documentResponse;

	}

	/**
	 * Generates the synthesis report with the evaluated teacher template
	 * 
	 * @return
	 */
	@OnDocument("printRelatorioSinteseProcessoAvaliacaoAvaliado")
	public IDocumentResponse getPrintRelatorioSinteseProcessoAvaliacaoAvaliado() throws Exception {

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("relatorioSinteseProcessoAvaliacao", ReportExportFormat.PDF);

		Map<String, Object> props = new HashMap<>();
		props.put("stateCREATED", stageMessages.get("state.CREATED.desc"));
		props.put("stateINVALID", stageMessages.get("state.INVALID.desc"));
		props.put("stateFILLED", stageMessages.get("state.FILLED.desc"));
		props.put("stateVALIDATED", stageMessages.get("state.VALIDATED.desc"));
		props.put("stateEVALUATED", stageMessages.get("state.EVALUATED.desc"));
		props.put("statePENDING_REVISION", stageMessages.get("state.PENDING_REVISION.desc"));
		props.put("stateREVIEWED", stageMessages.get("state.REVIEWED.desc"));
		props.put("statePENDING_COMPLAINT", stageMessages.get("state.PENDING_COMPLAINT.desc"));
		props.put("stateCOMPLETED", stageMessages.get("state.COMPLETED.desc"));
		props.put("teacherProcessId", teacherProcessID.toString());

		// Shares the parameter set of the change report and adds canTeacherSeeGrades, so that
		// grades can be hidden in the owner's copy.
		boolean isTheTeacher = isMyOwnProccess();

		if (isTheTeacher) {
			// Passed as the string true or false; non-owners always receive true.
			props.put("canTeacherSeeGrades", ADOCRules.getInstance().canTeacherSeeGrades(process).isSuccess() + "");
		} else {
			props.put("canTeacherSeeGrades", "true");
		}

		documentResponse.getReport().setTemplatePath(ADOCConfigurations.getInstance().getTemplateRelatorioSinteseProcessoAvaliacaoAvaliado());
		documentResponse.getReport().setParameters(props);

		Session session = ADOCFactory.getSession();
		session.beginTransaction();

		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(session.connection());
		documentResponse.getReport().generateReport(session.connection(), outputStream);
		session.getTransaction().commit();

		return documentResponse;

	}

	/**
	 * Generates the synthesis report with the evaluator template
	 */
	@OnDocument("printRelatorioSinteseProcessoAvaliacaoAvaliador")
	public IDocumentResponse getPrintRelatorioSinteseProcessoAvaliacaoAvaliador() throws Exception {

		// The evaluator version is refused to owners unless configuration allows it and the
		// process has been evaluated; access denied is reported and no document is returned.
		if (!getRelatorioSinteseAvaliadorDisponivel()) {
			ReportAccessDenied.reportTeacherProcessInaccessible(context);
			return null;
		}

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("relatorioSinteseProcessoAvaliacao", ReportExportFormat.PDF);

		Map<String, Object> props = new HashMap<>();
		props.put("stateCREATED", stageMessages.get("state.CREATED.desc"));
		props.put("stateINVALID", stageMessages.get("state.INVALID.desc"));
		props.put("stateFILLED", stageMessages.get("state.FILLED.desc"));
		props.put("stateVALIDATED", stageMessages.get("state.VALIDATED.desc"));
		props.put("stateEVALUATED", stageMessages.get("state.EVALUATED.desc"));
		props.put("statePENDING_REVISION", stageMessages.get("state.PENDING_REVISION.desc"));
		props.put("stateREVIEWED", stageMessages.get("state.REVIEWED.desc"));
		props.put("statePENDING_COMPLAINT", stageMessages.get("state.PENDING_COMPLAINT.desc"));
		props.put("stateCOMPLETED", stageMessages.get("state.COMPLETED.desc"));
		props.put("teacherProcessId", teacherProcessID.toString());

		boolean isTheTeacher = isMyOwnProccess();

		if (isTheTeacher) {
			props.put("canTeacherSeeGrades", ADOCRules.getInstance().canTeacherSeeGrades(process).isSuccess() + "");
		} else {
			props.put("canTeacherSeeGrades", "true");
		}
		
		documentResponse.getReport().setTemplatePath(ADOCConfigurations.getInstance().getTemplateRelatorioSinteseProcessoAvaliacaoAvaliador());
		documentResponse.getReport().setParameters(props);

		Session session = ADOCFactory.getSession();
		session.beginTransaction();

		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(session.connection());
		documentResponse.getReport().generateReport(session.connection(), outputStream);
		session.getTransaction().commit();

		return documentResponse;

	}

	/**
	 * Gets the process
	 * 
	 * @return the process
	 * @throws DataSetException
	 * @throws ADOCException
	 */
	public TeacherProcess getProcess() throws ADOCException, DataSetException {

		// Loads the process once per request; when there is no id yet it returns null and stays
		// unloaded, so a later call can still load it.
		if (process == null && teacherProcessID != null) {
			process = ADOCRules.getInstance().getTeacherProcess(teacherProcessID);

		}

		return process;

	}

	/**
	 * @return
	 * @throws DataSetException
	 */
	public List<TeacherProcessFile> getProcessFiles() throws DataSetException {
		// Process files with their group file definition joined as a left outer join, so files
		// without a definition are still listed, in ascending id order.
		Query<TeacherProcessFile> query = dbService.getTeacherProcessFileDataSet().query().addJoin(TeacherProcessFile.FK().evaluationProcessGroupFile(), JoinType.LEFT_OUTER_JOIN).equals(
			TeacherProcessFile.FK().teacherProcess().ID(), teacherProcessID.toString()).sortBy("id", SortMode.ASCENDING);
		return query.asList();
	}

	/**
	 * @return
	 * @throws DataSetException
	 * @throws ADOCException
	 */
	public TeacherProcessInfo getProcessInfo() throws ADOCException, DataSetException {

		// Built at most once per request, and only when a process is available.
		if (processInfo == null && getProcess() != null) {
			processInfo = new TeacherProcessInfo(getProcess(), context.getLanguage());
			
		}
		return processInfo;

	}

    /**
     * Retrieves the process signalling options
     * 
     * @return
     * @throws DataSetException 
     */
    @OnAJAX("processSignalling")
    public IJSONResponse getProcessSignallingAJAX() throws DataSetException {

        // LinkedHashMap keeps the dataset query order, so the combo box lists the options as the
        // query returned them, with ids as keys and descriptions as labels.
        Map<String, String> options = new LinkedHashMap<String, String>();
        for (ProcessSignalling processSignalling : dbService.getProcessSignallingDataSet().query().asList()){
            options.put(processSignalling.getId().toString(), processSignalling.getDescription());
        }   
        
        JSONResponseComboBox response = new JSONResponseComboBox();
        response.setRecords(options);
        return response;

    }

	/**
	 * Get profiles
	 * 
	 * @return
	 * @throws DataSetException
	 * @throws ADOCException
	 */
	@OnAJAX("profiles")
	public IJSONResponse getProfilesAJAX() throws DataSetException, ADOCException {

		JSONResponseDataSetComboBox<Profile> response = new JSONResponseDataSetComboBox<Profile>(dbService.getProfileDataSet(), "description");
		response.addJoin(Profile.FK().evaluationProcessGroupProfs(), JoinType.NORMAL);
		// Restricts profiles to those linked to the process's evaluation group, which is also the
		// list getCanAlterProfile checks for emptiness.
		response.addFilter(new Filter(Profile.FK().evaluationProcessGroupProfs().evaluationProcessGroup().ID(), FilterType.EQUALS, getProcess().getEvaluationProcessGroupId().toString()));
		return response;

	}

	/**
	 * @return
	 * @throws DataSetException
	 * @throws ADOCException
	 */
	public Boolean getRelatorioSinteseAvaliadorDisponivel() throws DataSetException, ADOCException {

		// Owners need both the configuration switch and an evaluated process; for all other users
		// the report is available.
		if (isMyOwnProccess()) {
			return ADOCConfigurations.getInstance().getTeacherCanAccessRelatorioSinteseAvaliador() && getADOCRules().isTeacherProcessEvaluated(getProcess());
		} else {
			return true;
		}

	}

	/**
	 * @return the showBonifOfMax
	 */
	public Boolean getShowBonifOfMax() {
		return ADOCConfigurations.getInstance().getShowBonusOfMaxOnEvaluationMatrix();
	}

	/**
	 * @return the showGradeBonif
	 */
	public Boolean getShowGradeBonif() {
		return ADOCConfigurations.getInstance().getShowGradeBonusOnEvaluationMatrix();
	}

	/**
	 * @return
	 * @throws IdentityManagerException
	 * @throws ADOCException
	 * @throws DataSetException
	 */
	public Boolean getShowTeacherComplaints() throws DataSetException, ADOCException, IdentityManagerException {
		
		// Reads stage results set by execute, so it must be called after execute has run. With no
		// complaints at all the answer is false.
		if ((Boolean) context.getStageResults().get("hasFileComplaints")) {
			if (userInfo.isBOUser()) {
				return true;
			}
			// Evaluators follow the configuration flag; back-office users, checked just before,
			// always see complaints.
			if (userInfo.isEvaluator() || userInfo.isGlobalEvaluator()) {
				return ADOCConfigurations.getInstance().getCanEvaluatorSeeTeacherComplaint();
			}						
			@SuppressWarnings("unchecked")
            Map<String, Boolean> actions = (Map<String, Boolean>) context.getStageResults().get("actions");			
			// Any other user sees complaints only as the owner, and only once filing further
			// complaint comments is no longer allowed.
			return isMyOwnProccess() && !actions.get("canFileComplaintComments");
		}
		
		return false;
	}

	/**
	 * @return the showWeights
	 */
	public Boolean getShowWeights() {
		return ADOCConfigurations.getInstance().getShowWeightsOnEvaluationMatrix();
	}

	/**
	 * @return the userInfo
	 */
	public ADOCUserInfo getUserInfo() {
		return userInfo;
	}

    /**
     * @return
     * @throws ADOCException 
     * @throws DataSetException 
     */
    @OnAJAX("importactivities")
    public ServerProcessResult importActivities() throws ADOCException, DataSetException {
        
    	// Import is allowed only while the teacher may still fill the process; otherwise access
    	// denied is reported and null is returned.
    	if(getADOCRules().canTeacherFillProcess(getProcess(), context.getLanguage(), getUserInfo()).isSuccess()) {
    		
    		// Copied into a local variable so that the anonymous executor can capture it.
    		TeacherProcess processTemp = getProcess();        	
	        return GenericServerProcessWorker.getInstance(
	            new IServerProcessExecutor() {
	                // Runs on the worker: it imports only if the remote system allows activity
	                // import and marks the worker ended either way, unless an exception occurs.
	                public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
	                    try {
	                    	if(ADOCRules.getInstance().getRemoteTeacherSystem().allowActivityImport())
	                    		ADOCRules.getInstance().getRemoteTeacherSystem().importTeacherActivities(processTemp, worker);                    	
	                        // Call ended
	                        worker.setProcessEnded();
	
	                    } catch (Exception e) {
	                        // Failures are logged with the process attached and the worker is
	                        // marked failed, so the client polling the worker sees the error
	                        // state.
	                        new BusinessException("Error importing teacher's activities", e).addToExceptionContext("TeacherProcess", processTemp).log(LogLevel.ERROR);
	                        worker.setProcessFailed();
	                    }
	                }
	            },
	            context.getSession(),
	            "closeSurveyWorker",
	            null,
	            true
	        )
	        .getResultAndCleanupAfterFinish();
    	
    	} else {
    		// Reached when the fill rule fails; the method then returns null.
    		ReportAccessDenied.reportTeacherProcessInaccessible(context);
    	}
    	
    	return null;
    	
    }

	/**
	 * Runs before execute and the handlers: it builds the user info, resolves which process to
	 * show and reports access denied when the user has no role on it.
	 */
	@Init
	public void init() throws ADOCException, DataSetException, IdentityManagerException {
		
		userInfo = new ADOCUserInfo(context);
		// A process id bound as a parameter takes precedence; otherwise the processid request
		// parameter is tried.
		if (teacherProcessID == null)
			teacherProcessID = NumericUtils.toLong(context.getRequest().getParameter("processid"));

		// Without an explicit id, only teachers can fall back to their current process.
		if (teacherProcessID == null) {
			// Non-teachers must name a process, so access is denied.
			if (!userInfo.isTeacher()) {
				ReportAccessDenied.reportTeacherProcessInaccessible(context);
			} else {			
				if (teacherProcessID == null) {				
					// The teacher's current process from the user record is used, for example when
					// a teacher opens the stage from a menu without an id.
					teacherProcessID = user.getCurrentTeacherProcessID();
				}								
				if (teacherProcessID == null) {
					ReportAccessDenied.reportTeacherProcessInaccessible(context);
				} else {
					validateTeacherProcessData();
				}					
			}
		} else {
			
			// Missing files and criteria are added before the process is loaded, so the loaded
			// process already includes them.
			validateTeacherProcessData();
			
			// Loads and caches the process for the access checks below.
			getProcess();
			
			if (!userInfo.isTeacher()) {
				// Non-teachers are let through only as back-office users or homologators.
				if (!userInfo.isBOUser() && !userInfo.isHomologator()) {
					ReportAccessDenied.reportTeacherProcessInaccessible(context);
				}
			} else {
				// Teachers who are back-office users, homologators or the owner pass without
				// further checks.
				if (userInfo.isBOUser() || userInfo.isHomologator() || user.getTeacher().getId().equals(getProcess().getTeacher().getId())) {
				} else {
					// Any other teacher needs one of three relations to this process: global
					// evaluator, assigned evaluator of the teacher or commission member.
					boolean globalEvaluator = ADOCRules.getInstance().isGlobalEvaluatorForProcess(getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId(), user.getTeacher().getId());
					// The assigned evaluator lookup is skipped when the user is already a global
					// evaluator, since either one grants access.
					boolean evaluatorForProcess = globalEvaluator ? false : ADOCRules.getInstance().isEvaluatorForTeacher(user.getTeacher().getId(), getProcess().getTeacher().getId());
					boolean onCommissionForProcess = ADOCRules.getInstance().isOnCommissionForProcess(getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId(), user.getTeacher().getId());
					
					// Access is denied only when all three relations are missing.
					if(!onCommissionForProcess && !evaluatorForProcess && !globalEvaluator){
						ReportAccessDenied.reportTeacherProcessInaccessible(context);
					}	
				}
			}			 		
		}

	}	

	/**
	 * @return
	 * @throws DataSetException 
	 * @throws ADOCException 
	 */
	public boolean isMyOwnProccess() throws ADOCException, DataSetException {
		// Compares teacher ids; a user without a teacher record or a process without a teacher
		// counts as not owned.
		if (user.getTeacher() != null && getProcess().getTeacher() != null)
			return user.getTeacher().getId().equals(getProcess().getTeacher().getId());
		else
			return false;
	}

	/**
	 * @return
	 * @throws DataSetException
	 * @throws ADOCException
	 */
	@OnAJAX("postPrivateMessage")
	public JSONResponse postPrivateMessage() throws ADOCException, DataSetException {

		JSONResponse result = null;

		String messageTitle = StringUtils.toStringOrNull(context.getRequest().getParameter("messageTitle"));
		String messageBody = StringUtils.toStringOrNull(context.getRequest().getParameter("messageBody"));

		// Posting needs a non-blank title and body and a teacher record. Owners may post only when
		// configuration lets teachers add comments, while other users may post whenever they have
		// a teacher record.
		if (StringUtils.isNotBlank(messageTitle) && StringUtils.isNotBlank(messageBody) && 
				
			(!getUserInfo().isMyProcess(getProcess()) || 
			 (getUserInfo().isMyProcess(getProcess()) && ADOCConfigurations.getInstance().getCanTeacherAddComment())) && 
			
			getUserInfo().getTeacherUser() != null) {

			// Stored as an evaluator comment authored by the current teacher; the returned comment
			// supplies the id and date used in the response.
			TeacherProcessComment message = getADOCRules().updateTeacherProcessComment(getProcess(), ProcessCommentType.EVALUATOR_COMMENT, messageTitle, messageBody,
					getUserInfo().getTeacherUser().getTeacher(), false, true);

			// The date is formatted with the weekday and month names of the request language.
			DateFormat df = new SimpleDateFormat("EEEE, d 'de' MMMM, HH:mm", new Locale(context.getLanguage()));

			// Echoes the message back with its new id so the client can add it to the list; when a
			// condition fails the method returns null instead.
			result = new JSONResponse(true).addItem("messageTitle", messageTitle).addItem("messageBody", messageBody)
					.addItem("messageDate", df.format(message.getCmntDate())).addItem("messageID", message.getId());

		}

		return result;

	}

	/**
	 * @param actionExecuted
	 * @param actionResult
	 */
	private void reportUnauthorizedAction(String actionExecuted, FlowActionResult<TeacherProcess> actionResult) {

		// Builds a localized warning. The action label is the message stored under the action
		// name, or the HTML-escaped raw action text when no such message exists, and it replaces
		// $action in the template.
		String title = stageMessages.get("cannotExecuteAction.title");
		String message = stageMessages.get("cannotExecuteAction.desc").replace("$action", StringUtils.defaultIfBlank(stageMessages.get(actionExecuted), StringEscapeUtils.escapeHtml(action)));

		// A null result, meaning no action branch matched, shows only the generic message.
		if (actionResult != null) {
			if ((Object) actionResult.getException() instanceof ConditionRuleInvalidException) {
				ConditionRuleInvalidException conditionRuleException = (ConditionRuleInvalidException) (Object) actionResult.getException();
				// A failed condition rule puts its rule result before the generic text; other
				// exceptions with a message have that message added after it.
				message = conditionRuleException.getRuleResult().getResult() + "<br/><br/>" + message;
			} else if (actionResult.getException() .getMessage() != null) {
				message = message + "<br/><br/>" + actionResult.getException().getMessage();
			}

		}

		// Queued as a warning result message for the stage to display.
		context.addResultMessage("warn", title, message, true, true);

	}

	/**
	 * @return
	 * @throws DataSetException
	 */
	@OnAJAX("savecriterioncomment")
	public Boolean saveCriterionComment() throws DataSetException {
		// A blank id or a criterion of another process yields false without any update.
		if (StringUtils.isBlank(criterionID)) {
			return false;
		}
		TeacherProcessCriterion processCriterion = dbService.getTeacherProcessCriterionDataSet().get(criterionID);
		if (processCriterion == null || !processCriterion.getTeacherProcessId().equals(teacherProcessID)) {
			return false;
		}
		// Saves the teacher's comment text on the criterion as sent, which may be null.
		processCriterion.setTeacherComment(criterionComment);
		dbService.getTeacherProcessCriterionDataSet().update(processCriterion);
		return true;
	}

	/**
	 * Save grades
	 */
	@OnAJAX("savegrades")
	public Boolean saveGrades() throws Exception {

		// Permission is checked before any statement is prepared or any transaction is opened.
		if (!canSaveGrades()) {
			return false;
		}

		// Writes go through a stateless session with raw JDBC batches rather than through entity
		// updates; the session is closed in finally.
		StatelessSession adocSession = HibernateUtil.getSessionFactory(ADOCFactory.SESSION_FACTORY_NAME).openStatelessSession();

		PreparedStatement psQuantity = null;
		PreparedStatement psGrade = null;
		PreparedStatement psWeight = null;
		PreparedStatement psGradeBonif = null;
		PreparedStatement psBonifOfMax = null;

		PreparedStatement psRegisterSaveData = null;

		try {

			adocSession.beginTransaction();

			Connection adocConnection = adocSession.connection();

			// Owners write their own copy of the values: the teacher_ prefix turns, for example,
			// grade into teacher_grade, leaving the evaluator columns untouched.
			String fieldPrefix = isMyOwnProccess() ? "teacher_" : "";
			long currentProcessId = getProcess().getId();

			// Each update also matches teacher_process_id, so criterion ids sent for another
			// process update no rows.
			psQuantity = adocConnection.prepareStatement("UPDATE adoc.teacher_process_criterion SET " + fieldPrefix + "quantity = ? WHERE id = ? AND teacher_process_id = ?");
			psGrade = adocConnection.prepareStatement("UPDATE adoc.teacher_process_criterion SET " + fieldPrefix + "grade = ? WHERE id = ? AND teacher_process_id = ?");
			psWeight = adocConnection.prepareStatement("UPDATE adoc.teacher_process_criterion SET " + fieldPrefix + "weight = ? WHERE id = ? AND teacher_process_id = ?");
			psGradeBonif = adocConnection.prepareStatement("UPDATE adoc.teacher_process_criterion SET " + fieldPrefix + "grade_bonif = ? WHERE id = ? AND teacher_process_id = ?");
			psBonifOfMax = adocConnection.prepareStatement("UPDATE adoc.teacher_process_criterion SET " + fieldPrefix + "bonif_of_max = ? WHERE id = ? AND teacher_process_id = ?");

			// Set when a process-level field changes, so the process record is saved only when
			// needed.
			boolean updateProcessRecord = false;

			// Parameter names select the target and carry the criterion id as a suffix. The branch
			// order matters because several prefixes overlap.
			for (Map.Entry<String, Object> parameterEntry : context.getRequest().getParameters().entrySet()) {
				// Final numeric grade; names beginning with gradefinalinputqual are excluded here.
				// A blank value clears the grade, and the owner's value goes to the teacher grade.
				if (parameterEntry.getKey().startsWith("gradefinalinput") && !parameterEntry.getKey().startsWith("gradefinalinputqual")) {
					String grade = StringUtils.toStringOrNull(parameterEntry.getValue());
					BigDecimal numericGrade = null;
					if (grade != null)
						numericGrade = new BigDecimal(grade);
					if (isMyOwnProccess())
						getProcess().setTeacherGrade(numericGrade);
					else
						getProcess().setGrade(numericGrade);
					updateProcessRecord = true;
				} else if (parameterEntry.getKey().startsWith("gradequalfinalinput")) {
					// Owners may set the qualitative grade only while the process is still in the
					// CREATED state; otherwise the parameter is skipped.
					if (isMyOwnProccess()) {
						if (!ProcessStates.CREATED.getId().toString().equals(getProcess().getProcessState().getId().toString())) continue;
					}
					// A blank id clears the qualitative grade; otherwise the grade is loaded from
					// its dataset.
					String gradeQualID = StringUtils.toStringOrNull(parameterEntry.getValue());
					QualitativeGrade gradeQual = gradeQualID == null ? null : (QualitativeGrade) dbService.getQualitativeGradeDataSet().get(gradeQualID);
					getProcess().setQualitativeGrade(gradeQual);
					updateProcessRecord = true;
				} else if (parameterEntry.getKey().startsWith("gradequalformula")) {
					String formulaID = StringUtils.toStringOrNull(parameterEntry.getValue());
					// A dash means no selection and leaves the formula unchanged, while a blank
					// value clears it.
					if ("-".equals(formulaID))
						continue;
					if (isMyOwnProccess()) {
						if (!ProcessStates.CREATED.getId().toString().equals(getProcess().getProcessState().getId().toString())) continue;
					}
					// Same CREATED-state rule for owners as the qualitative grade; the id must
					// parse as a long.
					getProcess().setCalcQualGradeFormulaId(formulaID == null ? null : Long.valueOf(formulaID));
					updateProcessRecord = true;
				} else if (parameterEntry.getKey().startsWith("gradeinputquantity")) {
					// Checked before the plain gradeinput branch because gradeinputquantity also
					// starts with gradeinput; for example gradeinputquantity42 sets the quantity
					// of criterion 42.
					String criterionID = parameterEntry.getKey().substring("gradeinputquantity".length());
					String quantity = StringUtils.toStringOrNull(parameterEntry.getValue());
					BigDecimal quantityValue = null;
					if (quantity != null)
						quantityValue = new BigDecimal(quantity);
					psQuantity.clearParameters();
					if (quantityValue == null) {
						psQuantity.setNull(1, Types.NUMERIC);
					} else {
						psQuantity.setBigDecimal(1, quantityValue);
					}
					psQuantity.setLong(2, NumericUtils.toLong(criterionID));
					psQuantity.setLong(3, currentProcessId);
					psQuantity.addBatch();
				} else if (parameterEntry.getKey().startsWith("gradeinput")) {
					// For example gradeinput42 yields criterion id 42; a null value writes SQL
					// NULL, and a non-numeric value throws and rolls back the whole save.
					String criterionID = parameterEntry.getKey().substring("gradeinput".length());
					Object valor = parameterEntry.getValue();
					psGrade.clearParameters();
					// Weight and the two bonus branches follow the same pattern: null is written
					// as SQL NULL, and any other value is parsed as a BigDecimal from its string
					// form.
					if (valor == null) {
						psGrade.setNull(1, Types.NUMERIC);
					} else {
						psGrade.setBigDecimal(1, new BigDecimal(valor.toString()));
					}
					psGrade.setLong(2, NumericUtils.toLong(criterionID));
					psGrade.setLong(3, currentProcessId);
					psGrade.addBatch();
				} else if (parameterEntry.getKey().startsWith("weightinput")) {
					String criterionID = parameterEntry.getKey().substring("weightinput".length());
					Object weightValue = parameterEntry.getValue();
					psWeight.clearParameters();
					if (weightValue == null) {
						psWeight.setNull(1, Types.NUMERIC);
					} else {
						psWeight.setBigDecimal(1, new BigDecimal(weightValue.toString()));
					}
					psWeight.setLong(2, NumericUtils.toLong(criterionID));
					psWeight.setLong(3, currentProcessId);
					psWeight.addBatch();
				} else if (parameterEntry.getKey().startsWith(EvaluationMatrix.CriterionInputsPrefix.GRADE_BONIF.getPrefix().toLowerCase())) {
					// The bonus prefixes come from the evaluation matrix and are lowercased before
					// matching, so they must match the lowercase names the request carries.
					String criterionID = parameterEntry.getKey().substring(EvaluationMatrix.CriterionInputsPrefix.GRADE_BONIF.getPrefix().toLowerCase().length());
					Object bonusValue = parameterEntry.getValue();
					psGradeBonif.clearParameters();
					if (bonusValue == null) {
						psGradeBonif.setNull(1, Types.NUMERIC);
					} else {
						psGradeBonif.setBigDecimal(1, new BigDecimal(bonusValue.toString()));
					}
					psGradeBonif.setLong(2, NumericUtils.toLong(criterionID));
					psGradeBonif.setLong(3, currentProcessId);
					psGradeBonif.addBatch();
				} else if (parameterEntry.getKey().startsWith(EvaluationMatrix.CriterionInputsPrefix.BONIF_OF_MAX.getPrefix().toLowerCase())) {
					String criterionID = parameterEntry.getKey().substring(EvaluationMatrix.CriterionInputsPrefix.BONIF_OF_MAX.getPrefix().toLowerCase().length());
					Object bonusValue = parameterEntry.getValue();
					psBonifOfMax.clearParameters();
					if (bonusValue == null) {
						psBonifOfMax.setNull(1, Types.NUMERIC);
					} else {
						psBonifOfMax.setBigDecimal(1, new BigDecimal(bonusValue.toString()));
					}
					psBonifOfMax.setLong(2, NumericUtils.toLong(criterionID));
					psBonifOfMax.setLong(3, currentProcessId);
					psBonifOfMax.addBatch();
				}
			}


			// Batches are sent only after every parameter has been read, so a parse error earlier
			// leaves the database untouched.
			psQuantity.executeBatch();
			psGrade.executeBatch();
			psWeight.executeBatch();
			psGradeBonif.executeBatch();
			psBonifOfMax.executeBatch();

			psQuantity.close();
			psGrade.close();
			psWeight.close();
			psGradeBonif.close();
			psBonifOfMax.close();

			// Saves the process fields changed above and caches the returned instance.
			if (updateProcessRecord) {
				process = (TeacherProcess) dbService.getTeacherProcessDataSet().update(getProcess());
			}

			// register shot of data
			Long cTeacherId = null;
			String cUserId = null;
			// The saver is recorded either as a teacher id or, for users without a teacher record,
			// as a session user id; the other stays null.
			if (userInfo.getTeacherUser() != null)
				cTeacherId = userInfo.getTeacherUser().getTeacher().getId();
			else
				cUserId = String.valueOf(userInfo.getContext().getSession().getUser().getID());

			// Builds an anonymous PL/SQL block that snapshots each criterion of the process into
			// the history table. There is one history row per criterion, saver and process state:
			// the first save inserts it and later saves update it.
			StringBuffer processSQL = new StringBuffer();
			processSQL.append("DECLARE\n");
			processSQL.append("  NTEACHER_ID NUMBER       := ?;\n");
			processSQL.append("  NUSER_ID    VARCHAR2(30) := ?;\n");
			processSQL.append("  NSTATE_ID   NUMBER       := " + process.getProcessState().getId().toString() + ";\n");
			processSQL.append("  TOTAL       NUMBER;\n");			
			processSQL.append("BEGIN\n");			
			processSQL.append("  FOR C IN ( SELECT *\n");			
			processSQL.append("             FROM   ADOC.TEACHER_PROCESS_CRITERION\n");
			processSQL.append("             WHERE  TEACHER_PROCESS_ID = " + process.getId().toString() + " )\n");			
			processSQL.append("  LOOP\n");
			processSQL.append("    SELECT COUNT(*)\n");
			processSQL.append("    INTO   TOTAL\n");
			processSQL.append("    FROM   ADOC.TEACHER_PROCESS_CRIT_HISTORY\n");
			processSQL.append("    WHERE  TEACHER_PROC_CRIT_ID = C.ID\n");
			// NVL maps nulls to -1 and a dash, so a row saved by a user matches a later save by
			// the same user even though its teacher id is null.
			processSQL.append("    AND    NVL(TEACHER_ID, -1)  = NVL(NTEACHER_ID, -1)\n");
			processSQL.append("    AND    NVL(USER_ID, '-')    = NVL(NUSER_ID, '-')\n");
			processSQL.append("    AND    STATE_ID             = NSTATE_ID;\n");
			processSQL.append("\n");
			processSQL.append("    IF TOTAL = 0 THEN\n");
			processSQL.append("      INSERT INTO ADOC.TEACHER_PROCESS_CRIT_HISTORY\n");
			processSQL.append("      (TEACHER_PROC_CRIT_ID, TEACHER_ID, USER_ID, STATE_ID, FIRST_SAVE_DATE,\n");
			processSQL.append("       QUANTITY, WEIGHT, GRADE, GRADE_BONIF, BONIF_OF_MAX)\n");
			processSQL.append("      VALUES\n");
			processSQL.append("      (C.ID, NTEACHER_ID, NUSER_ID, NSTATE_ID, SYSDATE,\n");
			// The snapshot copies the teacher_ columns for owners and the evaluator columns for
			// everyone else, matching the columns written by the batches above.
			if (isMyOwnProccess())
				processSQL.append("       C.TEACHER_QUANTITY, C.TEACHER_WEIGHT, C.TEACHER_GRADE, C.TEACHER_GRADE_BONIF, C.TEACHER_BONIF_OF_MAX);\n");
			else
				processSQL.append("       C.QUANTITY, C.WEIGHT, C.GRADE, C.GRADE_BONIF, C.BONIF_OF_MAX);\n");
			processSQL.append("    ELSE\n");
			processSQL.append("      UPDATE ADOC.TEACHER_PROCESS_CRIT_HISTORY\n");
			processSQL.append("      SET    SAVE_DATE            = SYSDATE\n");
			if (isMyOwnProccess()) {
				processSQL.append("            ,QUANTITY             = C.TEACHER_QUANTITY\n");
				processSQL.append("            ,WEIGHT               = C.TEACHER_WEIGHT\n");
				processSQL.append("            ,GRADE                = C.TEACHER_GRADE\n");
				processSQL.append("            ,GRADE_BONIF          = C.TEACHER_GRADE_BONIF\n");
				processSQL.append("            ,BONIF_OF_MAX         = C.TEACHER_BONIF_OF_MAX\n");
			} else {
				processSQL.append("            ,QUANTITY             = C.QUANTITY\n");
				processSQL.append("            ,WEIGHT               = C.WEIGHT\n");
				processSQL.append("            ,GRADE                = C.GRADE\n");
				processSQL.append("            ,GRADE_BONIF          = C.GRADE_BONIF\n");
				processSQL.append("            ,BONIF_OF_MAX         = C.BONIF_OF_MAX\n");
			}
			processSQL.append("      WHERE  TEACHER_PROC_CRIT_ID = C.ID\n");
			processSQL.append("      AND    NVL(TEACHER_ID, -1)  = NVL(NTEACHER_ID, -1)\n");
			processSQL.append("      AND    NVL(USER_ID, '-')    = NVL(NUSER_ID, '-')\n");
			processSQL.append("      AND    STATE_ID             = NSTATE_ID;\n");
			processSQL.append("    END IF;\n");			
			processSQL.append("  END LOOP;\n");			
			processSQL.append("  COMMIT;\n");			
			processSQL.append("END;\n");

			// Only the teacher and user ids are bound; the state and process id are written into
			// the SQL text.
			psRegisterSaveData = adocConnection.prepareStatement(processSQL.toString());
			// Binding SQL NULL keeps the NVL matching in the block consistent.
			if (cTeacherId == null) {
				psRegisterSaveData.setNull(1, Types.NUMERIC);
			} else {
				psRegisterSaveData.setLong(1, cTeacherId);
			}
			if (cUserId == null) {
				psRegisterSaveData.setNull(2, Types.VARCHAR);
			} else {
				psRegisterSaveData.setString(2, cUserId);
			}
			psRegisterSaveData.execute();
			psRegisterSaveData.close();

			// Commits the batched criterion updates; the PL/SQL block also issues its own COMMIT
			// before this point.
			adocSession.getTransaction().commit();

		} catch (Exception exception) {
			// Any failure is logged with the stage context, the transaction is rolled back and the
			// exception is rethrown, so the AJAX caller gets an error instead of false.
			new BusinessException("Erro ao gravar as notas", exception).addToExceptionContext(context).log(LogLevel.ERROR);
			// Statements are closed here only when the transaction is still active; close errors
			// are printed and do not stop the rollback.
			if (adocSession != null && adocSession.getTransaction().isActive()) {
				for (PreparedStatement statement : new PreparedStatement[] { psQuantity, psGrade, psWeight, psGradeBonif, psBonifOfMax, psRegisterSaveData }) {
					try {
						if (statement != null) {
							statement.close();
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
			adocSession.getTransaction().rollback();
			throw exception;
		} finally {
			// The stateless session is closed whether the save succeeded or failed.
			adocSession.close();
		}
		
		return true;
	}

	/**
	 * Decides grade editing by role, trying each role in turn until one grants it.
	 */
	private boolean canSaveGrades() throws Exception {
		TeacherProcess teacherProcess = getProcess();
		String language = context.getLanguage();
		// Owners may edit their own values only while the fill rule allows; no other role is
		// checked for them.
		if (isMyOwnProccess()) {
			return getADOCRules().canTeacherFillProcess(teacherProcess, language, getUserInfo()).isSuccess();
		}
		// Evaluators, global evaluators and back-office users may grade when the evaluator grading
		// rule passes.
		if ((getUserInfo().isEvaluator() || getUserInfo().isGlobalEvaluator() || getUserInfo().isBOUser())
				&& getADOCRules().canEvaluatorGradeTeacherProcess(teacherProcess, language, getUserInfo()).isSuccess()) {
			return true;
		}
		// Commission members need a teacher record, permission to edit grades in this evaluation
		// process and a passing commission grading rule.
		if (getUserInfo().isOnCommission() && getUserInfo().getTeacherUser() != null
				&& getADOCRules().isCanCommissionEditGrades(teacherProcess.getEvaluationProcessGroup().getEvaluationProcess().getId(), getUserInfo().getTeacherUser().getTeacher().getId())
				&& getADOCRules().canCommissionGradeTeacherProcess(teacherProcess, language, getUserInfo()).isSuccess()) {
			return true;
		}
		// Homologators and back-office users may grade when the evaluation process allows
		// homologator grade edits and the homologator rule passes.
		if ((getUserInfo().isHomologator() || getUserInfo().isBOUser()) && teacherProcess.getEvaluationProcessGroup().getEvaluationProcess().isCanHomologatorEditGrades()
				&& getADOCRules().canHomologatorGradeTeacherProcess(teacherProcess, language, getUserInfo()).isSuccess()) {
			return true;
		}
		// Last resort for back-office users, mirroring the canBOGradeTeacherProcess fallback that
		// execute uses for the canGrade flag.
		return getUserInfo().isBOUser() && getADOCRules().canBOGradeTeacherProcess(teacherProcess, language, getUserInfo()).isSuccess();
	}

	@OnAJAXSubmit("alterProfile")
	public void submitAlterProfile() throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

		// Changes the profile through the flow and caches the returned process on success.
		FlowActionResult<TeacherProcess> result = getADOCFlow().alterProfile(getProcess(), context.getLanguage(), getUserInfo(), alterProfileID);
		if (result.getResult() == FlowActionResults.SUCCESS) {
			process = result.getValue();
		}
		
		// Clearing action before calling execute prevents the action from the original request
		// from running again, while the stage results are rebuilt.
		action = null;
		execute();
		
	}

	@OnAJAXSubmit("processComments")
	public void submitComments() throws DataSetException, ADOCException {

		// Writes the comments text straight onto the process and saves it through the dataset; no
		// flow rule is consulted here.
		getProcess().setComments(comments);
		dbService.getTeacherProcessDataSet().update(getProcess());

	}

	/**
	 * @throws DataSetException
	 * @throws ADOCException
	 * @throws IdentityManagerException
	 * @throws ConfigurationException
	 */
	@OnAJAXSubmit("processComplaint")
	public void submitComplaint() throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

		// Submits the complaint text from the form with the last argument false, while execute's
		// submitComplaintRequest passes true with the pending text.
		FlowActionResult<TeacherProcess> result = getADOCFlow().teacherSubmitComplaint(getProcess(), complaintTitle, complaint, context.getLanguage(), getUserInfo(), false);
		if (result.getResult() == FlowActionResults.SUCCESS) {
			process = result.getValue();
		}

		action = null;
		execute();
		
	}

	/**
	 * @throws DataSetException
	 * @throws ADOCException
	 * @throws IdentityManagerException
	 * @throws ConfigurationException
	 */
	@OnAJAXSubmit("processComplaintReply")
	public void submitComplaintReply() throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

		// The author is the current teacher, or null for users without a teacher record; the
		// returned result is not stored, so execute runs on the cached process.
		getADOCFlow().homologatorSubmitComplaintReply(getProcess(), complaintReplyTitle, complaintReply, context.getLanguage(), getUserInfo(), 
				getUserInfo().getTeacherUser() == null ? null : getUserInfo().getTeacherUser().getTeacher(), false);

		action = null;
		execute();
		
	}   

    @OnSubmit("finalReviewData")
    public void submitFinalReviewData() throws ADOCException, DataSetException, IdentityManagerException, ConfigurationException {
        
    	// Saves the commission's final review date and minute through the flow; the updated
    	// process is cached only on success.
    	FlowActionResult<TeacherProcess> result = getADOCFlow().commissionSubmitFinalReviewData(
        	getProcess(),
        	finalReviewDate,
        	finalReviewMinute
        );
        if (result.getResult() == FlowActionResults.SUCCESS) {
            process = result.getValue();
        }
        
        action = null;
		execute();
        
    }

    @OnSubmit("homologationData")
    public void submitHomologationData() throws ADOCException, DataSetException, IdentityManagerException, ConfigurationException {
        
    	// Stores the homologation date through the flow, then re-runs execute like the other
    	// submit handlers.
    	FlowActionResult<TeacherProcess> result = getADOCFlow().homologatorSubmitHomologationData(
        	getProcess(),
        	homologationDate
        );
        if (result.getResult() == FlowActionResults.SUCCESS) {
            process = result.getValue();
        }
        
        action = null;
		execute();
        
    }

	@OnAJAXSubmit("processRevision")
	public void submitRevisionRequest() throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

		// Revision request from the form, submitted with false, as opposed to the pending-comment
		// submission in execute.
		FlowActionResult<TeacherProcess> result = getADOCFlow().teacherSubmitRevisionRequest(getProcess(), revisionTitle, revision, context.getLanguage(), getUserInfo(), false);
		if (result.getResult() == FlowActionResults.SUCCESS) {
			process = result.getValue();
		}

		action = null;
		execute();
		
	}

	/**
	 * @throws DataSetException
	 * @throws ADOCException
	 * @throws IdentityManagerException
	 * @throws ConfigurationException
	 */
	@OnAJAXSubmit("processRevisionReply")
	public void submitRevisionRequestReply() throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

		// Evaluator's reply to a revision request, authored by the current teacher when there is
		// one.
		FlowActionResult<TeacherProcess> result = getADOCFlow().evaluationSubmitRevisionRequestReply(getProcess(), revisionReplyTitle, revisionReply, context.getLanguage(), getUserInfo(), 
				getUserInfo().getTeacherUser() == null ? null : getUserInfo().getTeacherUser().getTeacher(), false);
		if (result.getResult() == FlowActionResults.SUCCESS) {
			process = result.getValue();
		}

		action = null;
		execute();
		
	}
	
	/**
	 * Submit process signalling
	 * @throws DataSetException 
	 * @throws ADOCException 
	 * @throws IdentityManagerException 
	 * @throws ConfigurationException 
	 */
	@OnAJAXSubmit("signalProcess")
	public void submitSignalProcess() throws DataSetException, ADOCException, IdentityManagerException, ConfigurationException {

	    // Signals the process with the chosen signalling option and its justification, recording
	    // the current teacher as signaller when present.
	    FlowActionResult<TeacherProcess> result = getADOCFlow().signalProcess(getProcess(), signallingID, signallingJustification, context.getLanguage(), getUserInfo(), 
	    		getUserInfo().getTeacherUser() == null ? null : getUserInfo().getTeacherUser().getTeacher());
		if (result.getResult() == FlowActionResults.SUCCESS) {
			process = result.getValue();
		}
		
		action = null;
		execute();
		
	}	

	/**
	 * Upload criterion file
	 * 
	 * @return
	 * @throws DocumentRepositoryException
	 */
	@OnAJAXSubmit("criteriondocumentupload")
	public JSONResponse uploadCriterionFile() throws DataSetException, DocumentRepositoryException {

		// Same lookup and ownership check as clearFile before anything is stored.
		TeacherProcessCriterion criterion = dbService.getTeacherProcessCriterionDataSet().get(criterionID);

		if (criterion == null || !criterion.getTeacherProcessId().equals(teacherProcessID)) {
			return new JSONResponse(false, "Missing criterion #" + criterionID);
		}

		// A form posted without a file fails with a localized message and changes nothing.
		if (documentEntry == null) {
			return new JSONResponse(false, stageMessages.get("fileIsMissing"));
		}

		// The old document id is kept so the old file can be deleted after the new one is in
		// place.
		Long oldDocID = criterion.getDocumentId();
		// Stores the upload and reassigns the field to the stored entry, whose id is linked to the
		// criterion.
		documentEntry = documentRepositoryManager.addDocument(documentEntry, context);

		criterion.setDocumentId(documentEntry.getId());
		dbService.getTeacherProcessCriterionDataSet().update(criterion);
		// Authorizes the new document for this session, so the uploader can open the file through
		// the returned id.
		documentRepositoryManager.authorizeDocumentForCurrentSession(context.getSession(), documentEntry.getId());
		// Deleting last means a failure while storing or linking the new file leaves the old
		// document still in place.
		if (oldDocID != null) {
			documentRepositoryManager.deleteDocument(oldDocID);
		}

		return new JSONResponse(true).addItem("documentID", documentEntry.getId()).addItem("fileName", documentEntry.getFileName()).addItem("mimeType",
				StringUtils.upperCase(documentEntry.getMimeType()));
	}

	@OnAJAXSubmit("processdocumentupload")
	public JSONResponse uploadProcessFile() throws DataSetException, DocumentRepositoryException {
		TeacherProcessFile file = dbService.getTeacherProcessFileDataSet().get(processFileID);
		if (file == null || !file.getTeacherProcessId().equals(teacherProcessID)) {
			return new JSONResponse(false, "Missing file #" + processFileID);
		}

		if (documentEntry == null) {
			return new JSONResponse(false, stageMessages.get("fileIsMissing"));
		}
		
		// Same order as uploadCriterionFile: store the new file, link and save it, authorize it,
		// then delete the old one.
		Long oldDocID = file.getDocumentId();
		documentEntry = documentRepositoryManager.addDocument(documentEntry, context);
		file.setDocumentId(documentEntry.getId());
		
		dbService.getTeacherProcessFileDataSet().update(file);
		documentRepositoryManager.authorizeDocumentForCurrentSession(context.getSession(), documentEntry.getId());	
		
		// Old process files are removed only after the new link has been saved.
		if (oldDocID != null) {
			documentRepositoryManager.deleteDocument(oldDocID);
		}
	
		return new JSONResponse(true).addItem("documentID", documentEntry.getId()).addItem("fileName", documentEntry.getFileName()).addItem("mimeType",
				StringUtils.upperCase(documentEntry.getMimeType()));
	}

    /**
     * Only the most recent process id is remembered. For example, opening 10, then 10 again skips
     * the check, then 11 runs it, and returning to 10 runs it once more.
     */
    private void validateTeacherProcessData() throws ADOCException, DataSetException {
    	// Adds the missing files and criteria to the process once per session for each process
    	Long lastProcessID = NumericUtils.toLong(context.getRequest().getSession().getAttribute(HAS_CHECKED_PROCESS_DATA)); 
    	if(lastProcessID == null || !lastProcessID.equals(teacherProcessID)) {
    		
    		// The id is recorded before the rules are called, so a failure in them is not retried
    		// for the same process within the session.
    		context.getRequest().getSession().addAttribute(HAS_CHECKED_PROCESS_DATA, teacherProcessID);
    		ADOCRules.getInstance().addMissingFilesToTeacherProcess(teacherProcessID);
    		ADOCRules.getInstance().addMissingCriterionsToTeacherProcess(teacherProcessID);    		
    	}
    }

}
