package pt.bratevex.dif.dem.managers;

import pt.bratevex.dif.dem.interfaces.IApplication;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.IMessageManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IMessageManager {
    Map<String,String> getMessages(IApplication application, String language);
}
