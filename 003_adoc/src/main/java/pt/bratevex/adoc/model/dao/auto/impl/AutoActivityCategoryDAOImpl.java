package pt.bratevex.adoc.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoActivityCategoryDAO;
import pt.bratevex.adoc.model.data.ActivityCategory;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * <p>
 * This class is responsible for all {@link IHibernateDAO} operations associated
 * with the persistent object {@link ActivityCategory}.
 * </p>
 */
public abstract class AutoActivityCategoryDAOImpl implements IAutoActivityCategoryDAO {

	/**
	 * Getter method for the correspondent {@link HibernateDataSet}.
	 * 
	 * @return the ActivityCategory {@link HibernateDataSet}
	 */
	@SuppressWarnings("unchecked")
	public IDataSet<ActivityCategory> getActivityCategoryDataSet() {
		// The primary key field list tells the data set how to identify rows. It must stay in step
		// with the entity's mapping.
		return (IDataSet<ActivityCategory>) new HibernateDataSet(ActivityCategory.class, this, ActivityCategory.getPKFieldListAsString());
	}

	/**
	 * Method that provides the correspondent Hibernate {@link Session} object.
	 * 
	 * @return the Hibernate {@link Session} object.
	 */
	public Session getSession() {
		// Every operation fetches the session from the factory, so all methods here share whatever
		// session the factory currently provides.
		return ADOCFactory.getSession();
	}

	/**
	 * Local {@link ILogWrapper} object.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();

	/**
	 * <p>
	 * Method used to persist a transient ActivityCategory instance.
	 * </p>
	 * 
	 * @param transientInstance
	 *            An instance of a Hibernate mapped {@link ActivityCategory}
	 *            object.
	 */
	public void persist(ActivityCategory transientInstance) {
		logger.debug("persisting ActivityCategory instance");
		// Persist may defer the insert until flush, so database constraint errors can surface
		// later, at commit.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * <p>
	 * Method used to make a dirty instance of {@link ActivityCategory}
	 * persistent.
	 * </p>
	 * 
	 * @param instance
	 *            An instance of a Hibernate mapped {@link ActivityCategory}
	 *            object.
	 */
	public void attachDirty(ActivityCategory instance) {
		logger.debug("attaching dirty ActivityCategory instance");
		// saveOrUpdate fails if another instance with the same id is already attached to this
		// session. Use merge in that case.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * <p>
	 * Method used to make a clean instance of {@link ActivityCategory}
	 * persistent.
	 * </p>
	 * 
	 * @param instance
	 *            An instance of a Hibernate mapped {@link ActivityCategory}
	 *            object.
	 */
	public void attachClean(ActivityCategory instance) {
		logger.debug("attaching clean ActivityCategory instance");
		// Lock mode NONE reattaches the instance without a version check or a database lock.
		// Changes made while it was detached are not detected.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/**
	 * <p>
	 * Method used to delete a persistent instance of {@link ActivityCategory}.
	 * </p>
	 * 
	 * @param persistentInstance
	 *            An instance of a Hibernate mapped {@link ActivityCategory}
	 *            object.
	 */
	public void delete(ActivityCategory persistentInstance) {
		logger.debug("deleting ActivityCategory instance");
		// The instance must be attached or attachable. The row is removed at flush, not
		// necessarily at this call.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * <p>
	 * Method used to merge a detached instance of {@link ActivityCategory}
	 * persistent.
	 * </p>
	 * 
	 * @param detachedInstance
	 *            An instance of a Hibernate mapped {@link ActivityCategory}
	 *            object.
	 */
	public ActivityCategory merge(ActivityCategory detachedInstance) {
		logger.debug("merging ActivityCategory instance");
		// The returned object is the managed one. Later changes to detachedInstance are not
		// tracked.
		ActivityCategory result = (ActivityCategory) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * <p>
	 * Method used to retrieve a persistent instance of {@link ActivityCategory}
	 * given its {@link Long} <i>id</i> value.
	 * </p>
	 * 
	 * @param id
	 *            The prime key {@link Long} value to find and instantiate the
	 *            persistent object.
	 * @return the {@link ActivityCategory} persistent instance
	 */
	public ActivityCategory findById(Long id) {
		logger.debug("getting ActivityCategory instance with id: " + id);

		// get returns null rather than throwing when the id is absent. A null id is not a valid
		// argument.
		ActivityCategory instance = (ActivityCategory) getSession().get(ActivityCategory.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/**
	 * <p>
	 * Method to retrieve all {@link ActivityCategory} persistent instances.
	 * </p>
	 * 
	 * @return A {@link List} of {@link ActivityCategory} objects.
	 */
	public List<ActivityCategory> findAll() {
		List<ActivityCategory> instances = new ArrayList<ActivityCategory>();

		logger.debug("getting all ActivityCategory instances");

		// Returns an empty list, not null, when the table has no rows.
		instances = getSession().createCriteria(ActivityCategory.class).list();

		if (instances.size() == 0) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instances found");
		}
		return instances;
	}

	@SuppressWarnings("unchecked")
	protected List<ActivityCategory> findByExample(ActivityCategory instance) {
		logger.debug("finding ActivityCategory instance by example");
		// Hibernate's Example ignores null-valued properties and the identifier by default. A
		// probe with only null properties therefore matches every row.
		List<ActivityCategory> results = (List<ActivityCategory>) getSession().createCriteria(ActivityCategory.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	@SuppressWarnings("unchecked")
	public List<ActivityCategory> findByFieldParcial(ActivityCategory.Fields field, String value) {
		logger.debug("finding ActivityCategory instance by parcial value: " + field + " like " + value);
		List<ActivityCategory> results = (List<ActivityCategory>) getSession().createCriteria(ActivityCategory.class)
				.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	/**
	 * A null description leaves the probe empty and returns all categories.
	 */
	public List<ActivityCategory> findByDescription(String description) {
		ActivityCategory instance = new ActivityCategory();
		instance.setDescription(description);
		return findByExample(instance);
	}

	/**
	 * A null integratorId leaves the probe empty and returns all categories.
	 */
	public List<ActivityCategory> findByIntegratorId(String integratorId) {
		ActivityCategory instance = new ActivityCategory();
		instance.setIntegratorId(integratorId);
		return findByExample(instance);
	}

}
