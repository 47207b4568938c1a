package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.Chronometer, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Chronometer {
    private long startTime;
    private long endTime;
    public Chronometer() {}
    public void start() { startTime = System.currentTimeMillis(); endTime = 0; }
    public void end() { endTime = System.currentTimeMillis(); }
    /** Time from start() to end() (or to now, if end() was not called), as H:mm:ss.SSS. */
    public String getTimePassedAsFormattedString() {
        long millis = (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
        return String.format("%d:%02d:%02d.%03d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }
}
