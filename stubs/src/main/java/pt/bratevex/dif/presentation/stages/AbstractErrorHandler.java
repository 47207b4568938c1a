package pt.bratevex.dif.presentation.stages;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.stages.AbstractErrorHandler, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractErrorHandler {
    public AbstractErrorHandler() {}
    protected pt.bratevex.dif.controller.interfaces.IDIFContext context;
    public Exception getException() { return null; }
}
