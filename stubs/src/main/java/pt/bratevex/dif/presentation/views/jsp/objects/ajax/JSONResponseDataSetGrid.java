package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.SortNullsPosition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import pt.bratevex.dif.presentation.restfull.RESTfulExecutor;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JSONResponseDataSetGrid<T> implements IJSONResponse {
    public JSONResponseDataSetGrid(IDataSet<T> p0) {}
    public JSONResponseDataSetGrid(IDataSet<T> p0, String[] p1) {}
    public JSONResponseRawData<T> getRawData(IDIFContext p0) throws DataSetException { return null; }
    public IDataSet<T> getDataSet() { return null; }
    public void addCalculatedField(String p0, AbstractCalcField p1) {}
    public void addDefaultSort(Sort p0) {}
    public void addMandatorySort(Sort p0) {}
    public List<Sort> getDefaultSorts() { return null; }
    public void addField(String p0) {}
    public void setFields(List<String> p0) {}
    public void setFields(String... p0) {}
    public void addFilter(Filter p0) {}
    public FilterSet addFilterSet(ConditionOperator p0) { return null; }
    public void addJoin(AbstractBeanRelationsAttributes.AbstractRelations p0, JoinType p1) {}
    public void sortBy(String p0) {}
    public void sortBy(String p0, SortMode p1, SortNullsPosition p2) {}
    public void setHandleRESTActions(boolean p0, boolean p1, boolean p2, boolean p3, String[] p4) {}
    public Map<String,String> getBeanAttributesFromJSONRequestBody(IDIFContext p0) { return null; }
    public RESTfulExecutor<T> getRESTfulExecutor() { return null; }
    public void setActionResponse(RESTfullResponse p0) {}
}
