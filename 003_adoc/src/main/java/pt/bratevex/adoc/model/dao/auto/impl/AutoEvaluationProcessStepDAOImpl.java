/*
 * Reads and writes EvaluationProcessStep entities through a Hibernate session that ADOCFactory
 * returns on each call. persist, attachDirty, attachClean, delete and merge pass the instance to
 * that session with debug logging around the call; none of them flush or manage a transaction, so
 * their effect reaches the database when the session is flushed or committed elsewhere. Lookups
 * use Criteria. Each single-field finder (description, active, start date, end date, step id) sets
 * that one field on a new entity and delegates to findByExample, and findByFieldParcial matches a
 * substring without regard to case. Being abstract, the class is only instantiated through a
 * subclass.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessStepDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for EvaluationProcessStep.
 * This class contains CRUD operations.
 */
public abstract class AutoEvaluationProcessStepDAOImpl implements IAutoEvaluationProcessStepDAO{
    /**
     * Creates a fresh data set per call from the entity class, this DAO and the primary key field
     * names the entity gives as a string.
     */
    @Override
    public IDataSet<EvaluationProcessStep> getEvaluationProcessStepDataSet() {
		return new HibernateDataSet(EvaluationProcessStep.class,this, EvaluationProcessStep.getPKFieldListAsString());
	}
    
    /**
     * No session is kept here; every operation fetches the current one from ADOCFactory.
     */
    @Override
    public Session getSession() {
        return ADOCFactory.getSession();  
    }
    
	/**
	 * Shared with subclasses through protected access; it is obtained once when the DAO is
	 * constructed.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();
    
    /**
     * Persist the given transient instance, first assigning a generated identifier. (Or using the current value of the identifier property if the assigned generator is used.) 
     * @param transientInstance The transient instance to be persisted.
     */
    @Override
    public void persist(EvaluationProcessStep transientInstance) {
        logger.debug("persisting EvaluationProcessStep instance");
        // The instance becomes managed, and the insert can be deferred until flush; an instance
        // Hibernate sees as detached is rejected.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }
    
    @Override
    public void attachDirty(EvaluationProcessStep instance) {
        logger.debug("attaching dirty EvaluationProcessStep instance");
        // Inserts a transient instance, or schedules an update for one that already has a saved
        // identifier, and leaves the passed object tracked by the session.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void attachClean(EvaluationProcessStep instance) {
        logger.debug("attaching clean EvaluationProcessStep instance");
        // LockOptions.NONE reassociates the detached object without a version check or database
        // lock. Its present state is taken as unchanged, so modifications made while it was
        // detached are never written. An existing object with the same id in the session makes
        // this fail.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void delete(EvaluationProcessStep persistentInstance) {
        logger.debug("deleting EvaluationProcessStep instance");
        // Deletion is scheduled and executes at the next flush.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }
    
    @Override
    public EvaluationProcessStep merge(EvaluationProcessStep detachedInstance) {
        logger.debug("merging EvaluationProcessStep instance");
        // The returned object is the managed copy carrying the merged state; the argument itself
        // remains detached.
        EvaluationProcessStep result = (EvaluationProcessStep) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }
    
    @Override
    public EvaluationProcessStep findById(Long id) {
        logger.debug("getting EvaluationProcessStep instance with id: " + id);
        // Returns null when no row has this id; the session cache is consulted before the
        // database.
        EvaluationProcessStep instance = (EvaluationProcessStep) getSession().get(EvaluationProcessStep.class, id);
        
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @Override
    public List<EvaluationProcessStep> findAll(){
        List<EvaluationProcessStep> instances = new ArrayList<EvaluationProcessStep>();

        logger.debug("getting all EvaluationProcessStep instances");
        // No restriction is added, so every stored step is loaded; no rows yields an empty list.
        instances = getSession().createCriteria(EvaluationProcessStep.class).list(); 

        if (instances.size() > 0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
        
        return instances;
    }
    
    /**
     * Find by example. <b>
     * <br><i>May be overridden</i><br>
     * @param instance The example to use.
     * @return The list of instances found.
     */
    protected List<EvaluationProcessStep> findByExample(EvaluationProcessStep instance) {
        logger.debug("finding EvaluationProcessStep instance by example");
        // Only non-null, non-identifier, non-association properties of the example become equality
        // conditions, so the single field each finder sets decides the match.
        List<EvaluationProcessStep> results = getSession().createCriteria(EvaluationProcessStep.class).add( Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }
    
    /**
     * Finds the instances whose given field contains the value, ignoring case.
     * @param field The field to search.
     * @param value The value to look for.
     * @return The list of instances found.
     */
    @Override
    public List<EvaluationProcessStep> findByFieldParcial(EvaluationProcessStep.Fields field, String value) {
        logger.debug("finding EvaluationProcessStep instance by parcial value: " + field  
							 + " like " + value);
        // Case-insensitive substring match: a value of "review" on a description field also
        // matches "Peer Review Phase". The enum's toString() is used as the Hibernate property
        // name.
        List<EvaluationProcessStep> results = getSession().createCriteria(EvaluationProcessStep.class)
            	.add(Restrictions.like(field.toString(), value,MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
    
    @Override
    public List<EvaluationProcessStep> findByDescription(String description) {
        // Exact equality on description; passing null leaves that property out of the query.
        EvaluationProcessStep instance = new EvaluationProcessStep();
        instance.setDescription(description);
        return findByExample(instance);
    }
    
    @Override
    public List<EvaluationProcessStep> findByActive(boolean active) {
        // A primitive boolean is never null, so false filters for inactive steps instead of being
        // skipped.
        EvaluationProcessStep instance = new EvaluationProcessStep();
        instance.setActive(active);
        return findByExample(instance);
    }
    
    @Override
    public List<EvaluationProcessStep> findByStartDate(Date startDate) {
        // Matches by equality only, not a range: a step is returned only if its stored start date
        // equals this value, including the time of day when the column keeps one.
        EvaluationProcessStep instance = new EvaluationProcessStep();
        instance.setStartDate(startDate);
        return findByExample(instance);
    }
    
    @Override
    public List<EvaluationProcessStep> findByEndDate(Date endDate) {
        // As with the start date, this is an equality test on the stored end date, so a date
        // inside a period finds nothing unless it equals the end exactly.
        EvaluationProcessStep instance = new EvaluationProcessStep();
        instance.setEndDate(endDate);
        return findByExample(instance);
    }
    
    @Override
    public List<EvaluationProcessStep> findByStepId(String stepId) {
        // Equality on stepId as stored, with no wildcards and no case folding added by this code.
        EvaluationProcessStep instance = new EvaluationProcessStep();
        instance.setStepId(stepId);
        return findByExample(instance);
    }
    
}
