package pt.bratevex.utils.reporting;

import java.io.OutputStream;
import java.sql.Connection;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.reporting.IReport, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IReport {
    void setTemplatePath(String templatePath);
    void setParameters(Map<String,Object> parameters);
    void compileReport() throws Exception;
    void fillReportFromConnection(java.sql.Connection connection) throws Exception;
    void generateReport(java.sql.Connection connection, java.io.OutputStream outputStream) throws Exception;
}
