package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemType, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public enum ActionItemType {
    CUSTOM;
}
