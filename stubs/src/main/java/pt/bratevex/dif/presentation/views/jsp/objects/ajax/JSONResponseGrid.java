package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JSONResponseGrid implements IJSONResponse {
    public JSONResponseGrid() {}
    public JSONResponseRawData<?> getRawData(IDIFContext p0) throws DataSetException { return null; }
    public void setRecordsFromBeans(List<? extends IBeanAttributes> p0, String p1, String p2) {}
}
