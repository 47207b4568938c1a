package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractCalcField {
    public AbstractCalcField() {}
    public abstract String getValue(Object p0, String p1) throws ConfigurationException;
    public String getOrderByField() { return null; }
    public void prepareData(List<IBeanAttributes> p0) throws ConfigurationException {}
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext p0, String p1) { return null; }
}
