package pt.bratevex.dif.utils.extensions.document;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDocumentRepositoryManager {
    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry p0, IDIFContext p1) throws DocumentRepositoryException;
    void authorizeDocumentForCurrentSession(IDIFSession p0, Long p1);
    void deleteDocument(Long p0) throws DocumentRepositoryException;
    DocumentRepositoryEntry getDocument(Long p0) throws DocumentRepositoryException;
}
