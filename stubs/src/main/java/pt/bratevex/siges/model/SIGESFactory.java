package pt.bratevex.siges.model;

import pt.bratevex.dif.model.utils.TransactionExecuter;
import java.util.*;

/*
 * Stand-in for pt.bratevex.siges.model.SIGESFactory, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class SIGESFactory {
    public static <T> T executeTaskSameTransaction(Object p0, TransactionExecuter<T> p1) throws Exception { return null; }
}
