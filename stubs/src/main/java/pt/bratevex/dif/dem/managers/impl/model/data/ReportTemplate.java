package pt.bratevex.dif.dem.managers.impl.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A bean of the framework's repository, session factory "DIF" (database DIF).
 */
public class ReportTemplate extends AbstractBeanRelationsAttributes {
    public static HibernateDataSet<ReportTemplate> getDataSetInstance() { return new HibernateDataSet<ReportTemplate>(ReportTemplate.class, HibernateUtil.getSessionFactory("DIF"), "id", null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return definitions; }

    /** The attributes that a grid of ReportTemplates shows. */
    private static final AbstractBeanAttributesDefinition definitions = DataSetAttributeDefinition.definitionsOf(ReportTemplate.class, "id", "title", "contextClassId");
    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("title".equalsIgnoreCase(name)) return title;
        if ("contextClassId".equalsIgnoreCase(name)) return contextClassId;
        return null;
    }
    private Long id;
    private String title;
    private String contextClassId;
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContextClassId() { return contextClassId; }
    public void setContextClassId(String contextClassId) { this.contextClassId = contextClassId; }
}
