/*
 * Stores, reattaches, removes and queries ProcessState entities with Hibernate. Each method
 * fetches the session via getSession() from ADOCFactory instead of keeping one, so the caller's
 * current session and transaction determine where the work happens. Writes are queued in the
 * session and sent as SQL at flush, which none of these methods performs. Reads use Criteria
 * queries and return null for an absent id or an empty list for no matches. Debug messages around
 * each session call show whether the call returned normally.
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
import pt.bratevex.adoc.model.dao.IProcessStateDAO;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The DAO Layer Implementation concerning the entity ProcessState
 */
public class ProcessStateDAOImpl extends AutoProcessStateDAOImpl implements IProcessStateDAO {
    /**
     * Gets the process state data set.
     *
     * @return the process state data set
     */
    public IDataSet<ProcessState> getProcessStateDataSet() {
        // A fresh data set is built on each call from the entity class, this DAO and the
        // primary-key field list string.
        return new HibernateDataSet(ProcessState.class, this, ProcessState.getPKFieldListAsString());
    }

    /**
     * Gets the session.
     *
     * @return the session
     */
    public Session getSession() {
        // This is the single session source for every method below, and it is called again each
        // time.
        return ADOCFactory.getSession();
    }

    /**
     * The log wrapper.
     */
    protected ILogWrapper logger = DIFLogger.getLogger();

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#persist(pt.bratevex.adoc.model.data.ProcessState)
     */
    public void persist(ProcessState transientInstance) {
        logger.debug("persisting ProcessState instance");
        // The instance must be transient; passing a detached object causes an exception. The
        // insert is deferred until flush.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#attachDirty(pt.bratevex.adoc.model.data.ProcessState)
     */
    public void attachDirty(ProcessState instance) {
        logger.debug("attaching dirty ProcessState instance");
        // The identifier state decides between inserting and updating, and the object is
        // reattached either way.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#attachClean(pt.bratevex.adoc.model.data.ProcessState)
     */
    public void attachClean(ProcessState instance) {
        logger.debug("attaching clean ProcessState instance");
        // Reattaches the instance with no read, lock or version check. Its current fields count as
        // clean, so changes made while detached are not written.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#delete(pt.bratevex.adoc.model.data.ProcessState)
     */
    public void delete(ProcessState persistentInstance) {
        logger.debug("deleting ProcessState instance");
        // Only schedules the delete; the row is removed at flush.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#merge(pt.bratevex.adoc.model.data.ProcessState)
     */
    public ProcessState merge(ProcessState detachedInstance) {
        logger.debug("merging ProcessState instance");
        // Returns the managed instance that received the copied state. The detached argument stays
        // untracked.
        ProcessState result = (ProcessState) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#findById(java.lang.Long)
     */
    public ProcessState findById(Long id) {
        logger.debug("getting ProcessState instance with id: " + id);
        // A missing id gives null instead of an exception, so callers need a null check.
        ProcessState instance = (ProcessState) getSession().get(ProcessState.class, id);
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#findAll()
     */
    public List<ProcessState> findAll() {
        List<ProcessState> instances = new ArrayList<ProcessState>();

        logger.debug("getting all ProcessState instances");

        // No restrictions are added, so every ProcessState row is loaded.
        instances = getSession().createCriteria(ProcessState.class).list();

        // Only the log text depends on this check; an empty list is returned unchanged.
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
    protected List<ProcessState> findByExample(ProcessState instance) {
        logger.debug("finding ProcessState instance by example");
        // Uses the example's non-null simple properties joined with AND, without the identifier or
        // associations.
        List<ProcessState> results = getSession().createCriteria(ProcessState.class).add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessStateDAO#findByFieldParcial(pt.bratevex.adoc.model.data.ProcessState.Fields, java.lang.String)
     */
    public List<ProcessState> findByFieldParcial(ProcessState.Fields field, String value) {
        logger.debug("finding ProcessState instance by parcial value: " + field + " like " + value);
        // Finds rows whose property contains value in any case, for example "act" matches
        // "Inactive". The Fields constant's toString() must be a mapped property name, and % or _
        // in value act as wildcards.
        List<ProcessState> results = getSession().createCriteria(ProcessState.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
}
