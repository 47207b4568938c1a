package pt.bratevex.dif.controller.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.interfaces.IDIFSession, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDIFSession {
    Object getAttribute(String name);
    void addAttribute(String name, Object value);
    boolean isLogged();
    IDIFUser getUser();
    String getSessionID();
}
