/*
 * Supplies Hibernate persistence for TeacherProcess entities without holding a session field. Each
 * method asks getSession for the current ADOCFactory session and issues a single Hibernate
 * operation on it. Writes are queued in that session and reach the database when it flushes. Reads
 * use get for the primary key and Criteria queries for everything else. Every path logs at debug
 * level before and after its call, and failures propagate unchanged to the caller.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessDAO;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The Class TeacherProcessDAOImpl.
 */
public class TeacherProcessDAOImpl extends AutoTeacherProcessDAOImpl implements ITeacherProcessDAO {
	
	/**
	 * Nothing is set here; logger is assigned by its field initialiser during construction.
	 */
	public TeacherProcessDAOImpl() {
		
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#getTeacherProcessDataSet()
	 */
	@Override
	public IDataSet<TeacherProcess> getTeacherProcessDataSet() {
		// Returns a fresh data set bound to this DAO, keyed by the field names from
		// TeacherProcess.getPKFieldListAsString.
		return new HibernateDataSet(TeacherProcess.class,this,TeacherProcess.getPKFieldListAsString());
	}
	
	public Session getSession() {
		// Because no session is held, session lifetime and thread binding are decided entirely by
		// ADOCFactory.
		return ADOCFactory.getSession();
	}
	
	/** The logger. */
	protected ILogWrapper logger = DIFLogger.getLogger();

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#persist(pt.bratevex.adoc.model.data.TeacherProcess)
	 */
	@Override
	public void persist(TeacherProcess transientInstance) {
		logger.debug("persisting TeacherProcess instance");
		// The instance becomes managed in this session; its row is written at flush, not
		// necessarily now.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#attachDirty(pt.bratevex.adoc.model.data.TeacherProcess)
	 */
	@Override
	public void attachDirty(TeacherProcess instance) {
		logger.debug("attaching dirty TeacherProcess instance");
		// Chooses insert or update from the instance's identifier state, so one call serves both
		// new and edited objects.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#attachClean(pt.bratevex.adoc.model.data.TeacherProcess)
	 */
	@Override
	public void attachClean(TeacherProcess instance) {
		logger.debug("attaching clean TeacherProcess instance");
		// LockOptions.NONE reassociates the instance without a database round trip; unlike
		// attachDirty it schedules no update.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#delete(pt.bratevex.adoc.model.data.TeacherProcess)
	 */
	@Override
	public void delete(TeacherProcess persistentInstance) {
		logger.debug("deleting TeacherProcess instance");
		// Deletion is scheduled and executed when the session flushes.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#merge(pt.bratevex.adoc.model.data.TeacherProcess)
	 */
	@Override
	public TeacherProcess merge(TeacherProcess detachedInstance) {
		logger.debug("merging TeacherProcess instance");
		// The cast is needed because Session.merge returns Object; later changes must be made on
		// the returned managed copy.
		TeacherProcess result = (TeacherProcess) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#findById(java.lang.Long)
	 */
	@Override
	public TeacherProcess findById(final Long id) {
		logger.debug("getting TeacherProcess instance with id: " + id);
		// An instance already cached in the session is returned without a query; otherwise one
		// SELECT by primary key runs, or null comes back.
		TeacherProcess instance = (TeacherProcess) getSession().get(TeacherProcess.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#findAll()
	 */
	@Override
	public List<TeacherProcess> findAll() {
		List<TeacherProcess> instances = new ArrayList<TeacherProcess>();
		logger.debug("getting all TeacherProcess instances");
		
		// An unrestricted Criteria loads every TeacherProcess row into memory at once.
		instances = getSession().createCriteria(TeacherProcess.class).list();
		
		if (instances.size() == 0){
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instances found");
		}				
		
		return instances;
	}

	@SuppressWarnings("unchecked")
	protected List<TeacherProcess> findByExample(final TeacherProcess instance) {
		logger.debug("finding TeacherProcess instance by example");
		// Null properties of the probe are ignored, so a probe with two properties set matches
		// only rows equal on both.
		List<TeacherProcess> results = (List<TeacherProcess>) getSession()
				.createCriteria(TeacherProcess.class)
				.add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessDAO#findByFieldParcial(TeacherProcess.Fields, java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<TeacherProcess> findByFieldParcial(TeacherProcess.Fields field, final java.lang.String value) {
		logger.debug("finding TeacherProcess instance by parcial value: " + field + " like " + value);
		// With MatchMode.ANYWHERE the pattern becomes %value%, so value "21" matches "2021" and
		// "A21B"; ignoreCase compares without regard to case.
		List<TeacherProcess> results = (List<TeacherProcess>) getSession()
				.createCriteria(TeacherProcess.class)
				.add(Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}
}
