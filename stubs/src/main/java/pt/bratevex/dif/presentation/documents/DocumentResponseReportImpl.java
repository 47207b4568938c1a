package pt.bratevex.dif.presentation.documents;

import pt.bratevex.utils.reporting.IReport;
import pt.bratevex.utils.reporting.ReportExportFormat;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.*;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/*
 * Stand-in for pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The report runs on JasperReports: the template path names a .jrxml file, looked up on the class
 * path first and then on disk; the generated document is also kept here.
 */
public class DocumentResponseReportImpl implements IDocumentResponse {

    private final String name;
    private final ReportExportFormat format;
    private final Report report = new Report();

    public DocumentResponseReportImpl(String name, ReportExportFormat format) {
        this.name = name;
        this.format = format;
    }

    public IReport getReport() { return report; }

    public String getFileName() { return name + (format == ReportExportFormat.PDF ? ".pdf" : ""); }

    public String getMimeType() { return format == ReportExportFormat.PDF ? "application/pdf" : "application/octet-stream"; }

    public byte[] getContent() { return report.content; }

    private class Report implements IReport {

        private String templatePath;
        private Map<String,Object> parameters = new HashMap<String,Object>();
        private JasperReport jasperReport;
        private JasperPrint jasperPrint;
        private byte[] content;

        public void setTemplatePath(String templatePath) { this.templatePath = templatePath; }

        public void setParameters(Map<String,Object> parameters) { this.parameters = new HashMap<String,Object>(parameters); }

        public void compileReport() throws Exception {
            InputStream template = Thread.currentThread().getContextClassLoader().getResourceAsStream(templatePath);
            if (template == null)
                jasperReport = JasperCompileManager.compileReport(new File(templatePath).getPath());
            else
                try (InputStream in = template) {
                    jasperReport = JasperCompileManager.compileReport(in);
                }
        }

        public void fillReportFromConnection(java.sql.Connection connection) throws Exception {
            if (jasperReport == null)
                compileReport();
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, connection);
        }

        public void generateReport(java.sql.Connection connection, java.io.OutputStream outputStream) throws Exception {
            if (jasperPrint == null)
                fillReportFromConnection(connection);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (format == ReportExportFormat.PDF)
                JasperExportManager.exportReportToPdfStream(jasperPrint, out);
            content = out.toByteArray();
            outputStream.write(content);
            outputStream.flush();
        }
    }
}
