/*
 * Handles persistence for ProcessState entities through a Hibernate session supplied by
 * ADOCFactory whenever one is needed. Writes go straight to that session via persist,
 * saveOrUpdate, lock, delete or merge, each logged before and after, and are not flushed or
 * committed here. Reads are Criteria queries: findAll with no restriction, findByExample using
 * equality on the non-null properties of a probe entity, and findByFieldParcial with a
 * case-insensitive substring pattern. The keyword and three notification finders each set one
 * property on a new ProcessState and reuse findByExample. The class is abstract and is
 * instantiated only as a subclass.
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
import pt.bratevex.adoc.model.dao.auto.IAutoProcessStateDAO;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for ProcessState.
 * This class contains CRUD operations.
 */
public abstract class AutoProcessStateDAOImpl implements IAutoProcessStateDAO{
    /**
     * Returns a new data set each time, built from the entity class, this DAO and the entity's
     * primary key field names as a string.
     */
    @Override
    public IDataSet<ProcessState> getProcessStateDataSet() {
		return new HibernateDataSet(ProcessState.class,this, ProcessState.getPKFieldListAsString());
	}
    
    /**
     * Each call goes back to ADOCFactory, so the DAO never keeps a session between operations.
     */
    @Override
    public Session getSession() {
        return ADOCFactory.getSession();  
    }
    
	/**
	 * Subclasses use this protected logger; each DAO instance fetches it once.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();
    
    /**
     * Persist the given transient instance, first assigning a generated identifier. (Or using the current value of the identifier property if the assigned generator is used.) 
     * @param transientInstance The transient instance to be persisted.
     */
    @Override
    public void persist(ProcessState transientInstance) {
        logger.debug("persisting ProcessState instance");
        // Makes a new ProcessState managed; Hibernate may issue the insert only at flush and
        // rejects detached instances.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }
    
    @Override
    public void attachDirty(ProcessState instance) {
        logger.debug("attaching dirty ProcessState instance");
        // saveOrUpdate picks an insert or an update from whether Hibernate sees the instance as
        // transient.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void attachClean(ProcessState instance) {
        logger.debug("attaching clean ProcessState instance");
        // Reattaches without a lock or version check and records the object's current state as
        // clean, so pending edits on it are not saved; it fails if the session already holds a
        // different object with this id.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void delete(ProcessState persistentInstance) {
        logger.debug("deleting ProcessState instance");
        // The delete runs when the session next flushes.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }
    
    @Override
    public ProcessState merge(ProcessState detachedInstance) {
        logger.debug("merging ProcessState instance");
        // Callers must use the returned managed instance; the detached argument is not attached by
        // merge.
        ProcessState result = (ProcessState) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }
    
    @Override
    public ProcessState findById(Long id) {
        logger.debug("getting ProcessState instance with id: " + id);
        // A missing id gives null, not an exception.
        ProcessState instance = (ProcessState) getSession().get(ProcessState.class, id);
        
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @Override
    public List<ProcessState> findAll(){
        List<ProcessState> instances = new ArrayList<ProcessState>();

        logger.debug("getting all ProcessState instances");
        // Unrestricted query over all process states; an empty table returns an empty list.
        instances = getSession().createCriteria(ProcessState.class).list(); 

        if (instances.size() > 0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
        
        return instances;
    }
    
    /**
     * Find by example. <b>
     * <br><i>May be overridden</i><br>
     * @param instance The example to use.
     * @return The list of instances found.
     */
    protected List<ProcessState> findByExample(ProcessState instance) {
        logger.debug("finding ProcessState instance by example");
        // Properties left null on the probe are ignored, so a probe with only keyword set yields
        // "keyword = ?" and nothing else.
        List<ProcessState> results = getSession().createCriteria(ProcessState.class).add( Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }
    
    /**
     * Finds the instances whose given field contains the value, ignoring case.
     * @param field The field to search.
     * @param value The value to look for.
     * @return The list of instances found.
     */
    @Override
    public List<ProcessState> findByFieldParcial(ProcessState.Fields field, String value) {
        logger.debug("finding ProcessState instance by parcial value: " + field  
							 + " like " + value);
        // The value is matched anywhere in the field and case is ignored: "pend" finds "PENDING"
        // and "Suspended". field.toString() must be the property name Hibernate maps.
        List<ProcessState> results = getSession().createCriteria(ProcessState.class)
            	.add(Restrictions.like(field.toString(), value,MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
    
    @Override
    public List<ProcessState> findByKeyword(String keyword) {
        // Exact keyword match; a null keyword removes the only condition set here.
        ProcessState instance = new ProcessState();
        instance.setKeyword(keyword);
        return findByExample(instance);
    }
    
    @Override
    public List<ProcessState> findByTeacherNotification(String teacherNotification) {
        // Equality on teacherNotification, not a substring search; use findByFieldParcial for
        // partial text.
        ProcessState instance = new ProcessState();
        instance.setTeacherNotification(teacherNotification);
        return findByExample(instance);
    }
    
    @Override
    public List<ProcessState> findByEvaluatorNotification(String evaluatorNotification) {
        // Same equality rule, applied to evaluatorNotification.
        ProcessState instance = new ProcessState();
        instance.setEvaluatorNotification(evaluatorNotification);
        return findByExample(instance);
    }
    
    @Override
    public List<ProcessState> findByComissionNotification(String comissionNotification) {
        // Same equality rule, applied to comissionNotification, spelled as the entity's setter
        // spells it.
        ProcessState instance = new ProcessState();
        instance.setComissionNotification(comissionNotification);
        return findByExample(instance);
    }
    
}
