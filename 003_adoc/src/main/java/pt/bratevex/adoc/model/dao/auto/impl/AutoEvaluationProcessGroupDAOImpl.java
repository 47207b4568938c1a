/*
 * Provides Hibernate storage and lookup for EvaluationProcessGroup rows. Each method gets the
 * current session from ADOCFactory, performs one session call or Criteria query, and writes debug
 * log lines around it. Lookups by description, targetId and reportTemplateId build a new probe
 * entity with one property set and run it through findByExample, while findByFieldParcial matches
 * a substring of one named field, ignoring case. Transaction boundaries are left to the code that
 * holds the session.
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
import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessGroupDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class EvaluationProcessGroup.
 * @see pt.bratevex.adoc.model.data.EvaluationProcessGroup
 */
public abstract class AutoEvaluationProcessGroupDAOImpl implements IAutoEvaluationProcessGroupDAO {

	@Override
	public IDataSet<EvaluationProcessGroup> getEvaluationProcessGroupDataSet() {
		// Builds a new data set for each call, passing this DAO and the primary-key field list
		// string; the raw cast fits it to IDataSet<EvaluationProcessGroup>.
		return (IDataSet) new HibernateDataSet(EvaluationProcessGroup.class, this, EvaluationProcessGroup.getPKFieldListAsString());
	}

	public Session getSession() {
		// Looked up on every call rather than kept, so all operations use the session ADOCFactory
		// returns at that time.
		return ADOCFactory.getSession();
	}

	protected ILogWrapper logger = DIFLogger.getLogger();

	@Override
	public void persist(EvaluationProcessGroup transientInstance) {
		logger.debug("persisting EvaluationProcessGroup instance");
		// persist makes a transient instance managed by the session; the INSERT may wait until the
		// session flushes.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	@Override
	public void attachDirty(EvaluationProcessGroup instance) {
		logger.debug("attaching dirty EvaluationProcessGroup instance");
		// Inserts or updates depending on whether the instance already has an identifier.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	@Override
	public void attachClean(EvaluationProcessGroup instance) {
		logger.debug("attaching clean EvaluationProcessGroup instance");
		// With LockOptions.NONE the instance is reattached without locking or a version check, and
		// its state is assumed unchanged.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	@Override
	public void delete(EvaluationProcessGroup persistentInstance) {
		logger.debug("deleting EvaluationProcessGroup instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	@Override
	public EvaluationProcessGroup merge(EvaluationProcessGroup detachedInstance) {
		logger.debug("merging EvaluationProcessGroup instance");
		// Callers must use the returned instance; the one passed in is not attached by merge.
		EvaluationProcessGroup result = (EvaluationProcessGroup) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	@Override
	public EvaluationProcessGroup findById(Long id) {
		logger.debug("getting EvaluationProcessGroup instance with id: " + id);
		// A missing id gives null rather than an exception.
		EvaluationProcessGroup instance = (EvaluationProcessGroup) getSession().get(EvaluationProcessGroup.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<EvaluationProcessGroup> findAll() {
		List<EvaluationProcessGroup> instances = new ArrayList<>();
		logger.debug("getting all EvaluationProcessGroup instances");
		// The list from Criteria is empty, never null, when no rows exist, and it replaces the
		// ArrayList created above.
		instances = getSession().createCriteria(EvaluationProcessGroup.class).list();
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
	protected List<EvaluationProcessGroup> findByExample(EvaluationProcessGroup instance) {
		logger.debug("finding EvaluationProcessGroup instance by example");
		// Each non-null property of the probe becomes an equality test, and its identifier and
		// associations are ignored.
		List<EvaluationProcessGroup> results = getSession().createCriteria(EvaluationProcessGroup.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/**
	 * Find a list by field parcial value
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EvaluationProcessGroup> findByFieldParcial(EvaluationProcessGroup.Fields field, String value) {
		logger.debug("finding EvaluationProcessGroup instance by parcial value: " + field + " like " + value);
		// MatchMode.ANYWHERE and ignoreCase turn value "rev" into lower(field) like "%rev%", so
		// "Annual Review" matches; field.toString() must be a mapped property name.
		List<EvaluationProcessGroup> results = getSession().createCriteria(EvaluationProcessGroup.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<EvaluationProcessGroup> findByDescription(String description) {
		EvaluationProcessGroup instance = new EvaluationProcessGroup();
		// An exact, case-sensitive match on description; a null description leaves that property
		// unconstrained.
		instance.setDescription(description);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroup> findByTargetId(Long targetId) {
		EvaluationProcessGroup instance = new EvaluationProcessGroup();
		// Compares the stored targetId value directly, with no join to any target entity.
		instance.setTargetId(targetId);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroup> findByReportTemplateId(Long reportTemplateId) {
		EvaluationProcessGroup instance = new EvaluationProcessGroup();
		// A null reportTemplateId adds no condition, so only other non-null properties of the new
		// instance would filter the result.
		instance.setReportTemplateId(reportTemplateId);
		return findByExample(instance);
	}

}
