/*
 * Packs two FreeMarker files under templates/siges/ into a temporary jar, saves a report template
 * titled SIGES, and adds its default areas while the jar is reachable only through the thread's
 * context class loader. It then reads the template's areas in position order and checks that the
 * first two hold the two files' text, in that order.
 */
package pt.bratevex.adoc.integration;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea;

/**
 * The default areas of a SIGES report template, with the context's FreeMarker templates packaged in
 * a jar, as a deployed application has them.
 */
public class SIGESReportTemplateContextTest {

	@Test
	public void readsTheAreasTemplatesFromAJar(@TempDir Path folder) throws Exception {
		Path jar = folder.resolve("templates.jar");
		// The try-with-resources closes the stream, which finishes the jar before the class loader
		// opens it.
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			for (String name : new String[] { "modeloRUCDocentes.ftl", "modeloRUCAnaliseResultadosAlunos.ftl" }) {
				out.putNextEntry(new JarEntry("templates/siges/" + name));
				out.write(("<p>" + name + "</p>").getBytes(StandardCharsets.UTF_8));
			}
		}
		ReportTemplate template = new ReportTemplate();
		template.setTitle("SIGES");
		// The inserted instance is kept because its id later filters the queried areas.
		template = ReportTemplate.getDataSetInstance().insert(template);

		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// The previous loader is the parent, so classes outside the jar still resolve.
		try (URLClassLoader templates = new URLClassLoader(new URL[] { jar.toUri().toURL() }, loader)) {
			Thread.currentThread().setContextClassLoader(templates);
			new SIGESReportTemplateContextImpl().addDefaultAreasToTemplate(template);
		} finally {
			// Restoring in finally keeps the jar from leaking into later tests on this thread,
			// even if the setup throws.
			Thread.currentThread().setContextClassLoader(loader);
		}

		// Sorting by position ties index 0 and 1 to the expected file order.
		List<ReportTemplateArea> areas = ReportTemplateArea.getDataSetInstance().query()
				.equals(ReportTemplateArea.FK().reportTemplate().ID(), template.getId().toString()).sortBy("position").asList();
		assertEquals("<p>modeloRUCDocentes.ftl</p>", areas.get(0).getContent());
		assertEquals("<p>modeloRUCAnaliseResultadosAlunos.ftl</p>", areas.get(1).getContent());
	}
}
