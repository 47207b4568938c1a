package pt.bratevex.utils.documents.excel;

import org.apache.poi.ss.usermodel.Workbook;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.documents.excel.IExcelDocument, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IExcelDocument {
    void addObject(Object value);
    void addData(List<?> data, List<String> attributes);
    org.apache.poi.ss.usermodel.Workbook getWorkbook();
}
