/*
 * Covers a process's teacher processes as the back office and the homologator see them. Fixtures
 * are inserted through the data sets, and some state changes are made by calling ADOCFlow directly
 * with a user built in memory. The results are then read through the host: a bulk completion
 * worker polled until it ends, PDF reports read back as text with PDFBox, and the EvaluationStats
 * charts.
 */
package pt.bratevex.adoc.entities.backoffice.manage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.math.BigDecimal;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.entities.HostTest;
import pt.bratevex.adoc.model.data.*;
import pt.bratevex.adoc.rules.ADOCFlow;
import pt.bratevex.adoc.rules.ADOCUserInfo;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.adoc.rules.objects.ProcessSteps;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.DIFUser;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;

/**
 * A process's teacher processes as the back office and the homologator see them: the bulk
 * completion worker, the reports (synthesis and change history) and the state chart of the statistics.
 */
public class ManageEvaluationTeachersTest extends HostTest {

	/**
	 * The business key is name+key, so a login with businessKey=name+key is tied to this teacher.
	 */
	private Teacher teacher(String name) throws Exception {
		return service.getTeacherDataSet().insert(new Teacher().setName(name + " " + key).setEmail(name + key + "@adoc.test").setBusinessKey(name + key));
	}

	/** An evaluation process whose steps are all open, with one group. */
	private EvaluationProcessGroup newGroup() throws Exception {
		// 86400000 ms is one day, so each step opens yesterday and closes tomorrow.
		EvaluationProcess process = service.getEvaluationProcessDataSet().insert(new EvaluationProcess().setTitle("Avaliação " + key));
		for (ProcessSteps step : ProcessSteps.values())
			service.getEvaluationProcessStepDataSet().insert(new EvaluationProcessStep().setEvaluationProcess(process).setStepId(step.name()).setActive(true)
					.setStartDate(new Date(System.currentTimeMillis() - 86400000L)).setEndDate(new Date(System.currentTimeMillis() + 86400000L)));
		return service.getEvaluationProcessGroupDataSet().insert(new EvaluationProcessGroup().setEvaluationProcess(process).setDescription("Grupo " + key));
	}

	private TeacherProcess newTeacherProcess(EvaluationProcessGroup group, Teacher teacher, ProcessState state) throws Exception {
		return service.getTeacherProcessDataSet().insert(new TeacherProcess().setTeacher(teacher).setEvaluationProcessGroup(group).setProcessState(state));
	}

	/**
	 * Builds the user info that ADOCFlow's methods take, without going through the host. A null
	 * teacher gives the name Homologador and no cd_funcionario attribute; otherwise that attribute
	 * is the teacher's business key.
	 */
	private ADOCUserInfo user(Teacher teacher, String... groups) throws Exception {
		DIFSession session = new DIFSession(key);
		DIFUser user = new DIFUser(key, teacher == null ? "Homologador" : teacher.getName(), null, Arrays.asList(groups));
		if (teacher != null)
			user.setAttribute("cd_funcionario", teacher.getBusinessKey());
		session.setUser(user);
		return new ADOCUserInfo(new DIFContext("pt", new DIFRequest(session, new HashMap<String, Object>(), null)));
	}

	/** The text of the PDF document that the answer saved. */
	private static String pdfText(String answer, String document) throws Exception {
		// The answer must name the PDF with its media type and size and give the path where it was
		// saved; the path is trimmed before it is opened.
		Matcher saved = Pattern.compile("document: " + document + ".pdf \\(application/pdf, \\d+ bytes\\) saved to (.+)").matcher(answer);
		assertTrue(saved.find(), answer);
		// try-with-resources closes the loaded PDF after its text is extracted.
		try (PDDocument pdf = PDDocument.load(new File(saved.group(1).trim()))) {
			return new PDFTextStripper().getText(pdf);
		}
	}

	@Test
	public void completesTheReviewedProcessesInBulkThroughTheWorker() throws Exception {
		EvaluationProcessGroup group = newGroup();
		TeacherProcess first = newTeacherProcess(group, teacher("ana"), ProcessStates.REVIEWED);
		TeacherProcess second = newTeacherProcess(group, teacher("bruno"), ProcessStates.REVIEWED);
		Long processID = group.getEvaluationProcess().getId();

		// The homologator signs in with the docentes and homologate groups; answer 1 is the first
		// report from the worker.
		String poll = answers("login hom" + key + " docentes,homologate\n"
				+ "ManageEvaluationTeachers ajax:bulkActionCompleteProcess processID=" + processID + "\n")[1];
		// Up to 100 further polls, 100 ms apart; these polls do not send processID again.
		for (int i = 0; i < 100 && !poll.contains("\"hasEnded\":true"); i++) {
			Thread.sleep(100);
			poll = answers("ManageEvaluationTeachers ajax:bulkActionCompleteProcess\n")[0];
		}

		// The worker must report both processes processed out of a total of two.
		assertTrue(poll.contains("\"hasFailed\":false") && poll.contains("\"props\":{\"processed\":\"2\",\"total\":\"2\"}"), poll);
		// Each teacher process is read back from the data set and must now be COMPLETED.
		for (TeacherProcess process : Arrays.asList(first, second))
			assertEquals(ProcessStates.COMPLETED.getId(), service.getTeacherProcessDataSet().get(process.getId()).getProcessState().getId());
	}

