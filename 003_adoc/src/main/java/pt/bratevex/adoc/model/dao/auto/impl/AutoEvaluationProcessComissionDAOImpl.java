package pt.bratevex.adoc.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessComissionDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * <p>
 * This class is responsible for all {@link IHibernateDAO} operations associated
 * with the persistent object {@link EvaluationProcessComission}.
 * </p>
 */
public abstract class AutoEvaluationProcessComissionDAOImpl implements IAutoEvaluationProcessComissionDAO {

	/**
	 * Getter method for the correspondent {@link HibernateDataSet}.
	 * 
	 * @return the EvaluationProcessComission {@link HibernateDataSet}
	 */
	@SuppressWarnings("unchecked")
	public IDataSet<EvaluationProcessComission> getEvaluationProcessComissionDataSet() {
		// The primary key field list tells the data set how to identify rows. It must stay in step
		// with the entity's mapping.
		return (IDataSet<EvaluationProcessComission>) new HibernateDataSet(EvaluationProcessComission.class, this, EvaluationProcessComission.getPKFieldListAsString());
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
	 * Method used to persist a transient EvaluationProcessComission instance.
	 * </p>
	 * 
	 * @param transientInstance
	 *            An instance of a Hibernate mapped {@link EvaluationProcessComission}
	 *            object.
	 */
	public void persist(EvaluationProcessComission transientInstance) {
		logger.debug("persisting EvaluationProcessComission instance");
		// Persist may defer the insert until flush, so database constraint errors can surface
		// later, at commit.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * <p>
	 * Method used to make a dirty instance of {@link EvaluationProcessComission}
	 * persistent.
	 * </p>
	 * 
	 * @param instance
	 *            An instance of a Hibernate mapped {@link EvaluationProcessComission}
	 *            object.
	 */
	public void attachDirty(EvaluationProcessComission instance) {
		logger.debug("attaching dirty EvaluationProcessComission instance");
		// saveOrUpdate fails if another instance with the same id is already attached to this
		// session. Use merge in that case.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * <p>
	 * Method used to make a clean instance of {@link EvaluationProcessComission}
	 * persistent.
	 * </p>
	 * 
	 * @param instance
	 *            An instance of a Hibernate mapped {@link EvaluationProcessComission}
	 *            object.
	 */
	public void attachClean(EvaluationProcessComission instance) {
		logger.debug("attaching clean EvaluationProcessComission instance");
		// Lock mode NONE reattaches the instance without a version check or a database lock.
		// Changes made while it was detached are not detected.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/**
	 * <p>
	 * Method used to delete a persistent instance of {@link EvaluationProcessComission}.
	 * </p>
	 * 
	 * @param persistentInstance
	 *            An instance of a Hibernate mapped {@link EvaluationProcessComission}
	 *            object.
	 */
	public void delete(EvaluationProcessComission persistentInstance) {
		logger.debug("deleting EvaluationProcessComission instance");
		// The instance must be attached or attachable. The row is removed at flush, not
		// necessarily at this call.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * <p>
	 * Method used to merge a detached instance of {@link EvaluationProcessComission}
	 * persistent.
	 * </p>
	 * 
	 * @param detachedInstance
	 *            An instance of a Hibernate mapped {@link EvaluationProcessComission}
	 *            object.
	 */
	public EvaluationProcessComission merge(EvaluationProcessComission detachedInstance) {
		logger.debug("merging EvaluationProcessComission instance");
		// The returned object is the managed one. Later changes to detachedInstance are not
		// tracked.
		EvaluationProcessComission result = (EvaluationProcessComission) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * <p>
	 * Method used to retrieve a persistent instance of {@link EvaluationProcessComission}
	 * given its {@link Long} <i>id</i> value.
	 * </p>
	 * 
	 * @param id
	 *            The prime key {@link Long} value to find and instantiate the
	 *            persistent object.
	 * @return the {@link EvaluationProcessComission} persistent instance
	 */
	public EvaluationProcessComission findById(Long id) {
		logger.debug("getting EvaluationProcessComission instance with id: " + id);

		// get returns null rather than throwing when the id is absent.
		EvaluationProcessComission instance = (EvaluationProcessComission) getSession().get(EvaluationProcessComission.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/**
	 * <p>
	 * Method to retrieve all {@link EvaluationProcessComission} persistent instances.
	 * </p>
	 * 
	 * @return A {@link List} of {@link EvaluationProcessComission} objects.
	 */
	public List<EvaluationProcessComission> findAll() {
		List<EvaluationProcessComission> instances = new ArrayList<EvaluationProcessComission>();

		logger.debug("getting all EvaluationProcessComission instances");

		// Returns an empty list, not null, when the table has no rows.
		instances = getSession().createCriteria(EvaluationProcessComission.class).list();

		if (instances.size() == 0) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instances found");
		}
		return instances;
	}

	@SuppressWarnings("unchecked")
	protected List<EvaluationProcessComission> findByExample(EvaluationProcessComission instance) {
		logger.debug("finding EvaluationProcessComission instance by example");
		// Hibernate's Example ignores null-valued properties and the identifier by default. A
		// probe with only null properties therefore matches every row.
		List<EvaluationProcessComission> results = (List<EvaluationProcessComission>) getSession().createCriteria(EvaluationProcessComission.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	@SuppressWarnings("unchecked")
	public List<EvaluationProcessComission> findByFieldParcial(EvaluationProcessComission.Fields field, String value) {
		logger.debug("finding EvaluationProcessComission instance by parcial value: " + field + " like " + value);
		List<EvaluationProcessComission> results = (List<EvaluationProcessComission>) getSession().createCriteria(EvaluationProcessComission.class)
				.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	/**
	 * A null role leaves the probe empty and returns every commission row. Matching on role is
	 * exact, not partial.
	 */
	public List<EvaluationProcessComission> findByRole(String role) {
		EvaluationProcessComission instance = new EvaluationProcessComission();
		instance.setRole(role);
		return findByExample(instance);
	}

}
