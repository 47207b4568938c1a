package pt.bratevex.dif.presentation.restfull;

import pt.bratevex.dif.model.dataset.DataSetException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.restfull.RESTfulExecutor, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class RESTfulExecutor<T> {
    public RESTfullResponse get(String p0) throws DataSetException { return null; }
}
