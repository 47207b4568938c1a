package pt.bratevex.fcdnet.business.rules;

import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.business.rules.FCDnetRules, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FCDnetRules {
    private static final FCDnetRules instance = new FCDnetRules();

    public static FCDnetRules getInstance() { return instance; }
}
