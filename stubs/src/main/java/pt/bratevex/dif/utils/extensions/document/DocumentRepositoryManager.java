package pt.bratevex.dif.utils.extensions.document;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.*;

/*
 * Part of the framework stand-in: the document repository (IDocumentRepositoryManager). It keeps each
 * document in the repository folder (system property adoc.documentRepository, by default
 * adoc-document-repository in the temporary folder): its bytes in ID.bin, its file name and mime type in
 * ID.properties; a deleted document leaves an empty ID.deleted, so that its id is not given again. The
 * documents authorized for a session are kept in a session attribute.
 */
public class DocumentRepositoryManager implements IDocumentRepositoryManager {

    static final String AUTHORIZED_DOCUMENTS = "DocumentRepositoryManager.authorizedDocuments";

    public static File getRepositoryFolder() {
        return new File(System.getProperty("adoc.documentRepository", new File(System.getProperty("java.io.tmpdir"), "adoc-document-repository").getPath()));
    }

    public synchronized DocumentRepositoryEntry addDocument(DocumentRepositoryEntry document, IDIFContext context) throws DocumentRepositoryException {
        File folder = getRepositoryFolder();
        folder.mkdirs();
        try {
            long id = 1;
            for (String name : Objects.requireNonNull(folder.list()))
                if (name.matches("\\d+\\.(bin|deleted)"))
                    id = Math.max(id, Long.parseLong(name.substring(0, name.indexOf('.'))) + 1);
            while (new File(folder, id + ".deleted").exists() || !new File(folder, id + ".bin").createNewFile())
                id++;
            Files.write(new File(folder, id + ".bin").toPath(), document.getBytes());
            Properties properties = new Properties();
            properties.setProperty("fileName", document.getFileName());
            if (document.getMimeType() != null)
                properties.setProperty("mimeType", document.getMimeType());
            try (OutputStream out = new FileOutputStream(new File(folder, id + ".properties"))) {
                properties.store(out, null);
            }
            document.setId(id);
            return document;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot keep the document in " + folder, e);
        }
    }

    @SuppressWarnings("unchecked")
    public void authorizeDocumentForCurrentSession(IDIFSession session, Long id) {
        Set<Long> authorized = (Set<Long>) session.getAttribute(AUTHORIZED_DOCUMENTS);
        if (authorized == null)
            session.addAttribute(AUTHORIZED_DOCUMENTS, authorized = new HashSet<Long>());
        authorized.add(id);
    }

    public void deleteDocument(Long id) throws DocumentRepositoryException {
        File folder = getRepositoryFolder();
        try {
            new File(folder, id + ".deleted").createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot delete the document " + id, e);
        }
        new File(folder, id + ".bin").delete();
        new File(folder, id + ".properties").delete();
    }

    /** The document, or null when there is none with that id (or no id). */
    public DocumentRepositoryEntry getDocument(Long id) throws DocumentRepositoryException {
        File bytes = new File(getRepositoryFolder(), id + ".bin");
        if (id == null || !bytes.isFile())
            return null;
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new File(getRepositoryFolder(), id + ".properties"))) {
            properties.load(in);
            DocumentRepositoryEntry document = new DocumentRepositoryEntry(properties.getProperty("fileName"), properties.getProperty("mimeType"), Files.readAllBytes(bytes.toPath()));
            document.setId(id);
            return document;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the document " + id, e);
        }
    }
}
