/*
 * Tests the ADOC data sets against the database through the IADOCService implementation from the
 * IoC registry. Helpers insert an evaluation process, its group, a teacher and a teacher process
 * in state 1. One test queries teacher processes by relation paths, with joins, sorting and a LIKE
 * filter. The other updates inside ADOCFactory transactions, checking rollback and commit, and
 * then deletes by id.
 */
package pt.bratevex.adoc.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.SortMode;

/**
 * The ADOC data sets against the database, through the service that the IoC registry hands out,
 * as the rules and stages use them.
 */
public class ADOCServiceImplTest {

	/**
	 * Each test reaches every data set through this service.
	 */
	private final IADOCService service = DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);

	/**
	 * Each call inserts a new evaluation process, started now, and one group under it, so groups
	 * from different calls never share a process.
	 */
	private EvaluationProcessGroup newGroup(String title) throws DataSetException {
		EvaluationProcess process = service.getEvaluationProcessDataSet().insert(new EvaluationProcess().setTitle(title).setStartDate(new Date()));
		return service.getEvaluationProcessGroupDataSet().insert(new EvaluationProcessGroup().setEvaluationProcess(process).setDescription(title + " group"));
	}

	/**
	 * Inserts the teacher with its business key set to the lowercase name, for example "zita" for
	 * Zita, and the teacher process in state id 1.
	 */
	private TeacherProcess newTeacherProcess(EvaluationProcessGroup group, String name) throws DataSetException {
		Teacher teacher = service.getTeacherDataSet().insert(new Teacher().setName(name).setBusinessKey(name.toLowerCase()));
		return service.getTeacherProcessDataSet().insert(new TeacherProcess().setTeacher(teacher).setEvaluationProcessGroup(group)
				.setProcessState(ProcessState.getInstance(1L)));
	}

	@Test
	public void insertsAndQueriesTeacherProcessesByRelationPathsWithJoinAndSort() throws DataSetException {
		// Titles carry System.nanoTime, so repeated runs create separate processes and the filter
		// below sees only this run's rows.
		EvaluationProcessGroup group = newGroup("Avaliacao " + System.nanoTime());
		newTeacherProcess(group, "Zita");
		newTeacherProcess(group, "Ana");
		// Rui belongs to another evaluation process, and the query must leave him out.
		newTeacherProcess(newGroup("Outro processo " + System.nanoTime()), "Rui");

		// Filters by the path from group to evaluation process id and sorts by the joined
		// teacher's name. qualitativeGrade is a left outer join because these processes have none
		// set.
		List<TeacherProcess> processes = service.getTeacherProcessDataSet().query()
				.addJoin(TeacherProcess.FK().teacher(), JoinType.NORMAL)
				.addJoin(TeacherProcess.FK().qualitativeGrade(), JoinType.LEFT_OUTER_JOIN)
				.equals(TeacherProcess.FK().evaluationProcessGroup().evaluationProcess().ID(), group.getEvaluationProcess().getId().toString())
				.sortBy(TeacherProcess.FK().teacher().NAME(), SortMode.ASCENDING).asList();

		assertEquals(2, processes.size());
		// Ascending sort puts Ana before Zita, even though Zita was inserted first.
		assertEquals("Ana", processes.get(0).getTeacher().getName());
		assertEquals("Zita", processes.get(1).getTeacher().getName());
		// The test expects the lowercase pattern "zit" to match only Zita among this group's
		// processes.
		assertEquals(1, service.getTeacherProcessDataSet().query().addFilter(new Filter(TeacherProcess.FK().teacher().NAME(), FilterType.LIKE, "zit"))
				.equals(TeacherProcess.FK().evaluationProcessGroup().ID(), group.getId().toString()).count());
	}

	@Test
	public void updatesAndDeletesInTheTransactionOfADOCFactory() throws DataSetException {
		TeacherProcess process = newTeacherProcess(newGroup("Avaliacao " + System.nanoTime()), "Maria");

		// The update below runs inside an ADOCFactory transaction that is then rolled back.
		ADOCFactory.openTransaction();
		TeacherProcess loaded = service.getTeacherProcessDataSet().get(process.getId());
		loaded.setComments("revisto").setProcessState(ProcessState.getInstance(3L));
		service.getTeacherProcessDataSet().update(loaded);
		ADOCFactory.getSession().getTransaction().rollback();
		// After the rollback a fresh read must show no comments, so the update was not stored.
		assertNull(service.getTeacherProcessDataSet().get(process.getId()).getComments());

		ADOCFactory.openTransaction();
		service.getTeacherProcessDataSet().update(service.getTeacherProcessDataSet().get(process.getId()).setComments("revisto"));
		// Committing this time stores the comment; the read that follows uses the String form of
		// get.
		ADOCFactory.getSession().getTransaction().commit();
		assertEquals("revisto", service.getTeacherProcessDataSet().get(process.getId().toString()).getComments());

		// Delete takes the id as a string; a later get by the Long id returns null.
		service.getTeacherProcessDataSet().delete(process.getId().toString());
		assertNull(service.getTeacherProcessDataSet().get(process.getId()));
	}
}
