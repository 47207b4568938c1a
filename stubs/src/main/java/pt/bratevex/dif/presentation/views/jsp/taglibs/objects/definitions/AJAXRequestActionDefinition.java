package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestActionDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class AJAXRequestActionDefinition {
    public AJAXRequestActionDefinition(AJAXRequestDefinition p0, String p1, AJAXRequestActionType p2, String p3, String p4, String p5) {}
}
