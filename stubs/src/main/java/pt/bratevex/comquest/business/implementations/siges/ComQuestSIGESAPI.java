package pt.bratevex.comquest.business.implementations.siges;

import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.implementations.siges.ComQuestSIGESAPI, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ComQuestSIGESAPI {
    public static Long registerAccountForApplication(Object p0, String p1, String p2) { return null; }
}
