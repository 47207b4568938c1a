package pt.bratevex.dif.dem.managers.impl.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ReportTemplateArea extends AbstractBeanRelationsAttributes {
    public ReportTemplateArea() {}
    public static HibernateDataSet<ReportTemplateArea> getDataSetInstance() { return null; }
    public static ReportTemplateArea.Relations FK() { return null; }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public Long getId() { return null; }
    public Long getPosition() { return null; }
    public String getTitle() { return null; }
    public void setReportTemplate(ReportTemplate p0) {}
    public void setTitle(String p0) {}
    public void setShowTitle(boolean p0) {}
    public void setType(String p0) {}
    public void setContent(String p0) {}
    public void setCustomizable(boolean p0) {}
    public void setMandatory(boolean p0) {}
    public void setPosition(Long p0) {}
    public void setPrivate_(boolean p0) {}
    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public ReportTemplateRelations reportTemplate() { return null; }
    }
}
