/*
 * Maps TeacherEvaluatorStep operations straight onto Hibernate Session calls, getting the session
 * from ADOCFactory inside each method. This class implements ITeacherEvaluatorStepDAO with no
 * superclass of its own, so all of its behaviour is in the methods below. The mutating calls
 * register state changes with the session. The read calls return managed entities or lists built
 * from Criteria queries. Debug logging surrounds every call, so traces show which step started and
 * whether it returned.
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
import pt.bratevex.adoc.model.dao.ITeacherEvaluatorStepDAO;
import pt.bratevex.adoc.model.data.TeacherEvaluatorStep;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class TeacherEvaluatorStep.
 */
public class TeacherEvaluatorStepDAOImpl
        implements ITeacherEvaluatorStepDAO {		
		
	/**
	 * Each call yields a separate dataset bound to this DAO and to the primary-key field list of
	 * TeacherEvaluatorStep.
	 */
	@Override
	public IDataSet<TeacherEvaluatorStep> getTeacherEvaluatorStepDataSet() {
		return new HibernateDataSet<TeacherEvaluatorStep>(TeacherEvaluatorStep.class, this, TeacherEvaluatorStep.getPKFieldListAsString());
	}
	
	public Session getSession(){
	  	return ADOCFactory.getSession();
	}

	/**
	 * logger
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();
	
	/**
	 * persist
	 * @param transientInstance
	 */
	@Override
	public void persist(TeacherEvaluatorStep transientInstance) {
	        logger.debug("persisting TeacherEvaluatorStep instance");
	        // persist returns no identifier; the step becomes managed and is inserted when the
	        // session flushes.
	        getSession().persist(transientInstance);
	        logger.debug("persist successful");
	}

	/**
     * attachDirty
     * @param instance
     */
	@Override
	public void attachDirty(TeacherEvaluatorStep instance) {
	        logger.debug("attaching dirty TeacherEvaluatorStep instance");
	        getSession().saveOrUpdate(instance);
	        logger.debug("attach successful");
	}

	/**
     * attachClean
     * @param instance
     */
	@Override
	public void attachClean(TeacherEvaluatorStep instance) {
	        logger.debug("attaching clean TeacherEvaluatorStep instance");
	        // No lock mode is requested, so this only associates the detached instance with the
	        // session; edits made to it while it was detached are not detected.
	        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
	        logger.debug("attach successful");
	}
	
	/**
     * delete
     * @param persistentInstance
     */
	@Override
	public void delete(TeacherEvaluatorStep persistentInstance) {
	        logger.debug("deleting TeacherEvaluatorStep instance");
	        getSession().delete(persistentInstance);
	        logger.debug("delete successful");
	}
	
	/**
     * merge
     * @param detachedInstance
     */
	@Override
	public TeacherEvaluatorStep merge(TeacherEvaluatorStep detachedInstance) {
	        logger.debug("merging TeacherEvaluatorStep instance");
	        TeacherEvaluatorStep result = (TeacherEvaluatorStep) getSession().merge(detachedInstance);
	        logger.debug("merge successful");
	        return result;
	}

	/**
     * findById
     * @param id
     */
	@Override
	public TeacherEvaluatorStep findById(Long id) {
	        logger.debug("getting TeacherEvaluatorStep instance with id: " + id);
		    // An instance already held by the session is returned without a query; otherwise get
		    // reads the database and gives null for an unknown id.
		    TeacherEvaluatorStep instance = (TeacherEvaluatorStep) getSession().get(TeacherEvaluatorStep.class, id);
		    if (instance == null) {
		            logger.debug("get successful, no instance found");
		    }
		    else {
		            logger.debug("get successful, instance found");
		    }
		    return instance;
	}
	
	/**
     * findAll
     */
	@Override
	public List<TeacherEvaluatorStep> findAll() {
	        List<TeacherEvaluatorStep> instances = new ArrayList<TeacherEvaluatorStep>();
	        logger.debug("getting all TeacherEvaluatorStep instances");   
	        instances = this.getSession().createCriteria(TeacherEvaluatorStep.class).list();			
			// The result is never null here; an empty table gives an empty list and takes the
			// first debug branch.
			if (instances.isEmpty()) {
				logger.debug("get successful, no instance found");
			}
			else {
				logger.debug("get successful, instances found");
			}
			return instances;
	}

	/**
	* findByExample
	* @param instance
	*/
	protected List<TeacherEvaluatorStep> findByExample(TeacherEvaluatorStep instance) {
	        logger.debug("finding TeacherEvaluatorStep instance by example");
	        List<TeacherEvaluatorStep> results = getSession()
	                .createCriteria(TeacherEvaluatorStep.class)
					.add(Example.create(instance)).list();
	        logger.debug("find by example successful, result size: " + results.size());
	        return results;
	}
	
	/**
	 * findByFieldParcial
	 * @param field
	 * @param value
	 */
	@Override
	public List<TeacherEvaluatorStep> findByFieldParcial(TeacherEvaluatorStep.Fields field, String value) {
			logger.debug("finding TeacherEvaluatorStep instance by parcial value: " + field + " like " + value);
			// Needed because Criteria.list is untyped. MatchMode.ANYWHERE wraps the value as
			// %value% and ignoreCase compares without case, so "eval" matches "Pre-Evaluation".
			// field.toString() must name a mapped property.
			@SuppressWarnings("unchecked")
			List<TeacherEvaluatorStep> results = getSession()
					.createCriteria(TeacherEvaluatorStep.class).add(
					Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
			logger.debug("find by parcial value successful, result size: " + results.size());
			return results;
	}
}
