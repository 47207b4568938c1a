package pt.bratevex.utils.bytecode.holders;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.bytecode.holders.AnnotationHolder, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class AnnotationHolder {
    public String getName() { return null; }
}
