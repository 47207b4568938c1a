/*
 * Supplies Hibernate persistence for TeacherProcessEvaluator entities: insert, reattach, delete,
 * merge, load by id, load all, and case-insensitive partial matching on one property. Every method
 * fetches the session from ADOCFactory when called and brackets its single Hibernate call with
 * debug log lines. findByExample is protected, so subclasses can build exact-match queries on it.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessEvaluatorDAO;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
   * TeacherProcessEvaluator DAO base implementation.
   * 
**/



public abstract class AutoTeacherProcessEvaluatorDAOImpl implements IAutoTeacherProcessEvaluatorDAO {

	@Override
	public IDataSet<TeacherProcessEvaluator> getTeacherProcessEvaluatorDataSet() {
		return new HibernateDataSet(TeacherProcessEvaluator.class, this, TeacherProcessEvaluator.getPKFieldListAsString());
	}
	
    /**
     * Each call goes back to the factory instead of caching the session, so the DAO follows
     * whatever session the factory currently hands out.
     */
    public Session getSession() {
    	
    	return ADOCFactory.getSession();
    }
    
	protected ILogWrapper logger = null;
	
    /**
     * The logger is assigned here, before any operation can run, because every method logs through
     * it.
     */
    public AutoTeacherProcessEvaluatorDAOImpl() {
    	this.logger = DIFLogger.getLogger();
    }
    
    @Override
    public void persist(TeacherProcessEvaluator transientInstance) {
        logger.debug("persisting TeacherProcessEvaluator instance");
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
    public void attachDirty(TeacherProcessEvaluator instance) {
        logger.debug("attaching dirty TeacherProcessEvaluator instance");
        // saveOrUpdate chooses between insert and update by whether Hibernate regards the instance
        // as new, usually judged from its identifier, so one call serves both cases.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
    public void attachClean(TeacherProcessEvaluator instance) {
        logger.debug("attaching clean TeacherProcessEvaluator instance");
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
    public void delete(TeacherProcessEvaluator persistentInstance) {
        logger.debug("deleting TeacherProcessEvaluator instance");
        // Removal is scheduled in the session and reaches the database at flush or commit.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
    public TeacherProcessEvaluator merge(TeacherProcessEvaluator detachedInstance) {
        logger.debug("merging TeacherProcessEvaluator instance");
        // Merge copies the detached state onto a managed instance, loading it first if needed;
        // only the returned object is tracked.
        TeacherProcessEvaluator result = (TeacherProcessEvaluator) getSession().merge(
                detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
    public TeacherProcessEvaluator findById(java.lang.Long id) {
        logger.debug("getting TeacherProcessEvaluator instance with id: " + id);
        // A missing row gives null, not an exception.
        TeacherProcessEvaluator instance = (TeacherProcessEvaluator) getSession().get(
                TeacherProcessEvaluator.class, id);
        if (instance == null)
            logger.debug("get successful, no instance found");    
        else
            logger.debug("get successful, instance found");
        return instance;
    }
    
	@Override
	public List<TeacherProcessEvaluator> findAll() {
		List<TeacherProcessEvaluator> instances = new ArrayList<TeacherProcessEvaluator>();
    	logger.debug("getting all TeacherProcessEvaluator instances");      	
		Criteria criteria = getSession().createCriteria(TeacherProcessEvaluator.class);
        instances = criteria.list();
    	if (instances.size()>0)
            logger.debug("get successful, instances found");    
        else
            logger.debug("get successful, no instance found");           
		return instances;
    }

    protected List<TeacherProcessEvaluator> findByExample(TeacherProcessEvaluator instance) {
        logger.debug("finding TeacherProcessEvaluator instance by example");
        List<TeacherProcessEvaluator> results = (List<TeacherProcessEvaluator>) getSession()
                .createCriteria(TeacherProcessEvaluator.class).add(
                        Example.create(instance)).list();
        logger.debug("find by example successful, result size: "
                + results.size());
        return results;
    }
    
    @Override
    public List<TeacherProcessEvaluator> findByFieldParcial(
            TeacherProcessEvaluator.Fields field, java.lang.String value) {
		logger.debug("finding TeacherProcessEvaluator instance by parcial value: " + field + " like " + value);
		List<TeacherProcessEvaluator> results = getSession().createCriteria(
				TeacherProcessEvaluator.class).add(
				Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}   

}
