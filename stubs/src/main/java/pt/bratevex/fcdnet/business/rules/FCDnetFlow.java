package pt.bratevex.fcdnet.business.rules;

import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.business.rules.FCDnetFlow, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FCDnetFlow {
    private static final FCDnetFlow instance = new FCDnetFlow();

    public static FCDnetFlow getInstance() { return instance; }
}
