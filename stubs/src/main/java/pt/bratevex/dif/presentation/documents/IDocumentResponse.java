package pt.bratevex.dif.presentation.documents;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.documents.IDocumentResponse, a class of the framework or of another product of the same maker, which is not to be had.
 * A document that a stage returns for download: its file name, type and content.
 */
public interface IDocumentResponse {
    String getFileName();
    String getMimeType();
    byte[] getContent() throws Exception;
}
