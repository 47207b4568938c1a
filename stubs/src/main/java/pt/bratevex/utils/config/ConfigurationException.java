package pt.bratevex.utils.config;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.config.ConfigurationException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ConfigurationException extends Exception {
    public ConfigurationException(String message) { super(message); }
}
