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
        public void debug(Object message) { LOGGER.debug(String.valueOf(message)); }
        public void info(Object message) { LOGGER.info(String.valueOf(message)); }
        public void warn(Object message) { LOGGER.warn(String.valueOf(message)); }
        public void error(Object message) { if (message instanceof Throwable) LOGGER.error(String.valueOf(message), (Throwable) message); else LOGGER.error(String.valueOf(message)); }
    };
    /** Logs through slf4j. */
    public static ILogWrapper getLogger() { return WRAPPER; }
}
