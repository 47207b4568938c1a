package pt.bratevex.dif.utils.extensions.document;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDocumentRepositoryManager {
    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry document, IDIFContext context) throws DocumentRepositoryException;
    void authorizeDocumentForCurrentSession(IDIFSession session, Long id);
    void deleteDocument(Long id) throws DocumentRepositoryException;
    DocumentRepositoryEntry getDocument(Long id) throws DocumentRepositoryException;
}
