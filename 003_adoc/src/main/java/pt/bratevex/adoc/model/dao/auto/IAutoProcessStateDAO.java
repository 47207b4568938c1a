/*
 * Declares the ProcessState data-access contract extending IHibernateDAO: a data-set accessor,
 * lifecycle calls, id and full-table lookups, a search keyed by a Fields constant, and finders on
 * the keyword and on three notification columns. Every member is abstract.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoProcessStateDAO 
    extends IHibernateDAO<ProcessState>
{

    public abstract IDataSet<ProcessState> getProcessStateDataSet();

    public abstract void persist(ProcessState transientInstance);

    public abstract void attachDirty(ProcessState instance);

    public abstract void attachClean(ProcessState instance);

    public abstract void delete(ProcessState persistentInstance);

    public abstract ProcessState merge(ProcessState detachedInstance);

    public abstract ProcessState findById(Long id);

    public abstract List<ProcessState> findAll();

    public abstract List<ProcessState> findByFieldParcial(ProcessState.Fields field, String value);

    /**
     * Returns a List even for a keyword, so callers must handle zero or several matching states.
     */
    public abstract List<ProcessState> findByKeyword(String keyword);

    /**
     * The teacher, evaluator and commission notification finders each take a String and return a
     * List, so one value may match many states.
     */
    public abstract List<ProcessState> findByTeacherNotification(String teacherNotification);

    public abstract List<ProcessState> findByEvaluatorNotification(String evaluatorNotification);

    public abstract List<ProcessState> findByComissionNotification(String comissionNotification);
}
