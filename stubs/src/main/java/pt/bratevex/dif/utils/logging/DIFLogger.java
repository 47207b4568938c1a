package pt.bratevex.dif.utils.logging;

import pt.bratevex.log.ILogWrapper;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.logging.DIFLogger, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFLogger {
    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger("DIF");
    private static final ILogWrapper WRAPPER = new ILogWrapper() {
        public void debug(Object p0) { LOGGER.debug(String.valueOf(p0)); }
        public void info(Object p0) { LOGGER.info(String.valueOf(p0)); }
        public void warn(Object p0) { LOGGER.warn(String.valueOf(p0)); }
        public void error(Object p0) { if (p0 instanceof Throwable) LOGGER.error(String.valueOf(p0), (Throwable) p0); else LOGGER.error(String.valueOf(p0)); }
    };
    /** Logs through slf4j. */
    public static ILogWrapper getLogger() { return WRAPPER; }
}
