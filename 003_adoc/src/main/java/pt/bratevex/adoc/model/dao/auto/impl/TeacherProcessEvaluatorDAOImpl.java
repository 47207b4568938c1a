/*
 * Implements the TeacherProcessEvaluator DAO contract directly, without an Auto base class, so
 * every DAO method it has is written here. Each method obtains the session from ADOCFactory
 * through getSession and performs one Hibernate call. Writes use persist, saveOrUpdate, lock,
 * delete or merge; reads use get or a Criteria query. The data-set accessor wraps this DAO in a
 * HibernateDataSet. Debug messages surround each call and are skipped after a thrown exception.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessEvaluatorDAO;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The Class TeacherProcessEvaluatorDAOImpl.
 */
public class TeacherProcessEvaluatorDAOImpl implements ITeacherProcessEvaluatorDAO {
	
	/**
	 * Construction does nothing beyond initialising the logger field.
	 */
	public TeacherProcessEvaluatorDAOImpl() {
		
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#getTeacherProcessEvaluatorDataSet()
	 */
	@Override
	public IDataSet<TeacherProcessEvaluator> getTeacherProcessEvaluatorDataSet() {
		// Passes this DAO and TeacherProcessEvaluator's primary-key field names; a new
		// HibernateDataSet is made on each call.
		return new HibernateDataSet(TeacherProcessEvaluator.class,this,TeacherProcessEvaluator.getPKFieldListAsString());
	}
	
	public Session getSession() {
		// Public, so callers can work on the very session this DAO writes to.
		return ADOCFactory.getSession();
	}
	
	/** The logger. */
	protected ILogWrapper logger = DIFLogger.getLogger();

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#persist(pt.bratevex.adoc.model.data.TeacherProcessEvaluator)
	 */
	@Override
	public void persist(TeacherProcessEvaluator transientInstance) {
		logger.debug("persisting TeacherProcessEvaluator instance");
		// persist does not guarantee an identifier immediately; the INSERT and any generated id
		// may wait until flush.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#attachDirty(pt.bratevex.adoc.model.data.TeacherProcessEvaluator)
	 */
	@Override
	public void attachDirty(TeacherProcessEvaluator instance) {
		logger.debug("attaching dirty TeacherProcessEvaluator instance");
		// Whether this inserts or updates depends on the identifier and the unsaved-value mapping
		// of TeacherProcessEvaluator.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#attachClean(pt.bratevex.adoc.model.data.TeacherProcessEvaluator)
	 */
	@Override
	public void attachClean(TeacherProcessEvaluator instance) {
		logger.debug("attaching clean TeacherProcessEvaluator instance");
		// Changes made to the instance while detached are not written, because a NONE lock
		// reattaches it as if unchanged.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#delete(pt.bratevex.adoc.model.data.TeacherProcessEvaluator)
	 */
	@Override
	public void delete(TeacherProcessEvaluator persistentInstance) {
		logger.debug("deleting TeacherProcessEvaluator instance");
		// Hibernate deletes by the instance's identifier when the session flushes; the argument
		// may be persistent or detached.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#merge(pt.bratevex.adoc.model.data.TeacherProcessEvaluator)
	 */
	@Override
	public TeacherProcessEvaluator merge(TeacherProcessEvaluator detachedInstance) {
		logger.debug("merging TeacherProcessEvaluator instance");
		// Returns the session's managed instance; changes made afterwards to detachedInstance are
		// not tracked.
		TeacherProcessEvaluator result = (TeacherProcessEvaluator) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#findById(java.lang.Long)
	 */
	@Override
	public TeacherProcessEvaluator findById(final Long id) {
		logger.debug("getting TeacherProcessEvaluator instance with id: " + id);
		// A null result means no row has this id; a missing row raises no exception.
		TeacherProcessEvaluator instance = (TeacherProcessEvaluator) getSession().get(TeacherProcessEvaluator.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#findAll()
	 */
	@Override
	public List<TeacherProcessEvaluator> findAll() {
		List<TeacherProcessEvaluator> instances = new ArrayList<TeacherProcessEvaluator>();
		logger.debug("getting all TeacherProcessEvaluator instances");
		
		// Loads the whole table; with no Order, row order is whatever the database returns.
		instances = getSession().createCriteria(TeacherProcessEvaluator.class).list();
		
		if (instances.size() == 0){
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instances found");
		}				
		
		return instances;
	}

	/**
	 * Matches on every non-null, non-identifier property of the probe, combined with AND.
	 */
	@SuppressWarnings("unchecked")
	protected List<TeacherProcessEvaluator> findByExample(final TeacherProcessEvaluator instance) {
		logger.debug("finding TeacherProcessEvaluator instance by example");
		List<TeacherProcessEvaluator> results = (List<TeacherProcessEvaluator>) getSession()
				.createCriteria(TeacherProcessEvaluator.class)
				.add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessEvaluatorDAO#findByFieldParcial(TeacherProcessEvaluator.Fields, java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<TeacherProcessEvaluator> findByFieldParcial(TeacherProcessEvaluator.Fields field, final java.lang.String value) {
		logger.debug("finding TeacherProcessEvaluator instance by parcial value: " + field + " like " + value);
		// Uses field's toString as the property name, so each Fields constant must match a mapped
		// property; value "ana" becomes the case-insensitive pattern %ana%.
		List<TeacherProcessEvaluator> results = (List<TeacherProcessEvaluator>) getSession()
				.createCriteria(TeacherProcessEvaluator.class)
				.add(Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}
}
