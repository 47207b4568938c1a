package pt.bratevex.dif.rules.objects.flow;

import pt.bratevex.dif.exception.BusinessException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.rules.objects.flow.FlowActionResult, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FlowActionResult<T> {
    public FlowActionResult(FlowActionResults p0) {}
    public FlowActionResults getResult() { return null; }
    public void setResult(FlowActionResults p0) {}
    public T getValue() { return null; }
    public void setValue(T p0) {}
    public BusinessException getException() { return null; }
    public void setException(BusinessException p0) {}
}
