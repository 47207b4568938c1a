/*
 * Handles the persistence of EvaluationProcessStep entities with the Hibernate Session API and
 * Criteria queries. Every operation takes its session from getSession(), which forwards to
 * ADOCFactory, so the same DAO object works with whatever session is current for the caller. State
 * changes are only registered with the session; the SQL runs at flush time, and neither flush nor
 * commit is issued here. Lookups return null for a missing id and an empty list for no matches. A
 * debug message is logged on entry and after success, so a missing "successful" line marks a call
 * that threw.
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
import pt.bratevex.adoc.model.dao.IEvaluationProcessStepDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The DAO Layer Implementation concerning the entity EvaluationProcessStep
 */
public class EvaluationProcessStepDAOImpl extends AutoEvaluationProcessStepDAOImpl implements IEvaluationProcessStepDAO {
    /**
     * Gets the evaluation process step data set.
     *
     * @return the evaluation process step data set
     */
    public IDataSet<EvaluationProcessStep> getEvaluationProcessStepDataSet() {
        // Returns a new HibernateDataSet on every call, created with the entity class, this DAO
        // and the primary-key field names as a string.
        return new HibernateDataSet(EvaluationProcessStep.class, this, EvaluationProcessStep.getPKFieldListAsString());
    }

    /**
     * Gets the session.
     *
     * @return the session
     */
    public Session getSession() {
        // This is the one place where a session is obtained, and every method below calls it again
        // on each use instead of storing the result.
        return ADOCFactory.getSession();
    }

    /**
     * The log wrapper.
     */
    protected ILogWrapper logger = DIFLogger.getLogger();

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#persist(pt.bratevex.adoc.model.data.EvaluationProcessStep)
     */
    public void persist(EvaluationProcessStep transientInstance) {
        logger.debug("persisting EvaluationProcessStep instance");
        // Registers a transient step for insertion at the next flush. A detached instance causes
        // an exception instead of an update.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#attachDirty(pt.bratevex.adoc.model.data.EvaluationProcessStep)
     */
    public void attachDirty(EvaluationProcessStep instance) {
        logger.debug("attaching dirty EvaluationProcessStep instance");
        // saveOrUpdate looks at the identifier to decide between a new row and an update of an
        // existing one, and reattaches the instance in both cases.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#attachClean(pt.bratevex.adoc.model.data.EvaluationProcessStep)
     */
    public void attachClean(EvaluationProcessStep instance) {
        logger.debug("attaching clean EvaluationProcessStep instance");
        // Reattaches the instance with no lock, no database read and no version check. The session
        // takes the current field values as its clean snapshot, so earlier unsaved edits are not
        // flushed.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#delete(pt.bratevex.adoc.model.data.EvaluationProcessStep)
     */
    public void delete(EvaluationProcessStep persistentInstance) {
        logger.debug("deleting EvaluationProcessStep instance");
        // Marks the instance for deletion. The SQL DELETE is sent when the session flushes, not
        // when this returns.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#merge(pt.bratevex.adoc.model.data.EvaluationProcessStep)
     */
    public EvaluationProcessStep merge(EvaluationProcessStep detachedInstance) {
        logger.debug("merging EvaluationProcessStep instance");
        // merge copies the argument's state onto a managed instance, loading it by id if needed,
        // and returns that instance. The argument itself remains detached.
        EvaluationProcessStep result = (EvaluationProcessStep) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#findById(java.lang.Long)
     */
    public EvaluationProcessStep findById(Long id) {
        logger.debug("getting EvaluationProcessStep instance with id: " + id);
        // Checks the session cache before the database. When no row matches, for example
        // findById(7L) against an empty table, null is returned, not an exception.
        EvaluationProcessStep instance = (EvaluationProcessStep) getSession().get(EvaluationProcessStep.class, id);
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#findAll()
     */
    public List<EvaluationProcessStep> findAll() {
        List<EvaluationProcessStep> instances = new ArrayList<EvaluationProcessStep>();

        logger.debug("getting all EvaluationProcessStep instances");

        // Without restrictions the Criteria selects the whole table, so large tables are loaded in
        // full.
        instances = getSession().createCriteria(EvaluationProcessStep.class).list();

        // The size check only selects the log message. An empty list is returned as is and never
        // replaced by null.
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
    protected List<EvaluationProcessStep> findByExample(EvaluationProcessStep instance) {
        logger.debug("finding EvaluationProcessStep instance by example");
        // The example's non-null properties are ANDed together, and the identifier and
        // associations are left out. A step with every field null therefore matches all rows.
        List<EvaluationProcessStep> results = getSession().createCriteria(EvaluationProcessStep.class).add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.adoc.model.dao.auto.IEvaluationProcessStepDAO#findByFieldParcial(pt.bratevex.adoc.model.data.EvaluationProcessStep.Fields, java.lang.String)
     */
    public List<EvaluationProcessStep> findByFieldParcial(EvaluationProcessStep.Fields field, String value) {
        logger.debug("finding EvaluationProcessStep instance by parcial value: " + field + " like " + value);
        // Case-insensitive containment: MatchMode.ANYWHERE wraps the value in % on both sides, so
        // "rev" matches "Final Review". The property name comes from the Fields constant's
        // toString() and must match the mapping. Literal % or _ in value behave as wildcards.
        List<EvaluationProcessStep> results = getSession().createCriteria(EvaluationProcessStep.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
}
