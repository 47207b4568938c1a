package pt.bratevex.dif.utils.extensions.document;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DocumentRepositoryEntry {
    public Long getId() { return null; }
    public String getFileName() { return null; }
    public String getMimeType() { return null; }
    public byte[] getBytes() throws DocumentRepositoryException { return null; }
}
