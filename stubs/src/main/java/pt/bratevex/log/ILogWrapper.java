package pt.bratevex.log;

import java.util.*;

/*
 * Stand-in for pt.bratevex.log.ILogWrapper, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface ILogWrapper {
    void debug(Object message);
    void info(Object message);
    void warn(Object message);
    void error(Object message);
}
