package pt.bratevex.dif.rules;

import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.rules.IFlowManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IFlowManager {
    <T> T getFlowInstance(Class<T> flowClass) throws MissingContextException,FlowException;
}
