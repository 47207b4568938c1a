package pt.bratevex.dif.utils.logging;

import pt.bratevex.log.ILogWrapper;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.logging.DIFLogger, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFLogger {
    public static ILogWrapper getLogger() { return null; }
}
