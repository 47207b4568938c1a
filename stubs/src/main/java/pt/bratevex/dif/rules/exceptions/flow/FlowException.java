package pt.bratevex.dif.rules.exceptions.flow;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.rules.exceptions.flow.FlowException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FlowException extends Exception {
    public FlowException(String message) { super(message); }
}
