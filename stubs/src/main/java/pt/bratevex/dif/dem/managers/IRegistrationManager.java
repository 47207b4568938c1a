package pt.bratevex.dif.dem.managers;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.IRegistrationManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IRegistrationManager {
    void registerApplication(String p0, String p1, String p2);
}
