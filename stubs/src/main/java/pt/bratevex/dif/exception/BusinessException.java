package pt.bratevex.dif.exception;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.log.LogLevel;
import pt.bratevex.dif.utils.logging.DIFLogger;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.exception.BusinessException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class BusinessException extends Exception {
    private final Map<String,Object> exceptionContext = new HashMap<String,Object>();
    public BusinessException(String p0) { super(p0); }
    public BusinessException(String p0, Throwable p1) { super(p0, p1); }
    public BusinessException addToExceptionContext(String p0, Object p1) { exceptionContext.put(p0, p1); return this; }
    public BusinessException addToExceptionContext(IDIFContext p0) { exceptionContext.put("context", p0); return this; }
    public BusinessException addToExceptionContext(Map<String,Object> p0) { if (p0 != null) exceptionContext.putAll(p0); return this; }
    /** Logs the exception and its context, then its cause with the cause's stack trace. */
    public void log(LogLevel p0) {
        DIFLogger.getLogger().error(this + " " + exceptionContext);
        if (getCause() != null) DIFLogger.getLogger().error(getCause());
    }
}
