/*
 * Data-access object for EvaluationProcess entities over Hibernate: it handles inserts,
 * reattachment, deletes and merges, and runs Criteria queries by id, for all rows, by example and
 * by partial match. Every method takes its session from ADOCFactory at the moment of the call.
 * Operations therefore share the factory's current session and any transaction around it rather
 * than one kept in this object.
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
import pt.bratevex.adoc.model.dao.IEvaluationProcessDAO;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Unchecked warnings are suppressed for the raw Criteria results and the raw HibernateDataSet.
 */
@SuppressWarnings("unchecked")
public class EvaluationProcessDAOImpl extends AutoEvaluationProcessDAOImpl implements IEvaluationProcessDAO {


    /**
     * A new dataset is built per call from the entity class, this DAO and its key fields.
     */
    @Override
	public IDataSet<EvaluationProcess> getEvaluationProcessDataSet() {
		return new HibernateDataSet(EvaluationProcess.class,this,EvaluationProcess.getPKFieldListAsString() );
	}
    
	public Session getSession() {
		return ADOCFactory.getSession();
	}
	
	/**
	 * Set in the constructor and used only for debug logging.
	 */
	protected ILogWrapper logger;

	public EvaluationProcessDAOImpl() {
		logger = DIFLogger.getLogger();
	}

	/**
	 * The instance must be transient; the insert can be deferred until flush.
	 */
	@Override
	public void persist(EvaluationProcess transientInstance) {
		logger.debug("persisting EvaluationProcess instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * saveOrUpdate inserts a transient instance and updates a detached one.
	 */
	@Override
	public void attachDirty(EvaluationProcess instance) {
		logger.debug("attaching dirty EvaluationProcess instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * Reattaches a detached instance with no lock and no version check, treating it as unchanged.
	 */
	@Override
	public void attachClean(EvaluationProcess instance) {
		logger.debug("attaching clean EvaluationProcess instance");
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	@Override
	public void delete(EvaluationProcess persistentInstance) {
		logger.debug("deleting EvaluationProcess instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * Callers must use the returned managed copy; detachedInstance remains detached.
	 */
	@Override
	public EvaluationProcess merge(EvaluationProcess detachedInstance) {
		logger.debug("merging EvaluationProcess instance");
		EvaluationProcess result = (EvaluationProcess) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * Returns null when no row has this id.
	 */
	@Override
	public EvaluationProcess findById(Long id) {
		logger.debug(
				"getting EvaluationProcess instance with id: " + id);
		EvaluationProcess instance = (EvaluationProcess) getSession()
				.get(EvaluationProcess.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<EvaluationProcess> findAll() {
		// Overwritten by the query result; an empty table gives an empty list.
		List<EvaluationProcess> instances = new ArrayList<EvaluationProcess>() ;
		logger.debug("getting all EvaluationProcess instances");
		instances = getSession().createCriteria(EvaluationProcess.class).list();
		if (instances.size() > 0) {
			logger.debug("get successful, instances found");
		} else {
			logger.debug("get successful, no instance found");
		}
		return instances;
		
	}
	
	
	/**
	 * Only non-null, non-identifier, non-association properties of the example become conditions.
	 */
	protected List<EvaluationProcess> findByExample(EvaluationProcess instance) {
		logger.debug("finding EvaluationProcess instance by example");
		List<EvaluationProcess> results = getSession().createCriteria(
				EvaluationProcess.class).add(Example.create(instance)).list();
		logger.debug(
				"find by example successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<EvaluationProcess> findByFieldParcial(EvaluationProcess.Fields field, String value) {
		logger.debug("finding EvaluationProcess instance by parcial value: "
				+ field + " like " + value);
		// MatchMode.ANYWHERE turns "proc" into "%proc%" and ignoreCase lets it match "PROCESS"; an
		// empty value matches every non-null field.
		List<EvaluationProcess> results = getSession()
				.createCriteria(EvaluationProcess.class)
				.add( Restrictions.like(field.toString(),value, MatchMode.ANYWHERE).ignoreCase() ).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}

}
