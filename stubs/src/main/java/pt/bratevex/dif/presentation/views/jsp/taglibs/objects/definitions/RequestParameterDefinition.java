package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.RequestParameterDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls, and keeps the name and value.
 */
public class RequestParameterDefinition {
    private final String name;
    private final String value;
    private final RequestParameterType type;

    public RequestParameterDefinition(String name, String value, RequestParameterType type, boolean flag) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
    public RequestParameterType getType() { return type; }
}
