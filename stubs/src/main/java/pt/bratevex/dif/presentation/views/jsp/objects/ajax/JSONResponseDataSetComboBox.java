package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JSONResponseDataSetComboBox<T> implements IJSONResponse {
    public JSONResponseDataSetComboBox(IDataSet<T> p0, String p1) {}
    public JSONResponseRawData<T> getRawData(IDIFContext p0) throws DataSetException { return null; }
    public void addFilter(Filter p0) {}
    public void addJoin(AbstractBeanRelationsAttributes.AbstractRelations p0, JoinType p1) {}
    public void setOrderByField(String p0) {}
}
