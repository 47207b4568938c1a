package pt.bratevex.dif.presentation.restfull;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.restfull.RESTfullResponse, a class of the framework that is not to be had.
 * The outcome of a REST action on a grid: whether it succeeded, and the row it gives back (a bean
 * of the grid's data set, or a map of field values).
 */
public class RESTfullResponse {
    private final boolean success;
    private final Object data;

    public RESTfullResponse(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() { return success; }
    public Object getData() { return data; }
}
