package pt.bratevex.dif.reporting.engine;

import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.reporting.engine.types.ReportTemplateContextID;
import pt.bratevex.utils.ioc.modules.IoCBinder;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.reporting.engine.ReportTemplateManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The report engine keeps its templates and report instances in memory; a template's areas are kept
 * by the template contexts' repository service (AbstractFreeMarkerReportTemplateContext.getDBService).
 */
public class ReportTemplateManager {
    private static final ReportTemplateManager instance = new ReportTemplateManager();
    private final Map<Long, ReportTemplate> templates = new LinkedHashMap<Long, ReportTemplate>();
    private final Map<Long, ReportInstance> instances = new LinkedHashMap<Long, ReportInstance>();

    public static ReportTemplateManager getInstance() { return instance; }

    /** Binds a report template context under the id of its ReportTemplateContextID. */
    public static void addBind(Class<? extends AbstractFreeMarkerReportTemplateContext> p0, IoCBinder p1) {
        p1.bind(AbstractFreeMarkerReportTemplateContext.class, p0).withId(p0.getAnnotation(ReportTemplateContextID.class).value());
    }

    /** A new template of the context bound under the id, with the context's default areas. */
    public synchronized ReportTemplate newReportTemplate(String title, String contextClassId) throws DataSetException {
        ReportTemplate template = new ReportTemplate();
        template.setId(templates.size() + 1L);
        template.setTitle(title);
        template.setContextClassId(contextClassId);
        templates.put(template.getId(), template);
        DIFIoCRegistry.getRegistry().getImplementation(AbstractFreeMarkerReportTemplateContext.class, contextClassId).addDefaultAreasToTemplate(template);
        return template;
    }

    public synchronized ReportTemplate getReportTemplate(Long p0, boolean p1) { return templates.get(p0); }

    public synchronized ReportInstance newReportInstance(Long p0, String p1, String p2) {
        ReportInstance reportInstance = new ReportInstance(instances.size() + 1L, templates.get(p0), p1);
        instances.put(reportInstance.getId(), reportInstance);
        return reportInstance;
    }
}
