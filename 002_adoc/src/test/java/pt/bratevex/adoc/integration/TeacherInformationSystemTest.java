/*
 * Exercises the remote teacher system obtained through the rules singleton, against rows written
 * straight into its database by JDBC. Each test first inserts source rows with the insert helper
 * and builds matching local records through the service's data sets. It then picks an integrator
 * with system, calls sync or import, and reads the local data sets back to check the outcome. Rows
 * are tied together by a per-instance key taken from the nanosecond clock, so repeated runs do not
 * collide on business keys.
 */
package pt.bratevex.adoc.integration;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.*;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.fcdnet.model.FCDnetFactory;

/**
 * The teacher information system as ADOCRules hands it out, on rows of the teacher information
 * system's database made by each test.
 */
public class TeacherInformationSystemTest {

	/**
	 * Resolved from the IoC registry when the test instance is built; every local record is
	 * created and read back through it.
	 */
	private final IADOCService service = DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
	/**
	 * JUnit creates a new instance for each test method, so each test gets its own key; suffixes
	 * such as a, b and n derive distinct business keys from it.
	 */
	private final String key = Long.toString(System.nanoTime());

	/** Inserts a row in the teacher information system's database and gives its generated id. */
	@SuppressWarnings("deprecation")
	private Long insert(String sql, Object... values) throws Exception {
		// Asks the driver to return generated keys, so a parent id can be bound into its child
		// row, for example the category id into the group row.
		try (PreparedStatement statement = FCDnetFactory.getSession().connection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			// JDBC parameters are 1-based, so values[0] binds the first question mark.
			for (int i = 0; i < values.length; i++)
				statement.setObject(i + 1, values[i]);
			statement.executeUpdate();
			ResultSet keys = statement.getGeneratedKeys();
			// Gives the first generated column, or null when the driver returns no key row.
			return keys.next() ? keys.getLong(1) : null;
		}
	}

	private ITeacherInformationSystem system(String integrator) throws Exception {
		// The integrator is written to the configuration singleton before the rules are asked for
		// the system, and it stays set for every later call.
		ADOCConfigurations.getInstance().setRemoteTeacherSystemIntegrator(integrator);
		return ADOCRules.getInstance().getRemoteTeacherSystem();
	}

	@Test
	public void syncAddsANewTeacherAndUpdatesAChangedOne() throws Exception {
		// Teacher b already exists locally with an old name, so the sync must update it, while
		// teacher a exists only remotely and must be added.
		service.getTeacherDataSet().insert(new Teacher().setName("Old name").setBusinessKey(key + "b"));
		insert("insert into DEPARTAMENTO(CD_DEPART, DS_DEPART) values (?, ?)", key, "Dep " + key);
		insert("insert into VWDOCENTE(CD_DOCENTE, NM_COMPLETO, EMAIL, CD_DEPART, ACTIVO) values (?, 'New teacher', 'a@x.pt', ?, 'S')", key + "a", key);
		insert("insert into VWDOCENTE(CD_DOCENTE, NM_COMPLETO, EMAIL, CD_DEPART, ACTIVO) values (?, 'New name', 'b@x.pt', ?, 'S')", key + "b", key);

		system("CSDnet").syncRemoteTeachers(null);

		Teacher added = service.getTeacherDataSet().query().equals("businessKey", key + "a").singleValue();
		assertEquals("New teacher", added.getName());
		// The department is expected as its description from DEPARTAMENTO, not the code stored on
		// the teacher row.
		assertEquals("Dep " + key, added.getDepartment());
		Teacher changed = service.getTeacherDataSet().query().equals("businessKey", key + "b").singleValue();
		assertEquals("New name", changed.getName());
		assertEquals("b@x.pt", changed.getEmail());
	}

	@Test
	public void importsTheTeachersActivitiesIntoTheCriterionOfTheirCategory() throws Exception {
		// Builds the chain category, group, item, production and scientific production, each row
		// linked by the id generated for the previous one.
		Long category = insert("insert into TABLE_CATEG_ATIVIDADE(DESCRICAO) values ('Research')");
		Long group = insert("insert into TABLE_GRUPO_ATIVIDADE(TIPO, DESCRICAO, ID_CATEG_ATIVIDADE) values ('C', 'Papers', ?)", category);
		Long item = insert("insert into TABLE_ITEM_ATIVIDADE(DESCRICAO, ID_GRUPO_ATIVIDADE) values ('Journal paper', ?)", group);
		// ID_DOCENTE takes the key itself, matching the business key of the teacher created below.
		Long production = insert("insert into PRODUCAO(ID_DOCENTE, ANO, TITULO, ID_ITEM_ATIVIDADE) values (?, 2020, 'On grading', ?)", key, item);
		insert("insert into PRODUCAO_CIENTIFICA(ID_PRODUCAO) values (?)", production);

		EvaluationProcess process = service.getEvaluationProcessDataSet().insert(new EvaluationProcess().setTitle("Import " + key).setStartDate(new Date()));
		EvaluationProcessGroup processGroup = service.getEvaluationProcessGroupDataSet().insert(new EvaluationProcessGroup().setEvaluationProcess(process));
		// The integrator id holds the remote category id as text, which ties the remote category
		// to the local criterion created next.
		ActivityCategory activityCategory = service.getActivityCategoryDataSet().insert(new ActivityCategory().setIntegratorId(category.toString()));
		EvaluationProcessGroupCrit criterion = service.getEvaluationProcessGroupCritDataSet().insert(new EvaluationProcessGroupCrit()
				.setEvaluationProcessGroup(processGroup).setActivityCategory(activityCategory).setTitle("Research"));
		Teacher teacher = service.getTeacherDataSet().insert(new Teacher().setName("Teacher " + key).setBusinessKey(key));
		TeacherProcess teacherProcess = service.getTeacherProcessDataSet().insert(new TeacherProcess().setTeacher(teacher)
				.setEvaluationProcessGroup(processGroup).setProcessState(ProcessState.getInstance(1L)));

		// Exactly one production exists for this teacher, so the import is expected to report a
		// count of 1.
		assertEquals(1L, system("none").importTeacherActivities(teacherProcess, null));

		List<TeacherProcessActivity> activities = service.getTeacherProcessActivityDataSet().query()
				.equals(TeacherProcessActivity.FK().teacherProcess().ID(), teacherProcess.getId().toString()).asList();
		assertEquals(1, activities.size());
		assertEquals(criterion.getId(), activities.get(0).getEvaluationProcessGroupCrit().getId());
		// The description joins the year and the title with a space: 2020 and On grading give 2020
		// On grading.
		assertEquals("2020 On grading", activities.get(0).getDescription());

		// a teacher without productions: the import adds nothing and reports no change pending
		TeacherProcess withoutProductions = service.getTeacherProcessDataSet().insert(new TeacherProcess().setEvaluationProcessGroup(processGroup)
				.setTeacher(service.getTeacherDataSet().insert(new Teacher().setName("Other " + key).setBusinessKey(key + "n"))).setProcessState(ProcessState.getInstance(1L)));
		assertEquals(0L, system("CSDnet").importTeacherActivities(withoutProductions, null));
		assertFalse(system("CSDnet").hasChangedActivities(withoutProductions));
	}
}
