package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.dem.interfaces.IStage;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.interfaces.IDIFResponse, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDIFResponse {
    IStage getStageInstance();
}
