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

    public AJAXRequestActionDefinition(AJAXRequestDefinition requestDefinition, String event, AJAXRequestActionType type, String javascript, String firstOption, String secondOption) {
        this.event = event;
        this.type = type;
        this.javascript = javascript;
    }

    public String getEvent() { return event; }
    public AJAXRequestActionType getType() { return type; }
    public String getJavascript() { return javascript; }
}
