/*
 * Hibernate data-access object for ActivityCategory: it inserts, reattaches, deletes and merges
 * instances, and runs Criteria queries by id, for all rows, by example and by partial text. Each
 * method fetches the session from ADOCFactory when it is called, so no session is stored here.
 * Work joins whatever session and transaction the factory supplies.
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
import pt.bratevex.adoc.model.dao.IActivityCategoryDAO;
import pt.bratevex.adoc.model.data.ActivityCategory;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The unchecked warnings come from the raw lists that Criteria.list returns and from the raw
 * HibernateDataSet.
 */
@SuppressWarnings("unchecked")
public class ActivityCategoryDAOImpl extends AutoActivityCategoryDAOImpl implements IActivityCategoryDAO {


    /**
     * Builds a new dataset on every call from the entity class, this DAO and the key field list.
     */
    @Override
	public IDataSet<ActivityCategory> getActivityCategoryDataSet() {
		return new HibernateDataSet(ActivityCategory.class,this,ActivityCategory.getPKFieldListAsString() );
	}
    
	public Session getSession() {
		return ADOCFactory.getSession();
	}
	
	/**
	 * Assigned once in the constructor and used only for debug messages.
	 */
	protected ILogWrapper logger;

	public ActivityCategoryDAOImpl() {
		logger = DIFLogger.getLogger();
	}

	@Override
	public void persist(ActivityCategory transientInstance) {
		logger.debug("persisting ActivityCategory instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * saveOrUpdate inserts a transient instance and updates a detached one.
	 */
	@Override
	public void attachDirty(ActivityCategory instance) {
		logger.debug("attaching dirty ActivityCategory instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * LockOptions.NONE reattaches a detached, unchanged instance with no version check and no
	 * database lock.
	 */
	@Override
	public void attachClean(ActivityCategory instance) {
		logger.debug("attaching clean ActivityCategory instance");
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	@Override
	public void delete(ActivityCategory persistentInstance) {
		logger.debug("deleting ActivityCategory instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * The argument stays detached, so callers must go on with the returned managed copy.
	 */
	@Override
	public ActivityCategory merge(ActivityCategory detachedInstance) {
		logger.debug("merging ActivityCategory instance");
		ActivityCategory result = (ActivityCategory) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * Session.get returns null, not an exception, when no row has this id.
	 */
	@Override
	public ActivityCategory findById(Long id) {
		logger.debug(
				"getting ActivityCategory instance with id: " + id);
		ActivityCategory instance = (ActivityCategory) getSession()
				.get(ActivityCategory.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<ActivityCategory> findAll() {
		// This empty list is replaced by the query result; an empty table gives an empty list, not
		// null.
		List<ActivityCategory> instances = new ArrayList<ActivityCategory>() ;
		logger.debug("getting all ActivityCategory instances");
		instances = getSession().createCriteria(ActivityCategory.class).list();
		if (instances.size() > 0) {
			logger.debug("get successful, instances found");
		} else {
			logger.debug("get successful, no instance found");
		}
		return instances;
		
	}
	
	
	/**
	 * Example.create ignores null-valued properties, the identifier and associations, so only the
	 * fields that are set filter rows.
	 */
	protected List<ActivityCategory> findByExample(ActivityCategory instance) {
		logger.debug("finding ActivityCategory instance by example");
		List<ActivityCategory> results = getSession().createCriteria(
				ActivityCategory.class).add(Example.create(instance)).list();
		logger.debug(
				"find by example successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<ActivityCategory> findByFieldParcial(ActivityCategory.Fields field, String value) {
		logger.debug("finding ActivityCategory instance by parcial value: "
				+ field + " like " + value);
		// ANYWHERE wraps value in % on both sides and ignoreCase drops case, so "cat" matches
		// "Category"; an empty value matches every non-null field.
		List<ActivityCategory> results = getSession()
				.createCriteria(ActivityCategory.class)
				.add( Restrictions.like(field.toString(),value, MatchMode.ANYWHERE).ignoreCase() ).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}

}
