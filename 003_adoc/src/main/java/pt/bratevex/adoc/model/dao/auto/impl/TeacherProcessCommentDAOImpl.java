/*
 * Reads and writes TeacherProcessComment entities via the Hibernate Session that ADOCFactory
 * provides, asking for it again in each method. Instances pass through as given, except that merge
 * hands back the managed copy and the finders return entities attached to the current session.
 * Debug lines wrap every operation; any Hibernate exception propagates unchanged and skips the
 * closing success line. Transactions and flushing are left to code around the DAO.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessCommentDAO;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class TeacherProcessComment.
 */
public class TeacherProcessCommentDAOImpl extends AutoTeacherProcessCommentDAOImpl implements ITeacherProcessCommentDAO {		
		
	/**
	 * A new HibernateDataSet on each call, built with the TeacherProcessComment class, this DAO
	 * and the primary-key field list string.
	 */
	@Override
	public IDataSet<TeacherProcessComment> getTeacherProcessCommentDataSet() {
		return new HibernateDataSet<TeacherProcessComment>(TeacherProcessComment.class, this, TeacherProcessComment.getPKFieldListAsString());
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
	public void persist(TeacherProcessComment transientInstance) {
	        logger.debug("persisting TeacherProcessComment instance");
	        // The comment becomes managed in the shared session; Hibernate persist rejects an
	        // instance that is detached rather than new.
	        getSession().persist(transientInstance);
	        logger.debug("persist successful");
	}

	/**
     * attachDirty
     * @param instance
     */
	@Override
	public void attachDirty(TeacherProcessComment instance) {
	        logger.debug("attaching dirty TeacherProcessComment instance");
	        // Unlike merge, saveOrUpdate attaches the given object itself, so it fails if the
	        // session already holds another instance with the same id.
	        getSession().saveOrUpdate(instance);
	        logger.debug("attach successful");
	}

	/**
     * attachClean
     * @param instance
     */
	@Override
	public void attachClean(TeacherProcessComment instance) {
	        logger.debug("attaching clean TeacherProcessComment instance");
	        // Reattaching without a lock assumes the comment matches its database row; edits made
	        // after this call are flushed, edits made before it are not.
	        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
	        logger.debug("attach successful");
	}
	
	/**
     * delete
     * @param persistentInstance
     */
	@Override
	public void delete(TeacherProcessComment persistentInstance) {
	        logger.debug("deleting TeacherProcessComment instance");
	        getSession().delete(persistentInstance);
	        logger.debug("delete successful");
	}
	
	/**
     * merge
     * @param detachedInstance
     */
	@Override
	public TeacherProcessComment merge(TeacherProcessComment detachedInstance) {
	        logger.debug("merging TeacherProcessComment instance");
	        TeacherProcessComment result = (TeacherProcessComment) getSession().merge(detachedInstance);
	        logger.debug("merge successful");
	        return result;
	}

	/**
     * findById
     * @param id
     */
	@Override
	public TeacherProcessComment findById(Long id) {
	        logger.debug("getting TeacherProcessComment instance with id: " + id);
		    // get returns null for a missing row; that null picks the debug branch below and is
		    // passed straight to the caller.
		    TeacherProcessComment instance = (TeacherProcessComment) getSession().get(TeacherProcessComment.class, id);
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
	public List<TeacherProcessComment> findAll() {
	        List<TeacherProcessComment> instances = new ArrayList<TeacherProcessComment>();
	        logger.debug("getting all TeacherProcessComment instances");   
	        // Every row is returned in no guaranteed order; the list is empty, never null, when
	        // the table has no rows.
	        instances = this.getSession().createCriteria(TeacherProcessComment.class).list();			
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
	protected List<TeacherProcessComment> findByExample(TeacherProcessComment instance) {
	        logger.debug("finding TeacherProcessComment instance by example");
	        // Only non-null properties of the probe take part, as equality tests; Example ignores
	        // the probe's id and associations.
	        List<TeacherProcessComment> results = getSession()
	                .createCriteria(TeacherProcessComment.class)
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
	public List<TeacherProcessComment> findByFieldParcial(TeacherProcessComment.Fields field, String value) {
			logger.debug("finding TeacherProcessComment instance by parcial value: " + field + " like " + value);
			// Needed because Criteria.list is untyped. The search pattern is %value% with case
			// ignored, so "note" finds "Footnote added", and field.toString() has to be a property
			// name in the mapping.
			@SuppressWarnings("unchecked")
			List<TeacherProcessComment> results = getSession()
					.createCriteria(TeacherProcessComment.class).add(
					Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
			logger.debug("find by parcial value successful, result size: " + results.size());
			return results;
	}
}
