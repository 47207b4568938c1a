package pt.bratevex.dif.exception;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.log.LogLevel;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.exception.BusinessException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class BusinessException extends Exception {
    public BusinessException(String p0) {}
    public BusinessException(String p0, Throwable p1) {}
    public BusinessException addToExceptionContext(String p0, Object p1) { return null; }
    public BusinessException addToExceptionContext(IDIFContext p0) { return null; }
    public BusinessException addToExceptionContext(Map<String,Object> p0) { return null; }
    public void log(LogLevel p0) {}
}
