/*
 * Gives Teacher entities create, update, reattach, delete and query operations, each one
 * delegating directly to the Hibernate Session returned by ADOCFactory.getSession(). No state is
 * held besides the logger, so the DAO relies on the caller having an open session and managing its
 * transaction. Queries are Criteria-based: a primary-key lookup, a full table read, query by
 * example and an anywhere-in-string match on a single property. Hibernate exceptions are not
 * caught and reach the caller unchanged.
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
import pt.bratevex.adoc.model.dao.ITeacherDAO;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class Teacher.
 */
public class TeacherDAOImpl extends AutoTeacherDAOImpl implements ITeacherDAO {		
		
	/**
	 * Returns a new HibernateDataSet each time, built from the Teacher class, this DAO and
	 * Teacher's primary-key field names.
	 */
	@Override
	public IDataSet<Teacher> getTeacherDataSet() {
		return new HibernateDataSet<Teacher>(Teacher.class, this, Teacher.getPKFieldListAsString());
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
	public void persist(Teacher transientInstance) {
	        logger.debug("persisting Teacher instance");
	        getSession().persist(transientInstance);
	        logger.debug("persist successful");
	}

	/**
     * attachDirty
     * @param instance
     */
	@Override
	public void attachDirty(Teacher instance) {
	        logger.debug("attaching dirty Teacher instance");
	        // saveOrUpdate inserts when Hibernate sees the instance as unsaved and schedules an
	        // update otherwise, so one call handles both new and detached Teachers.
	        getSession().saveOrUpdate(instance);
	        logger.debug("attach successful");
	}

	/**
     * attachClean
     * @param instance
     */
	@Override
	public void attachClean(Teacher instance) {
	        logger.debug("attaching clean Teacher instance");
	        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
	        logger.debug("attach successful");
	}
	
	/**
     * delete
     * @param persistentInstance
     */
	@Override
	public void delete(Teacher persistentInstance) {
	        logger.debug("deleting Teacher instance");
	        // The instance is scheduled for removal; the DELETE statement runs when the session
	        // flushes.
	        getSession().delete(persistentInstance);
	        logger.debug("delete successful");
	}
	
	/**
     * merge
     * @param detachedInstance
     */
	@Override
	public Teacher merge(Teacher detachedInstance) {
	        logger.debug("merging Teacher instance");
	        Teacher result = (Teacher) getSession().merge(detachedInstance);
	        logger.debug("merge successful");
	        return result;
	}

	/**
     * findById
     * @param id
     */
	@Override
	public Teacher findById(Long id) {
	        logger.debug("getting Teacher instance with id: " + id);
		    Teacher instance = (Teacher) getSession().get(Teacher.class, id);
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
	public List<Teacher> findAll() {
	        List<Teacher> instances = new ArrayList<Teacher>();
	        logger.debug("getting all Teacher instances");   
	        // The Criteria has no restriction or ordering, so every Teacher row is loaded in no
	        // defined order, and an empty table yields an empty list rather than null.
	        instances = this.getSession().createCriteria(Teacher.class).list();			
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
	protected List<Teacher> findByExample(Teacher instance) {
	        logger.debug("finding Teacher instance by example");
	        // Example.create matches on the non-null simple properties of the probe and ignores
	        // its identifier and associations, so a Teacher with only one field set filters on
	        // that field alone.
	        List<Teacher> results = getSession()
	                .createCriteria(Teacher.class)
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
	public List<Teacher> findByFieldParcial(Teacher.Fields field, String value) {
			logger.debug("finding Teacher instance by parcial value: " + field + " like " + value);
			// Criteria.list returns a raw List, so this typed assignment is an unchecked
			// conversion. The like uses MatchMode.ANYWHERE with ignoreCase, so value "sil" becomes
			// the pattern %sil% and matches "Silva" against the property named by
			// field.toString().
			@SuppressWarnings("unchecked")
			List<Teacher> results = getSession()
					.createCriteria(Teacher.class).add(
					Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
			logger.debug("find by parcial value successful, result size: " + results.size());
			return results;
	}
}
