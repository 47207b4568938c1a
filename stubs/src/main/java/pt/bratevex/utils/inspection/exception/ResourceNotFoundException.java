package pt.bratevex.utils.inspection.exception;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.inspection.exception.ResourceNotFoundException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ResourceNotFoundException extends Exception {
}
