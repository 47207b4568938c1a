/*
 * Hibernate-backed DAO for EvaluationProcessEvaluator: it makes instances persistent, reattaches
 * or merges detached ones, deletes them, and queries by id, for every row, by example and by
 * partial text. The session is never cached in the object. Each method calls
 * ADOCFactory.getSession, so all work lands in the session current at that moment. Transaction
 * start, commit and flush are left to the caller or the factory.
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
import pt.bratevex.adoc.model.dao.IEvaluationProcessEvaluatorDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Raw Criteria lists and the raw HibernateDataSet constructor are why unchecked casts are
 * suppressed.
 */
@SuppressWarnings("unchecked")
public class EvaluationProcessEvaluatorDAOImpl extends AutoEvaluationProcessEvaluatorDAOImpl implements IEvaluationProcessEvaluatorDAO {


    /**
     * Creates a fresh dataset each time, bound to this DAO and the entity's key field list.
     */
    @Override
	public IDataSet<EvaluationProcessEvaluator> getEvaluationProcessEvaluatorDataSet() {
		return new HibernateDataSet(EvaluationProcessEvaluator.class,this,EvaluationProcessEvaluator.getPKFieldListAsString() );
	}
    
	public Session getSession() {
		return ADOCFactory.getSession();
	}
	
	/**
	 * Obtained in the constructor; used for debug output in every method.
	 */
	protected ILogWrapper logger;

	public EvaluationProcessEvaluatorDAOImpl() {
		logger = DIFLogger.getLogger();
	}

	/**
	 * persist puts a transient instance under session management; the insert may happen only at
	 * flush.
	 */
	@Override
	public void persist(EvaluationProcessEvaluator transientInstance) {
		logger.debug("persisting EvaluationProcessEvaluator instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * Inserts when the instance is transient and updates when it is detached.
	 */
	@Override
	public void attachDirty(EvaluationProcessEvaluator instance) {
		logger.debug("attaching dirty EvaluationProcessEvaluator instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * LockOptions.NONE reattaches a detached instance assumed unchanged, with no database lock or
	 * version check.
	 */
	@Override
	public void attachClean(EvaluationProcessEvaluator instance) {
		logger.debug("attaching clean EvaluationProcessEvaluator instance");
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	@Override
	public void delete(EvaluationProcessEvaluator persistentInstance) {
		logger.debug("deleting EvaluationProcessEvaluator instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * The returned object is the managed one; the detached argument is left unattached.
	 */
	@Override
	public EvaluationProcessEvaluator merge(EvaluationProcessEvaluator detachedInstance) {
		logger.debug("merging EvaluationProcessEvaluator instance");
		EvaluationProcessEvaluator result = (EvaluationProcessEvaluator) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * Session.get yields null rather than throwing when the id has no row.
	 */
	@Override
	public EvaluationProcessEvaluator findById(Long id) {
		logger.debug(
				"getting EvaluationProcessEvaluator instance with id: " + id);
		EvaluationProcessEvaluator instance = (EvaluationProcessEvaluator) getSession()
				.get(EvaluationProcessEvaluator.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<EvaluationProcessEvaluator> findAll() {
		// The query result replaces this list; no rows give an empty list.
		List<EvaluationProcessEvaluator> instances = new ArrayList<EvaluationProcessEvaluator>() ;
		logger.debug("getting all EvaluationProcessEvaluator instances");
		instances = getSession().createCriteria(EvaluationProcessEvaluator.class).list();
		if (instances.size() > 0) {
			logger.debug("get successful, instances found");
		} else {
			logger.debug("get successful, no instance found");
		}
		return instances;
		
	}
	
	
	/**
	 * Example.create leaves out null properties, the identifier and associations, so an empty
	 * example matches every row.
	 */
	protected List<EvaluationProcessEvaluator> findByExample(EvaluationProcessEvaluator instance) {
		logger.debug("finding EvaluationProcessEvaluator instance by example");
		List<EvaluationProcessEvaluator> results = getSession().createCriteria(
				EvaluationProcessEvaluator.class).add(Example.create(instance)).list();
		logger.debug(
				"find by example successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<EvaluationProcessEvaluator> findByFieldParcial(EvaluationProcessEvaluator.Fields field, String value) {
		logger.debug("finding EvaluationProcessEvaluator instance by parcial value: "
				+ field + " like " + value);
		// The value is matched as %value% without case, so "eval" finds "Evaluator"; % or _ in
		// value act as wildcards, and an empty value matches every non-null field.
		List<EvaluationProcessEvaluator> results = getSession()
				.createCriteria(EvaluationProcessEvaluator.class)
				.add( Restrictions.like(field.toString(),value, MatchMode.ANYWHERE).ignoreCase() ).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}

}
