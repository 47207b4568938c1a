/*
 * Declares the EvaluationProcessGroup data-access contract, extending IHibernateDAO: a data-set
 * accessor, lifecycle calls, id and full-table lookups, a search keyed by a Fields constant, and
 * finders on the description and on two Long ids. All members are abstract and carry no default
 * behaviour.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoEvaluationProcessGroupDAO 
    extends IHibernateDAO<EvaluationProcessGroup>
{

    public abstract IDataSet<EvaluationProcessGroup> getEvaluationProcessGroupDataSet();

    public abstract void persist(EvaluationProcessGroup transientInstance);

    public abstract void attachDirty(EvaluationProcessGroup instance);

    public abstract void attachClean(EvaluationProcessGroup instance);

    public abstract void delete(EvaluationProcessGroup persistentInstance);

    public abstract EvaluationProcessGroup merge(EvaluationProcessGroup detachedInstance);

    public abstract EvaluationProcessGroup findById(Long id);

    public abstract List<EvaluationProcessGroup> findAll();

    public abstract List<EvaluationProcessGroup> findByFieldParcial(EvaluationProcessGroup.Fields field, String value);

    public abstract List<EvaluationProcessGroup> findByDescription(String description);

    /**
     * Target and report template lookups take a Long id value rather than an entity object, so
     * callers pass only the number.
     */
    public abstract List<EvaluationProcessGroup> findByTargetId(Long targetId);

    public abstract List<EvaluationProcessGroup> findByReportTemplateId(Long reportTemplateId);
}
