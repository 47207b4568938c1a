/*
 * Takes a teacher process through TeachersEvaluation in one script, switching users with login
 * lines so that the teacher, evaluator, commission member and homologator each act in turn. The
 * fixture is an evaluation process with every step open, a global evaluator, a commission member
 * and one criterion that the teacher and the evaluator may grade. The tests then check the stored
 * process, its criterion grades and the grade history. They also cover an action refused to the
 * wrong role, a required field left empty, grades kept once the process is submitted, and
 * signalling by a back office user who is not a teacher.
 */
package pt.bratevex.adoc.entities.teachers;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.entities.HostTest;
import pt.bratevex.adoc.model.data.*;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.adoc.rules.objects.ProcessSteps;
import pt.bratevex.dif.model.dataset.SortMode;

/**
 * The evaluation itself: a teacher process worked through TeachersEvaluation by its teacher, its
 * evaluator, a commission member and the homologator, each signed in with their role.
 */
public class TeachersEvaluationTest extends HostTest {

	private Teacher teacher(String name) throws Exception {
		return service.getTeacherDataSet().insert(new Teacher().setName(name + " " + key).setEmail(name + key + "@adoc.test").setBusinessKey(name + key));
	}

	/**
	 * The groups decide the user's roles, and the businessKey attribute ties the login to the
	 * teacher with that business key.
	 */
	private String login(String name, String groups) {
		return "login " + name + key + " " + groups + " businessKey=" + name + key + "\n";
	}

	/** An evaluation process with every step open, one criterion, a global evaluator and a commission member; the teacher's process, created. */
	private TeacherProcess newProcess(Teacher owner, Teacher evaluator, Teacher member) throws Exception {
		// 86400000 ms is one day, so the process and each step run from yesterday to tomorrow.
		Date yesterday = new Date(System.currentTimeMillis() - 86400000L), tomorrow = new Date(System.currentTimeMillis() + 86400000L);
		EvaluationProcess process = service.getEvaluationProcessDataSet().insert(new EvaluationProcess().setTitle("Avaliação " + key).setStartDate(yesterday).setEndDate(tomorrow));
		for (ProcessSteps step : ProcessSteps.values())
			service.getEvaluationProcessStepDataSet().insert(new EvaluationProcessStep().setEvaluationProcess(process).setStepId(step.name()).setDescription(step.name())
					.setActive(true).setStartDate(yesterday).setEndDate(tomorrow));
		// The evaluator is global, so it evaluates this process without being assigned to the
		// teacher.
		service.getEvaluationProcessEvaluatorDataSet().insert(new EvaluationProcessEvaluator().setEvaluationProcess(process).setTeacher(evaluator).setIsGlobal(true));
		service.getEvaluationProcessComissionDataSet().insert(new EvaluationProcessComission().setEvaluationProcess(process).setTeacher(member));
		EvaluationProcessGroup group = service.getEvaluationProcessGroupDataSet().insert(new EvaluationProcessGroup().setEvaluationProcess(process).setDescription("Grupo"));
		// The only criterion is numeric, and both the teacher and the evaluator may edit its
		// grade.
		service.getEvaluationProcessGroupCritDataSet().insert(new EvaluationProcessGroupCrit().setEvaluationProcessGroup(group).setTitle("Ensino").setGradeType("N")
				.setAllowGradeEdit(true).setAllowEvalGradeEdit(true));
		return service.getTeacherProcessDataSet().insert(new TeacherProcess().setTeacher(owner).setEvaluationProcessGroup(group).setProcessState(ProcessStates.CREATED));
	}

