/*
 * Performs create, reattach, delete, merge and lookup operations for EvaluationProcessGroupFile
 * entities through Hibernate. Each method asks getSession() for the session supplied by
 * ADOCFactory at that moment and keeps no session of its own. Write operations only register
 * changes with that session; nothing here flushes, commits or opens a transaction, so those steps
 * belong to the caller. Read operations build Criteria queries against the entity's mapping and
 * return the resulting lists or a single entity. A debug line is logged before each session call
 * and another after it, and the second appears only when the call completed without an exception.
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
import pt.bratevex.adoc.model.dao.IEvaluationProcessGroupFileDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFile;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The DAO Layer Implementation concerning the entity EvaluationProcessGroupFile
 */
public class EvaluationProcessGroupFileDAOImpl extends AutoEvaluationProcessGroupFileDAOImpl implements IEvaluationProcessGroupFileDAO {
    /**
     * Gets the evaluation process group file data set.
     *
     * @return the evaluation process group file data set
     */
    public IDataSet<EvaluationProcessGroupFile> getEvaluationProcessGroupFileDataSet() {
        // Each call constructs a fresh data set from the entity class, this DAO and the
        // primary-key field list given as a string; no instance is kept between calls.
        return new HibernateDataSet(EvaluationProcessGroupFile.class, this, EvaluationProcessGroupFile.getPKFieldListAsString());
    }

    /**
     * Gets the session.
     *
     * @return the session
     */
    public Session getSession() {
        // All data access in this class goes through this single call, so the session used is
        // decided by ADOCFactory each time an operation runs.
        return ADOCFactory.getSession();
    }

    /**
     * The log wrapper.
     */
    protected ILogWrapper logger = DIFLogger.getLogger();

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#persist(pt.bratevex.adoc.model.data.EvaluationProcessGroupFile)
     */
    public void persist(EvaluationProcessGroupFile transientInstance) {
        logger.debug("persisting EvaluationProcessGroupFile instance");
        // The instance must be new, not detached, or Hibernate rejects it. It becomes managed by
        // the session, and its row is inserted only when the session is flushed.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#attachDirty(pt.bratevex.adoc.model.data.EvaluationProcessGroupFile)
     */
    public void attachDirty(EvaluationProcessGroupFile instance) {
        logger.debug("attaching dirty EvaluationProcessGroupFile instance");
        // Chooses between insert and update from the instance's identifier state, and reattaches a
        // detached object so that its current fields are written at the next flush.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#attachClean(pt.bratevex.adoc.model.data.EvaluationProcessGroupFile)
     */
    public void attachClean(EvaluationProcessGroupFile instance) {
        logger.debug("attaching clean EvaluationProcessGroupFile instance");
        // LockOptions.NONE reattaches the instance without a SELECT or version check and treats
        // its present state as matching the database. Changes made before this call are therefore
        // not detected as dirty and will not be saved.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#delete(pt.bratevex.adoc.model.data.EvaluationProcessGroupFile)
     */
    public void delete(EvaluationProcessGroupFile persistentInstance) {
        logger.debug("deleting EvaluationProcessGroupFile instance");
        // Removal is only scheduled here; the row disappears at flush. The instance has to be one
        // the session can associate with a row.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#merge(pt.bratevex.adoc.model.data.EvaluationProcessGroupFile)
     */
    public EvaluationProcessGroupFile merge(EvaluationProcessGroupFile detachedInstance) {
        logger.debug("merging EvaluationProcessGroupFile instance");
        // The returned object is the managed copy that holds the merged state. The detached
        // argument is not attached, so keep using the result, not the argument.
        EvaluationProcessGroupFile result = (EvaluationProcessGroupFile) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#findById(java.lang.Long)
     */
    public EvaluationProcessGroupFile findById(Long id) {
        logger.debug("getting EvaluationProcessGroupFile instance with id: " + id);
        // get returns null when no row has this id instead of throwing. The null is passed
        // straight to the caller, and only the log message shows which case happened.
        EvaluationProcessGroupFile instance = (EvaluationProcessGroupFile) getSession().get(EvaluationProcessGroupFile.class, id);
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#findAll()
     */
    public List<EvaluationProcessGroupFile> findAll() {
        List<EvaluationProcessGroupFile> instances = new ArrayList<EvaluationProcessGroupFile>();

        logger.debug("getting all EvaluationProcessGroupFile instances");

        // Unrestricted Criteria returns every EvaluationProcessGroupFile row in one list, so the
        // whole table is loaded into memory.
        instances = getSession().createCriteria(EvaluationProcessGroupFile.class).list();

        // A table with no rows gives an empty list, which is returned unchanged rather than as
        // null.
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
    protected List<EvaluationProcessGroupFile> findByExample(EvaluationProcessGroupFile instance) {
        logger.debug("finding EvaluationProcessGroupFile instance by example");
        // Only the example's non-null simple properties take part in the match, combined with AND.
        // The identifier and associations are ignored, so setting only the id on the example does
        // not narrow the results.
        List<EvaluationProcessGroupFile> results = getSession().createCriteria(EvaluationProcessGroupFile.class).add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessGroupFileDAO#findByFieldParcial(pt.bratevex.adoc.model.data.EvaluationProcessGroupFile.Fields, java.lang.String)
     */
    public List<EvaluationProcessGroupFile> findByFieldParcial(EvaluationProcessGroupFile.Fields field, String value) {
        logger.debug("finding EvaluationProcessGroupFile instance by parcial value: " + field + " like " + value);
        // The value is matched anywhere inside the property (%value%) and without regard to case.
        // For example, "pdf" finds "Report.PDF". The enum constant's toString() must name a mapped
        // property, otherwise the query cannot resolve it. Wildcard characters inside value are
        // not escaped.
        List<EvaluationProcessGroupFile> results = getSession().createCriteria(EvaluationProcessGroupFile.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
}
