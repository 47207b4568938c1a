/*
 * Gives Hibernate-backed data access for TeacherProcessHistory records. Each operation gets a
 * Session through getSession, which delegates to ADOCFactory, and passes the work to the matching
 * Hibernate call, logging at debug level before and after. Lookups return the entity or lists of
 * entities; write operations return nothing except merge.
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
import pt.bratevex.adoc.model.dao.ITeacherProcessHistoryDAO;
import pt.bratevex.adoc.model.data.TeacherProcessHistory;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

public class TeacherProcessHistoryDAOImpl extends AutoTeacherProcessHistoryDAOImpl implements ITeacherProcessHistoryDAO {

    @Override
    public IDataSet<TeacherProcessHistory> getTeacherProcessHistoryDataSet() {
		// The dataset is built from the entity class, this DAO and the primary-key field list as a
		// string, so dataset queries run through this object.
		HibernateDataSet dummyDS =  new HibernateDataSet(TeacherProcessHistory.class, this, TeacherProcessHistory.getPKFieldListAsString());
        return dummyDS;
    }
    
    public Session getSession() {
    	return ADOCFactory.getSession();
    }

    /**
     * Every method logs one debug line before its Hibernate call and one after; if Hibernate
     * throws, the second line is never written.
     */
    protected ILogWrapper logger = DIFLogger.getLogger();

	

    @Override
    public void persist(TeacherProcessHistory transientInstance) {
        logger.debug("persisting TeacherProcessHistory instance");

        // The passed instance itself becomes managed; nothing is returned, so callers keep using
        // the same reference.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
    public void attachDirty(TeacherProcessHistory instance) {
        logger.debug("attaching dirty TeacherProcessHistory instance");

        // saveOrUpdate inserts when Hibernate sees the instance as transient and updates it
        // otherwise.
        getSession().saveOrUpdate(instance);
        
        logger.debug("attach successful");
    }

    @Override
    public void attachClean(TeacherProcessHistory instance) {
        logger.debug("attaching clean TeacherProcessHistory instance");

        // LockOptions.NONE reattaches a detached instance without taking a database lock or
        // checking its version, so its state is taken as unchanged.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
    public void delete(TeacherProcessHistory persistentInstance) {
        logger.debug("deleting TeacherProcessHistory instance");

        getSession().delete(persistentInstance);
        
        logger.debug("delete successful");
    }

    @Override
    public TeacherProcessHistory merge(TeacherProcessHistory detachedInstance) {
        logger.debug("merging TeacherProcessHistory instance");

        // merge copies the detached state onto a managed instance and returns that instance; the
        // argument stays detached, so callers must use the result.
        TeacherProcessHistory result = (TeacherProcessHistory)getSession()
                .merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
    public TeacherProcessHistory findById(Long id) {
        logger.debug("getting TeacherProcessHistory instance with id: " + id);

        // get returns null instead of throwing when no row has this id, which the branch below
        // reports.
        TeacherProcessHistory instance = (TeacherProcessHistory)getSession()
                .get(TeacherProcessHistory.class, id);

        if (instance == null)
            logger.debug("get successful, no instance found");
        else
            logger.debug("get successful, instance found");

        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
	public List<TeacherProcessHistory> findAll() {
        // This empty list is replaced by the query result below.
        List<TeacherProcessHistory> instances = new ArrayList<TeacherProcessHistory>();

        logger.debug("getting all TeacherProcessHistory instances");

        instances = getSession().createCriteria(TeacherProcessHistory.class).list();

        if (instances.size() > 0)
            logger.debug("get successful, instances found");
        else
            logger.debug("get successful, no instance found");

        return instances;

    }

    @SuppressWarnings("unchecked")
	protected List<TeacherProcessHistory> findByExample(TeacherProcessHistory instance) {
        logger.debug("finding TeacherProcessHistory instance by example");

        List<TeacherProcessHistory> results;
        // Example.create matches only the instance's non-null properties and ignores the
        // identifier by default, so an example with all properties null returns every row.
        results = getSession().createCriteria(TeacherProcessHistory.class)
                .add(Example.create(instance)).list();

        logger.debug("find by example successful, result size: "
                + results.size());

        return results;
    }
    
    @Override
    @SuppressWarnings("unchecked")
	public List<TeacherProcessHistory> findByFieldParcial(TeacherProcessHistory.Fields field, String value) {
		logger.debug("finding TeacherProcessHistory instance by parcial value: "
				+ field + " like "
				+ value);

		List<TeacherProcessHistory> results;
		// MatchMode.ANYWHERE wraps the value in wildcards, so "ana" becomes %ana% and, with
		// ignoreCase, matches "Mariana" or "ANA"; field.toString() must be a mapped property name.
		results = getSession().createCriteria(TeacherProcessHistory.class)
				.add(Restrictions.like(field.toString(), value,
                         MatchMode.ANYWHERE).ignoreCase()).list();

		logger.debug("find by parcial value successful, result size: "
				+ results.size());

		return results;
	}
    
   
}
