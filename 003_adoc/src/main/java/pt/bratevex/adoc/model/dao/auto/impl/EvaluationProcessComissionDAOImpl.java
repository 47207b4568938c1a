/*
 * Hibernate access layer for EvaluationProcessComission rows: insert, reattach, delete and merge,
 * plus Criteria lookups by id, over the whole table, by example and by case-insensitive substring.
 * No session is held in a field. Each call asks ADOCFactory for the current session, so the caller
 * decides which session and transaction the work runs in. Nothing here begins, commits or flushes
 * a transaction.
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
import pt.bratevex.adoc.model.dao.IEvaluationProcessComissionDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The unchecked casts are needed because Criteria.list and the HibernateDataSet constructor use
 * raw types.
 */
@SuppressWarnings("unchecked")
public class EvaluationProcessComissionDAOImpl extends AutoEvaluationProcessComissionDAOImpl implements IEvaluationProcessComissionDAO {


    /**
     * Each call creates a separate dataset tied to this DAO and to the entity's key field list.
     */
    @Override
	public IDataSet<EvaluationProcessComission> getEvaluationProcessComissionDataSet() {
		return new HibernateDataSet(EvaluationProcessComission.class,this,EvaluationProcessComission.getPKFieldListAsString() );
	}
    
	public Session getSession() {
		return ADOCFactory.getSession();
	}
	
	/**
	 * Filled by the constructor; every method writes only debug lines through it.
	 */
	protected ILogWrapper logger;

	public EvaluationProcessComissionDAOImpl() {
		logger = DIFLogger.getLogger();
	}

	/**
	 * persist makes a transient instance managed; the SQL insert may wait until the session
	 * flushes.
	 */
	@Override
	public void persist(EvaluationProcessComission transientInstance) {
		logger.debug("persisting EvaluationProcessComission instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * Chooses insert for a transient instance and update for a detached one.
	 */
	@Override
	public void attachDirty(EvaluationProcessComission instance) {
		logger.debug("attaching dirty EvaluationProcessComission instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * Locking with NONE reattaches a detached instance that is assumed unchanged, without touching
	 * the database.
	 */
	@Override
	public void attachClean(EvaluationProcessComission instance) {
		logger.debug("attaching clean EvaluationProcessComission instance");
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	@Override
	public void delete(EvaluationProcessComission persistentInstance) {
		logger.debug("deleting EvaluationProcessComission instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * merge copies the state onto a managed instance and returns it; the passed object is not
	 * attached.
	 */
	@Override
	public EvaluationProcessComission merge(EvaluationProcessComission detachedInstance) {
		logger.debug("merging EvaluationProcessComission instance");
		EvaluationProcessComission result = (EvaluationProcessComission) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * A missing id gives null from Session.get, and only the debug message differs.
	 */
	@Override
	public EvaluationProcessComission findById(Long id) {
		logger.debug(
				"getting EvaluationProcessComission instance with id: " + id);
		EvaluationProcessComission instance = (EvaluationProcessComission) getSession()
				.get(EvaluationProcessComission.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<EvaluationProcessComission> findAll() {
		// The starting list is discarded once the query runs; an empty table returns an empty
		// list.
		List<EvaluationProcessComission> instances = new ArrayList<EvaluationProcessComission>() ;
		logger.debug("getting all EvaluationProcessComission instances");
		instances = getSession().createCriteria(EvaluationProcessComission.class).list();
		if (instances.size() > 0) {
			logger.debug("get successful, instances found");
		} else {
			logger.debug("get successful, no instance found");
		}
		return instances;
		
	}
	
	
	/**
	 * Null properties, the identifier and associations of the example are left out of the match.
	 */
	protected List<EvaluationProcessComission> findByExample(EvaluationProcessComission instance) {
		logger.debug("finding EvaluationProcessComission instance by example");
		List<EvaluationProcessComission> results = getSession().createCriteria(
				EvaluationProcessComission.class).add(Example.create(instance)).list();
		logger.debug(
				"find by example successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<EvaluationProcessComission> findByFieldParcial(EvaluationProcessComission.Fields field, String value) {
		logger.debug("finding EvaluationProcessComission instance by parcial value: "
				+ field + " like " + value);
		// The value becomes %value% and is compared without case, so "com" finds "Comission"; a %
		// or _ inside value keeps its wildcard meaning.
		List<EvaluationProcessComission> results = getSession()
				.createCriteria(EvaluationProcessComission.class)
				.add( Restrictions.like(field.toString(),value, MatchMode.ANYWHERE).ignoreCase() ).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}

}
