package pt.bratevex.dif.reporting.engine;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.IDIFRepositoryService;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateAreaSql;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.reporting.engine.AbstractFreeMarkerReportTemplateContext, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractFreeMarkerReportTemplateContext {
    public AbstractFreeMarkerReportTemplateContext() {}
    /** The report engine's repository: the areas of the templates and their SQL (session factory "DIF"). */
    private static final IDIFRepositoryService dbService = new IDIFRepositoryService() {
        public IDataSet<ReportTemplateArea> getReportTemplateAreaDataSet() { return ReportTemplateArea.getDataSetInstance(); }
        public IDataSet<ReportTemplateAreaSql> getReportTemplateAreaSqlDataSet() { return ReportTemplateAreaSql.getDataSetInstance(); }
    };
    public IDIFRepositoryService getDBService() { return dbService; }
    public abstract void addDefaultAreasToTemplate(ReportTemplate reportTemplate) throws DataSetException;
    public abstract Map<String,Object> getContextVarsForBusinessObject(IBeanAttributes businessObject);
    public abstract IBeanAttributes getReportInstanceAssociatedBusinessObjectByID(String businessKey);
    public abstract Map<String,String> getSQLTemplates();
    public abstract AbstractReportSurveyHelper getSurveyHelperInstance(IDIFContext context, ReportInstance reportInstance);
    public abstract String getTemplateURL() throws ConfigurationException;
}
