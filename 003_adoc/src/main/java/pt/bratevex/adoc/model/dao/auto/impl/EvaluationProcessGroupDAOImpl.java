/*
 * Provides Hibernate data access for EvaluationProcessGroup entities. The write methods pass an
 * entity to the session, and the read methods build Criteria queries and return the matched
 * entities. Every method gets its session through getSession(), which delegates to ADOCFactory, so
 * each operation acts on whatever session that factory returns at call time. Apart from the
 * logger, this class holds no state between calls. Each operation logs a debug line before and
 * after the session call, so the second line appears only if the call returned without throwing.
 * No method here flushes or commits, so callers control when changes reach the database.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.IEvaluationProcessGroupDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The DAO Layer Implementation concerning the entity EvaluationProcessGroup
 */
public class EvaluationProcessGroupDAOImpl extends AutoEvaluationProcessGroupDAOImpl implements IEvaluationProcessGroupDAO {
    /**
     * Gets the evaluation process group data set.
     *
     * @return the evaluation process group data set
     */
    public IDataSet<EvaluationProcessGroup> getEvaluationProcessGroupDataSet() {
        // A new data set object is built on every call from the entity class, this DAO and the
        // primary-key field list string, so two calls never share one instance.
        return new HibernateDataSet(EvaluationProcessGroup.class, this, EvaluationProcessGroup.getPKFieldListAsString());
    }

    /**
     * Gets the session.
     *
     * @return the session
     */
    public Session getSession() {
        // Every operation below calls this method instead of holding a session, so changing the
        // session source here changes it for all of them.
        return ADOCFactory.getSession();
    }

    /**
     * The log wrapper.
     */
    protected ILogWrapper logger = DIFLogger.getLogger();

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#persist(pt.bratevex.adoc.model.data.EvaluationProcessGroup)
     */
    public void persist(EvaluationProcessGroup transientInstance) {
        logger.debug("persisting EvaluationProcessGroup instance");
        // persist makes a new, transient entity managed by the session. The INSERT runs when the
        // session flushes, which this method does not trigger. Passing a detached entity makes
        // Hibernate throw instead of updating it.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#attachDirty(pt.bratevex.adoc.model.data.EvaluationProcessGroup)
     */
    public void attachDirty(EvaluationProcessGroup instance) {
        logger.debug("attaching dirty EvaluationProcessGroup instance");
        // saveOrUpdate inserts when the identifier marks the instance as unsaved, and otherwise
        // reattaches it and schedules an UPDATE. Use it for detached objects whose fields have
        // changed.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#attachClean(pt.bratevex.adoc.model.data.EvaluationProcessGroup)
     */
    public void attachClean(EvaluationProcessGroup instance) {
        logger.debug("attaching clean EvaluationProcessGroup instance");
        // A lock with LockOptions.NONE reattaches a detached instance without reading the row or
        // checking a version, and takes its current fields as already in sync. Edits made while it
        // was detached are therefore not written unless the fields change again after this call.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#delete(pt.bratevex.adoc.model.data.EvaluationProcessGroup)
     */
    public void delete(EvaluationProcessGroup persistentInstance) {
        logger.debug("deleting EvaluationProcessGroup instance");
        // The instance must be persistent or able to be reattached. The DELETE statement is only
        // issued at flush time.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#merge(pt.bratevex.adoc.model.data.EvaluationProcessGroup)
     */
    public EvaluationProcessGroup merge(EvaluationProcessGroup detachedInstance) {
        logger.debug("merging EvaluationProcessGroup instance");
        // merge copies the detached object's state onto a session-managed instance, loading that
        // instance if needed, and returns it. The argument stays detached, so later changes must
        // go to the returned result.
        EvaluationProcessGroup result = (EvaluationProcessGroup) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#findById(java.lang.Long)
     */
    public EvaluationProcessGroup findById(Long id) {
        logger.debug("getting EvaluationProcessGroup instance with id: " + id);
        // get looks in the session cache first, then the database, and returns null rather than
        // throwing when nothing matches. For example, findById(42L) with no row 42 returns null,
        // so callers must check for it.
        EvaluationProcessGroup instance = (EvaluationProcessGroup) getSession().get(EvaluationProcessGroup.class, id);
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#findAll()
     */
    public List<EvaluationProcessGroup> findAll() {
        List<EvaluationProcessGroup> instances = new ArrayList<EvaluationProcessGroup>();

        logger.debug("getting all EvaluationProcessGroup instances");

        // A Criteria with no restrictions selects every row of the mapped table and loads them all
        // into memory at once.
        instances = getSession().createCriteria(EvaluationProcessGroup.class).list();

        // An empty query result is returned as an empty list, not null; only the log message
        // differs.
        if (instances.size() > 0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
        return instances;
    }

    /**
     * Finds the instances matching the given example.
     *
     * @param instance the example instance
     * @return the matching instances
     */
    protected List<EvaluationProcessGroup> findByExample(EvaluationProcessGroup instance) {
        logger.debug("finding EvaluationProcessGroup instance by example");
        // Example.create builds an AND of the example's non-null simple properties, leaving out
        // the identifier and associations. An example with only one field set therefore filters on
        // that field alone.
        List<EvaluationProcessGroup> results = getSession().createCriteria(EvaluationProcessGroup.class).add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupDAO#findByFieldParcial(pt.bratevex.adoc.model.data.EvaluationProcessGroup.Fields, java.lang.String)
     */
    public List<EvaluationProcessGroup> findByFieldParcial(EvaluationProcessGroup.Fields field, String value) {
        logger.debug("finding EvaluationProcessGroup instance by parcial value: " + field + " like " + value);
        // MatchMode.ANYWHERE turns the value into %value%, and ignoreCase makes the match
        // case-insensitive, so "grp" matches "Main GRP 2". The field constant's toString() is used
        // as the property name, so it has to equal a mapped property of the entity. A % or _
        // inside the value also acts as a wildcard.
        List<EvaluationProcessGroup> results = getSession().createCriteria(EvaluationProcessGroup.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
}
