/*
 * Provides database access for Teacher entities through a Hibernate session that ADOCFactory hands
 * out on each call. The create, update, reattach, delete and merge methods forward the instance to
 * that session with logging, leaving flush and commit to the session's owner. Reads are Criteria
 * queries: all rows, equality on the non-null properties of an example entity, or a
 * case-insensitive substring on one field. findByName, findByEmail and findByBusinessKey each set
 * a single property on a fresh Teacher and delegate to findByExample. The class is abstract and is
 * used only through a subclass.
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
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherDAO;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for Teacher.
 * This class contains CRUD operations.
 */
public abstract class AutoTeacherDAOImpl implements IAutoTeacherDAO{
    /**
     * Returns a new data set per call, built from Teacher's class, this DAO and its primary key
     * field names as a string.
     */
    @Override
    public IDataSet<Teacher> getTeacherDataSet() {
		return new HibernateDataSet(Teacher.class,this, Teacher.getPKFieldListAsString());
	}
    
    /**
     * No session is held; each call fetches it from ADOCFactory.
     */
    @Override
    public Session getSession() {
        return ADOCFactory.getSession();  
    }
    
	/**
	 * Protected so subclasses log through it; fetched once per instance.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();
    
    /**
     * Persist the given transient instance, first assigning a generated identifier. (Or using the current value of the identifier property if the assigned generator is used.) 
     * @param transientInstance The transient instance to be persisted.
     */
    @Override
    public void persist(Teacher transientInstance) {
        logger.debug("persisting Teacher instance");
        // The insert may be issued only at flush; detached teachers are rejected by persist.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }
    
    @Override
    public void attachDirty(Teacher instance) {
        logger.debug("attaching dirty Teacher instance");
        // Chooses an insert or an update from the instance's transient or detached state.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void attachClean(Teacher instance) {
        logger.debug("attaching clean Teacher instance");
        // Reattaches without a lock or version check and treats the current state as unchanged, so
        // edits made while detached are not saved; a duplicate id in the session raises an error.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void delete(Teacher persistentInstance) {
        logger.debug("deleting Teacher instance");
        // Executed when the session flushes.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }
    
    @Override
    public Teacher merge(Teacher detachedInstance) {
        logger.debug("merging Teacher instance");
        // Only the returned instance is managed afterwards.
        Teacher result = (Teacher) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }
    
    @Override
    public Teacher findById(Long id) {
        logger.debug("getting Teacher instance with id: " + id);
        // Yields null for an unknown id.
        Teacher instance = (Teacher) getSession().get(Teacher.class, id);
        
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @Override
    public List<Teacher> findAll(){
        List<Teacher> instances = new ArrayList<Teacher>();

        logger.debug("getting all Teacher instances");
        // Loads all teachers; no rows gives an empty list.
        instances = getSession().createCriteria(Teacher.class).list(); 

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
    protected List<Teacher> findByExample(Teacher instance) {
        logger.debug("finding Teacher instance by example");
        // Only the non-null, non-identifier properties of the example are compared, each by
        // equality.
        List<Teacher> results = getSession().createCriteria(Teacher.class).add( Example.create(instance)).list();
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
    public List<Teacher> findByFieldParcial(Teacher.Fields field, String value) {
        logger.debug("finding Teacher instance by parcial value: " + field  
							 + " like " + value);
        // Substring and case-insensitive: "silva" matches a stored name containing "Silva"
        // anywhere. The enum's toString() must equal the mapped property name.
        List<Teacher> results = getSession().createCriteria(Teacher.class)
            	.add(Restrictions.like(field.toString(), value,MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
    
    @Override
    public List<Teacher> findByName(String name) {
        Teacher instance = new Teacher();
        // Whole-value equality on name, so a partial name returns nothing; findByFieldParcial
        // handles partial matches.
        instance.setName(name);
        return findByExample(instance);
    }
    
    @Override
    public List<Teacher> findByEmail(String email) {
        Teacher instance = new Teacher();
        // Exact equality on email, with no case folding added here.
        instance.setEmail(email);
        return findByExample(instance);
    }
    
    @Override
    public List<Teacher> findByBusinessKey(String businessKey) {
        Teacher instance = new Teacher();
        // Exact match on businessKey; a null key leaves that property out of the query.
        instance.setBusinessKey(businessKey);
        return findByExample(instance);
    }
    
}
