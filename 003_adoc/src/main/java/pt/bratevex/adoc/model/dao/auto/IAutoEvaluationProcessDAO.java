/*
 * Declares the EvaluationProcess data-access contract, extending IHibernateDAO: lifecycle calls,
 * lookups by id or of all rows, a search keyed by a Fields constant, and finders on the title and
 * on the two java.util.Date columns. The abstract modifiers are implied for interface members.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.Date;
import java.util.List;

import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoEvaluationProcessDAO 
    extends IHibernateDAO<EvaluationProcess>
{

    public abstract IDataSet<EvaluationProcess> getEvaluationProcessDataSet();

    public abstract void persist(EvaluationProcess transientInstance);

    public abstract void attachDirty(EvaluationProcess instance);

    public abstract void attachClean(EvaluationProcess instance);

    public abstract void delete(EvaluationProcess persistentInstance);

    public abstract EvaluationProcess merge(EvaluationProcess detachedInstance);

    public abstract EvaluationProcess findById(Long id);

    public abstract List<EvaluationProcess> findAll();

    public abstract List<EvaluationProcess> findByFieldParcial(EvaluationProcess.Fields field, String value);

    public abstract List<EvaluationProcess> findByTitle(String title);

    /**
     * Takes a single java.util.Date value and no range, so this declaration offers only one-value
     * lookups on the start date.
     */
    public abstract List<EvaluationProcess> findByStartDate(Date startDate);

    public abstract List<EvaluationProcess> findByEndDate(Date endDate);
}
