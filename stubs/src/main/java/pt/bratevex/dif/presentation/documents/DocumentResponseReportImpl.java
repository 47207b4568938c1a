package pt.bratevex.dif.presentation.documents;

import pt.bratevex.utils.reporting.IReport;
import pt.bratevex.utils.reporting.ReportExportFormat;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DocumentResponseReportImpl implements IDocumentResponse {
    public DocumentResponseReportImpl(String p0, ReportExportFormat p1) {}
    public IReport getReport() { return null; }
}
