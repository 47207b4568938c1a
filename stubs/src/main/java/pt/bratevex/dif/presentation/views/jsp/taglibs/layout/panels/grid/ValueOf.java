package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf, a class of the framework that is not to be had.
 * The text of an attribute path of the row.
 */
public class ValueOf extends AbstractCalcField {
    private final String attribute;
    public ValueOf(String attribute) { this.attribute = attribute; }
    public String getValue(Object record, String calcFieldID) { return ((IBeanAttributes) record).getAttributeAsString(attribute); }
}
