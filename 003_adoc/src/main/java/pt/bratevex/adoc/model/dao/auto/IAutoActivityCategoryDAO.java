/*
 * Declares the ActivityCategory data-access contract on top of the generic IHibernateDAO: a
 * data-set accessor, lifecycle calls, lookups by id or of all rows, and single-value finders. No
 * method has a body, so an implementation supplies each one.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.ActivityCategory;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoActivityCategoryDAO 
    extends IHibernateDAO<ActivityCategory>
{

    public abstract IDataSet<ActivityCategory> getActivityCategoryDataSet();

    public abstract void persist(ActivityCategory transientInstance);

    public abstract void attachDirty(ActivityCategory instance);

    public abstract void attachClean(ActivityCategory instance);

    public abstract void delete(ActivityCategory persistentInstance);

    public abstract ActivityCategory merge(ActivityCategory detachedInstance);

    public abstract ActivityCategory findById(Long id);

    public abstract List<ActivityCategory> findAll();

    /**
     * Picks the property through a constant of ActivityCategory's nested Fields type and searches
     * it with a String value, so one method covers any listed field.
     */
    public abstract List<ActivityCategory> findByFieldParcial(ActivityCategory.Fields field, String value);

    public abstract List<ActivityCategory> findByDescription(String description);

    public abstract List<ActivityCategory> findByIntegratorId(String integratorId);
}
