package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ValueOf extends AbstractCalcField {
    private final String attribute;
    public ValueOf(String p0) { this.attribute = p0; }
    public String getValue(Object p0, String p1) { return ((IBeanAttributes) p0).getAttributeAsString(attribute); }
}
