/*
 * Drives the shared host with scripts of text commands and checks each answer by its index. When a
 * script starts with a login, that login's answer is index 0. The checks cover where Home sends
 * each kind of user, the refusal of a stage to a user outside its groups, the error for a missing
 * required form parameter, and the page template flags of an ADOC stage.
 */
package pt.bratevex.adoc.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.model.data.Teacher;

/**
 * The start: Home routes each user, access control, a form's required parameter, and the page
 * template of an ADOC stage.
 */
public class StartTest extends HostTest {

	@Test
	public void homeSendsEachUserToTheirPlace() throws Exception {
		// The teacher's business key equals the login's businessKey attribute, so the first user
		// is a known teacher; the key is unique per test instance, so rows from other tests or
		// runs do not clash.
		service.getTeacherDataSet().insert(new Teacher().setName("Docente " + key).setEmail(key + "@adoc.test").setBusinessKey(key));
		// Seven commands give seven answers: login 0, Home 1, login 2, Home 3, login 4, Home 5 and
		// TeachersEvaluation 6.
		String[] answers = answers("login " + key + " docentes businessKey=" + key + "\nHome\n"
				+ "login bo" + key + " BackOffice\nHome\n"
				+ "login guest" + key + " convidados\nHome\nTeachersEvaluation\n");
		assertTrue(answers[1].contains("redirect: TeachersEvaluation"), answers[1]);
		assertTrue(answers[3].contains("redirect: ManageEvaluations"), answers[3]);
		// A user in the guests group gets an info message and no redirect at all.
		assertTrue(answers[5].contains("message info: Utilizador inválido | ") && !answers[5].contains("redirect"), answers[5]);
		// The last command of the script must find that no user is signed in.
		assertTrue(answers[6].contains("nobody is signed in"), answers[6]);
	}

	@Test
	public void refusesAStageToAUserOutsideItsGroups() throws Exception {
		String[] answers = answers("login " + key + " docentes\nConfiguration\n");
		// The refusal names the stage and its allowed groups, and no view may be rendered after
		// it.
		assertTrue(answers[1].contains("refused: stage \"Configuration service\" is for the groups [BackOffice]") && !answers[1].contains("view:"), answers[1]);
	}

	@Test
	public void answersASubmitWithoutARequiredParameterWithItsError() throws Exception {
		// newEvalTitle is left out of the submit, while the dates and process id are given.
		String[] answers = answers("login bo" + key + " BackOffice\n"
				+ "ManageEvaluations submit:replicateProcessForm idProcessToReplicate=1 newEvalStartDate=2030-01-01 newEvalEndDate=2030-12-31\n");
		assertTrue(answers[1].contains("parameter error newEvalTitle: required"), answers[1]);
		// Only the missing parameter is reported; a given parameter must not appear among the
		// errors.
		assertFalse(answers[1].contains("newEvalStartDate"), answers[1]);
		// The failed submit still renders the stage's own page.
		assertTrue(answers[1].contains("view: adoc/backoffice/ManageEvaluations.jsp"), answers[1]);
	}

	@Test
	public void thePageTemplateOfAnADOCStageHidesTheBreadCrumbsAndTheLeftSideBar() throws Exception {
		// There is no login line, so the only answer is index 0.
		String answer = answers("CustomTemplate2Col\n")[0];
		assertTrue(answer.contains("isADOCApplicationStage() = true") && answer.contains("isShowBreadCrumbs() = false")
				&& answer.contains("getShowLeftSideBar() = false"), answer);
	}
}
