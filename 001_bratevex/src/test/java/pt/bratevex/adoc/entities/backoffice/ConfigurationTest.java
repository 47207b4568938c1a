/*
 * Exercises the back office's Configuration stage through the shared host. A reference table grid
 * is walked through add, read, change and delete; a grid's detail form is checked for its field
 * errors; and the teacher sync is run against rows written straight into the teacher information
 * system's database. The sync test keeps one teacher row locked from a separate Hibernate session
 * so the sync stays running. Later requests must then report that same run, identified by its
 * startDate, until the lock is released and the sync ends.
 */
package pt.bratevex.adoc.entities.backoffice;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.junit.jupiter.api.Test;

import pt.bratevex.adoc.entities.HostTest;
import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.fcdnet.model.FCDnetFactory;

/**
 * Configuration, as the back office uses it: a reference table's grid, the checks of a grid's detail
 * form, and the teacher sync from the teacher information system.
 */
public class ConfigurationTest extends HostTest {

	@Test
	public void aGridAddsChangesAndRemovesARow() throws Exception {
		// The POST's answer is index 1, after the login, and it holds the created row's JSON
		// record.
		String[] added = answers("login bo" + key + " BackOffice\n"
				+ "Configuration ajax:qualitativeGradeTable:POST description=\"Bom " + key + "\" minQuantGrade=14 maxQuantGrade=16.5\n");
		// The new row's id is the first id after "records":[ in the POST's answer.
		Matcher id = Pattern.compile("\"records\":\\[\\{\"id\":(\\d+),").matcher(added[1]);
		assertTrue(id.find(), added[1]);
		// The database gives the grades with the scale of their column (14.0000 for 14).
		String row = "\\{\"id\":" + id.group(1) + ",\"description\":\"%s " + key + "\",\"minQuantGrade\":14(\\.0+)?,\"maxQuantGrade\":%s,"
				+ "\"qualitativeGradeQuantInterval\":\"14(\\.0+)? - %s\"\\}";

		// Read, change, read: answers[0] shows the row before the PUT and answers[2] shows it
		// after.
		String[] answers = answers("Configuration ajax:qualitativeGradeTable\n"
				+ "Configuration ajax:qualitativeGradeTable:PUT id=" + id.group(1) + " description=\"Muito bom " + key + "\" maxQuantGrade=17\n"
				+ "Configuration ajax:qualitativeGradeTable\n");
		// The format fills the description, the max grade and the interval's upper bound;
		// "16\\.50*" accepts 16.5 as well as 16.5000.
		assertTrue(Pattern.compile(String.format(row, "Bom", "16\\.50*", "16\\.50*")).matcher(answers[0]).find(), answers[0]);
		assertTrue(Pattern.compile(String.format(row, "Muito bom", "17(\\.0+)?", "17(\\.0+)?")).matcher(answers[2]).find(), answers[2]);
		// The change must also reach the data set, not just the grid's JSON.
		QualitativeGrade grade = service.getQualitativeGradeDataSet().get(id.group(1));
		assertEquals("Muito bom " + key, grade.getDescription());
		// compareTo ignores scale, so 17 and 17.0000 compare equal where BigDecimal.equals would
		// not.
		assertEquals(0, grade.getMaxQuantGrade().compareTo(new BigDecimal("17")));

		// Delete, then read the grid again, so answers[1] shows the table after the removal.
		answers = answers("Configuration ajax:qualitativeGradeTable:DELETE id=" + id.group(1) + "\nConfiguration ajax:qualitativeGradeTable\n");
		assertTrue(answers[0].contains("json: {\"success\":true"), answers[0]);
		assertFalse(answers[1].contains("\"id\":" + id.group(1) + ","), answers[1]);
		// Once the row is deleted, the data set returns null for its id.
		assertNull(service.getQualitativeGradeDataSet().get(id.group(1)));
	}

	@Test
	public void checksTheTeacherGridsDetailFormThatNoHandlerServes() throws Exception {
		// teacherName is sent empty and teacherEmail has no @, so each field must report its own
		// error.
		String answer = answers("login bo" + key + " BackOffice\nConfiguration submit:teacherTableGridDetail teacherName= teacherEmail=no-at-sign\n")[1];
		assertTrue(answer.contains("parameter error teacherName: required") && answer.contains("parameter error teacherEmail: not an e-mail address"), answer);
		// A view is still rendered alongside the parameter errors.
		assertTrue(answer.contains("view: "), answer);
	}

