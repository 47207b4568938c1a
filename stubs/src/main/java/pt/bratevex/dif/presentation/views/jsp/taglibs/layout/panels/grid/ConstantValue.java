package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ConstantValue extends AbstractCalcField {
    private final String value;
    public ConstantValue(String p0) { this.value = p0; }
    public String getValue(Object p0, String p1) { return value; }
}
