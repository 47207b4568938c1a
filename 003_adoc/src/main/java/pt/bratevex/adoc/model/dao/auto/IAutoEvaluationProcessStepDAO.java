/*
 * Declares the EvaluationProcessStep data-access contract over IHibernateDAO: a data-set accessor,
 * lifecycle calls, lookups by id or of all rows, a search keyed by a Fields constant, and finders
 * on description, the active flag, two Date columns and a String step id. None of the members has
 * a body.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.Date;
import java.util.List;

import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoEvaluationProcessStepDAO 
    extends IHibernateDAO<EvaluationProcessStep>
{

    public abstract IDataSet<EvaluationProcessStep> getEvaluationProcessStepDataSet();

    public abstract void persist(EvaluationProcessStep transientInstance);

    public abstract void attachDirty(EvaluationProcessStep instance);

    public abstract void attachClean(EvaluationProcessStep instance);

    public abstract void delete(EvaluationProcessStep persistentInstance);

    public abstract EvaluationProcessStep merge(EvaluationProcessStep detachedInstance);

    public abstract EvaluationProcessStep findById(Long id);

    public abstract List<EvaluationProcessStep> findAll();

    public abstract List<EvaluationProcessStep> findByFieldParcial(EvaluationProcessStep.Fields field, String value);

    public abstract List<EvaluationProcessStep> findByDescription(String description);

    /**
     * Takes a primitive boolean, so a call returns either active or inactive steps and never both.
     */
    public abstract List<EvaluationProcessStep> findByActive(boolean active);

    /**
     * Start and end dates each take one java.util.Date value. The signatures offer no range or
     * between form.
     */
    public abstract List<EvaluationProcessStep> findByStartDate(Date startDate);

    public abstract List<EvaluationProcessStep> findByEndDate(Date endDate);

    /**
     * Step id is a String, which is separate from the Long key taken by findById, so the two
     * lookups use different values.
     */
    public abstract List<EvaluationProcessStep> findByStepId(String stepId);
}
