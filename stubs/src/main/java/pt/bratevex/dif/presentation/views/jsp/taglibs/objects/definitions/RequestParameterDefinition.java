package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.RequestParameterDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class RequestParameterDefinition {
    public RequestParameterDefinition(String p0, String p1, RequestParameterType p2, boolean p3) {}
}
