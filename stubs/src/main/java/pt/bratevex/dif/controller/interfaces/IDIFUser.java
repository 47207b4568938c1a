package pt.bratevex.dif.controller.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.interfaces.IDIFUser, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDIFUser {
    Object getID();
    String getName();
    String getEmail();
    List<String> getGroupIDs();
    Object getAttribute(String name);
}
