/*
 * Drives the back office's ManageEvaluations and EditEvaluation stages through the shared host.
 * EditEvaluation commands are built from a prefix "EditEvaluation processID=N", with the action
 * spliced in after the stage name. The tests cover criteria that are exported to a workbook,
 * imported into another group and compared with their ids masked, a replicated process, and the
 * upload of a file that is not a workbook. A report template is created and copied with its areas,
 * and the commission is assigned as a survey's reviewers. Uploads are followed by polling the
 * import until it ends or fails.
 */
package pt.bratevex.adoc.entities.backoffice;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.entities.HostTest;
import pt.bratevex.adoc.model.data.ActivityCategory;
import pt.bratevex.adoc.model.data.ComQuestSurvey;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.adoc.model.data.EvaluationProcessSurvey;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea;

/**
 * The back office defines an evaluation process (ManageEvaluations, EditEvaluation): a process
 * created, its group's criteria exported to Excel and imported into another group, the process
 * replicated, a report template created and copied, the commission assigned as a survey's reviewers,
 * and an import of a file that is not a workbook.
 */
public class EditEvaluationTest extends HostTest {

	@Test
	public void createsExportsImportsAndReplicatesAProcess() throws Exception {
		// The category and teacher are inserted through the data sets, so their ids can be used as
		// form values below.
		Long category = service.getActivityCategoryDataSet().insert(new ActivityCategory().setDescription("Cat " + key).setIntegratorId(key)).getId();
		Long teacher = service.getTeacherDataSet().insert(new Teacher().setName("Docente " + key).setEmail(key + "@adoc.test").setBusinessKey(key)).getId();

		// This grid takes dates as day-month-year, while the replicate form below takes
		// year-month-day.
		String process = id(answers("login bo" + key + " BackOffice\n"
				+ "ManageEvaluations ajax:evaluations:POST title=\"Avaliação " + key + "\" startDate=01-01-2030 endDate=31-12-2030\n")[1]);
		// The prefix has one space, so replace(" ", " ajax:groups:POST ") turns it into
		// "EditEvaluation ajax:groups:POST processID=N".
		String edit = "EditEvaluation processID=" + process;
		String groupA = id(answers(edit.replace(" ", " ajax:groups:POST ") + " description=\"Grupo A\"\n")[0]);
		// The parent criterion is numeric (gradeType N), weighs 0.5 and is linked to the category.
		String parent = id(answers(edit.replace(" ", " ajax:groupcriterions:POST ") + " processGroupID=" + groupA
				+ " title=\"Critério 1\" description=D1 criterionOrder=1 gradeType=N gradeCalcType=A weight=0.5 activityCategory.id=" + category + "\n")[0]);
		// Five commands: the child criterion under the parent (0), the group's teacher (1), the
		// Excel export (2), group B (3) and the JS snippet (4).
		String[] answers = answers(edit.replace(" ", " ajax:groupcriterions:POST ") + " processGroupID=" + groupA
				+ " title=\"Critério 1.1\" description=D11 criterionOrder=1 gradeType=Q gradeCalcType=S weight=1 maxGrade=20 evaluationProcessGroupCrit.id=" + parent + "\n"
				+ edit.replace(" ", " ajax:groupteachers:POST ") + " processGroupID=" + groupA + " teacher.id=" + teacher + "\n"
				+ edit.replace(" ", " document:exportGroupCritExcel ") + " processGroupID=" + groupA + "\n"
				+ edit.replace(" ", " ajax:groups:POST ") + " description=\"Grupo B\" canTeacherSeeGrades=\n"
				+ edit.replace(" ", " ajax:loadJsCodeCriterionSnippet ") + " jsCodeCriterionFormCritID=" + groupA + "\n");
		assertTrue(answers[1].contains("\"teacher.businessKey\":\"" + key + "\""), answers[1]);
		// No JS code has been saved for the group yet, so jsCode is null and the id is echoed back
		// as criterionID.
		assertTrue(answers[4].contains("json: {\"jsCode\":null,\"criterionID\":\"" + groupA + "\"}"), answers[4]);
		// The export answer gives the path where the workbook was written, and that path is fed to
		// the import.
		Matcher saved = Pattern.compile("document: criterions.xlsx \\(.*\\) saved to (.*)").matcher(answers[2]);
		assertTrue(saved.find(), answers[2]);
		String groupB = id(answers[3]);

		String imported = importFile(edit, groupB, saved.group(1));
		// "2 de 2" counts both exported rows, the parent and its child.
		assertTrue(imported.contains("\"hasFailed\":false") && imported.contains("Importação concluída: 2 de 2"), imported);
		String criteriaA = criteria(edit, groupA);
		assertTrue(criteriaA.contains("\"activityCategory.id\":\"" + category + "\"") && criteriaA.contains("\"positionOrder\":\"0001 | 0001\""), criteriaA);
		// criteria() masks only row ids and parent ids, so equal grids mean that group B received
		// the same titles, categories, orders and hierarchy as group A.
		assertEquals(criteriaA, criteria(edit, groupB));

		answers("ManageEvaluations submit:replicateProcessForm idProcessToReplicate=" + process
				+ " newEvalTitle=\"Réplica " + key + "\" newEvalStartDate=2031-01-01 newEvalEndDate=2031-12-31\n");
		// The replica is found by its unique title, since the replicate submit's answer is not
		// read.
		EvaluationProcess replica = service.getEvaluationProcessDataSet().query().equals("title", "Réplica " + key).singleValue();
		assertNotNull(replica);
		String replicaEdit = "EditEvaluation processID=" + replica.getId();
		String groups = answers(edit.replace(" ", " ajax:groups ") + "\n")[0];
		String replicaGroups = answers(replicaEdit.replace(" ", " ajax:groups ") + "\n")[0];
		// Every run of digits becomes N, so ids, dates and other numbers are compared only by
		// shape.
		assertEquals(groups.replaceAll("\\d+", "N"), replicaGroups.replaceAll("\\d+", "N"));
		// The replica's group ids are read in grid order and paired with A and then B, which
		// relies on both grids listing the groups in the same order.
		Matcher replicaGroup = Pattern.compile("\"id\":(\\d+)").matcher(replicaGroups);
		for (String group : new String[] { groupA, groupB }) {
			assertTrue(replicaGroup.find(), replicaGroups);
			assertEquals(criteria(edit, group), criteria(replicaEdit, replicaGroup.group(1)));
		}
	}

