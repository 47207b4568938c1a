package pt.bratevex.dif.utils.extensions.document;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry, a class of the framework or of another product of the same maker, which is not to be had.
 * A document: an uploaded file (its name, type and bytes) or one kept in the repository (with its id).
 */
public class DocumentRepositoryEntry {
    private Long id;
    private final String fileName;
    private final String mimeType;
    private final byte[] bytes;
    public DocumentRepositoryEntry(String fileName, String mimeType, byte[] bytes) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.bytes = bytes;
    }
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getFileName() { return fileName; }
    public String getMimeType() { return mimeType; }
    public byte[] getBytes() throws DocumentRepositoryException { return bytes; }
}
