package pt.bratevex.dif.reporting.engine;

import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.reporting.engine.types.ReportTemplateContextID;
import pt.bratevex.utils.ioc.modules.IoCBinder;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.reporting.engine.ReportTemplateManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The report engine keeps its templates and report instances in the framework's repository
 * (session factory "DIF").
 */
public class ReportTemplateManager {
    private static final ReportTemplateManager instance = new ReportTemplateManager();

    public static ReportTemplateManager getInstance() { return instance; }

    /** Binds a report template context under the id of its ReportTemplateContextID. */
    public static void addBind(Class<? extends AbstractFreeMarkerReportTemplateContext> contextClass, IoCBinder binder) {
        binder.bind(AbstractFreeMarkerReportTemplateContext.class, contextClass).withId(contextClass.getAnnotation(ReportTemplateContextID.class).value());
    }

    public synchronized ReportTemplate getReportTemplate(Long reportTemplateId, boolean flag) throws DataSetException { return ReportTemplate.getDataSetInstance().get(reportTemplateId.toString()); }

    public synchronized ReportInstance newReportInstance(Long reportTemplateId, String businessKey, String applicationId) throws DataSetException {
        return ReportInstance.getDataSetInstance().insert(new ReportInstance(getReportTemplate(reportTemplateId, false), businessKey));
    }
}
