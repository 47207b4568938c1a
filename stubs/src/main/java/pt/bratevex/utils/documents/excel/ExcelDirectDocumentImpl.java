package pt.bratevex.utils.documents.excel;

import java.io.InputStream;
import java.util.*;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/*
 * Stand-in for pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * Reads through Apache POI: the boolean says the stream is an old .xls file (otherwise .xlsx).
 * A stream that cannot be read as a workbook throws IllegalArgumentException; getData returns null for a missing sheet.
 */
public class ExcelDirectDocumentImpl implements IExcelDirectDocument {

    private Workbook workbook;

    public ExcelDirectDocumentImpl(java.io.InputStream inputStream, boolean isXls) {
        try {
            workbook = isXls ? new HSSFWorkbook(inputStream) : new XSSFWorkbook(inputStream);
        } catch (Exception e) {
            throw new IllegalArgumentException("not a workbook: " + e.getMessage(), e);
        }
    }

    /** Cell texts of sheet sheetIndex, from row startRow on, at most maxRows rows, columns startColumn to startColumn+columnCount-1; blank cells are null, empty rows are skipped. */
    public List<String[]> getData(int sheetIndex, int startRow, int maxRows, int startColumn, int columnCount) {
        if (workbook == null || sheetIndex >= workbook.getNumberOfSheets())
            return null;

        Sheet sheet = workbook.getSheetAt(sheetIndex);
        DataFormatter formatter = new DataFormatter();
        List<String[]> data = new ArrayList<String[]>();
        int lastRow = Math.min(sheet.getLastRowNum(), startRow + maxRows - 1);

        for (int r = startRow; r <= lastRow; r++) {
            Row row = sheet.getRow(r);
            if (row == null)
                continue;

            String[] values = new String[columnCount];
            boolean empty = true;
            for (int c = 0; c < columnCount; c++) {
                Cell cell = row.getCell(startColumn + c);
                String text = cell == null ? "" : formatter.formatCellValue(cell);
                values[c] = text.isEmpty() ? null : text;
                empty &= values[c] == null;
            }
            if (!empty)
                data.add(values);
        }
        return data;
    }
}
