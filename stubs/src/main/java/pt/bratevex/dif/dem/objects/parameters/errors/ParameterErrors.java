package pt.bratevex.dif.dem.objects.parameters.errors;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ParameterErrors {
    public boolean hasErrors() { return false; }
}
