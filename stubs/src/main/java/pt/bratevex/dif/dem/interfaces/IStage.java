package pt.bratevex.dif.dem.interfaces;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.interfaces.IStage, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IStage {
    IService getService();
    IDIFContext getContext();
}
