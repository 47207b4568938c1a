package pt.bratevex.utils.common;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.common.Chronometer, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Chronometer {
    public Chronometer() {}
    public void start() {}
    public void end() {}
    public String getTimePassedAsFormattedString() { return null; }
}
