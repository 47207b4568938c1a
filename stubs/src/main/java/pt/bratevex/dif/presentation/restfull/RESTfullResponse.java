package pt.bratevex.dif.presentation.restfull;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.restfull.RESTfullResponse, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class RESTfullResponse {
    public RESTfullResponse(boolean p0, Object p1) {}
}