	@Test
	@SuppressWarnings("deprecation")
	public void syncAddsAndUpdatesTeachersWhileEachRequestFollowsTheRunningSync() throws Exception {
		// The local teacher with business key key+"b" already exists under an old name, so the
		// sync must update it; the teacher with business key key does not exist yet, so the sync
		// must add it.
		service.getTeacherDataSet().insert(new Teacher().setName("Old " + key).setBusinessKey(key + "b"));
		// The department's code links it to the remote teacher below through CD_DEPART, and its
		// description becomes the teacher's department.
		remote("insert into DEPARTAMENTO(CD_DEPART, DS_DEPART) values (?, ?)", key, "Dep " + key);
		remote("insert into VWDOCENTE(CD_DOCENTE, NM_COMPLETO, EMAIL, CD_DEPART, ACTIVO) values (?, ?, ?, ?, 'S')", key, "Docente " + key, key + "@adoc.test", key);
		// The second remote teacher has no e-mail and carries the new name that the sync must copy
		// over "Old".
		remote("insert into VWDOCENTE(CD_DOCENTE, NM_COMPLETO, EMAIL, CD_DEPART, ACTIVO) values (?, ?, ?, ?, 'S')", key + "b", "New " + key, null, key);

		// Someone else is editing the changed teacher: the sync waits for that row when it updates it,
		// and meanwhile each request answers the progress of the running sync, not of a new one.
		String[] answers;
		Matcher started;
		// A separate session holds its own transaction, so its row lock is independent of the
		// sync's work.
		Session editor = HibernateUtil.getSessionFactory(ADOCFactory.SESSION_FACTORY_NAME).openSession();
		try {
			editor.beginTransaction();
			// The lock on the key+"b" teacher's row lasts until the rollback in the finally block.
			try (PreparedStatement statement = editor.connection().prepareStatement("select id from ADOC.TEACHER where business_key = ? for update")) {
				statement.setString(1, key + "b");
				statement.executeQuery();
			}
			// The first syncteachers request starts the sync (answer 1); the second, sent while
			// the row is locked, must report that run (answer 2).
			answers = answers("login bo" + key + " BackOffice\nConfiguration ajax:syncteachers\nConfiguration ajax:syncteachers\n");
			assertTrue(answers[1].contains("json: {\"hasStarted\":true,\"hasEnded\":false,\"hasFailed\":false"), answers[1]);
			// The startDate identifies the run, so every later answer is checked against it.
			started = Pattern.compile("\"startDate\":\"[^\"]+\"").matcher(answers[1]);
			assertTrue(started.find(), answers[1]);
			// Polls until the total and current counts appear; each answer must still show the
			// sync as not ended, not failed and with the same startDate.
			poll(answers[2], "\"hasEnded\":false,\"hasFailed\":false," + started.group(), "\"totalCount\":\\d+,\"currentCount\":\\d+");
		} finally {
			// The rollback releases the lock so the sync can finish; it is in finally so the lock
			// is also dropped when an assertion fails.
			editor.getTransaction().rollback();
			editor.close();
		}
		// After the lock is gone, polls until the same run reports that it has ended without
		// failing.
		poll(answers[2], "\"hasFailed\":false," + started.group(), "\"hasEnded\":true");

		Teacher added = service.getTeacherDataSet().query().equals("businessKey", key).singleValue();
		assertEquals("Docente " + key, added.getName());
		assertEquals(key + "@adoc.test", added.getEmail());
		// The department comes from the remote DEPARTAMENTO row joined on CD_DEPART.
		assertEquals("Dep " + key, added.getDepartment());
		// The existing teacher's name is replaced by the remote one.
		assertEquals("New " + key, service.getTeacherDataSet().query().equals("businessKey", key + "b").singleValue().getName());
	}

	/** Polls the sync (from its answer given) until an answer matches the pattern; each answer holds the text. */
	private static void poll(String answer, String text, String pattern) throws Exception {
		// At most 100 further polls, 100 ms apart, so about ten seconds; each answer before the
		// match must still contain the text, such as the startDate.
		for (int polls = 0; !Pattern.compile(pattern).matcher(answer).find() && polls < 100; polls++) {
			assertTrue(answer.contains(text), answer);
			Thread.sleep(100);
			answer = answers("Configuration ajax:syncteachers\n")[0];
		}
		// The final check fails when the pattern never matched within the allowed polls.
		assertTrue(answer.contains(text) && Pattern.compile(pattern).matcher(answer).find(), answer);
	}

	/** Runs SQL on the teacher information system's database. */
	@SuppressWarnings("deprecation")
	private static void remote(String sql, Object... values) throws Exception {
		// The statement runs on the session of FCDnetFactory, the teacher information system's
		// side, not on the ADOC database.
		try (PreparedStatement statement = FCDnetFactory.getSession().connection().prepareStatement(sql)) {
			// JDBC parameters are 1-based, so values[0] binds to parameter 1.
			for (int i = 0; i < values.length; i++)
				statement.setObject(i + 1, values[i]);
			statement.executeUpdate();
		}
	}
}
