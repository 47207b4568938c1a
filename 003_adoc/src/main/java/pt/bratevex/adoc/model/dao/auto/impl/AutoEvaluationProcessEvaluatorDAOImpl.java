/*
 * Provides Hibernate storage and lookup for EvaluationProcessEvaluator rows. Each method asks
 * ADOCFactory for the current session at call time, runs one session call or Criteria query, and
 * logs at debug level before and after. The role and isGlobal finders build a fresh probe entity
 * with one property set and pass it to findByExample, so they share a single Example query path.
 * findByFieldParcial instead does a case-insensitive substring match on one named field. No method
 * here begins or commits a transaction.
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
import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessEvaluatorDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class EvaluationProcessEvaluator.
 * @see pt.bratevex.adoc.model.data.EvaluationProcessEvaluator
 */
public abstract class AutoEvaluationProcessEvaluatorDAOImpl implements IAutoEvaluationProcessEvaluatorDAO {

	@Override
	public IDataSet<EvaluationProcessEvaluator> getEvaluationProcessEvaluatorDataSet() {
		// A new data set is built on every call and is given this DAO and the primary-key field
		// list string; the raw cast turns the untyped HibernateDataSet into the generic return
		// type.
		return (IDataSet) new HibernateDataSet(EvaluationProcessEvaluator.class, this, EvaluationProcessEvaluator.getPKFieldListAsString());
	}

	/**
	 * The session is not cached, so every operation runs on whichever session the factory returns
	 * at that moment.
	 */
	public Session getSession() {
		return ADOCFactory.getSession();
	}

	protected ILogWrapper logger = DIFLogger.getLogger();

	@Override
	public void persist(EvaluationProcessEvaluator transientInstance) {
		logger.debug("persisting EvaluationProcessEvaluator instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	@Override
	public void attachDirty(EvaluationProcessEvaluator instance) {
		logger.debug("attaching dirty EvaluationProcessEvaluator instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	@Override
	public void attachClean(EvaluationProcessEvaluator instance) {
		logger.debug("attaching clean EvaluationProcessEvaluator instance");
		// LockOptions.NONE reattaches a detached instance with no version check and no database
		// lock, so Hibernate treats its current state as unchanged.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	@Override
	public void delete(EvaluationProcessEvaluator persistentInstance) {
		logger.debug("deleting EvaluationProcessEvaluator instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	@Override
	public EvaluationProcessEvaluator merge(EvaluationProcessEvaluator detachedInstance) {
		logger.debug("merging EvaluationProcessEvaluator instance");
		// Merge copies the detached state onto a persistent copy and returns that copy; the
		// argument itself stays detached, so callers must keep using the result.
		EvaluationProcessEvaluator result = (EvaluationProcessEvaluator) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	@Override
	public EvaluationProcessEvaluator findById(Long id) {
		logger.debug("getting EvaluationProcessEvaluator instance with id: " + id);
		EvaluationProcessEvaluator instance = (EvaluationProcessEvaluator) getSession().get(EvaluationProcessEvaluator.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<EvaluationProcessEvaluator> findAll() {
		List<EvaluationProcessEvaluator> instances = new ArrayList<>();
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
	 * Find a list by Example
	 */
	@SuppressWarnings("unchecked")
	protected List<EvaluationProcessEvaluator> findByExample(EvaluationProcessEvaluator instance) {
		logger.debug("finding EvaluationProcessEvaluator instance by example");
		// Example adds one equality test for each non-null property of the probe and skips its
		// identifier and associations; a probe whose only non-null property is role "X" yields
		// role = 'X'.
		List<EvaluationProcessEvaluator> results = getSession().createCriteria(EvaluationProcessEvaluator.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/**
	 * Find a list by field parcial value
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EvaluationProcessEvaluator> findByFieldParcial(EvaluationProcessEvaluator.Fields field, String value) {
		logger.debug("finding EvaluationProcessEvaluator instance by parcial value: " + field + " like " + value);
		// MatchMode.ANYWHERE puts % on both sides of the value and ignoreCase lowers both sides,
		// so "ana" matches "Mariana" and "ANA"; field.toString() must name a mapped property.
		List<EvaluationProcessEvaluator> results = getSession().createCriteria(EvaluationProcessEvaluator.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<EvaluationProcessEvaluator> findByRole(String role) {
		EvaluationProcessEvaluator instance = new EvaluationProcessEvaluator();
		// A null role adds no condition, so the query then filters only on whatever other
		// properties the new instance holds non-null.
		instance.setRole(role);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessEvaluator> findByIsGlobal(boolean isGlobal) {
		EvaluationProcessEvaluator instance = new EvaluationProcessEvaluator();
		// false is a real value, not null, so findByIsGlobal(false) filters on isGlobal = false
		// instead of dropping the condition.
		instance.setIsGlobal(isGlobal);
		return findByExample(instance);
	}

}
