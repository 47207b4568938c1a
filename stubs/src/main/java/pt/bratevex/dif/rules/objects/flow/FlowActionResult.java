package pt.bratevex.dif.rules.objects.flow;

import pt.bratevex.dif.exception.BusinessException;

/*
 * Stand-in for pt.bratevex.dif.rules.objects.flow.FlowActionResult, a class of the framework that is not to be had.
 * The outcome of a flow action: success or failure, its value and, on failure, the exception.
 */
public class FlowActionResult<T> {
    private FlowActionResults result;
    private T value;
    private BusinessException exception;

    public FlowActionResult(FlowActionResults result) { this.result = result; }
    public FlowActionResults getResult() { return result; }
    public void setResult(FlowActionResults result) { this.result = result; }
    public T getValue() { return value; }
    public void setValue(T value) { this.value = value; }
    public BusinessException getException() { return exception; }
    public void setException(BusinessException exception) { this.exception = exception; }
}
