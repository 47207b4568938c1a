package pt.bratevex.utils.reporting;

import java.io.OutputStream;
import java.sql.Connection;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.reporting.IReport, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IReport {
    void setTemplatePath(String p0);
    void setParameters(Map<String,Object> p0);
    void compileReport() throws Exception;
    void fillReportFromConnection(java.sql.Connection p0) throws Exception;
    void generateReport(java.sql.Connection p0, java.io.OutputStream p1) throws Exception;
}
