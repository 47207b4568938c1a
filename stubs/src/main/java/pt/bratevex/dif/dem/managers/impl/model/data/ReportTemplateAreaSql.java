package pt.bratevex.dif.dem.managers.impl.model.data;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateAreaSql, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A bean of the framework's repository, session factory "DIF" (database DIF).
 */
public class ReportTemplateAreaSql extends AbstractBeanRelationsAttributes {
    private Long id;
    private String name;
    private String sql;
    private String sqlDataSource;
    private ReportTemplateArea reportTemplateArea;
    public ReportTemplateAreaSql() {}
    public static HibernateDataSet<ReportTemplateAreaSql> getDataSetInstance() { return new HibernateDataSet<ReportTemplateAreaSql>(ReportTemplateAreaSql.class, HibernateUtil.getSessionFactory("DIF"), "id", null); }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public String getName() { return name; }
    public String getSql() { return sql; }
    public String getSqlDataSource() { return sqlDataSource; }
    public ReportTemplateArea getReportTemplateArea() { return reportTemplateArea; }
    public void setName(String name) { this.name = name; }
    public void setSql(String sql) { this.sql = sql; }
    public void setSqlDataSource(String sqlDataSource) { this.sqlDataSource = sqlDataSource; }
    public void setReportTemplateArea(ReportTemplateArea reportTemplateArea) { this.reportTemplateArea = reportTemplateArea; }
}
