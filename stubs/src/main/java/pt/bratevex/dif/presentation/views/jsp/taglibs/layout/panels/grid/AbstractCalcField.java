package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField, a class of the framework that is not to be had.
 * A calculated column of a grid: the grid calls prepareData once with all the rows it answers, then
 * getValue for each row with the column's name; getOrderByField is the attribute the column sorts by (null: none).
 */
public abstract class AbstractCalcField {
    public AbstractCalcField() {}
    public abstract String getValue(Object record, String calcFieldID) throws ConfigurationException;
    public String getOrderByField() { return null; }
    public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {}
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) { return null; }
}
