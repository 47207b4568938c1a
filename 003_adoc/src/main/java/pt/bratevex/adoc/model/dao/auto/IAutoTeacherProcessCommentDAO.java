/*
 * Declares the TeacherProcessComment data-access contract on IHibernateDAO, grouping a data-set
 * accessor, lifecycle calls, lookups by id or of all rows, a search keyed by a Fields constant,
 * and finders on comment title, body, date and type. No member has a body.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoTeacherProcessCommentDAO 
    extends IHibernateDAO<TeacherProcessComment>
{

    public abstract IDataSet<TeacherProcessComment> getTeacherProcessCommentDataSet();

    public abstract void persist(TeacherProcessComment transientInstance);

    public abstract void attachDirty(TeacherProcessComment instance);

    public abstract void attachClean(TeacherProcessComment instance);

    public abstract void delete(TeacherProcessComment persistentInstance);

    public abstract TeacherProcessComment merge(TeacherProcessComment detachedInstance);

    public abstract TeacherProcessComment findById(Long id);

    public abstract List<TeacherProcessComment> findAll();

    /**
     * The value is a String even when the chosen field is not text, so any conversion falls to the
     * implementation.
     */
    public abstract List<TeacherProcessComment> findByFieldParcial(TeacherProcessComment.Fields field, String value);

    public abstract List<TeacherProcessComment> findByCmntTitle(String cmntTitle);

    public abstract List<TeacherProcessComment> findByCmntBody(String cmntBody);

    /**
     * Comment date is matched as a java.sql.Timestamp, which carries the time of day down to
     * nanoseconds, rather than as a java.util.Date.
     */
    public abstract List<TeacherProcessComment> findByCmntDate(Timestamp cmntDate);

    /**
     * Comment type is a plain String, so the signature puts no limit on the type values callers
     * can search for.
     */
    public abstract List<TeacherProcessComment> findByCmntType(String cmntType);
}
