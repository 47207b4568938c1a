/*
 * Gives Hibernate-backed data access for TeacherProcessCritHistory records: writes, reattachment,
 * deletion and lookups all run against the session that getSession obtains from ADOCFactory on
 * every call. This class adds no state of its own except the logger. Each operation logs a debug
 * line, makes one Session call and logs again. No exception is caught, so a Hibernate failure
 * propagates to the caller and the closing log line is never written. Transaction boundaries and
 * flushing are left to whoever manages that session.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessCritHistoryDAO;
import pt.bratevex.adoc.model.data.TeacherProcessCritHistory;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The Class TeacherProcessCritHistoryDAOImpl.
 */
public class TeacherProcessCritHistoryDAOImpl extends AutoTeacherProcessCritHistoryDAOImpl implements ITeacherProcessCritHistoryDAO {
	
	/**
	 * Needs no setup; the logger field is initialised during construction, before this empty body
	 * runs.
	 */
	public TeacherProcessCritHistoryDAOImpl() {
		
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#getTeacherProcessCritHistoryDataSet()
	 */
	@Override
	public IDataSet<TeacherProcessCritHistory> getTeacherProcessCritHistoryDataSet() {
		// Hands the entity class, this DAO and the primary-key field names to a HibernateDataSet;
		// a new data set is built on every call and none is cached.
		return new HibernateDataSet(TeacherProcessCritHistory.class,this,TeacherProcessCritHistory.getPKFieldListAsString());
	}
	
	public Session getSession() {
		// The session is looked up on every call rather than stored, so each operation uses
		// whatever session ADOCFactory returns at that moment.
		return ADOCFactory.getSession();
	}
	
	/** The logger. */
	protected ILogWrapper logger = DIFLogger.getLogger();

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#persist(pt.bratevex.adoc.model.data.TeacherProcessCritHistory)
	 */
	@Override
	public void persist(TeacherProcessCritHistory transientInstance) {
		logger.debug("persisting TeacherProcessCritHistory instance");
		// persist makes a transient instance managed; the INSERT may be deferred until the session
		// flushes, so generated values may not be visible yet.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#attachDirty(pt.bratevex.adoc.model.data.TeacherProcessCritHistory)
	 */
	@Override
	public void attachDirty(TeacherProcessCritHistory instance) {
		logger.debug("attaching dirty TeacherProcessCritHistory instance");
		// saveOrUpdate inserts when the instance looks unsaved, for example with a null
		// identifier, and otherwise schedules an update of the existing row.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#attachClean(pt.bratevex.adoc.model.data.TeacherProcessCritHistory)
	 */
	@Override
	public void attachClean(TeacherProcessCritHistory instance) {
		logger.debug("attaching clean TeacherProcessCritHistory instance");
		// Locking with LockOptions.NONE only reassociates the detached instance with the session,
		// with no SELECT FOR UPDATE and no version check, so edits made while detached are treated
		// as already stored.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#delete(pt.bratevex.adoc.model.data.TeacherProcessCritHistory)
	 */
	@Override
	public void delete(TeacherProcessCritHistory persistentInstance) {
		logger.debug("deleting TeacherProcessCritHistory instance");
		// The row is removed at flush time; the instance must carry an identifier the session can
		// resolve.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#merge(pt.bratevex.adoc.model.data.TeacherProcessCritHistory)
	 */
	@Override
	public TeacherProcessCritHistory merge(TeacherProcessCritHistory detachedInstance) {
		logger.debug("merging TeacherProcessCritHistory instance");
		// merge copies the detached state onto a managed copy and returns that copy; the argument
		// stays detached, so callers must keep using the result.
		TeacherProcessCritHistory result = (TeacherProcessCritHistory) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#findById(java.lang.Long)
	 */
	@Override
	public TeacherProcessCritHistory findById(final Long id) {
		logger.debug("getting TeacherProcessCritHistory instance with id: " + id);
		// get checks the session cache first, then the database, and yields null instead of
		// throwing when no row has this id.
		TeacherProcessCritHistory instance = (TeacherProcessCritHistory) getSession().get(TeacherProcessCritHistory.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#findAll()
	 */
	@Override
	public List<TeacherProcessCritHistory> findAll() {
		List<TeacherProcessCritHistory> instances = new ArrayList<TeacherProcessCritHistory>();
		logger.debug("getting all TeacherProcessCritHistory instances");
		
		// A Criteria with no restrictions selects every row of the entity, in no defined order.
		instances = getSession().createCriteria(TeacherProcessCritHistory.class).list();
		
		if (instances.size() == 0){
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instances found");
		}				
		
		return instances;
	}

	@SuppressWarnings("unchecked")
	protected List<TeacherProcessCritHistory> findByExample(final TeacherProcessCritHistory instance) {
		logger.debug("finding TeacherProcessCritHistory instance by example");
		// Example.create matches on the probe's non-null properties and ignores the identifier, so
		// an instance with only one field set filters on that field alone.
		List<TeacherProcessCritHistory> results = (List<TeacherProcessCritHistory>) getSession()
				.createCriteria(TeacherProcessCritHistory.class)
				.add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessCritHistoryDAO#findByFieldParcial(TeacherProcessCritHistory.Fields, java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<TeacherProcessCritHistory> findByFieldParcial(TeacherProcessCritHistory.Fields field, final java.lang.String value) {
		logger.debug("finding TeacherProcessCritHistory instance by parcial value: " + field + " like " + value);
		// MatchMode.ANYWHERE wraps the value in % on both sides and ignoreCase makes the test
		// case-insensitive, so value "rev" matches "Review" and "PREVIOUS"; field.toString() must
		// name a mapped property or Hibernate rejects the query.
		List<TeacherProcessCritHistory> results = (List<TeacherProcessCritHistory>) getSession()
				.createCriteria(TeacherProcessCritHistory.class)
				.add(Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}
}
