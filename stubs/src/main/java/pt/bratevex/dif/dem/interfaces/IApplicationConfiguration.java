package pt.bratevex.dif.dem.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.interfaces.IApplicationConfiguration, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IApplicationConfiguration {
    void processConfigurations();
}
