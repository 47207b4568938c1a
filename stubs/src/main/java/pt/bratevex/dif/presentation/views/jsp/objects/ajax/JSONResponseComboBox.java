package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseRawData;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class JSONResponseComboBox implements IJSONResponse {
    public JSONResponseComboBox() {}
    public JSONResponseComboBox(String p0, IDIFContext p1) {}
    public JSONResponseRawData<?> getRawData(IDIFContext p0) throws DataSetException { return null; }
    public boolean isDataInitialized() { return false; }
    public void setNoSort(boolean p0) {}
    public void setRecords(Map<String,String> p0) {}
    public void setRecords(List<?> p0, String p1, String p2) {}
}
