package pt.bratevex.dif.dem.objects.parameters.errors;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors, a class of the framework or of another product of the same maker, which is not to be had.
 * The errors that the checks of a submitted form's parameters found: one message per parameter.
 */
public class ParameterErrors {
    private final Map<String, String> errors = new LinkedHashMap<String, String>();
    public boolean hasErrors() { return !errors.isEmpty(); }
    public void addError(String parameter, String message) { errors.put(parameter, message); }
    public Map<String, String> getErrors() { return errors; }
}