	@Test
	public void answersAFileThatIsNotAWorkbookWithTheImportsFailure() throws Exception {
		String process = id(answers("login bo" + key + " BackOffice\n"
				+ "ManageEvaluations ajax:evaluations:POST title=\"Avaliação " + key + "\" startDate=01-01-2030 endDate=31-12-2030\n")[1]);
		String edit = "EditEvaluation processID=" + process;
		String group = id(answers(edit.replace(" ", " ajax:groups:POST ") + " description=\"Grupo A\"\n")[0]);
		// The file has an .xlsx name but holds plain text, not a workbook.
		Path file = Files.createTempFile("criterions", ".xlsx");
		Files.write(file, "id;title\n1;Critério\n".getBytes(StandardCharsets.UTF_8));

		String imported = importFile(edit, group, file.toString());
		// The import must end as failed, with a message that the file is not a workbook.
		assertTrue(imported.contains("\"hasFailed\":true") && imported.contains("not a workbook"), imported);
		// The failed import leaves the group with no criteria.
		assertTrue(criteria(edit, group).contains("\"total\":0"));
	}

	@Test
	public void createsAReportTemplateAndCopiesItWithItsAreas() throws Exception {
		String[] processes = new String[2];
		// Each iteration logs in again, so index 1 is always the POST's answer.
		for (int index = 0; index < 2; index++)
			processes[index] = id(answers("login bo" + key + " BackOffice\n"
					+ "ManageEvaluations ajax:evaluations:POST title=\"Relatório " + index + key + "\" startDate=01-01-2030 endDate=31-12-2030\n")[1]);
		// The createReportTemplate action renders the page, which shows the new template's id.
		String created = answers("EditEvaluation processID=" + processes[0] + " actionID=createReportTemplate\n")[0];
		Matcher template = Pattern.compile("getReportTemplateID\\(\\) = (\\d+)").matcher(created);
		assertTrue(template.find(), created);
		// The area is added straight through the data set, at position 1, so the copy has an area
		// to carry over.
		ReportTemplateArea area = new ReportTemplateArea();
		area.setReportTemplate(ReportTemplate.getDataSetInstance().get(template.group(1)));
		area.setTitle("Síntese");
		area.setPosition(1L);
		ReportTemplateArea.getDataSetInstance().insert(area);

		// Against the second process: the template list (0), the copy of the first process's
		// template (1) and the areas grid (2).
		String[] answers = answers("EditEvaluation ajax:adocEvalReportTemplates processID=" + processes[1] + "\n"
				+ "EditEvaluation processID=" + processes[1] + " actionID=copyReportTemplate copyReportTemplateID=" + template.group(1) + "\n"
				+ "EditEvaluation ajax:adocEvalReportAreas processID=" + processes[1] + "\n");
		assertTrue(answers[0].contains("\"id\":" + template.group(1) + ",\"title\":\"Relatório 0" + key), answers[0]);
		// The page after the copy must show a template id other than the source's id, so a new
		// template was made.
		assertFalse(answers[1].contains("getReportTemplateID() = " + template.group(1) + "\n"), answers[1]);
		// The area's label is its position in parentheses, followed by its title.
		assertTrue(answers[2].contains("\"value\":\"(1) Síntese\""), answers[2]);
	}

