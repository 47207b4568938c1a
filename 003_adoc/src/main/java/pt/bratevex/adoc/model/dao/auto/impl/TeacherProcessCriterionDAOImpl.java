/*
 * Maps TeacherProcessCriterion objects to and from the database through Hibernate. persist,
 * attachDirty, merge and delete change the session's persistence context, while findById, findAll,
 * findByExample and findByFieldParcial read through get or Criteria queries. Every method fetches
 * its session through getSession, which delegates to ADOCFactory, so these methods share the
 * session rather than any field. Debug logging brackets each call, and the closing message appears
 * only when the Hibernate call returned without throwing.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessCriterionDAO;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The Class TeacherProcessCriterionDAOImpl.
 */
public class TeacherProcessCriterionDAOImpl extends AutoTeacherProcessCriterionDAOImpl implements ITeacherProcessCriterionDAO {
	
	/**
	 * The body is empty; construction relies on the superclass constructor and the logger field
	 * initialiser.
	 */
	public TeacherProcessCriterionDAOImpl() {
		
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#getTeacherProcessCriterionDataSet()
	 */
	@Override
	public IDataSet<TeacherProcessCriterion> getTeacherProcessCriterionDataSet() {
		// The raw HibernateDataSet type leaves the generic assignment unchecked; the primary-key
		// names come from TeacherProcessCriterion.getPKFieldListAsString.
		return new HibernateDataSet(TeacherProcessCriterion.class,this,TeacherProcessCriterion.getPKFieldListAsString());
	}
	
	public Session getSession() {
		// Every DAO method goes through here, so changing the session source here changes it for
		// all of them at once.
		return ADOCFactory.getSession();
	}
	
	/** The logger. */
	protected ILogWrapper logger = DIFLogger.getLogger();

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#persist(pt.bratevex.adoc.model.data.TeacherProcessCriterion)
	 */
	@Override
	public void persist(TeacherProcessCriterion transientInstance) {
		logger.debug("persisting TeacherProcessCriterion instance");
		// Meant for new instances; Hibernate rejects a detached instance that already has an
		// identifier.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#attachDirty(pt.bratevex.adoc.model.data.TeacherProcessCriterion)
	 */
	@Override
	public void attachDirty(TeacherProcessCriterion instance) {
		logger.debug("attaching dirty TeacherProcessCriterion instance");
		// If the session already holds a different object with the same identifier, Hibernate
		// throws instead of replacing it; merge handles that case.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#attachClean(pt.bratevex.adoc.model.data.TeacherProcessCriterion)
	 */
	@Override
	public void attachClean(TeacherProcessCriterion instance) {
		logger.debug("attaching clean TeacherProcessCriterion instance");
		// Reattaches without touching the database, so changes made to the instance from here on
		// are detected at flush.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#delete(pt.bratevex.adoc.model.data.TeacherProcessCriterion)
	 */
	@Override
	public void delete(TeacherProcessCriterion persistentInstance) {
		logger.debug("deleting TeacherProcessCriterion instance");
		// Deletion is scheduled in the session and executed when it flushes.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#merge(pt.bratevex.adoc.model.data.TeacherProcessCriterion)
	 */
	@Override
	public TeacherProcessCriterion merge(TeacherProcessCriterion detachedInstance) {
		logger.debug("merging TeacherProcessCriterion instance");
		// Unlike attachDirty, this works even when the session already has an object with the same
		// id, because state is copied rather than the argument attached.
		TeacherProcessCriterion result = (TeacherProcessCriterion) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#findById(java.lang.Long)
	 */
	@Override
	public TeacherProcessCriterion findById(final Long id) {
		logger.debug("getting TeacherProcessCriterion instance with id: " + id);
		// Returns null for an unknown id; the debug lines only record which of the two outcomes
		// happened.
		TeacherProcessCriterion instance = (TeacherProcessCriterion) getSession().get(TeacherProcessCriterion.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#findAll()
	 */
	@Override
	public List<TeacherProcessCriterion> findAll() {
		List<TeacherProcessCriterion> instances = new ArrayList<TeacherProcessCriterion>();
		logger.debug("getting all TeacherProcessCriterion instances");
		
		// No Order is added, so rows come back in whatever order the database returns them.
		instances = getSession().createCriteria(TeacherProcessCriterion.class).list();
		
		// An empty table gives an empty list rather than null, so callers can iterate without a
		// null check.
		if (instances.size() == 0){
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instances found");
		}				
		
		return instances;
	}

	/**
	 * Protected, so only this class and subclasses can query by example; a property left null on
	 * the probe adds no condition, so a blank probe returns every row.
	 */
	@SuppressWarnings("unchecked")
	protected List<TeacherProcessCriterion> findByExample(final TeacherProcessCriterion instance) {
		logger.debug("finding TeacherProcessCriterion instance by example");
		List<TeacherProcessCriterion> results = (List<TeacherProcessCriterion>) getSession()
				.createCriteria(TeacherProcessCriterion.class)
				.add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCriterionDAO#findByFieldParcial(TeacherProcessCriterion.Fields, java.lang.String)
	 */
	@Override
	public List<TeacherProcessCriterion> findByFieldParcial(TeacherProcessCriterion.Fields field, final java.lang.String value) {
		logger.debug("finding TeacherProcessCriterion instance by parcial value: " + field + " like " + value);
		// The pattern becomes %value% compared case-insensitively, so value "crit" matches
		// "Criterion" and "SUBCRIT"; an unmapped field name makes the query fail.
		List<TeacherProcessCriterion> results = (List<TeacherProcessCriterion>) getSession()
				.createCriteria(TeacherProcessCriterion.class)
				.add(Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}
}
