/*
 * Declares the EvaluationProcessEvaluator data-access contract over IHibernateDAO, grouping a
 * data-set accessor, lifecycle calls, id and full-table lookups, a search keyed by a Fields
 * constant, and finders on role and on the global flag. None of the members has a body.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoEvaluationProcessEvaluatorDAO 
    extends IHibernateDAO<EvaluationProcessEvaluator>
{

    public abstract IDataSet<EvaluationProcessEvaluator> getEvaluationProcessEvaluatorDataSet();

    public abstract void persist(EvaluationProcessEvaluator transientInstance);

    public abstract void attachDirty(EvaluationProcessEvaluator instance);

    public abstract void attachClean(EvaluationProcessEvaluator instance);

    public abstract void delete(EvaluationProcessEvaluator persistentInstance);

    public abstract EvaluationProcessEvaluator merge(EvaluationProcessEvaluator detachedInstance);

    public abstract EvaluationProcessEvaluator findById(Long id);

    public abstract List<EvaluationProcessEvaluator> findAll();

    /**
     * The field argument is EvaluationProcessEvaluator's own nested Fields type, so constants that
     * belong to other entities are rejected at compile time.
     */
    public abstract List<EvaluationProcessEvaluator> findByFieldParcial(EvaluationProcessEvaluator.Fields field, String value);

    public abstract List<EvaluationProcessEvaluator> findByRole(String role);

    /**
     * Takes a primitive boolean, so a null flag cannot be passed. Each call asks for either true
     * or false rows.
     */
    public abstract List<EvaluationProcessEvaluator> findByIsGlobal(boolean isGlobal);
}
