package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.utils.config.ConfigurationException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField, a class of the framework that is not to be had.
 * A calculated column of action links: the row's actions (HTML), joined by a space.
 */
public abstract class AbstractActionCalcField extends AbstractCalcField {
    public AbstractActionCalcField() {}
    protected abstract List<String> getActions(Object record) throws ConfigurationException;
    public int getTotalVisibleActions(Object record) { return 0; }

    public String getValue(Object record, String calcFieldID) throws ConfigurationException {
        List<String> actions = getActions(record);
        return actions == null ? "" : String.join(" ", actions);
    }
}
