/*
 * Persistence operations for EvaluationProcessGroupCrit through Hibernate: insert, reattach,
 * delete and merge, plus Criteria queries by id, whole table, example and case-insensitive
 * substring. Each method asks ADOCFactory for the session when it runs instead of keeping one. All
 * calls therefore share the factory's current session. Any transaction boundaries or flushes must
 * come from outside this class.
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
import pt.bratevex.adoc.model.dao.IEvaluationProcessGroupCritDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * The suppressed warnings cover the raw lists from Criteria.list and the raw HibernateDataSet.
 */
@SuppressWarnings("unchecked")
public class EvaluationProcessGroupCritDAOImpl extends AutoEvaluationProcessGroupCritDAOImpl implements IEvaluationProcessGroupCritDAO {


    /**
     * Each call builds a separate dataset from the entity class, this DAO and the key field list.
     */
    @Override
	public IDataSet<EvaluationProcessGroupCrit> getEvaluationProcessGroupCritDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupCrit.class,this,EvaluationProcessGroupCrit.getPKFieldListAsString() );
	}
    
	public Session getSession() {
		return ADOCFactory.getSession();
	}
	
	/**
	 * Assigned by the constructor and used only to write debug messages.
	 */
	protected ILogWrapper logger;

	public EvaluationProcessGroupCritDAOImpl() {
		logger = DIFLogger.getLogger();
	}

	/**
	 * persist expects a transient instance; the SQL insert may be delayed until the session
	 * flushes.
	 */
	@Override
	public void persist(EvaluationProcessGroupCrit transientInstance) {
		logger.debug("persisting EvaluationProcessGroupCrit instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * saveOrUpdate picks insert for a transient instance and update for a detached one.
	 */
	@Override
	public void attachDirty(EvaluationProcessGroupCrit instance) {
		logger.debug("attaching dirty EvaluationProcessGroupCrit instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	/**
	 * Reattaches a detached instance that has not been modified, with no lock and no version
	 * check.
	 */
	@Override
	public void attachClean(EvaluationProcessGroupCrit instance) {
		logger.debug("attaching clean EvaluationProcessGroupCrit instance");
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	/**
	 * delete schedules removal of the row; it is executed when the session flushes.
	 */
	@Override
	public void delete(EvaluationProcessGroupCrit persistentInstance) {
		logger.debug("deleting EvaluationProcessGroupCrit instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * Only the returned instance is managed; changes made later to detachedInstance are not
	 * tracked.
	 */
	@Override
	public EvaluationProcessGroupCrit merge(EvaluationProcessGroupCrit detachedInstance) {
		logger.debug("merging EvaluationProcessGroupCrit instance");
		EvaluationProcessGroupCrit result = (EvaluationProcessGroupCrit) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * A missing id gives null from Session.get; the two branches only log differently.
	 */
	@Override
	public EvaluationProcessGroupCrit findById(Long id) {
		logger.debug(
				"getting EvaluationProcessGroupCrit instance with id: " + id);
		EvaluationProcessGroupCrit instance = (EvaluationProcessGroupCrit) getSession()
				.get(EvaluationProcessGroupCrit.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<EvaluationProcessGroupCrit> findAll() {
		// Replaced by the Criteria result, which is an empty list when the table has no rows.
		List<EvaluationProcessGroupCrit> instances = new ArrayList<EvaluationProcessGroupCrit>() ;
		logger.debug("getting all EvaluationProcessGroupCrit instances");
		instances = getSession().createCriteria(EvaluationProcessGroupCrit.class).list();
		if (instances.size() > 0) {
			logger.debug("get successful, instances found");
		} else {
			logger.debug("get successful, no instance found");
		}
		return instances;
		
	}
	
	
	/**
	 * Properties that are null on the example, the identifier and associations do not restrict the
	 * result.
	 */
	protected List<EvaluationProcessGroupCrit> findByExample(EvaluationProcessGroupCrit instance) {
		logger.debug("finding EvaluationProcessGroupCrit instance by example");
		List<EvaluationProcessGroupCrit> results = getSession().createCriteria(
				EvaluationProcessGroupCrit.class).add(Example.create(instance)).list();
		logger.debug(
				"find by example successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByFieldParcial(EvaluationProcessGroupCrit.Fields field, String value) {
		logger.debug("finding EvaluationProcessGroupCrit instance by parcial value: "
				+ field + " like " + value);
		// ANYWHERE and ignoreCase turn "crit" into a case-insensitive %crit% match, so it finds
		// "GroupCrit"; an empty value matches every non-null field.
		List<EvaluationProcessGroupCrit> results = getSession()
				.createCriteria(EvaluationProcessGroupCrit.class)
				.add( Restrictions.like(field.toString(),value, MatchMode.ANYWHERE).ignoreCase() ).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}

}
