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
    public BusinessException(String message) { super(message); }
    public BusinessException(String message, Throwable cause) { super(message, cause); }
    public BusinessException addToExceptionContext(String key, Object value) { exceptionContext.put(key, value); return this; }
    public BusinessException addToExceptionContext(IDIFContext context) { exceptionContext.put("context", context); return this; }
    public BusinessException addToExceptionContext(Map<String,Object> entries) { if (entries != null) exceptionContext.putAll(entries); return this; }
    /** Logs the exception and its context, then its cause with the cause's stack trace. */
    public void log(LogLevel level) {
        DIFLogger.getLogger().error(this + " " + exceptionContext);
        if (getCause() != null) DIFLogger.getLogger().error(getCause());
    }
}