	@Test
	public void assignsTheCommissionAsTheReviewersOfASurvey() throws Exception {
		// The process, its two commission members and two surveys are built through the data sets.
		EvaluationProcess process = service.getEvaluationProcessDataSet().insert(new EvaluationProcess().setTitle("Inquéritos " + key));
		for (String member : new String[] { "a", "b" })
			service.getEvaluationProcessComissionDataSet().insert(new EvaluationProcessComission().setEvaluationProcess(process)
					.setTeacher(service.getTeacherDataSet().insert(new Teacher().setName("Comissão " + member + key).setBusinessKey(member + key))));
		Long[] surveys = new Long[2];
		for (int index = 0; index < 2; index++)
			surveys[index] = service.getEvaluationProcessSurveyDataSet().insert(new EvaluationProcessSurvey().setEvaluationProcess(process)
					.setComQuestSurvey(service.getComQuestSurveyDataSet().insert(new ComQuestSurvey().setTitle("Inquérito " + index + key)))).getId();

		String grid = "EditEvaluation ajax:surveys processID=" + process.getId();
		// Login (0), the PUT with action addRevisores on the first survey (1), then the grid read
		// (2).
		String[] answers = answers("login bo" + key + " BackOffice\n" + grid.replace("surveys", "surveys:PUT") + " id=" + surveys[0] + " action=addRevisores\n" + grid + "\n");
		assertFalse(answers[1].contains("error"), answers[1]);
		// [^}]* keeps the match within one row object, and (?s) lets the pattern span lines; the
		// first survey's row shows that reviewers were assigned.
		assertTrue(answers[2].matches("(?s).*\"id\":" + surveys[0] + ",[^}]*Revisores atribuídos.*"), answers[2]);
		// The second survey was not changed, so its row still offers the addRevisorsToSurvey call
		// with its own id.
		assertTrue(answers[2].matches("(?s).*\"id\":" + surveys[1] + ",[^}]*addRevisorsToSurvey\\(" + surveys[1] + "\\).*"), answers[2]);
	}

	/** The first id of an answer's JSON. */
	private static String id(String answer) {
		// Takes the first "id" in the answer, quoted or not; the assertion fails when there is
		// none.
		Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(answer);
		assertTrue(id.find(), answer);
		return id.group(1);
	}

	/** Uploads the file into the group and polls the import until it ends; its last answer. */
	private static String importFile(String edit, String group, String file) throws Exception {
		// The upload must be accepted with json: true before the import is polled.
		String answer = answers(edit.replace(" ", " submit:uploadCriterionFile ") + " processGroupID=" + group + " criterionFile=" + file + "\n")[0];
		assertTrue(answer.contains("json: true"), answer);
		// Up to 120 polls, 250 ms apart, so about thirty seconds; the last answer is returned even
		// when the import neither ended nor failed.
		for (int poll = 0; poll < 120 && !answer.contains("\"hasEnded\":true") && !answer.contains("\"hasFailed\":true"); poll++) {
			Thread.sleep(250);
			answer = answers(edit.replace(" ", " ajax:processImportCriterion ") + " processGroupID=" + group + "\n")[0];
		}
		return answer;
	}

	/** The group's criteria grid without the rows' own ids and their parents' ids. */
	private static String criteria(String edit, String group) throws Exception {
		// Masks the values of id and evaluationProcessGroupCrit.id, quoted or not, so grids from
		// different groups or processes can be compared as strings.
		return answers(edit.replace(" ", " ajax:groupcriterions ") + " processGroupID=" + group + "\n")[0]
				.replaceAll("\"(id|evaluationProcessGroupCrit\\.id)\":\"?\\d+\"?", "\"$1\":N");
	}
}
