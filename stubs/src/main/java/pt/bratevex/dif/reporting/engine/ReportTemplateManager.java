package pt.bratevex.dif.reporting.engine;

import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.utils.ioc.modules.IoCBinder;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.reporting.engine.ReportTemplateManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ReportTemplateManager {
    public static ReportTemplateManager getInstance() { return null; }
    public static void addBind(Class<? extends AbstractFreeMarkerReportTemplateContext> p0, IoCBinder p1) {}
    public ReportTemplate getReportTemplate(Long p0, boolean p1) { return null; }
    public ReportInstance newReportInstance(Long p0, String p1, String p2) { return null; }
}
