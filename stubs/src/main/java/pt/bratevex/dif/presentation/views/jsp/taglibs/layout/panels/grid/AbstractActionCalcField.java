package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.utils.config.ConfigurationException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractActionCalcField extends AbstractCalcField {
    public AbstractActionCalcField() {}
    protected abstract List<String> getActions(Object p0) throws ConfigurationException;
    public int getTotalVisibleActions(Object p0) { return 0; }
    public String getValue(Object p0, String p1) { return null; }
}
