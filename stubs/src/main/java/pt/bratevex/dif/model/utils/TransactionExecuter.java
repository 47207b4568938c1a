package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.utils.TransactionExecuter, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class TransactionExecuter<T> {
    public TransactionExecuter() {}
    public abstract T executeLogic(IBeanAttributes... beans) throws Exception;
}
