/*
 * Provides Hibernate data access for TeacherProcessCritHistory: persist, reattach, delete and
 * merge, lookup by key, full listing, equality queries on user, save dates, quantity, weight and
 * grade, and a substring search. Each method gets its session from ADOCFactory through getSession,
 * so nothing here controls transactions or flushing. Each single-field finder sets one value on a
 * blank entity and passes it to findByExample, which builds equality conditions from its non-null
 * properties. Dates and decimals therefore match only on exact equality, never on ranges.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessCritHistoryDAO;
import pt.bratevex.adoc.model.data.TeacherProcessCritHistory;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

public abstract class AutoTeacherProcessCritHistoryDAOImpl implements IAutoTeacherProcessCritHistoryDAO {

	@Override
	public IDataSet<TeacherProcessCritHistory> getTeacherProcessCritHistoryDataSet() {
		// The data set wraps this DAO together with the entity's primary-key field list; a new one
		// is made per call.
		return new HibernateDataSet(TeacherProcessCritHistory.class,this,TeacherProcessCritHistory.getPKFieldListAsString());
	}
	
	public  Session getSession() {
        // All operations go through this lookup instead of a stored session.
        return ADOCFactory.getSession();
	}
	
	/**
	 * Protected so subclasses can log through the same wrapper.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();

    @Override
	public void persist(TeacherProcessCritHistory transientInstance) {
        logger.debug("persisting TeacherProcessCritHistory instance");
        // The insert can wait until flush, so errors such as constraint violations may surface
        // later, at flush or commit.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
	public void attachDirty(TeacherProcessCritHistory instance) {
        logger.debug("attaching dirty TeacherProcessCritHistory instance");
        // Writes back a detached instance's changes, or inserts it if Hibernate sees it as new.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
	public void attachClean(TeacherProcessCritHistory instance) {
        logger.debug("attaching clean TeacherProcessCritHistory instance");
        // NONE means no lock is taken and no version check is made; the instance is taken to
        // already match its row.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
	public void delete(TeacherProcessCritHistory persistentInstance) {
        logger.debug("deleting TeacherProcessCritHistory instance");
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
	public TeacherProcessCritHistory merge(TeacherProcessCritHistory detachedInstance) {
        logger.debug("merging TeacherProcessCritHistory instance");
        // Only the returned object is managed by the session; detachedInstance is left as it was.
        TeacherProcessCritHistory result = (TeacherProcessCritHistory) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
	public TeacherProcessCritHistory findById( java.lang.Long id) {
        logger.debug("getting TeacherProcessCritHistory instance with id: " + id);
        TeacherProcessCritHistory instance = (TeacherProcessCritHistory) 
                getSession()
                .get(TeacherProcessCritHistory.class, id);
        if (instance==null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @SuppressWarnings("unchecked")
	@Override
	public List<TeacherProcessCritHistory> findAll(){
    	List<TeacherProcessCritHistory> instances=new ArrayList<TeacherProcessCritHistory>();
    	logger.debug("getting all TeacherProcessCritHistory instances");
    	
    	// Unfiltered listing of every row; an empty table gives an empty list.
    	instances = getSession().createCriteria(TeacherProcessCritHistory.class).list();
    	
    	if (instances.size()>0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
		return instances;
    }

    @SuppressWarnings("unchecked")
	protected List<TeacherProcessCritHistory> findByExample(TeacherProcessCritHistory instance) {
        logger.debug("finding TeacherProcessCritHistory instance by example");
        // Nulls on the probe are ignored but zeroes are kept, so a BigDecimal of zero still
        // restricts the query.
        List<TeacherProcessCritHistory> results = getSession().createCriteria(TeacherProcessCritHistory.class)
                .add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }  
    
    @SuppressWarnings("unchecked")
    @Override
	public List<TeacherProcessCritHistory> findByFieldParcial(TeacherProcessCritHistory.Fields field, String value){
        logger.debug("finding TeacherProcessCritHistory instance by parcial value: " + field + " like " + value);
        // The value is matched as a case-insensitive %value% pattern; field.toString() must give a
        // mapped property name.
        List<TeacherProcessCritHistory> results = getSession().createCriteria(TeacherProcessCritHistory.class)
        		.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }

    
    	@Override
		public List<TeacherProcessCritHistory> findByUserId(String userId) {
    		TeacherProcessCritHistory instance = new TeacherProcessCritHistory();
			// Exact match on userId; a null userId leaves the example without a condition from
			// this field.
			instance.setUserId(userId);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCritHistory> findByFirstSaveDate(Date firstSaveDate) {
    		TeacherProcessCritHistory instance = new TeacherProcessCritHistory();
			// The whole Date value is compared, so a time component must equal the stored one for
			// a row to match.
			instance.setFirstSaveDate(firstSaveDate);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCritHistory> findBySaveDate(Date saveDate) {
    		TeacherProcessCritHistory instance = new TeacherProcessCritHistory();
			// As with firstSaveDate, only an exact instant matches; a range needs a different
			// query.
			instance.setSaveDate(saveDate);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCritHistory> findByQuantity(BigDecimal quantity) {
    		TeacherProcessCritHistory instance = new TeacherProcessCritHistory();
			// Quantity equality goes to the database as a numeric comparison.
			instance.setQuantity(quantity);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCritHistory> findByWeight(BigDecimal weight) {
    		TeacherProcessCritHistory instance = new TeacherProcessCritHistory();
			// A weight of zero still filters, because excludeZeroes is not enabled on the example.
			instance.setWeight(weight);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCritHistory> findByGrade(BigDecimal grade) {
    		TeacherProcessCritHistory instance = new TeacherProcessCritHistory();
			// Grade uses the same exact-value probe as quantity and weight.
			instance.setGrade(grade);
			return findByExample(instance);
		}
    
}
