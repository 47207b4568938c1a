/*
 * Drives teacher processes through ADOCFlow, using the service data sets taken from the IoC
 * registry. Each test inserts fresh teachers and a process whose steps are all open, with one
 * global evaluator and one commission member. Users are built as a session user that carries
 * groups and, for a teacher, its business key, so actions run for the role they ask for. Tests
 * call flow actions in order, feeding each returned process into the next, then check the result,
 * the stored state, the history rows or the mail written to the mail pool folder.
 */
package pt.bratevex.adoc.rules;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.*;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.adoc.rules.objects.ProcessSteps;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.DIFUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;

/**
 * A teacher process taken along its states through ADOCFlow, each action guarded by its ADOCRules
 * condition rule and run by a user of the role it asks for.
 */
public class ADOCFlowTest {

	/**
	 * Every data-set read and write in these tests goes through this one service.
	 */
	private final IADOCService service = DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
	/**
	 * The unique suffix for one test instance. JUnit Jupiter makes a new instance per test method
	 * by default, so each test gets its own key. It keeps the inserted names, emails and business
	 * keys apart across tests and runs, and it also serves as the session id and the user id.
	 */
	private final String key = "t" + System.nanoTime();

	private Teacher teacher(String name) throws Exception {
		return service.getTeacherDataSet().insert(new Teacher().setName(name + " " + key).setEmail(name + key + "@adoc.test").setBusinessKey(name + key));
	}

	/**
	 * A null teacher gives a user named Homologador with no teacher link; the full-chain test
	 * builds its homologator this way.
	 */
	private ADOCUserInfo user(Teacher teacher, String... groups) throws Exception {
		DIFSession session = new DIFSession(key);
		DIFUser user = new DIFUser(key, teacher == null ? "Homologador" : teacher.getName(), null, Arrays.asList(groups));
		if (teacher != null)
			user.setAttribute("cd_funcionario", teacher.getBusinessKey());
		session.setUser(user);
		// The request has an empty parameter map and the context uses language pt.
		return new ADOCUserInfo(new DIFContext("pt", new DIFRequest(session, new HashMap<String, Object>(), null)));
	}

	/**
	 * Sets up one teacher process: an evaluation process, one step row per ProcessSteps value, a
	 * global evaluator, one commission member and a group, with the teacher process in CREATED.
	 */
	private TeacherProcess newProcess(Teacher owner, Teacher evaluator, Teacher commission) throws Exception {
		EvaluationProcess process = service.getEvaluationProcessDataSet().insert(new EvaluationProcess().setTitle("Avaliação " + key));
		// Each step is active from 86400000 ms (24 hours) before now until 24 hours after, so the
		// current time falls inside every step's window.
		for (ProcessSteps step : ProcessSteps.values())
			service.getEvaluationProcessStepDataSet().insert(new EvaluationProcessStep().setEvaluationProcess(process).setStepId(step.name()).setActive(true)
					.setStartDate(new Date(System.currentTimeMillis() - 86400000L)).setEndDate(new Date(System.currentTimeMillis() + 86400000L)));
		service.getEvaluationProcessEvaluatorDataSet().insert(new EvaluationProcessEvaluator().setEvaluationProcess(process).setTeacher(evaluator).setIsGlobal(true));
		service.getEvaluationProcessComissionDataSet().insert(new EvaluationProcessComission().setEvaluationProcess(process).setTeacher(commission));
		EvaluationProcessGroup group = service.getEvaluationProcessGroupDataSet().insert(new EvaluationProcessGroup().setEvaluationProcess(process).setDescription("Grupo"));
		return service.getTeacherProcessDataSet().insert(new TeacherProcess().setTeacher(owner).setEvaluationProcessGroup(group).setProcessState(ProcessStates.CREATED));
	}

	/**
	 * Fails with the action's exception as the message unless the result is SUCCESS, then compares
	 * state ids; returns the updated process for the next action.
	 */
	private TeacherProcess done(FlowActionResult<TeacherProcess> result, ProcessState expected) {
		assertEquals(FlowActionResults.SUCCESS, result.getResult(), () -> String.valueOf(result.getException()));
		assertEquals(expected.getId(), result.getValue().getProcessState().getId());
		return result.getValue();
	}

