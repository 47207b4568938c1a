/*
 * Declares the QualitativeGrade data-access contract on IHibernateDAO, grouping a data-set
 * accessor, lifecycle calls, lookups by id or of all rows, a search keyed by a Fields constant,
 * and finders on description and on two BigDecimal bounds. Implementations provide all of them.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.math.BigDecimal;
import java.util.List;

import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoQualitativeGradeDAO 
    extends IHibernateDAO<QualitativeGrade>
{

    public abstract IDataSet<QualitativeGrade> getQualitativeGradeDataSet();

    public abstract void persist(QualitativeGrade transientInstance);

    public abstract void attachDirty(QualitativeGrade instance);

    public abstract void attachClean(QualitativeGrade instance);

    public abstract void delete(QualitativeGrade persistentInstance);

    public abstract QualitativeGrade merge(QualitativeGrade detachedInstance);

    public abstract QualitativeGrade findById(Long id);

    public abstract List<QualitativeGrade> findAll();

    public abstract List<QualitativeGrade> findByFieldParcial(QualitativeGrade.Fields field, String value);

    public abstract List<QualitativeGrade> findByDescription(String description);

    /**
     * Lower and upper quantitative bounds are separate exact-value finders. Nothing declared here
     * maps a score into the band between the two bounds.
     */
    public abstract List<QualitativeGrade> findByMinQuantGrade(BigDecimal minQuantGrade);

    public abstract List<QualitativeGrade> findByMaxQuantGrade(BigDecimal maxQuantGrade);
}
