/*
 * Stores and looks up EvaluationProcessGroupFile entities through a Hibernate session that
 * ADOCFactory supplies on each call. The write methods (persist, attachDirty, attachClean, delete,
 * merge) hand the instance to that session and log before and after; none of them flush or open a
 * transaction, so rows change only when whoever owns the session flushes or commits. The read
 * methods build Criteria queries. The single-property finders fill one field of a fresh entity and
 * pass it to findByExample, while findByFieldParcial builds a case-insensitive substring match.
 * The class is abstract, so it is only created through a subclass.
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
import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessGroupFileDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFile;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for EvaluationProcessGroupFile.
 * This class contains CRUD operations.
 */
public abstract class AutoEvaluationProcessGroupFileDAOImpl implements IAutoEvaluationProcessGroupFileDAO{
    /**
     * Builds a new data set on every call from the entity class, this DAO and the primary key
     * field names that the entity reports as one string.
     */
    @Override
    public IDataSet<EvaluationProcessGroupFile> getEvaluationProcessGroupFileDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupFile.class,this, EvaluationProcessGroupFile.getPKFieldListAsString());
	}
    
    /**
     * The session is not cached in a field; each operation asks ADOCFactory again and uses
     * whatever session it returns at that moment.
     */
    @Override
    public Session getSession() {
        return ADOCFactory.getSession();  
    }
    
	/**
	 * Protected so that subclasses log through the same wrapper; it is fetched once per DAO
	 * instance.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();
    
    /**
     * Persist the given transient instance, first assigning a generated identifier. (Or using the current value of the identifier property if the assigned generator is used.) 
     * @param transientInstance The transient instance to be persisted.
     */
    @Override
    public void persist(EvaluationProcessGroupFile transientInstance) {
        // persist makes a transient instance managed, and the insert may wait until the session
        // flushes; Hibernate rejects an instance it considers detached.
        logger.debug("persisting EvaluationProcessGroupFile instance");
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }
    
    /**
     * saveOrUpdate inserts when Hibernate judges the instance transient (for example, an unsaved
     * identifier) and otherwise schedules an update; either way, the passed object is the one the
     * session then tracks.
     */
    @Override
    public void attachDirty(EvaluationProcessGroupFile instance) {
        logger.debug("attaching dirty EvaluationProcessGroupFile instance");
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }
    
    /**
     * Reattaches a detached instance with LockOptions.NONE, so there is no version check and no
     * database lock. Its current state becomes the session's snapshot, so edits made while it was
     * detached are not written; use attachDirty or merge for those. The call fails if the session
     * already holds another object with the same id.
     */
    @Override
    public void attachClean(EvaluationProcessGroupFile instance) {
        logger.debug("attaching clean EvaluationProcessGroupFile instance");
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void delete(EvaluationProcessGroupFile persistentInstance) {
        logger.debug("deleting EvaluationProcessGroupFile instance");
        // The row is removed when the session flushes, not at this call.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }
    
    @Override
    public EvaluationProcessGroupFile merge(EvaluationProcessGroupFile detachedInstance) {
        logger.debug("merging EvaluationProcessGroupFile instance");
        // merge copies the detached state onto the session's managed copy, loading that copy if
        // needed, and returns it. The argument stays detached, so callers must continue with the
        // returned object.
        EvaluationProcessGroupFile result = (EvaluationProcessGroupFile) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }
    
    @Override
    public EvaluationProcessGroupFile findById(Long id) {
        logger.debug("getting EvaluationProcessGroupFile instance with id: " + id);
        // get checks the session first and returns null rather than throwing when no row has this
        // id, so callers must handle null.
        EvaluationProcessGroupFile instance = (EvaluationProcessGroupFile) getSession().get(EvaluationProcessGroupFile.class, id);
        
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @Override
    public List<EvaluationProcessGroupFile> findAll(){
        List<EvaluationProcessGroupFile> instances = new ArrayList<EvaluationProcessGroupFile>();

        logger.debug("getting all EvaluationProcessGroupFile instances");
        // A Criteria with no restriction returns every row of the mapped table; an empty table
        // gives an empty list, not null.
        instances = getSession().createCriteria(EvaluationProcessGroupFile.class).list(); 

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
    protected List<EvaluationProcessGroupFile> findByExample(EvaluationProcessGroupFile instance) {
        logger.debug("finding EvaluationProcessGroupFile instance by example");
        // Example.create skips null properties and ignores the identifier and associations, so
        // only the properties set on the example narrow the query, and each is compared by
        // equality, not with like.
        List<EvaluationProcessGroupFile> results = getSession().createCriteria(EvaluationProcessGroupFile.class).add( Example.create(instance)).list();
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
    public List<EvaluationProcessGroupFile> findByFieldParcial(EvaluationProcessGroupFile.Fields field, String value) {
        logger.debug("finding EvaluationProcessGroupFile instance by parcial value: " + field  
							 + " like " + value);
        // MatchMode.ANYWHERE wraps the value in wildcards and ignoreCase compares in lower case,
        // so a value of "plan" matches a stored "Annual Plan". field.toString() must yield the
        // mapped property name.
        List<EvaluationProcessGroupFile> results = getSession().createCriteria(EvaluationProcessGroupFile.class)
            	.add(Restrictions.like(field.toString(), value,MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
    
    /**
     * Only description is set on the fresh entity, so findByExample returns rows whose description
     * equals it exactly; a null argument adds no condition for that property.
     */
    @Override
    public List<EvaluationProcessGroupFile> findByDescription(String description) {
        EvaluationProcessGroupFile instance = new EvaluationProcessGroupFile();
        instance.setDescription(description);
        return findByExample(instance);
    }
    
    /**
     * The argument is a primitive boolean, so the example property is never null and both true and
     * false restrict the query.
     */
    @Override
    public List<EvaluationProcessGroupFile> findByMandatory(boolean mandatory) {
        EvaluationProcessGroupFile instance = new EvaluationProcessGroupFile();
        instance.setMandatory(mandatory);
        return findByExample(instance);
    }
    
}
