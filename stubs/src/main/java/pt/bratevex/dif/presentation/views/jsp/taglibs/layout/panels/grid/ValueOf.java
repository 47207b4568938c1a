package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf, a class of the framework that is not to be had.
 * The text of an attribute path of the row.
 */
public class ValueOf extends AbstractCalcField {
    private final String attribute;
    public ValueOf(String p0) { this.attribute = p0; }
    public String getValue(Object p0, String p1) { return ((IBeanAttributes) p0).getAttributeAsString(attribute); }
}
