package pt.bratevex.dif.presentation.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.ajax.IJSONResponse, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IJSONResponse {
    JSONResponseRawData<?> getRawData(IDIFContext p0) throws DataSetException;
}
