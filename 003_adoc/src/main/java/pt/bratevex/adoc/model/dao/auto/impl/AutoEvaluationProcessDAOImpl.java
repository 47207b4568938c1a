package pt.bratevex.adoc.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessDAO;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * <p>
 * This class is responsible for all {@link IHibernateDAO} operations associated
 * with the persistent object {@link EvaluationProcess}.
 * </p>
 */
public abstract class AutoEvaluationProcessDAOImpl implements IAutoEvaluationProcessDAO {

	/**
	 * Getter method for the correspondent {@link HibernateDataSet}.
	 * 
	 * @return the EvaluationProcess {@link HibernateDataSet}
	 */
	@SuppressWarnings("unchecked")
	public IDataSet<EvaluationProcess> getEvaluationProcessDataSet() {
		// The primary key field list tells the data set how to identify rows. It must stay in step
		// with the entity's mapping.
		return (IDataSet<EvaluationProcess>) new HibernateDataSet(EvaluationProcess.class, this, EvaluationProcess.getPKFieldListAsString());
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
	 * Method used to persist a transient EvaluationProcess instance.
	 * </p>
	 * 
	 * @param transientInstance
	 *            An instance of a Hibernate mapped {@link EvaluationProcess}
	 *            object.
	 */
	public void persist(EvaluationProcess transientInstance) {
		logger.debug("persisting EvaluationProcess instance");
		// Persist may defer the insert until flush, so database constraint errors can surface
		// later, at commit.
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * <p>
	 * Method used to make a dirty instance of {@link EvaluationProcess}
	 * persistent.
	 * </p>
	 * 
	 * @param instance
	 *            An instance of a Hibernate mapped {@link EvaluationProcess}
	 *            object.
	 */
	public void attachDirty(EvaluationProcess instance) {
		logger.debug("attaching dirty EvaluationProcess instance");
		// saveOrUpdate fails if another instance with the same id is already attached to this
		// session. Use merge in that case.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * <p>
	 * Method used to make a clean instance of {@link EvaluationProcess}
	 * persistent.
	 * </p>
	 * 
	 * @param instance
	 *            An instance of a Hibernate mapped {@link EvaluationProcess}
	 *            object.
	 */
	public void attachClean(EvaluationProcess instance) {
		logger.debug("attaching clean EvaluationProcess instance");
		// Lock mode NONE reattaches the instance without a version check or a database lock.
		// Changes made while it was detached are not detected.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/**
	 * <p>
	 * Method used to delete a persistent instance of {@link EvaluationProcess}.
	 * </p>
	 * 
	 * @param persistentInstance
	 *            An instance of a Hibernate mapped {@link EvaluationProcess}
	 *            object.
	 */
	public void delete(EvaluationProcess persistentInstance) {
		logger.debug("deleting EvaluationProcess instance");
		// The instance must be attached or attachable. The row is removed at flush, not
		// necessarily at this call.
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * <p>
	 * Method used to merge a detached instance of {@link EvaluationProcess}
	 * persistent.
	 * </p>
	 * 
	 * @param detachedInstance
	 *            An instance of a Hibernate mapped {@link EvaluationProcess}
	 *            object.
	 */
	public EvaluationProcess merge(EvaluationProcess detachedInstance) {
		logger.debug("merging EvaluationProcess instance");
		// The returned object is the managed one. Later changes to detachedInstance are not
		// tracked.
		EvaluationProcess result = (EvaluationProcess) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * <p>
	 * Method used to retrieve a persistent instance of {@link EvaluationProcess}
	 * given its {@link Long} <i>id</i> value.
	 * </p>
	 * 
	 * @param id
	 *            The prime key {@link Long} value to find and instantiate the
	 *            persistent object.
	 * @return the {@link EvaluationProcess} persistent instance
	 */
	public EvaluationProcess findById(Long id) {
		logger.debug("getting EvaluationProcess instance with id: " + id);

		// get returns null rather than throwing when the id is absent.
		EvaluationProcess instance = (EvaluationProcess) getSession().get(EvaluationProcess.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	/**
	 * <p>
	 * Method to retrieve all {@link EvaluationProcess} persistent instances.
	 * </p>
	 * 
	 * @return A {@link List} of {@link EvaluationProcess} objects.
	 */
	public List<EvaluationProcess> findAll() {
		List<EvaluationProcess> instances = new ArrayList<EvaluationProcess>();

		logger.debug("getting all EvaluationProcess instances");

		// Returns an empty list, not null, when the table has no rows.
		instances = getSession().createCriteria(EvaluationProcess.class).list();

		if (instances.size() == 0) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instances found");
		}
		return instances;
	}

	@SuppressWarnings("unchecked")
	protected List<EvaluationProcess> findByExample(EvaluationProcess instance) {
		logger.debug("finding EvaluationProcess instance by example");
		// Hibernate's Example ignores null-valued properties and the identifier by default. A
		// probe with only null properties therefore matches every row.
		List<EvaluationProcess> results = (List<EvaluationProcess>) getSession().createCriteria(EvaluationProcess.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	@SuppressWarnings("unchecked")
	public List<EvaluationProcess> findByFieldParcial(EvaluationProcess.Fields field, String value) {
		logger.debug("finding EvaluationProcess instance by parcial value: " + field + " like " + value);
		List<EvaluationProcess> results = (List<EvaluationProcess>) getSession().createCriteria(EvaluationProcess.class)
				.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	/**
	 * Title matching here is exact. Use findByFieldParcial for a substring search.
	 */
	public List<EvaluationProcess> findByTitle(String title) {
		EvaluationProcess instance = new EvaluationProcess();
		instance.setTitle(title);
		return findByExample(instance);
	}

	/**
	 * The date is compared for equality, including any time part it carries. A null date returns
	 * every process.
	 */
	public List<EvaluationProcess> findByStartDate(Date startDate) {
		EvaluationProcess instance = new EvaluationProcess();
		instance.setStartDate(startDate);
		return findByExample(instance);
	}

	/**
	 * The date is compared for equality, including any time part it carries. A null date returns
	 * every process.
	 */
	public List<EvaluationProcess> findByEndDate(Date endDate) {
		EvaluationProcess instance = new EvaluationProcess();
		instance.setEndDate(endDate);
		return findByExample(instance);
	}

	/**
	 * A null value leaves the probe empty and returns every process.
	 */
	public List<EvaluationProcess> findByFinalGradeCalcType(String finalGradeCalcType) {
		EvaluationProcess instance = new EvaluationProcess();
		instance.setFinalGradeCalcType(finalGradeCalcType);
		return findByExample(instance);
	}

}
