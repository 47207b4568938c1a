/*
 * Declares the TeacherProcessActivity data-access contract extending IHibernateDAO: a data-set
 * accessor, lifecycle calls, id and full-table lookups, a search keyed by a Fields constant, and
 * finders on description and source id. All members are abstract, so an implementation must define
 * each one.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcessActivity;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoTeacherProcessActivityDAO 
    extends IHibernateDAO<TeacherProcessActivity>
{

    public abstract IDataSet<TeacherProcessActivity> getTeacherProcessActivityDataSet();

    public abstract void persist(TeacherProcessActivity transientInstance);

    public abstract void attachDirty(TeacherProcessActivity instance);

    public abstract void attachClean(TeacherProcessActivity instance);

    public abstract void delete(TeacherProcessActivity persistentInstance);

    public abstract TeacherProcessActivity merge(TeacherProcessActivity detachedInstance);

    public abstract TeacherProcessActivity findById(Long id);

    public abstract List<TeacherProcessActivity> findAll();

    public abstract List<TeacherProcessActivity> findByFieldParcial(TeacherProcessActivity.Fields field, String value);

    public abstract List<TeacherProcessActivity> findByDescription(String description);

    /**
     * Source id is a String, unlike the Long taken by findById, so the two lookups are keyed on
     * different values.
     */
    public abstract List<TeacherProcessActivity> findBySourceId(String sourceId);
}
