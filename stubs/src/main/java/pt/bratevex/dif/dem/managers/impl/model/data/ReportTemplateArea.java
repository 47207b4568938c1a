package pt.bratevex.dif.dem.managers.impl.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A bean of the framework's repository, session factory "DIF" (database DIF).
 */
public class ReportTemplateArea extends AbstractBeanRelationsAttributes {
    private Long id;
    private ReportTemplate reportTemplate;
    private String title;
    private boolean showTitle;
    private String type;
    private String content;
    private boolean customizable;
    private boolean mandatory;
    private Long position;
    private boolean private_;
    public ReportTemplateArea() {}
    public static HibernateDataSet<ReportTemplateArea> getDataSetInstance() { return new HibernateDataSet<ReportTemplateArea>(ReportTemplateArea.class, HibernateUtil.getSessionFactory("DIF"), "id", null); }
    public static ReportTemplateArea.Relations FK() { return new Relations(null, null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return definitions; }

    /** The attributes that a grid of ReportTemplateAreas shows. */
    private static final AbstractBeanAttributesDefinition definitions = DataSetAttributeDefinition.definitionsOf(ReportTemplateArea.class, "id", "title", "position");
    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("title".equalsIgnoreCase(name)) return title;
        if ("position".equalsIgnoreCase(name)) return position;
        if ("reportTemplate".equalsIgnoreCase(name)) return reportTemplate;
        return null;
    }
    public Long getId() { return id; }
    public Long getPosition() { return position; }
    public String getTitle() { return title; }
    public ReportTemplate getReportTemplate() { return reportTemplate; }
    public boolean isShowTitle() { return showTitle; }
    public String getType() { return type; }
    public String getContent() { return content; }
    public boolean isCustomizable() { return customizable; }
    public boolean isMandatory() { return mandatory; }
    public boolean isPrivate_() { return private_; }
    public void setReportTemplate(ReportTemplate reportTemplate) { this.reportTemplate = reportTemplate; }
    public void setTitle(String title) { this.title = title; }
    public void setShowTitle(boolean showTitle) { this.showTitle = showTitle; }
    public void setType(String type) { this.type = type; }
    public void setContent(String content) { this.content = content; }
    public void setCustomizable(boolean customizable) { this.customizable = customizable; }
    public void setMandatory(boolean mandatory) { this.mandatory = mandatory; }
    public void setPosition(Long position) { this.position = position; }
    public void setPrivate_(boolean isPrivate) { this.private_ = isPrivate; }
    public static class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
        public ReportTemplateRelations reportTemplate() { return new ReportTemplateRelations(null, buildPath("reportTemplate")); }
    }
}
