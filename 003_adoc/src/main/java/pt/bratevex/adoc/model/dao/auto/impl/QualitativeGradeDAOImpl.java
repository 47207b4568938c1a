/*
 * Gives QualitativeGrade persistence by passing each operation to the Hibernate Session that
 * ADOCFactory supplies, which getSession fetches again on every call. The write methods (persist,
 * attachDirty, attachClean, delete, merge) change the session's view of one instance. They leave
 * flushing and transaction control to whoever owns that session. The read methods build a Criteria
 * over QualitativeGrade: by id, for all rows, by example, or by a case-insensitive substring on
 * one field. Each operation logs a debug line before and after, so a start line with no matching
 * success line marks a call that threw.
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
import pt.bratevex.adoc.model.dao.IQualitativeGradeDAO;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class QualitativeGrade.
 */
public class QualitativeGradeDAOImpl extends AutoQualitativeGradeDAOImpl implements IQualitativeGradeDAO {		
		
	/**
	 * Creates a new dataset on each call from the QualitativeGrade class, this DAO and the
	 * entity's primary-key field names joined into a string.
	 */
	@Override
	public IDataSet<QualitativeGrade> getQualitativeGradeDataSet() {
		return new HibernateDataSet<QualitativeGrade>(QualitativeGrade.class, this, QualitativeGrade.getPKFieldListAsString());
	}
	
	/**
	 * The session is looked up from ADOCFactory each time instead of being cached, so every method
	 * acts on whatever session the factory returns at that moment.
	 */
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
	public void persist(QualitativeGrade transientInstance) {
	        logger.debug("persisting QualitativeGrade instance");
	        // Hibernate persist makes the transient instance managed; its row is inserted when the
	        // session flushes, not necessarily here.
	        getSession().persist(transientInstance);
	        logger.debug("persist successful");
	}

	/**
     * attachDirty
     * @param instance
     */
	@Override
	public void attachDirty(QualitativeGrade instance) {
	        logger.debug("attaching dirty QualitativeGrade instance");
	        getSession().saveOrUpdate(instance);
	        logger.debug("attach successful");
	}

	/**
     * attachClean
     * @param instance
     */
	@Override
	public void attachClean(QualitativeGrade instance) {
	        logger.debug("attaching clean QualitativeGrade instance");
	        // Locking with LockOptions.NONE reattaches a detached instance as unmodified, with no
	        // database lock and no version check. Changes made after this call are tracked, but
	        // earlier ones are not written.
	        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
	        logger.debug("attach successful");
	}
	
	/**
     * delete
     * @param persistentInstance
     */
	@Override
	public void delete(QualitativeGrade persistentInstance) {
	        logger.debug("deleting QualitativeGrade instance");
	        getSession().delete(persistentInstance);
	        logger.debug("delete successful");
	}
	
	/**
     * merge
     * @param detachedInstance
     */
	@Override
	public QualitativeGrade merge(QualitativeGrade detachedInstance) {
	        logger.debug("merging QualitativeGrade instance");
	        // merge copies the detached state onto a managed instance and returns that copy; the
	        // argument stays detached, so callers must keep using the returned object.
	        QualitativeGrade result = (QualitativeGrade) getSession().merge(detachedInstance);
	        logger.debug("merge successful");
	        return result;
	}

	/**
     * findById
     * @param id
     */
	@Override
	public QualitativeGrade findById(Long id) {
	        logger.debug("getting QualitativeGrade instance with id: " + id);
		    QualitativeGrade instance = (QualitativeGrade) getSession().get(QualitativeGrade.class, id);
		    // Session.get returns null when no row has this id, so callers must handle a null
		    // result.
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
	public List<QualitativeGrade> findAll() {
	        List<QualitativeGrade> instances = new ArrayList<QualitativeGrade>();
	        logger.debug("getting all QualitativeGrade instances");   
	        instances = this.getSession().createCriteria(QualitativeGrade.class).list();			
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
	protected List<QualitativeGrade> findByExample(QualitativeGrade instance) {
	        logger.debug("finding QualitativeGrade instance by example");
	        List<QualitativeGrade> results = getSession()
	                .createCriteria(QualitativeGrade.class)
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
	public List<QualitativeGrade> findByFieldParcial(QualitativeGrade.Fields field, String value) {
			logger.debug("finding QualitativeGrade instance by parcial value: " + field + " like " + value);
			@SuppressWarnings("unchecked")
			List<QualitativeGrade> results = getSession()
					.createCriteria(QualitativeGrade.class).add(
					Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
			logger.debug("find by parcial value successful, result size: " + results.size());
			return results;
	}
}
