package pt.bratevex.dif.presentation.documents;

import pt.bratevex.utils.documents.excel.IExcelDocument;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.documents.DocumentResponseEXCELImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DocumentResponseEXCELImpl implements IDocumentResponse {
    public DocumentResponseEXCELImpl(String p0) {}
    public IExcelDocument getDocument() { return null; }
}
