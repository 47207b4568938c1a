package pt.bratevex.dif.dem.managers;

import pt.bratevex.dif.dem.interfaces.IApplication;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.IDEMManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDEMManager {
    IApplication getApplication(String id);
}
