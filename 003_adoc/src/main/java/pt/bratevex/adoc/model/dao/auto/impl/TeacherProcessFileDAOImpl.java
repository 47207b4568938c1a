/*
 * Stores and retrieves TeacherProcessFile entities through Hibernate, extending
 * AutoTeacherProcessFileDAOImpl and implementing ITeacherProcessFileDAO. Nothing is cached between
 * calls: getSession asks ADOCFactory for a session each time, and each method makes one Session
 * call on it. The write methods differ in the object state they expect. persist is for new
 * objects, attachDirty for new or edited ones, attachClean for unchanged detached ones, merge for
 * when the argument must stay detached, and delete for removal. Lookups go by id, over all rows,
 * by example or by a substring match on one field.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessFileDAO;
import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The Class TeacherProcessFileDAOImpl.
 */
public class TeacherProcessFileDAOImpl extends AutoTeacherProcessFileDAOImpl implements ITeacherProcessFileDAO {
	
	/**
	 * Empty; the logger field is already set once this body runs.
	 */
	public TeacherProcessFileDAOImpl() {
		
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#getTeacherProcessFileDataSet()
	 */
	@Override
	public IDataSet<TeacherProcessFile> getTeacherProcessFileDataSet() {
		// Builds a new HibernateDataSet per call from the entity class, this DAO and the
		// primary-key field list.
		return new HibernateDataSet(TeacherProcessFile.class,this,TeacherProcessFile.getPKFieldListAsString());
	}
	
	public Session getSession() {
		// The single point where this DAO obtains its session.
		return ADOCFactory.getSession();
	}
	
	/** The logger. */
	protected ILogWrapper logger = DIFLogger.getLogger();

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#persist(pt.bratevex.adoc.model.data.TeacherProcessFile)
	 */
	@Override
	public void persist(TeacherProcessFile transientInstance) {
		logger.debug("persisting TeacherProcessFile instance");
		// Queues an insert for a new TeacherProcessFile; the database sees it once the session
		// flushes.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#attachDirty(pt.bratevex.adoc.model.data.TeacherProcessFile)
	 */
	@Override
	public void attachDirty(TeacherProcessFile instance) {
		logger.debug("attaching dirty TeacherProcessFile instance");
		// Suits objects whose stored state is unknown to the caller, since Hibernate decides
		// between insert and update.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#attachClean(pt.bratevex.adoc.model.data.TeacherProcessFile)
	 */
	@Override
	public void attachClean(TeacherProcessFile instance) {
		logger.debug("attaching clean TeacherProcessFile instance");
		// Reattaches with no lock and no SQL; afterwards the instance is managed and later changes
		// flush normally.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#delete(pt.bratevex.adoc.model.data.TeacherProcessFile)
	 */
	@Override
	public void delete(TeacherProcessFile persistentInstance) {
		logger.debug("deleting TeacherProcessFile instance");
		// The row is removed only when the session flushes.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#merge(pt.bratevex.adoc.model.data.TeacherProcessFile)
	 */
	@Override
	public TeacherProcessFile merge(TeacherProcessFile detachedInstance) {
		logger.debug("merging TeacherProcessFile instance");
		// Callers must use the returned object; the one passed in stays detached and is ignored by
		// later flushes.
		TeacherProcessFile result = (TeacherProcessFile) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#findById(java.lang.Long)
	 */
	@Override
	public TeacherProcessFile findById(final Long id) {
		logger.debug("getting TeacherProcessFile instance with id: " + id);
		// Null when no row has this id, so a caller that needs an object must check before use.
		TeacherProcessFile instance = (TeacherProcessFile) getSession().get(TeacherProcessFile.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#findAll()
	 */
	@Override
	public List<TeacherProcessFile> findAll() {
		List<TeacherProcessFile> instances = new ArrayList<TeacherProcessFile>();
		logger.debug("getting all TeacherProcessFile instances");
		
		// Every row is returned; an empty table yields an empty list, and the size test below
		// picks the log message.
		instances = getSession().createCriteria(TeacherProcessFile.class).list();
		
		if (instances.size() == 0){
			logger.debug("get successful, no instance found");
		}
		else{
			logger.debug("get successful, instances found");
		}				
		
		return instances;
	}

	/**
	 * A probe with no non-null properties adds no condition and returns all rows.
	 */
	@SuppressWarnings("unchecked")
	protected List<TeacherProcessFile> findByExample(final TeacherProcessFile instance) {
		logger.debug("finding TeacherProcessFile instance by example");
		List<TeacherProcessFile> results = (List<TeacherProcessFile>) getSession()
				.createCriteria(TeacherProcessFile.class)
				.add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.adoc.model.dao.auto.ITeacherProcessFileDAO#findByFieldParcial(TeacherProcessFile.Fields, java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<TeacherProcessFile> findByFieldParcial(TeacherProcessFile.Fields field, final java.lang.String value) {
		logger.debug("finding TeacherProcessFile instance by parcial value: " + field + " like " + value);
		// Substring search: value "pdf" matches "report.PDF" and "pdfs" because the pattern is
		// %value% and the comparison ignores case.
		List<TeacherProcessFile> results = (List<TeacherProcessFile>) getSession()
				.createCriteria(TeacherProcessFile.class)
				.add(Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}
}
