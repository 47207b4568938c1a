package pt.bratevex.comquest.business.api.exceptions;

import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.api.exceptions.AccessNotAuthorized, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class AccessNotAuthorized extends Exception {
}
