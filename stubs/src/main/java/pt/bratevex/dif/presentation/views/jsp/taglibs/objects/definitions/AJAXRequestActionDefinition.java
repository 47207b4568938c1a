package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestActionDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls, and keeps the event, type and script.
 */
public class AJAXRequestActionDefinition {
    private final String event;
    private final AJAXRequestActionType type;
    private final String javascript;

    public AJAXRequestActionDefinition(AJAXRequestDefinition p0, String p1, AJAXRequestActionType p2, String p3, String p4, String p5) {
        this.event = p1;
        this.type = p2;
        this.javascript = p3;
    }

    public String getEvent() { return event; }
    public AJAXRequestActionType getType() { return type; }
    public String getJavascript() { return javascript; }
}
