package pt.bratevex.dif.presentation.restfull;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.restfull.RESTfulExecutor, a class of the framework that is not to be had.
 * Runs REST reads on the data set of a grid.
 */
public class RESTfulExecutor<T> {
    private final IDataSet<T> dataSet;

    public RESTfulExecutor(IDataSet<T> dataSet) { this.dataSet = dataSet; }

    /** The row with the id; the grid writes it with its fields when it answers. */
    public RESTfullResponse get(String id) throws DataSetException {
        T row = id == null ? null : dataSet.get(id);
        return new RESTfullResponse(row != null, row);
    }
}
