/*
 * Declares the EvaluationProcessComission data-access contract on IHibernateDAO, with a data-set
 * accessor, entity lifecycle calls, lookups by Long id or of all rows, and finders that return
 * lists. Every member is abstract, so implementations provide them all.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoEvaluationProcessComissionDAO 
    extends IHibernateDAO<EvaluationProcessComission>
{

    public abstract IDataSet<EvaluationProcessComission> getEvaluationProcessComissionDataSet();

    public abstract void persist(EvaluationProcessComission transientInstance);

    public abstract void attachDirty(EvaluationProcessComission instance);

    public abstract void attachClean(EvaluationProcessComission instance);

    public abstract void delete(EvaluationProcessComission persistentInstance);

    /**
     * Declared to return an EvaluationProcessComission instead of void, so callers get an instance
     * back from the call and do not rely only on the argument.
     */
    public abstract EvaluationProcessComission merge(EvaluationProcessComission detachedInstance);

    public abstract EvaluationProcessComission findById(Long id);

    public abstract List<EvaluationProcessComission> findAll();

    public abstract List<EvaluationProcessComission> findByFieldParcial(EvaluationProcessComission.Fields field, String value);

    /**
     * Returns a List, so any number of commission rows that share one role string can come back,
     * including none.
     */
    public abstract List<EvaluationProcessComission> findByRole(String role);
}
