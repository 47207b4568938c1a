package pt.bratevex.dif.controller.security.managers;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.security.managers.ISessionManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface ISessionManager {
    void logOut(String sessionID);
}
