package pt.bratevex.dif.controller.objects;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.objects.RESTAction, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public enum RESTAction {
    POST, PUT, DELETE;
}
