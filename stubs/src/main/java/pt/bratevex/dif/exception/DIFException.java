package pt.bratevex.dif.exception;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.exception.DIFException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFException extends Exception {
    public DIFException(Exception cause) { super(cause); }
    public DIFException(String message) { super(message); }
    public DIFException(String message, Exception cause) { super(message, cause); }
}
