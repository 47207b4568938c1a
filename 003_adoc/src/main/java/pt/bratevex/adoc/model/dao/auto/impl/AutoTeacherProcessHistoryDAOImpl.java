/*
 * Provides Hibernate persistence and lookup for TeacherProcessHistory rows. Writes go through
 * persist, saveOrUpdate, lock, delete or merge on the session that ADOCFactory returns at call
 * time; reads use get, a bare criteria or a criteria with one restriction. The seven findByX
 * methods each copy one argument into a new TeacherProcessHistory and let findByExample match on
 * it, so each lookup is an exact-equality filter on that property. Debug logging brackets each
 * Hibernate call.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessHistoryDAO;
import pt.bratevex.adoc.model.data.TeacherProcessHistory;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Carries no session or entity state beyond the logger, so calls do not depend on each other.
 */
public abstract class AutoTeacherProcessHistoryDAOImpl implements IAutoTeacherProcessHistoryDAO {

	@Override
	public IDataSet<TeacherProcessHistory> getTeacherProcessHistoryDataSet() {
		// A fresh data set is built on each call, tied to this DAO instance.
		return new HibernateDataSet(TeacherProcessHistory.class, this, TeacherProcessHistory.getPKFieldListAsString());
	}
	
    /**
     * Every operation here calls this method rather than the factory directly, so a subclass that
     * overrides it changes the session for all of them.
     */
    public Session getSession() {
    	
    	return ADOCFactory.getSession();
    }
    
	protected ILogWrapper logger = null;
	
    public AutoTeacherProcessHistoryDAOImpl() {
    	this.logger = DIFLogger.getLogger();
    }
    
    @Override
    public void persist(TeacherProcessHistory transientInstance) {
        logger.debug("persisting TeacherProcessHistory instance");
        // The row is written at flush, so constraint errors may surface later, at flush or commit,
        // rather than here.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
    public void attachDirty(TeacherProcessHistory instance) {
        logger.debug("attaching dirty TeacherProcessHistory instance");
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
    public void attachClean(TeacherProcessHistory instance) {
        logger.debug("attaching clean TeacherProcessHistory instance");
        // No version check or lock is done; attachDirty is the one to use when the detached
        // instance was changed.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
    public void delete(TeacherProcessHistory persistentInstance) {
        logger.debug("deleting TeacherProcessHistory instance");
        // The instance must be persistent or detached with an identifier; the DELETE runs at
        // flush.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
    public TeacherProcessHistory merge(TeacherProcessHistory detachedInstance) {
        logger.debug("merging TeacherProcessHistory instance");
        // The returned copy is managed and the argument is not; changing the argument after the
        // merge has no effect on the database.
        TeacherProcessHistory result = (TeacherProcessHistory) getSession().merge(
                detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
    public TeacherProcessHistory findById(java.lang.Long id) {
        logger.debug("getting TeacherProcessHistory instance with id: " + id);
        TeacherProcessHistory instance = (TeacherProcessHistory) getSession().get(
                TeacherProcessHistory.class, id);
        // Null here means no history row has this id.
        if (instance == null)
            logger.debug("get successful, no instance found");    
        else
            logger.debug("get successful, instance found");
        return instance;
    }
    
	@Override
	public List<TeacherProcessHistory> findAll() {
		List<TeacherProcessHistory> instances = new ArrayList<TeacherProcessHistory>();
    	logger.debug("getting all TeacherProcessHistory instances");      	
		Criteria criteria = getSession().createCriteria(TeacherProcessHistory.class);
        instances = criteria.list();
    	// Only selects the log message; the returned list may be empty.
    	if (instances.size()>0)
            logger.debug("get successful, instances found");    
        else
            logger.debug("get successful, no instance found");           
		return instances;
    }

    protected List<TeacherProcessHistory> findByExample(TeacherProcessHistory instance) {
        logger.debug("finding TeacherProcessHistory instance by example");
        // The probe's identifier and null properties are left out, so each findByX query filters
        // on the one property it set, unless a new TeacherProcessHistory has other non-null
        // defaults.
        List<TeacherProcessHistory> results = (List<TeacherProcessHistory>) getSession()
                .createCriteria(TeacherProcessHistory.class).add(
                        Example.create(instance)).list();
        logger.debug("find by example successful, result size: "
                + results.size());
        return results;
    }
    
    @Override
    public List<TeacherProcessHistory> findByFieldParcial(
            TeacherProcessHistory.Fields field, java.lang.String value) {
		logger.debug("finding TeacherProcessHistory instance by parcial value: " + field + " like " + value);
		List<TeacherProcessHistory> results = getSession().createCriteria(
				TeacherProcessHistory.class).add(
				Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}   

	@Override
	public List<TeacherProcessHistory> findByUserId(String userId) {
		TeacherProcessHistory instance = new TeacherProcessHistory();
		instance.setUserId(userId);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcessHistory> findBySaveDate(Date saveDate) {
		TeacherProcessHistory instance = new TeacherProcessHistory();
		// Example tests equality, so the value must equal the stored save date exactly as mapped;
		// a partial date does not act as a range.
		instance.setSaveDate(saveDate);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcessHistory> findByEvaluationMonths(Long evaluationMonths) {
		TeacherProcessHistory instance = new TeacherProcessHistory();
		instance.setEvaluationMonths(evaluationMonths);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcessHistory> findByComments(String comments) {
		TeacherProcessHistory instance = new TeacherProcessHistory();
		instance.setComments(comments);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcessHistory> findByGrade(BigDecimal grade) {
		TeacherProcessHistory instance = new TeacherProcessHistory();
		instance.setGrade(grade);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcessHistory> findByQualitativeGradeId(Long qualitativeGradeId) {
		TeacherProcessHistory instance = new TeacherProcessHistory();
		instance.setQualitativeGradeId(qualitativeGradeId);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcessHistory> findByTeacherGrade(BigDecimal teacherGrade) {
		TeacherProcessHistory instance = new TeacherProcessHistory();
		instance.setTeacherGrade(teacherGrade);
		return findByExample(instance);		
	}

}
