package pt.bratevex.utils.config;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.config.IConfigurations, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IConfigurations {
    <T> T readConfiguration(Class<T> type) throws ConfigurationException;
    Properties readConfiguration(String area, String path) throws ConfigurationException;
    void writeConfiguration(Object configuration) throws ConfigurationException;
}
