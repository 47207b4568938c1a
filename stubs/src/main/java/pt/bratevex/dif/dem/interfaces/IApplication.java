package pt.bratevex.dif.dem.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.interfaces.IApplication, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IApplication {
    String getID();
    boolean isRegistered();
    boolean isRegistrable();
}
