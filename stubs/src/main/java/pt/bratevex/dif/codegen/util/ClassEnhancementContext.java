package pt.bratevex.dif.codegen.util;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.codegen.util.ClassEnhancementContext, a class of the framework or of another product of the same maker, which is not to be had.
 * Collects the source lines that annotation logic classes add, per generated class and method.
 */
public class ClassEnhancementContext {
    private final Map<String, Map<String, List<String>>> enhancements = new LinkedHashMap<String, Map<String, List<String>>>();
    public void addEnhancement(String className, String methodName, String sourceLine) {
        enhancements.computeIfAbsent(className, k -> new LinkedHashMap<String, List<String>>()).computeIfAbsent(methodName, k -> new ArrayList<String>()).add(sourceLine);
    }
    /** The lines added for a method of a generated class, in the order they came. */
    public List<String> getEnhancements(String className, String methodName) {
        return enhancements.getOrDefault(className, Collections.<String, List<String>>emptyMap()).getOrDefault(methodName, Collections.<String>emptyList());
    }
}
