/*
 * Declares the Teacher data-access contract over IHibernateDAO: a data-set accessor, lifecycle
 * calls, lookups by id or of all rows, a search keyed by a Fields constant, and String finders on
 * name, email and business key.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoTeacherDAO 
    extends IHibernateDAO<Teacher>
{

    public abstract IDataSet<Teacher> getTeacherDataSet();

    public abstract void persist(Teacher transientInstance);

    public abstract void attachDirty(Teacher instance);

    public abstract void attachClean(Teacher instance);

    public abstract void delete(Teacher persistentInstance);

    public abstract Teacher merge(Teacher detachedInstance);

    public abstract Teacher findById(Long id);

    public abstract List<Teacher> findAll();

    public abstract List<Teacher> findByFieldParcial(Teacher.Fields field, String value);

    public abstract List<Teacher> findByName(String name);

    public abstract List<Teacher> findByEmail(String email);

    /**
     * Returns a List even for a business key, so callers handle zero or several matches.
     */
    public abstract List<Teacher> findByBusinessKey(String businessKey);
}