	/**
	 * The chain runs CREATED, FILLED, VALIDATED, EVALUATED, EVALUATED_PENDING_REVISION, EVALUATED
	 * again, REVIEWED, EVALUATED_PENDING_COMPLAINT, REVIEWED again, then COMPLETED. Each call gets
	 * the process returned by the call before it.
	 */
	@Test
	public void takesATeacherProcessFromSubmissionToCompletion() throws Exception {
		Teacher owner = teacher("docente"), evaluator = teacher("avaliador"), member = teacher("comissao");
		// All three teacher users share group docentes; only the homologator has group homologate,
		// and it has no teacher.
		ADOCUserInfo teacherUser = user(owner, "docentes"), evaluatorUser = user(evaluator, "docentes"), commissionUser = user(member, "docentes"),
				homologator = user(null, "homologate");
		ADOCFlow flow = ADOCFlow.getInstance();
		TeacherProcess process = newProcess(owner, evaluator, member);

		process = done(flow.teacherSubmitTeacherProcess(process, "pt", teacherUser), ProcessStates.FILLED);
		process = done(flow.evaluatorValidateTeacherProcess(process, "pt", evaluatorUser), ProcessStates.VALIDATED);
		process = done(flow.evaluatorSubmitEvaluationTeacherProcess(process, "pt", evaluatorUser), ProcessStates.EVALUATED);
		process = done(flow.teacherSubmitRevisionRequest(process, "Revisão", "Peço revisão", "pt", teacherUser, true), ProcessStates.EVALUATED_PENDING_REVISION);
		process = done(flow.evaluationSubmitRevisionRequestReply(process, "Resposta", "Mantida", "pt", evaluatorUser, evaluator, true), ProcessStates.EVALUATED);
		process = done(flow.commissionSubmitReviewTeacherProcess(process, "pt", commissionUser), ProcessStates.REVIEWED);
		process = done(flow.teacherSubmitComplaint(process, "Reclamação", "Discordo", "pt", teacherUser, true), ProcessStates.EVALUATED_PENDING_COMPLAINT);
		process = done(flow.homologatorSubmitComplaintReply(process, "Resposta", "Indeferida", "pt", homologator, null, true), ProcessStates.REVIEWED);
		process = done(flow.homologatorFinalizeTeacherProcess(process, "pt", homologator), ProcessStates.COMPLETED);

		// Nine actions ran, so nine history rows are expected for this process; the filter
		// compares the id as a string.
		assertEquals(9, service.getTeacherProcessHistoryDataSet().query().equals(TeacherProcessHistory.FK().teacherProcess().ID(), process.getId().toString()).count());
		assertEquals(2, ADOCRules.getInstance().getTeacherProcessCommentsForReview(process.getId()).size());
	}

	/**
	 * Both actions are tried on a fresh process still in CREATED. Validation comes too early in
	 * the chain, and the evaluator tries the owner's submission.
	 */
	@Test
	public void refusesAnActionForTheWrongRoleOrStateAndWritesNothing() throws Exception {
		Teacher owner = teacher("docente"), evaluator = teacher("avaliador");
		TeacherProcess process = newProcess(owner, evaluator, teacher("comissao"));
		ADOCFlow flow = ADOCFlow.getInstance();

		FlowActionResult<TeacherProcess> wrongState = flow.evaluatorValidateTeacherProcess(process, "pt", user(evaluator, "docentes"));
		FlowActionResult<TeacherProcess> wrongRole = flow.teacherSubmitTeacherProcess(process, "pt", user(evaluator, "docentes"));

		for (FlowActionResult<TeacherProcess> refused : Arrays.asList(wrongState, wrongRole)) {
			assertEquals(FlowActionResults.FAILED, refused.getResult());
			// The cast to Object keeps instanceof legal whatever static type getException
			// declares.
			assertTrue((Object) refused.getException() instanceof ConditionRuleInvalidException);
		}
		// Reloads the row from the data set so the check sees the stored state, not the object
		// passed in.
		assertEquals(ProcessStates.CREATED.getId(), service.getTeacherProcessDataSet().get(process.getId()).getProcessState().getId());
		// Zero history rows shows that neither refused action wrote one.
		assertEquals(0, service.getTeacherProcessHistoryDataSet().query().equals(TeacherProcessHistory.FK().teacherProcess().ID(), process.getId().toString()).count());
	}

	/**
	 * Gives the shared FILLED state a teacher notification text only for the length of one
	 * submission, then looks for the mail it produced.
	 */
	@Test
	public void writesTheStateChangeMailOfAStateWithAMailText() throws Exception {
		Teacher owner = teacher("docente");
		TeacherProcess process = newProcess(owner, teacher("avaliador"), teacher("comissao"));
		ProcessState filled = service.getProcessStateDataSet().get(ProcessStates.FILLED.getId());
		// ProcessState rows are shared by every process, so the finally block puts the text back
		// to null even if the submission throws.
		service.getProcessStateDataSet().update(filled.setTeacherNotification("O seu processo foi submetido."));
		try {
			// The action's result is not checked; only the mail file matters here.
			ADOCFlow.getInstance().teacherSubmitTeacherProcess(process, "pt", user(owner, "docentes"));
		} finally {
			service.getProcessStateDataSet().update(filled.setTeacherNotification(null));
		}

		boolean written = false;
		// The folder may hold mail from earlier tests or runs; the owner's email contains the
		// unique key, which picks out this run's mail.
		for (File mail : MailPersistentPool.getMailFolder().listFiles()) {
			String text = new String(Files.readAllBytes(mail.toPath()), "UTF-8");
			// A file matches when it starts with the To header for the owner and contains the
			// notification text; |= stays true once any file matches.
			written |= text.startsWith("To: " + owner.getEmail()) && text.contains("O seu processo foi submetido.");
		}
		assertTrue(written);
	}
}
