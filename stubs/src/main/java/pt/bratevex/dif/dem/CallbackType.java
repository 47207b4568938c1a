package pt.bratevex.dif.dem;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.CallbackType, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public enum CallbackType {
    SAVE_PARAMETERS;
}
