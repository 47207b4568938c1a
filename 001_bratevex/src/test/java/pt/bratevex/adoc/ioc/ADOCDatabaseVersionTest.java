/*
 * Writes a new release string into the SIGES row of PARAMETROS inside a SIGES transaction, then
 * checks that the IDatabaseVersion implementation from the IoC registry reports exactly that
 * string.
 */
package pt.bratevex.adoc.ioc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.ioc.IDatabaseVersion;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.siges.model.SIGESFactory;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * The database version that IoC hands out: the release of the academic product's parameters.
 */
public class ADOCDatabaseVersionTest {

	@Test
	public void readsTheReleaseFromTheAcademicProductsParameters() throws Exception {
		// The nanoTime suffix makes the value differ on each run, so a stale release left in the
		// table cannot make the assertion pass.
		String release = "R" + System.nanoTime();
		SIGESFactory.executeTaskSameTransaction(null, new TransactionExecuter<Integer>() {
			@SuppressWarnings("deprecation")
			public Integer executeLogic(IBeanAttributes... beans) throws Exception {
				// Replace into writes the row for SIGES whether or not one is already there.
				try (PreparedStatement statement = SIGESFactory.getSession().connection().prepareStatement("replace into PARAMETROS(PROGRAMA, NR_RELEASE) values ('SIGES', ?)")) {
					statement.setString(1, release);
					return statement.executeUpdate();
				}
			}
		});

		// This runs only after the transaction task has returned.
		assertEquals(release, DIFIoCRegistry.getRegistry().getImplementation(IDatabaseVersion.class).getDataBaseVersion());
	}
}
