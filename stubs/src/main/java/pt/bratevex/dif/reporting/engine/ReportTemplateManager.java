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
    public static void addBind(Class<? extends AbstractFreeMarkerReportTemplateContext> p0, IoCBinder p1) {
        p1.bind(AbstractFreeMarkerReportTemplateContext.class, p0).withId(p0.getAnnotation(ReportTemplateContextID.class).value());
    }

    public synchronized ReportTemplate getReportTemplate(Long p0, boolean p1) throws DataSetException { return ReportTemplate.getDataSetInstance().get(p0.toString()); }

    public synchronized ReportInstance newReportInstance(Long p0, String p1, String p2) throws DataSetException {
        return ReportInstance.getDataSetInstance().insert(new ReportInstance(getReportTemplate(p0, false), p1));
    }
}
