/*
 * Provides Hibernate data access for TeacherProcessComment: persist, reattach, delete and merge,
 * lookup by key, full listing, equality queries on title, body, date and type, and a
 * case-insensitive substring search. Each operation gets its session from ADOCFactory through
 * getSession, so transaction and flush timing belong to the caller. The four single-field finders
 * share one pattern: a blank entity gets one value and findByExample turns its non-null properties
 * into equality conditions.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessCommentDAO;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

public abstract class AutoTeacherProcessCommentDAOImpl implements IAutoTeacherProcessCommentDAO {

	@Override
	public IDataSet<TeacherProcessComment> getTeacherProcessCommentDataSet() {
		// Each call builds a fresh data set bound to this DAO and the comment's primary-key field
		// list.
		return new HibernateDataSet(TeacherProcessComment.class,this,TeacherProcessComment.getPKFieldListAsString());
	}
	
	public  Session getSession() {
        // Each call asks ADOCFactory again, so the methods below never hold a session between
        // calls.
        return ADOCFactory.getSession();
	}
	
	/**
	 * Protected so subclasses share the same logging wrapper.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();

    @Override
	public void persist(TeacherProcessComment transientInstance) {
        logger.debug("persisting TeacherProcessComment instance");
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
	public void attachDirty(TeacherProcessComment instance) {
        logger.debug("attaching dirty TeacherProcessComment instance");
        // saveOrUpdate chooses between insert and update by whether Hibernate considers the
        // instance unsaved.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
	public void attachClean(TeacherProcessComment instance) {
        logger.debug("attaching clean TeacherProcessComment instance");
        // Reattaching with LockOptions.NONE does no version check and takes no database lock; the
        // state of the instance is assumed to match the row.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
	public void delete(TeacherProcessComment persistentInstance) {
        logger.debug("deleting TeacherProcessComment instance");
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
	public TeacherProcessComment merge(TeacherProcessComment detachedInstance) {
        logger.debug("merging TeacherProcessComment instance");
        // merge returns the session's managed copy; later changes must go to the result, not to
        // detachedInstance.
        TeacherProcessComment result = (TeacherProcessComment) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
	public TeacherProcessComment findById( java.lang.Long id) {
        logger.debug("getting TeacherProcessComment instance with id: " + id);
        TeacherProcessComment instance = (TeacherProcessComment) 
                getSession()
                .get(TeacherProcessComment.class, id);
        if (instance==null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @SuppressWarnings("unchecked")
	@Override
	public List<TeacherProcessComment> findAll(){
    	List<TeacherProcessComment> instances=new ArrayList<TeacherProcessComment>();
    	logger.debug("getting all TeacherProcessComment instances");
    	
    	// Every row is loaded; the list is empty, not null, when there are none.
    	instances = getSession().createCriteria(TeacherProcessComment.class).list();
    	
    	if (instances.size()>0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
		return instances;
    }

    @SuppressWarnings("unchecked")
	protected List<TeacherProcessComment> findByExample(TeacherProcessComment instance) {
        logger.debug("finding TeacherProcessComment instance by example");
        // Null properties of the probe are skipped, while zero values still count because
        // excludeZeroes is not enabled.
        List<TeacherProcessComment> results = getSession().createCriteria(TeacherProcessComment.class)
                .add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }  
    
    @SuppressWarnings("unchecked")
    @Override
	public List<TeacherProcessComment> findByFieldParcial(TeacherProcessComment.Fields field, String value){
        logger.debug("finding TeacherProcessComment instance by parcial value: " + field + " like " + value);
        // ANYWHERE places wildcards on both sides, so "urgent" matches "Not URGENT yet" once
        // ignoreCase applies; field.toString() must give a mapped property name.
        List<TeacherProcessComment> results = getSession().createCriteria(TeacherProcessComment.class)
        		.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }

    
    	@Override
		public List<TeacherProcessComment> findByCmntTitle(String cmntTitle) {
    		// Only the title is set, so the query is an exact match on it plus any non-null
    		// default of a new comment; a null title adds no condition.
    		TeacherProcessComment instance = new TeacherProcessComment();
			instance.setCmntTitle(cmntTitle);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessComment> findByCmntBody(String cmntBody) {
    		// Exact equality on the whole body; findByFieldParcial is the way to find a fragment.
    		TeacherProcessComment instance = new TeacherProcessComment();
			instance.setCmntBody(cmntBody);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessComment> findByCmntDate(Timestamp cmntDate) {
    		// Equality covers the full Timestamp, fractional seconds included, so a value
    		// truncated to the day matches only rows stored at exactly that instant.
    		TeacherProcessComment instance = new TeacherProcessComment();
			instance.setCmntDate(cmntDate);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessComment> findByCmntType(String cmntType) {
    		// Exact match on the type value, with the same probe rules as the other finders.
    		TeacherProcessComment instance = new TeacherProcessComment();
			instance.setCmntType(cmntType);
			return findByExample(instance);
		}
    
}
