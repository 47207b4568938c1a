/*
 * Handles storage and lookup of TeacherProcessActivity records through Hibernate, taking the
 * session from ADOCFactory on every call rather than from a field. The DAO holds no session or
 * transaction state, so a caller must open the session and manage its transaction around these
 * calls. The write methods cover the object states: new (persist), detached and possibly changed
 * (attachDirty, merge), detached and unchanged (attachClean), and removal (delete). Queries return
 * managed instances, whose later changes that session tracks.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessActivityDAO;
import pt.bratevex.adoc.model.data.TeacherProcessActivity;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class TeacherProcessActivity.
 */
public class TeacherProcessActivityDAOImpl extends AutoTeacherProcessActivityDAOImpl implements ITeacherProcessActivityDAO {		
		
	/**
	 * The dataset is rebuilt on each call from the entity class, this DAO and the key field names
	 * from TeacherProcessActivity.getPKFieldListAsString().
	 */
	@Override
	public IDataSet<TeacherProcessActivity> getTeacherProcessActivityDataSet() {
		return new HibernateDataSet<TeacherProcessActivity>(TeacherProcessActivity.class, this, TeacherProcessActivity.getPKFieldListAsString());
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
	public void persist(TeacherProcessActivity transientInstance) {
	        logger.debug("persisting TeacherProcessActivity instance");
	        getSession().persist(transientInstance);
	        logger.debug("persist successful");
	}

	/**
     * attachDirty
     * @param instance
     */
	@Override
	public void attachDirty(TeacherProcessActivity instance) {
	        logger.debug("attaching dirty TeacherProcessActivity instance");
	        getSession().saveOrUpdate(instance);
	        logger.debug("attach successful");
	}

	/**
     * attachClean
     * @param instance
     */
	@Override
	public void attachClean(TeacherProcessActivity instance) {
	        logger.debug("attaching clean TeacherProcessActivity instance");
	        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
	        logger.debug("attach successful");
	}
	
	/**
     * delete
     * @param persistentInstance
     */
	@Override
	public void delete(TeacherProcessActivity persistentInstance) {
	        logger.debug("deleting TeacherProcessActivity instance");
	        // A detached instance is accepted too, because Hibernate reattaches it before
	        // scheduling removal; the row is deleted on flush.
	        getSession().delete(persistentInstance);
	        logger.debug("delete successful");
	}
	
	/**
     * merge
     * @param detachedInstance
     */
	@Override
	public TeacherProcessActivity merge(TeacherProcessActivity detachedInstance) {
	        logger.debug("merging TeacherProcessActivity instance");
	        // The returned object is the session-managed one: later changes to result are saved,
	        // but further changes to detachedInstance are not.
	        TeacherProcessActivity result = (TeacherProcessActivity) getSession().merge(detachedInstance);
	        logger.debug("merge successful");
	        return result;
	}

	/**
     * findById
     * @param id
     */
	@Override
	public TeacherProcessActivity findById(Long id) {
	        logger.debug("getting TeacherProcessActivity instance with id: " + id);
		    // get consults the session cache first and returns null when no row matches the id.
		    TeacherProcessActivity instance = (TeacherProcessActivity) getSession().get(TeacherProcessActivity.class, id);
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
	public List<TeacherProcessActivity> findAll() {
	        List<TeacherProcessActivity> instances = new ArrayList<TeacherProcessActivity>();
	        logger.debug("getting all TeacherProcessActivity instances");   
	        // No restriction is added, so this reads the entire table into memory as one list.
	        instances = this.getSession().createCriteria(TeacherProcessActivity.class).list();			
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
	protected List<TeacherProcessActivity> findByExample(TeacherProcessActivity instance) {
	        logger.debug("finding TeacherProcessActivity instance by example");
	        // Query by example uses only the probe's non-null property values, compared for
	        // equality, so a probe with every property null matches every row.
	        List<TeacherProcessActivity> results = getSession()
	                .createCriteria(TeacherProcessActivity.class)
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
	public List<TeacherProcessActivity> findByFieldParcial(TeacherProcessActivity.Fields field, String value) {
			logger.debug("finding TeacherProcessActivity instance by parcial value: " + field + " like " + value);
			// Silences the unchecked conversion from Criteria's raw list. MatchMode.ANYWHERE turns
			// value "plan" into the pattern %plan%, which is matched ignoring case against the
			// property named by field.toString().
			@SuppressWarnings("unchecked")
			List<TeacherProcessActivity> results = getSession()
					.createCriteria(TeacherProcessActivity.class).add(
					Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
			logger.debug("find by parcial value successful, result size: " + results.size());
			return results;
	}
}
