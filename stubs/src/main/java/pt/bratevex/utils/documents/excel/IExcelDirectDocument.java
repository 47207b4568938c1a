package pt.bratevex.utils.documents.excel;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.documents.excel.IExcelDirectDocument, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IExcelDirectDocument {
    List<String[]> getData(int sheetIndex, int startRow, int maxRows, int startColumn, int columnCount);
}
