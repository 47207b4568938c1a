package pt.bratevex.adoc.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.dif.host.DIFHost;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/**
 * The application started by the host and driven as a person drives it: commands in, answers out,
 * each answer ending with a line ".".
 */
public class StartTest {

	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private static DIFHost host;
	private final String key = "h" + System.nanoTime();

	@BeforeAll
	public static void start() {
		host = new DIFHost(new PrintStream(output, true, StandardCharsets.UTF_8));
		host.boot();
		assertTrue(output.toString(StandardCharsets.UTF_8).contains("ready\n.\n"), output::toString);
	}

	private static String[] answers(String commands) throws Exception {
		output.reset();
		host.run(new StringReader(commands));
		return output.toString(StandardCharsets.UTF_8).split("\n\\.\n");
	}

	@Test
	public void homeSendsEachUserToTheirPlace() throws Exception {
		IADOCService service = DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
		service.getTeacherDataSet().insert(new Teacher().setName("Docente " + key).setEmail(key + "@adoc.test").setBusinessKey(key));
		String[] answers = answers("login " + key + " docentes businessKey=" + key + "\nHome\n"
				+ "login bo" + key + " BackOffice\nHome\n"
				+ "login guest" + key + " convidados\nHome\nTeachersEvaluation\n");
		assertTrue(answers[1].contains("redirect: TeachersEvaluation"), answers[1]);
		assertTrue(answers[3].contains("redirect: ManageEvaluations"), answers[3]);
		assertTrue(answers[5].contains("message info: Utilizador inválido | ") && !answers[5].contains("redirect"), answers[5]);
		assertTrue(answers[6].contains("nobody is signed in"), answers[6]);
	}

	@Test
	public void refusesAStageToAUserOutsideItsGroups() throws Exception {
		String[] answers = answers("login " + key + " docentes\nConfiguration\n");
		assertTrue(answers[1].contains("refused: stage \"Configuration service\" is for the groups [BackOffice]") && !answers[1].contains("view:"), answers[1]);
	}

	@Test
	public void answersASubmitWithoutARequiredParameterWithItsError() throws Exception {
		String[] answers = answers("login bo" + key + " BackOffice\n"
				+ "ManageEvaluations submit:replicateProcessForm idProcessToReplicate=1 newEvalStartDate=2030-01-01 newEvalEndDate=2030-12-31\n");
		assertTrue(answers[1].contains("parameter error newEvalTitle: required"), answers[1]);
		assertFalse(answers[1].contains("newEvalStartDate"), answers[1]);
		assertTrue(answers[1].contains("view: adoc/backoffice/ManageEvaluations.jsp"), answers[1]);
	}
}
