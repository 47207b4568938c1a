package pt.bratevex.dif.presentation.stages;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.stages.AbstractErrorHandler, a class of the framework or of another product of the same maker, which is not to be had.
 * The base of a stage that handles an exception: the dispatcher gives it the context and the exception.
 */
public abstract class AbstractErrorHandler {
    public AbstractErrorHandler() {}
    protected pt.bratevex.dif.controller.interfaces.IDIFContext context;
    private Exception exception;
    public Exception getException() { return exception; }
    public void setException(Exception exception) { this.exception = exception; }
}
