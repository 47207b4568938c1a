/*
 * Builds an evaluation process through the service data sets, then drives the host with a script
 * of login and tag lines and checks the HTML each tag returns. The process runs from 30 days
 * before today to 30 days after it, and has a teacher, a global evaluator, a commission member, a
 * group and a teacher process. newProcess stores the three teachers and the group in fields that
 * criterion and the tests read later, so it must run first in each test.
 */
package pt.bratevex.adoc.presentation;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.entities.HostTest;
import pt.bratevex.adoc.model.data.*;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.objects.ProcessCommentType;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.adoc.rules.objects.ProcessSteps;
import pt.bratevex.utils.common.DateUtils;

/**
 * The tags of the teacher process rendered through the host for a process set up in the database:
 * the grade matrix, the messages and the tracking of the steps.
 */
public class TagsTest extends HostTest {

	/**
	 * Milliseconds in a day (24 × 60 × 60 × 1000), used to shift dates by whole days.
	 */
	private static final long DAY = 86400000L;

	private Teacher owner, evaluator, member;
	private EvaluationProcessGroup group;

	private Teacher teacher(String name) throws Exception {
		return service.getTeacherDataSet().insert(new Teacher().setName(name + " " + key).setEmail(name + key + "@adoc.test").setBusinessKey(name + key));
	}

	/**
	 * The tag lines that follow a login line run for the teacher named here by business key.
	 */
	private String login(Teacher teacher) {
		return "login " + teacher.getBusinessKey() + " docentes businessKey=" + teacher.getBusinessKey() + "\n";
	}

	/** A teacher process in a period with an evaluator and a commission member; the period's steps are given as day offsets from today. */
	private TeacherProcess newProcess(int[][] stepDays) throws Exception {
		owner = teacher("Docente");
		evaluator = teacher("Avaliador");
		member = teacher("Comissao");
		Date today = DateUtils.getTrimmedDate();
		EvaluationProcess process = service.getEvaluationProcessDataSet().insert(new EvaluationProcess().setTitle("Avaliação " + key).setFinalGradeCalcType("A")
				.setStartDate(new Date(today.getTime() - 30 * DAY)).setEndDate(new Date(today.getTime() + 30 * DAY)));
		// Step i takes the id of the i-th ProcessSteps constant, so the offsets follow enum order;
		// an empty array creates no steps.
		for (int i = 0; i < stepDays.length; i++)
			service.getEvaluationProcessStepDataSet().insert(new EvaluationProcessStep().setEvaluationProcess(process).setStepId(ProcessSteps.values()[i].name())
					.setDescription("Passo " + i + " " + key).setActive(true)
					.setStartDate(new Date(today.getTime() + stepDays[i][0] * DAY)).setEndDate(new Date(today.getTime() + stepDays[i][1] * DAY)));
		// As a global evaluator, this teacher evaluates every teacher process of the evaluation
		// process.
		service.getEvaluationProcessEvaluatorDataSet().insert(new EvaluationProcessEvaluator().setEvaluationProcess(process).setTeacher(evaluator).setIsGlobal(true));
		service.getEvaluationProcessComissionDataSet().insert(new EvaluationProcessComission().setEvaluationProcess(process).setTeacher(member));
		group = service.getEvaluationProcessGroupDataSet().insert(new EvaluationProcessGroup().setEvaluationProcess(process).setDescription("Grupo"));
		return service.getTeacherProcessDataSet().insert(new TeacherProcess().setTeacher(owner).setEvaluationProcessGroup(group).setProcessState(ProcessStates.CREATED));
	}

	/**
	 * Each criterion has weight 50 and a grade range of 1 to 5.
	 */
	private EvaluationProcessGroupCrit criterion(String title, long order) throws Exception {
		return service.getEvaluationProcessGroupCritDataSet().insert(new EvaluationProcessGroupCrit().setEvaluationProcessGroup(group).setTitle(title + " " + key)
				.setWeight(new BigDecimal(50)).setCriterionOrder(order).setGradeType("N").setMinGrade(BigDecimal.ONE).setMaxGrade(new BigDecimal(5)));
	}

