package pt.bratevex.comquest.business.presentation.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.presentation.calcfields.TargetCalcField, a class of another product of the same maker, which is not to be had.
 * The target of a row, named by the row's attribute that holds the target id. There is no target
 * product to describe it, so the column shows that attribute's value.
 */
public class TargetCalcField extends AbstractCalcField {
    private final String attribute;
    public TargetCalcField(String attributeName) { this.attribute = attributeName; }
    public String getValue(Object record, String calcFieldID) { return ((IBeanAttributes) record).getAttributeAsString(attribute); }
}
