package pt.bratevex.dif.presentation.documents;

import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.documents.excel.IExcelDocument;
import java.util.*;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/*
 * Stand-in for pt.bratevex.dif.presentation.documents.DocumentResponseEXCELImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The document is an Apache POI XSSFWorkbook with one sheet; addObject and addData append rows.
 */
public class DocumentResponseEXCELImpl implements IDocumentResponse {

    private final String fileName;
    private final ExcelDocument document = new ExcelDocument();

    public DocumentResponseEXCELImpl(String fileName) {
        this.fileName = fileName;
    }

    public IExcelDocument getDocument() { return document; }

    public String getFileName() { return fileName; }

    public String getMimeType() { return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; }

    public byte[] getContent() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        document.getWorkbook().write(out);
        return out.toByteArray();
    }

    private static class ExcelDocument implements IExcelDocument {

        private final XSSFWorkbook workbook = new XSSFWorkbook();
        private final Sheet sheet = workbook.createSheet();

        private Row nextRow() {
            return sheet.createRow(sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1);
        }

        /** Appends a row with the object's text in the first cell. */
        public void addObject(Object object) {
            nextRow().createCell(0).setCellValue(object == null ? "" : object.toString());
        }

        /** Appends one row per bean, one cell per attribute; numbers go in as numbers. */
        public void addData(List<?> data, List<String> attributes) {
            for (Object bean : data) {
                Row row = nextRow();
                for (int i = 0; i < attributes.size(); i++) {
                    Object value = bean instanceof IBeanAttributes ? ((IBeanAttributes) bean).getAttribute(attributes.get(i)) : null;
                    if (value instanceof Number)
                        row.createCell(i).setCellValue(((Number) value).doubleValue());
                    else if (value != null)
                        row.createCell(i).setCellValue(((IBeanAttributes) bean).getAttributeAsString(attributes.get(i)));
                }
            }
        }

        public Workbook getWorkbook() { return workbook; }
    }
}
