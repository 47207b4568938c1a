/*
 * Provides Hibernate data access for ProcessSignalling entities. It implements
 * IProcessSignallingDAO directly without extending a base class. Every method gets its session
 * through getSession(), which delegates to ADOCFactory, so the class holds no session and only the
 * logger as instance state. Write methods register a change with the session, which issues the SQL
 * at flush, and no flush, commit or transaction handling happens here. Reads build Criteria
 * queries, and they return null for an unknown id or an empty list when nothing matches. Each
 * operation logs a debug line before and after the session call, so a missing second line points
 * to a call that threw.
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
import pt.bratevex.adoc.model.dao.IProcessSignallingDAO;
import pt.bratevex.adoc.model.data.ProcessSignalling;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The DAO Layer Implementation concerning the entity ProcessSignalling
 */
public class ProcessSignallingDAOImpl implements IProcessSignallingDAO {
    /**
     * Gets the process signalling data set.
     *
     * @return the process signalling data set
     */
    public IDataSet<ProcessSignalling> getProcessSignallingDataSet() {
        // A new data set is created on every call from the entity class, this DAO and the
        // primary-key field list string.
        return new HibernateDataSet(ProcessSignalling.class, this, ProcessSignalling.getPKFieldListAsString());
    }

    /**
     * Gets the session.
     *
     * @return the session
     */
    public Session getSession() {
        // The session is looked up again on every operation, so all methods act on whatever
        // session ADOCFactory returns at that moment.
        return ADOCFactory.getSession();
    }

    /**
     * The log wrapper.
     */
    protected ILogWrapper logger = DIFLogger.getLogger();

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#persist(pt.bratevex.adoc.model.data.ProcessSignalling)
     */
    public void persist(ProcessSignalling transientInstance) {
        logger.debug("persisting ProcessSignalling instance");
        // Only transient instances are accepted; a detached one makes Hibernate throw. The insert
        // runs at the next flush.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#attachDirty(pt.bratevex.adoc.model.data.ProcessSignalling)
     */
    public void attachDirty(ProcessSignalling instance) {
        logger.debug("attaching dirty ProcessSignalling instance");
        // Inserts or updates depending on the identifier state, and attaches the object so that
        // its current values are written at flush.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#attachClean(pt.bratevex.adoc.model.data.ProcessSignalling)
     */
    public void attachClean(ProcessSignalling instance) {
        logger.debug("attaching clean ProcessSignalling instance");
        // Attaches the instance without a lock, a read or a version check. Its present values
        // become the clean snapshot, so edits made while detached are not saved.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#delete(pt.bratevex.adoc.model.data.ProcessSignalling)
     */
    public void delete(ProcessSignalling persistentInstance) {
        logger.debug("deleting ProcessSignalling instance");
        // Deletion only takes effect when the session flushes; until then the row still exists.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#merge(pt.bratevex.adoc.model.data.ProcessSignalling)
     */
    public ProcessSignalling merge(ProcessSignalling detachedInstance) {
        logger.debug("merging ProcessSignalling instance");
        // The merged state lives on the returned managed instance. The argument stays detached and
        // later changes to it are not tracked.
        ProcessSignalling result = (ProcessSignalling) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#findById(java.lang.Long)
     */
    public ProcessSignalling findById(Long id) {
        logger.debug("getting ProcessSignalling instance with id: " + id);
        // Returns null when the id has no row, and callers must handle this because no exception
        // signals the miss.
        ProcessSignalling instance = (ProcessSignalling) getSession().get(ProcessSignalling.class, id);
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#findAll()
     */
    public List<ProcessSignalling> findAll() {
        List<ProcessSignalling> instances = new ArrayList<ProcessSignalling>();

        logger.debug("getting all ProcessSignalling instances");

        // A Criteria with no restrictions fetches every ProcessSignalling row at once.
        instances = getSession().createCriteria(ProcessSignalling.class).list();

        // The branch only affects the log text. An empty table yields an empty list, not null.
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
    protected List<ProcessSignalling> findByExample(ProcessSignalling instance) {
        logger.debug("finding ProcessSignalling instance by example");
        // Matches on the example's non-null simple properties combined with AND, and ignores the
        // identifier and associations.
        List<ProcessSignalling> results = getSession().createCriteria(ProcessSignalling.class).add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IProcessSignallingDAO#findByFieldParcial(pt.bratevex.adoc.model.data.ProcessSignalling.Fields, java.lang.String)
     */
    public List<ProcessSignalling> findByFieldParcial(ProcessSignalling.Fields field, String value) {
        logger.debug("finding ProcessSignalling instance by parcial value: " + field + " like " + value);
        // MatchMode.ANYWHERE with ignoreCase gives a case-insensitive %value% match, so "warn"
        // matches "Early WARNING". The Fields constant's toString() is taken as the property name
        // and must name a mapped property. Any % or _ inside value also acts as a wildcard.
        List<ProcessSignalling> results = getSession().createCriteria(ProcessSignalling.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
}
