package pt.bratevex.dif.rules.objects.rules;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.rules.objects.rules.RuleResult, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class RuleResult<T> {
    public boolean isSuccess() { return false; }
    public T getResult() { return null; }
    public Exception getException() { return null; }
}
