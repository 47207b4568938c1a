/*
 * Declares the EvaluationProcessGroupFile data-access contract on IHibernateDAO, grouping a
 * data-set accessor, lifecycle calls, lookups by id or of all rows, a search keyed by a Fields
 * constant, and finders on description and on the mandatory flag. Implementations supply every
 * method.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.EvaluationProcessGroupFile;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoEvaluationProcessGroupFileDAO 
    extends IHibernateDAO<EvaluationProcessGroupFile>
{

    public abstract IDataSet<EvaluationProcessGroupFile> getEvaluationProcessGroupFileDataSet();

    public abstract void persist(EvaluationProcessGroupFile transientInstance);

    public abstract void attachDirty(EvaluationProcessGroupFile instance);

    public abstract void attachClean(EvaluationProcessGroupFile instance);

    public abstract void delete(EvaluationProcessGroupFile persistentInstance);

    public abstract EvaluationProcessGroupFile merge(EvaluationProcessGroupFile detachedInstance);

    public abstract EvaluationProcessGroupFile findById(Long id);

    public abstract List<EvaluationProcessGroupFile> findAll();

    /**
     * The field constant comes from EvaluationProcessGroupFile's nested Fields type, and the value
     * is always a String whatever that field's type is.
     */
    public abstract List<EvaluationProcessGroupFile> findByFieldParcial(EvaluationProcessGroupFile.Fields field, String value);

    public abstract List<EvaluationProcessGroupFile> findByDescription(String description);

    /**
     * Takes a primitive boolean, so it can select mandatory or optional files but never a null
     * flag.
     */
    public abstract List<EvaluationProcessGroupFile> findByMandatory(boolean mandatory);
}
