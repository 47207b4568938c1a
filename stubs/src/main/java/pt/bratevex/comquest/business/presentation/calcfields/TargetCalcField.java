package pt.bratevex.comquest.business.presentation.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.presentation.calcfields.TargetCalcField, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class TargetCalcField extends AbstractCalcField {
    public TargetCalcField(String p0) {}
    public String getValue(Object p0, String p1) { return null; }
}
