package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue, a class of the framework that is not to be had.
 * The same text for every row.
 */
public class ConstantValue extends AbstractCalcField {
    private final String value;
    public ConstantValue(String value) { this.value = value; }
    public String getValue(Object record, String calcFieldID) { return value; }
}
