package pt.bratevex.dif.model.dataset;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.DataSetException, a class of the framework that is not to be had.
 */
public class DataSetException extends Exception {
    public DataSetException(String message) { super(message); }
    public DataSetException(String message, Throwable cause) { super(message, cause); }
}
