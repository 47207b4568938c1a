package pt.bratevex.adoc.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.dif.host.DIFHost;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/**
 * The application started by the host and driven as a person drives it: commands in, answers out,
 * each answer ending with a line ".". One host serves every test class of the run.
 */
public abstract class HostTest {

	/**
	 * One output buffer and one host serve every test class; the synchronized methods keep runs
	 * from mixing their answers in it.
	 */
	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private static DIFHost host;
	protected final IADOCService service = DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
	/**
	 * Unique for each test instance, so the names and business keys a test inserts don't clash
	 * with rows left by other tests or runs.
	 */
	protected final String key = "h" + System.nanoTime();

	@BeforeAll
	public static synchronized void start() {
		// The host boots once for the whole run; later classes find it set and reuse it.
		if (host == null) {
			host = new DIFHost(new PrintStream(output, true, StandardCharsets.UTF_8));
			host.boot();
			assertTrue(output.toString(StandardCharsets.UTF_8).contains("ready\n.\n"), output::toString);
		}
	}

	/** The answers to the commands, one a command. */
	protected static synchronized String[] answers(String commands) throws Exception {
		// Reset first so the split sees only this run's output.
		output.reset();
		host.run(new StringReader(commands));
		// Every command answers, a login included, so the index of an answer is the position of
		// its command. The trailing empty piece after the last "\n.\n" is dropped by split.
		return output.toString(StandardCharsets.UTF_8).split("\n\\.\n");
	}
}
