package pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDIF2TagExecutionContext {
}
