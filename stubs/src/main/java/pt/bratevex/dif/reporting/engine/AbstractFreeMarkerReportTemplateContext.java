package pt.bratevex.dif.reporting.engine;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.IDIFRepositoryService;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.reporting.engine.AbstractFreeMarkerReportTemplateContext, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractFreeMarkerReportTemplateContext {
    public AbstractFreeMarkerReportTemplateContext() {}
    public IDIFRepositoryService getDBService() { return null; }
    public abstract void addDefaultAreasToTemplate(ReportTemplate p0) throws DataSetException;
    public abstract Map<String,Object> getContextVarsForBusinessObject(IBeanAttributes p0);
    public abstract IBeanAttributes getReportInstanceAssociatedBusinessObjectByID(String p0);
    public abstract Map<String,String> getSQLTemplates();
    public abstract AbstractReportSurveyHelper getSurveyHelperInstance(IDIFContext p0, ReportInstance p1);
    public abstract String getTemplateURL() throws ConfigurationException;
}
