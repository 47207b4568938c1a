/*
 * Gives TeacherProcess entities their Hibernate persistence operations and single-property
 * lookups. Each operation asks ADOCFactory for the session at call time, logs a debug line, runs
 * one Hibernate call and logs again. The findByX methods fill one property of a fresh
 * TeacherProcess and pass it to findByExample, which turns it into a query-by-example criteria. No
 * transaction is begun or committed here, so callers own transaction and flush boundaries.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessDAO;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

public abstract class AutoTeacherProcessDAOImpl implements IAutoTeacherProcessDAO {

	@Override
	public IDataSet<TeacherProcess> getTeacherProcessDataSet() {
		return new HibernateDataSet(TeacherProcess.class, this, TeacherProcess.getPKFieldListAsString());
	}
	
    /**
     * The session is not kept in a field, so every operation runs in whichever session the factory
     * returns at that moment.
     */
    public Session getSession() {
    	
    	return ADOCFactory.getSession();
    }
    
	/**
	 * Protected so subclasses log through the same wrapper; the constructor sets it once.
	 */
	protected ILogWrapper logger = null;
	
    public AutoTeacherProcessDAOImpl() {
    	this.logger = DIFLogger.getLogger();
    }
    
    @Override
    public void persist(TeacherProcess transientInstance) {
        logger.debug("persisting TeacherProcess instance");
        // The insert may wait until the session flushes, and the argument itself becomes the
        // managed instance.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
    public void attachDirty(TeacherProcess instance) {
        logger.debug("attaching dirty TeacherProcess instance");
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
    public void attachClean(TeacherProcess instance) {
        logger.debug("attaching clean TeacherProcess instance");
        // LockOptions.NONE reattaches a detached instance with no version check or database lock
        // and treats it as unmodified, so edits made while it was detached are not written.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
    public void delete(TeacherProcess persistentInstance) {
        logger.debug("deleting TeacherProcess instance");
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
    public TeacherProcess merge(TeacherProcess detachedInstance) {
        logger.debug("merging TeacherProcess instance");
        // The argument stays detached, so later changes must be made on the returned managed copy.
        TeacherProcess result = (TeacherProcess) getSession().merge(
                detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
    public TeacherProcess findById(java.lang.Long id) {
        logger.debug("getting TeacherProcess instance with id: " + id);
        TeacherProcess instance = (TeacherProcess) getSession().get(
                TeacherProcess.class, id);
        // get returns null rather than throwing when no row has this id.
        if (instance == null)
            logger.debug("get successful, no instance found");    
        else
            logger.debug("get successful, instance found");
        return instance;
    }
    
	@Override
	public List<TeacherProcess> findAll() {
		List<TeacherProcess> instances = new ArrayList<TeacherProcess>();
    	logger.debug("getting all TeacherProcess instances");      	
		Criteria criteria = getSession().createCriteria(TeacherProcess.class);
        instances = criteria.list();
    	// The list is empty, not null, when no rows exist; the size check only picks the log
    	// message.
    	if (instances.size()>0)
            logger.debug("get successful, instances found");    
        else
            logger.debug("get successful, no instance found");           
		return instances;
    }

    /**
     * Example.create skips null-valued properties and the identifier, so only non-null properties
     * of the argument become equality conditions; an instance with nothing set matches every row.
     */
    protected List<TeacherProcess> findByExample(TeacherProcess instance) {
        logger.debug("finding TeacherProcess instance by example");
        List<TeacherProcess> results = (List<TeacherProcess>) getSession()
                .createCriteria(TeacherProcess.class).add(
                        Example.create(instance)).list();
        logger.debug("find by example successful, result size: "
                + results.size());
        return results;
    }
    
    @Override
    public List<TeacherProcess> findByFieldParcial(
            TeacherProcess.Fields field, java.lang.String value) {
		logger.debug("finding TeacherProcess instance by parcial value: " + field + " like " + value);
		// field.toString() is used as the property name, so it must name a mapped property;
		// MatchMode.ANYWHERE wraps the value in wildcards and ignoreCase drops case, so "mat"
		// matches "Mathematics".
		List<TeacherProcess> results = getSession().createCriteria(
				TeacherProcess.class).add(
				Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}   

	@Override
	public List<TeacherProcess> findByComments(String comments) {
		TeacherProcess instance = new TeacherProcess();
		instance.setComments(comments);
		// A null argument leaves the property unset, so the example adds no condition for it.
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcess> findByGrade(BigDecimal grade) {
		TeacherProcess instance = new TeacherProcess();
		instance.setGrade(grade);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcess> findByReportInstanceId(Long reportInstanceId) {
		TeacherProcess instance = new TeacherProcess();
		instance.setReportInstanceId(reportInstanceId);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcess> findByLastActivityImportDate(Timestamp lastActivityImportDate) {
		TeacherProcess instance = new TeacherProcess();
		instance.setLastActivityImportDate(lastActivityImportDate);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcess> findByTeacherGrade(BigDecimal teacherGrade) {
		TeacherProcess instance = new TeacherProcess();
		instance.setTeacherGrade(teacherGrade);
		return findByExample(instance);		
	}

	@Override
	public List<TeacherProcess> findByEvaluationMonths(Long evaluationMonths) {
		TeacherProcess instance = new TeacherProcess();
		instance.setEvaluationMonths(evaluationMonths);
		return findByExample(instance);		
	}

}