	@Test
	public void printsTheChangeHistoryOfAProcessAsAPDF() throws Exception {
		Teacher member = teacher("comissao");
		EvaluationProcessGroup group = newGroup();
		service.getEvaluationProcessComissionDataSet().insert(new EvaluationProcessComission().setEvaluationProcess(group.getEvaluationProcess()).setTeacher(member));
		TeacherProcess process = newTeacherProcess(group, teacher("docente"), ProcessStates.EVALUATED);
		ADOCFlow flow = ADOCFlow.getInstance();
		// The direct flow call moves the EVALUATED process on as the commission member; the grade
		// of 19 is then set straight through the data set.
		process = flow.commissionSubmitReviewTeacherProcess(process, "pt", user(member, "docentes")).getValue();
		process = service.getTeacherProcessDataSet().update(process.setGrade(new BigDecimal(19)));

		// before completion the evaluator's synthesis shows the grade to the commission, and the configuration keeps it from the teacher
		String synthesis = "TeachersEvaluation document:printRelatorioSinteseProcessoAvaliacaoAvaliador teacherProcessID=" + process.getId() + "\n";
		// The process's own teacher asking for the evaluator's synthesis gets an
		// AccessDeniedException.
		String teachers = answers("login docente" + key + " docentes businessKey=docente" + key + "\n" + synthesis)[1];
		assertTrue(teachers.contains("error: pt.bratevex.adoc.rules.exception.AccessDeniedException"), teachers);
		String commissions = answers("login comissao" + key + " docentes businessKey=comissao" + key + "\n" + synthesis)[1];
		// The commission member gets the PDF, and its text shows the grade of 19.
		assertTrue(pdfText(commissions, "relatorioSinteseProcessoAvaliacao").contains("Classificação: 19"), commissions);

		// Finalized directly by the homologator, so the history holds two transitions before it is
		// printed.
		assertEquals(FlowActionResults.SUCCESS, flow.homologatorFinalizeTeacherProcess(process, "pt", user(null, "homologate")).getResult());
		String text = pdfText(answers("login hom" + key + " docentes,homologate\n"
				+ "ManageEvaluationTeachers document:printRelatorioAlteracoesProcessoAvaliacao processID=" + group.getEvaluationProcess().getId()
				+ " teacherprocessid=" + process.getId() + "\n")[1], "relatorioAlteracoesProcessoAvaliacao");
		// The report's heading joins the process title and the teacher's name.
		assertTrue(text.contains("Avaliação " + key + " - docente " + key), text);
		// The history lists state descriptions in pairs, one pair for each of the two flow calls
		// above.
		assertTrue(text.contains("Avaliado Revisto"), text);
		assertTrue(text.contains("Revisto Concluído"), text);
	}

	@Test
	public void countsTheProcessesOfEachStateAndQualitativeGrade() throws Exception {
		EvaluationProcessGroup group = newGroup();
		// The grade covers the range 8 to 10 and is attached to carla's process only.
		QualitativeGrade grade = service.getQualitativeGradeDataSet().insert(new QualitativeGrade().setDescription("Muito bom " + key)
				.setMinQuantGrade(new BigDecimal("8")).setMaxQuantGrade(new BigDecimal("10")));
		newTeacherProcess(group, teacher("ana"), ProcessStates.FILLED);
		newTeacherProcess(group, teacher("bruno"), ProcessStates.FILLED);
		service.getTeacherProcessDataSet().update(newTeacherProcess(group, teacher("carla"), ProcessStates.EVALUATED).setQualitativeGrade(grade));

		Long processID = group.getEvaluationProcess().getId();
		// There is no login line in this script, so the state chart is answer 0 and the grade
		// chart is answer 1.
		String[] answers = answers("EvaluationStats ajax:teacherProcessbystate evaluationProcessID=" + processID + "\n"
				+ "EvaluationStats ajax:teacherProcessbyqualgrade evaluationProcessID=" + processID + "\n");
		// Totals come as strings, and a state with no processes is still listed, as Criado is with
		// 0.
		assertTrue(answers[0].contains("{\"id\":3,\"desc\":\"Preenchido\",\"total\":\"2\"}"), answers[0]);
		assertTrue(answers[0].contains("{\"id\":5,\"desc\":\"Avaliado\",\"total\":\"1\"}"), answers[0]);
		assertTrue(answers[0].contains("{\"id\":1,\"desc\":\"Criado\",\"total\":\"0\"}"), answers[0]);
		assertTrue(answers[1].contains("\"desc\":\"Muito bom " + key + "\",\"total\":\"1\"}"), answers[1]);
	}
}