	@Test
	public void takesAProcessFromCreationToCompletionThroughItsRoles() throws Exception {
		Teacher owner = teacher("docente");
		TeacherProcess process = newProcess(owner, teacher("avaliador"), teacher("comissao"));
		// This teacher has no part in the process; it signs in later with the homologate group.
		teacher("homologador");
		String id = process.getId().toString(), page = "TeachersEvaluation teacherProcessID=" + id;

		// Login (0), the teacher's process list (1), and the page opened without teacherProcessID
		// (2), which must show the teacher's process.
		String[] opened = answers(login("docente", "docentes") + "TeachersEvaluations ajax:processes\nTeachersEvaluation\n");
		assertTrue(opened[1].contains("\"records\":[{\"id\":" + id + ",\"descCalc\":\"<h3>Período: Avaliação " + key), opened[1]);
		assertTrue(opened[2].contains("getProcess() = pt.bratevex.adoc.model.data.TeacherProcess@") && opened[2].contains("[id='" + id + "'"), opened[2]);
		// The process's criteria are queried only after the page has been opened; exactly one is
		// expected, matching the group's single criterion.
		List<TeacherProcessCriterion> criteria = service.getTeacherProcessCriterionDataSet().query().equals(TeacherProcessCriterion.FK().teacherProcess().ID(), id).asList();
		assertEquals(1, criteria.size());
		// The grade field is named after the criterion's id, for example gradeInput42=12 for
		// criterion 42.
		String grades = "TeachersEvaluation ajax:savegrades processid=" + id + " gradeInput" + criteria.get(0).getId();

		// Twenty-four answers: logins at 0, 3, 7, 10, 13, 16 and 19; the grade saves at 1 and 5;
		// completeProcess last, at 23.
		String[] answers = answers(login("docente", "docentes")
				+ grades + "=12 gradeFinalInput=12\n"
				+ page + " action=submitProcess\n"
				+ login("avaliador", "docentes")
				+ page + " action=validateProcess\n"
				+ grades + "=15 gradeFinalInput=15\n"
				+ page + " action=submitEvaluation\n"
				+ login("docente", "docentes")
				+ "TeachersEvaluation submit:processRevision teacherProcessID=" + id + " revisionTitle=Revisão revision=\"Peço a revisão\"\n"
				+ page + " action=submitRevisionRequest\n"
				+ login("avaliador", "docentes")
				+ "TeachersEvaluation submit:processRevisionReply teacherProcessID=" + id + " revisionReplyTitle=Resposta revisionReply=Mantida\n"
				+ page + " action=finalizeEvaluation\n"
				+ login("comissao", "docentes")
				+ "TeachersEvaluation submit:finalReviewData teacherProcessID=" + id + " finalReviewDate=2030-01-15 finalReviewMinute=\"Ata 1\"\n"
				+ page + " action=finalReviewProcess\n"
				+ login("docente", "docentes")
				+ "TeachersEvaluation submit:processComplaint teacherProcessID=" + id + " complaintTitle=Reclamação complaint=Discordo\n"
				+ page + " action=submitComplaintRequest\n"
				+ login("homologador", "docentes,homologate")
				+ "TeachersEvaluation submit:processComplaintReply teacherProcessID=" + id + " complaintReplyTitle=Resposta complaintReply=Indeferida\n"
				+ page + " action=submitComplaintReply\n"
				+ "TeachersEvaluation submit:homologationData teacherProcessID=" + id + " homologationDate=2030-02-01\n"
				+ page + " action=completeProcess\n");
		// No step may be refused with a warning or answered with an error.
		for (String answer : answers)
			assertFalse(answer.contains("message warn") || answer.contains("error"), answer);
		// Everything after the answer's first line must be exactly json: true.
		assertEquals("json: true", answers[1].substring(answers[1].indexOf('\n') + 1));
		assertEquals("json: true", answers[5].substring(answers[5].indexOf('\n') + 1));
		assertTrue(answers[23].contains("view: adoc/teachers/TeachersEvaluation.jsp"), answers[23]);

		process = service.getTeacherProcessDataSet().get(process.getId());
		assertEquals(ProcessStates.COMPLETED.getId(), process.getProcessStateId());
		assertEquals("Ata 1", process.getFinalReviewMinute());
		assertNotNull(process.getHomologationDate());
		// The process's final grade is the evaluator's 15, while the criterion keeps the teacher's
		// 12 apart from its own 15.
		assertEquals(0, new BigDecimal(15).compareTo(process.getGrade()));
		TeacherProcessCriterion criterion = service.getTeacherProcessCriterionDataSet().get(criteria.get(0).getId());
		assertEquals(0, new BigDecimal(12).compareTo(criterion.getTeacherGrade()));
		assertEquals(0, new BigDecimal(15).compareTo(criterion.getGrade()));
		List<TeacherProcessCritHistory> history = service.getTeacherProcessCritHistoryDataSet().query()
				.equals(TeacherProcessCritHistory.FK().teacherProcessCriterion().ID(), criterion.getId().toString()).sortBy("id", SortMode.ASCENDING).asList();
		// Read in id order, the history holds the teacher's 12 first and then the evaluator's 15.
		assertEquals(2, history.size());
		assertEquals(0, new BigDecimal(12).compareTo(history.get(0).getGrade()));
		assertEquals(0, new BigDecimal(15).compareTo(history.get(1).getGrade()));
	}

