package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.contributions.ExtDependencyLibs, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public enum ExtDependencyLibs {
    ExtBaseScript, DiFComponents, DiFElementActions;
}
