package pt.bratevex.comquest.business.api.impl;

import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.api.impl.AbstractProfileSQLDataSetImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractProfileSQLDataSetImpl {
}
