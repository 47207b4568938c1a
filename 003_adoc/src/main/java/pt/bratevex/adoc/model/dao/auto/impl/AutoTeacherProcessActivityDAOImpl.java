/*
 * Provides Hibernate data access for TeacherProcessActivity: persist, reattach, delete and merge,
 * lookup by key, full listing, and equality or substring queries. Each method gets its session
 * from ADOCFactory through getSession at call time, so the caller's session and transaction decide
 * when work reaches the database. Nothing here opens, flushes or commits anything. The
 * single-field finders each fill a fresh entity with one value and pass it to findByExample, which
 * turns its non-null properties into equality conditions.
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
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessActivityDAO;
import pt.bratevex.adoc.model.data.TeacherProcessActivity;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

public abstract class AutoTeacherProcessActivityDAOImpl implements IAutoTeacherProcessActivityDAO {

	@Override
	public IDataSet<TeacherProcessActivity> getTeacherProcessActivityDataSet() {
		// A new HibernateDataSet is built on every call from the entity class, this DAO and the
		// entity's primary-key field list.
		return new HibernateDataSet(TeacherProcessActivity.class,this,TeacherProcessActivity.getPKFieldListAsString());
	}
	
	/**
	 * No session is cached in a field, so each operation uses whatever session ADOCFactory returns
	 * at that moment.
	 */
	public  Session getSession() {
        return ADOCFactory.getSession();
	}
	
	/**
	 * Protected, so subclasses log through the same wrapper.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();

    @Override
	public void persist(TeacherProcessActivity transientInstance) {
        logger.debug("persisting TeacherProcessActivity instance");
        // persist makes a new instance managed; the insert may not run until the session flushes.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
	public void attachDirty(TeacherProcessActivity instance) {
        logger.debug("attaching dirty TeacherProcessActivity instance");
        // saveOrUpdate inserts an instance Hibernate considers unsaved and updates one it
        // considers detached.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
	public void attachClean(TeacherProcessActivity instance) {
        logger.debug("attaching clean TeacherProcessActivity instance");
        // LockOptions.NONE reattaches a detached instance without a version check or database
        // lock, treating its current state as matching the row.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
	public void delete(TeacherProcessActivity persistentInstance) {
        logger.debug("deleting TeacherProcessActivity instance");
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
	public TeacherProcessActivity merge(TeacherProcessActivity detachedInstance) {
        logger.debug("merging TeacherProcessActivity instance");
        // The argument stays detached; callers must continue with the returned managed copy.
        TeacherProcessActivity result = (TeacherProcessActivity) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
	public TeacherProcessActivity findById( java.lang.Long id) {
        logger.debug("getting TeacherProcessActivity instance with id: " + id);
        // get returns null when no row has this id, so callers must check the result.
        TeacherProcessActivity instance = (TeacherProcessActivity) 
                getSession()
                .get(TeacherProcessActivity.class, id);
        if (instance==null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @SuppressWarnings("unchecked")
	@Override
	public List<TeacherProcessActivity> findAll(){
    	List<TeacherProcessActivity> instances=new ArrayList<TeacherProcessActivity>();
    	logger.debug("getting all TeacherProcessActivity instances");
    	
    	// A Criteria with no restrictions loads every row; an empty table yields an empty list.
    	instances = getSession().createCriteria(TeacherProcessActivity.class).list();
    	
    	if (instances.size()>0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
		return instances;
    }

    @SuppressWarnings("unchecked")
	protected List<TeacherProcessActivity> findByExample(TeacherProcessActivity instance) {
        logger.debug("finding TeacherProcessActivity instance by example");
        // Example.create skips null properties by default, and excludeZeroes is not switched on,
        // so every non-null property of the probe, zero included, becomes an equality test.
        List<TeacherProcessActivity> results = getSession().createCriteria(TeacherProcessActivity.class)
                .add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }  
    
    @SuppressWarnings("unchecked")
    @Override
	public List<TeacherProcessActivity> findByFieldParcial(TeacherProcessActivity.Fields field, String value){
        logger.debug("finding TeacherProcessActivity instance by parcial value: " + field + " like " + value);
        // With MatchMode.ANYWHERE and ignoreCase, value "ana" becomes the pattern %ana% and
        // matches "Mariana" or "ANA". field.toString() is used as the property name, so it must
        // name a mapped property.
        List<TeacherProcessActivity> results = getSession().createCriteria(TeacherProcessActivity.class)
        		.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }

    
    	@Override
		public List<TeacherProcessActivity> findByDescription(String description) {
    		// Only description is set on the probe, so the filter is that value plus any non-null
    		// default the new entity carries; a null description adds no condition.
    		TeacherProcessActivity instance = new TeacherProcessActivity();
			instance.setDescription(description);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessActivity> findBySourceId(String sourceId) {
    		// Same probe technique, keyed on sourceId alone.
    		TeacherProcessActivity instance = new TeacherProcessActivity();
			instance.setSourceId(sourceId);
			return findByExample(instance);
		}
    
}