	@Test
	public void theGradeMatrixShowsTheGradesOfEachCriterion() throws Exception {
		TeacherProcess process = newProcess(new int[0][]);
		EvaluationProcessGroupCrit teaching = criterion("Ensino", 1), research = criterion("Investigação", 2);
		// Creates one criterion row per group criterion, which the loop grades. Both rows get a
		// teacher grade of 4.5, and the grade is 4.25 for teaching and 3.75 for research.
		ADOCRules.getInstance().addMissingCriterionsToTeacherProcess(process.getId());
		for (TeacherProcessCriterion criterion : service.getTeacherProcessCriterionDataSet().query()
				.equals(TeacherProcessCriterion.FK().teacherProcess().ID(), process.getId().toString()).asList())
			service.getTeacherProcessCriterionDataSet().update(criterion.setTeacherGrade(new BigDecimal("4.5"))
					.setGrade(criterion.getEvaluationProcessGroupCritId().equals(teaching.getId()) ? new BigDecimal("4.25") : new BigDecimal("3.75")));

		String[] answers = answers(login(evaluator) + "tag EvaluationMatrix teacherProcessId=" + process.getId() + " showGrades=true evaluator=true\n");

		// Index 1 is the reply to the tag, the script's second line.
		String matrix = answers[1];
		assertTrue(matrix.contains("<div class=\"matriz paddingtop10\">"), matrix);
		int first = matrix.indexOf(teaching.getTitle()), second = matrix.indexOf(research.getTitle());
		// The teaching title (order 1) must come before the research title (order 2).
		assertTrue(first > 0 && second > first, matrix);
		// Each grade input comes before its criterion's title and shows four decimals, so 4.25
		// appears as 4.2500.
		assertTrue(matrix.substring(0, first).contains("value=\"4.2500\""), matrix);
		assertTrue(matrix.substring(first, second).contains("value=\"3.7500\""), matrix);
		// The teacher's own 4.5 must not appear in the matrix.
		assertFalse(matrix.contains("value=\"4.5000\""), matrix);
	}

	@Test
	public void theMessagesShowAPublicMessageAndHideAnotherUsersPrivateOne() throws Exception {
		TeacherProcess process = newProcess(new int[0][]);
		ADOCRules.getInstance().updateTeacherProcessComment(process, ProcessCommentType.EVALUATOR_COMMENT, "Público " + key, "Mensagem pública", evaluator, false, false);
		// The first comment was submitted (inProgress false), so no draft exists. This private
		// comment is therefore inserted as a second comment instead of overwriting the first.
		ADOCRules.getInstance().updateTeacherProcessComment(process, ProcessCommentType.EVALUATOR_COMMENT, "Privado " + key, "Mensagem privada", member, false, true);

		String tag = "tag ProcessMessages teacherProcessId=" + process.getId() + "\n";
		// The owner's tag reply is at index 1 and the evaluator's at index 3.
		String[] answers = answers(login(owner) + tag + login(evaluator) + tag);

		// The title comes back HTML-escaped, and the author is labelled with the role.
		assertTrue(answers[1].contains("P&uacute;blico " + key + "</p>") && answers[1].contains(evaluator.getName() + " (avaliador)"), answers[1]);
		assertFalse(answers[1].contains("Privado " + key), answers[1]);
		// The evaluator does see the commission member's private message.
		assertTrue(answers[3].contains("Privado " + key + "</p>") && answers[3].contains(member.getName() + " (comissão)"), answers[3]);
	}

	@Test
	public void theTrackingShowsTheCurrentStepOfTheProcess() throws Exception {
		// The first step ended 3 days ago, the second runs from 2 days ago to 2 days ahead, and
		// the third starts in 3 days.
		TeacherProcess process = newProcess(new int[][] {{-6, -3}, {-2, 2}, {3, 6}});

		String[] answers = answers(login(owner) + "tag ProcessTracking teacherProcessId=" + process.getId() + "\n");

		String tracking = answers[1];
		// The finished first step is marked on and 100%.
		assertTrue(tracking.contains("<li class=\"stepsON\"><div><span class=\"index\">1</span><span class=\"pct\">100%</span></div>"), tracking);
		// The current step shows its description and the 2 days left until its end.
		assertTrue(tracking.matches("(?s).*<li class=\"stepsCurrent\"><div id=\"step\\d+\" class=\"currentProcessChart\"></div><p><span class=\"bold\">[^<]+</span><br/>Passo 1 " + key
				+ "<br/><span class='greytext'>\\(faltam <b>2</b> dias\\)</span></p></li>.*"), tracking);
		// The third step, which has not started yet, shows 0%.
		assertTrue(tracking.contains("<span class=\"index\">3</span><span class=\"pct\">0%</span></div><p><span class=\"bold\">"), tracking);
	}
}
