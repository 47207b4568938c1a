package pt.bratevex.dif.codegen.util;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.codegen.util.ClassEnhancementContext, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ClassEnhancementContext {
    public void addEnhancement(String p0, String p1, String p2) {}
}
