package pt.bratevex.dif.dem.managers.impl.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A bean of the framework's repository, session factory "DIF" (database DIF).
 */
public class ReportInstance extends AbstractBeanRelationsAttributes {
    private Long id;
    private ReportTemplate reportTemplate;
    private String businessKey;
    ReportInstance() {}
    public ReportInstance(ReportTemplate reportTemplate, String businessKey) { this.reportTemplate = reportTemplate; this.businessKey = businessKey; }
    public static HibernateDataSet<ReportInstance> getDataSetInstance() { return new HibernateDataSet<ReportInstance>(ReportInstance.class, HibernateUtil.getSessionFactory("DIF"), "id", null); }
    public Long getId() { return id; }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
}
