package pt.bratevex.dif.exception.codegen;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.exception.codegen.DIFCodeGenerationException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFCodeGenerationException extends Exception {
}
