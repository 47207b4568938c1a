package pt.bratevex.dif.exception.controller;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.exception.controller.BusinessFlowException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class BusinessFlowException extends Exception {
    public BusinessFlowException(String message, IDIFContext context) { super(message); }
}