	@Test
	public void refusesAnotherRolesActionAndAnswersARequiredFieldLeftEmpty() throws Exception {
		TeacherProcess process = newProcess(teacher("docente"), teacher("avaliador"), teacher("comissao"));
		String id = process.getId().toString(), page = "TeachersEvaluation teacherProcessID=" + id;

		// The teacher tries the evaluator's validateProcess action and then submits a revision
		// with only its title.
		String[] answers = answers(login("docente", "docentes") + page + " action=validateProcess\n" + "TeachersEvaluation submit:processRevision teacherProcessID=" + id + " revisionTitle=Revisão\n");
		assertTrue(answers[1].contains("message warn: Não foi possível executar a ação | Não foi possível executar a ação \"Validar o processo\"."), answers[1]);
		// Only the missing revision text is reported, not the title that was given.
		assertTrue(answers[2].contains("parameter error revision: required") && !answers[2].contains("revisionTitle:"), answers[2]);
		// The refused action leaves the process CREATED.
		assertEquals(ProcessStates.CREATED.getId(), service.getTeacherProcessDataSet().get(process.getId()).getProcessStateId());
	}

	@Test
	public void keepsTheTeachersGradesOnceTheProcessIsSubmitted() throws Exception {
		TeacherProcess process = newProcess(teacher("docente"), teacher("avaliador"), teacher("comissao"));
		String id = process.getId().toString();
		// The page is opened first, and only then is the process's single criterion looked up.
		answers(login("docente", "docentes") + "TeachersEvaluation teacherProcessID=" + id + "\n");
		Long criterionID = service.getTeacherProcessCriterionDataSet().query().equals(TeacherProcessCriterion.FK().teacherProcess().ID(), id).singleValue().getId();
		String grades = "TeachersEvaluation ajax:savegrades processid=" + id + " gradeInput" + criterionID;

		// Login (0), save 12 (1), submitProcess (2), then an attempt to save 18 (3).
		String[] answers = answers(login("docente", "docentes") + grades + "=12\nTeachersEvaluation teacherProcessID=" + id + " action=submitProcess\n" + grades + "=18\n");
		// The save after the submit answers json: false.
		assertEquals("json: false", answers[3].substring(answers[3].indexOf('\n') + 1));
		// The process is FILLED and the criterion still holds 12.
		assertEquals(ProcessStates.FILLED.getId(), service.getTeacherProcessDataSet().get(process.getId()).getProcessStateId());
		assertEquals(0, new BigDecimal(12).compareTo(service.getTeacherProcessCriterionDataSet().get(criterionID).getTeacherGrade()));
	}

	@Test
	public void letsABackOfficeUserWithoutATeacherSignalAProcess() throws Exception {
		TeacherProcess process = newProcess(teacher("docente"), teacher("avaliador"), teacher("comissao"));
		ProcessSignalling signalling = service.getProcessSignallingDataSet().insert(new ProcessSignalling().setDescription("Atraso " + key));

		// The user is in docentes and BackOffice but has no businessKey attribute.
		String answer = answers("login bo" + key + " docentes,BackOffice\nTeachersEvaluation submit:signalProcess teacherProcessID=" + process.getId()
				+ " signallingID=" + signalling.getId() + " signallingJustification=Atrasado\n")[1];
		assertFalse(answer.contains("error"), answer);
		// The signalling is stored on the process.
		assertEquals(signalling.getId(), service.getTeacherProcessDataSet().get(process.getId()).getProcessSignalling().getId());
	}
}
