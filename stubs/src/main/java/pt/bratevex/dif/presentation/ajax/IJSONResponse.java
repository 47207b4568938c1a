package pt.bratevex.dif.presentation.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.ajax.IJSONResponse, a class of the framework that is not to be had.
 * The answer of an AJAX event: its rows, and the JSON text sent back for the request of the context.
 */
public interface IJSONResponse {
    JSONResponseRawData<?> getRawData(IDIFContext context) throws DataSetException;

    /** The answer to the context's request, as JSON text; a failure is answered with success false. */
    String toJSON(IDIFContext context);
}
