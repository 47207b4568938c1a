/*
 * Provides Hibernate data access for TeacherProcessCriterion: persist, reattach, delete and merge,
 * lookup by key, full listing, equality queries on each grading, text and id field, and a
 * case-insensitive substring search. Each method gets its session from ADOCFactory through
 * getSession, so the caller owns the transaction and flush timing. The ten single-field finders
 * all build a blank entity, set one property and delegate to findByExample, whose non-null
 * properties become equality conditions. The teacher-prefixed and plain fields (grade, quantity,
 * weight) are separate properties, each with its own finder.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessCriterionDAO;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

public abstract class AutoTeacherProcessCriterionDAOImpl implements IAutoTeacherProcessCriterionDAO {

	@Override
	public IDataSet<TeacherProcessCriterion> getTeacherProcessCriterionDataSet() {
		// A fresh HibernateDataSet is created on every call, built from this DAO and the
		// criterion's primary-key field list.
		return new HibernateDataSet(TeacherProcessCriterion.class,this,TeacherProcessCriterion.getPKFieldListAsString());
	}
	
	public  Session getSession() {
        // Each call asks ADOCFactory anew, so this DAO keeps no session between calls.
        return ADOCFactory.getSession();
	}
	
	/**
	 * Protected so subclasses log through the same wrapper.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();

    @Override
	public void persist(TeacherProcessCriterion transientInstance) {
        logger.debug("persisting TeacherProcessCriterion instance");
        // Marks a new instance for insert; the statement may run only at flush.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
	public void attachDirty(TeacherProcessCriterion instance) {
        logger.debug("attaching dirty TeacherProcessCriterion instance");
        // Inserts or updates depending on whether Hibernate treats the instance as unsaved.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
	public void attachClean(TeacherProcessCriterion instance) {
        logger.debug("attaching clean TeacherProcessCriterion instance");
        // Reattaches without a version check or database lock; the instance's state is taken as
        // matching the row.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
	public void delete(TeacherProcessCriterion persistentInstance) {
        logger.debug("deleting TeacherProcessCriterion instance");
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
	public TeacherProcessCriterion merge(TeacherProcessCriterion detachedInstance) {
        logger.debug("merging TeacherProcessCriterion instance");
        // Use the returned instance afterwards; the detached argument is not attached by merge.
        TeacherProcessCriterion result = (TeacherProcessCriterion) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
	public TeacherProcessCriterion findById( java.lang.Long id) {
        logger.debug("getting TeacherProcessCriterion instance with id: " + id);
        TeacherProcessCriterion instance = (TeacherProcessCriterion) 
                getSession()
                .get(TeacherProcessCriterion.class, id);
        if (instance==null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @SuppressWarnings("unchecked")
	@Override
	public List<TeacherProcessCriterion> findAll(){
    	List<TeacherProcessCriterion> instances=new ArrayList<TeacherProcessCriterion>();
    	logger.debug("getting all TeacherProcessCriterion instances");
    	
    	// Lists every row with no filter; an empty table gives an empty list.
    	instances = getSession().createCriteria(TeacherProcessCriterion.class).list();
    	
    	if (instances.size()>0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
		return instances;
    }

    @SuppressWarnings("unchecked")
	protected List<TeacherProcessCriterion> findByExample(TeacherProcessCriterion instance) {
        logger.debug("finding TeacherProcessCriterion instance by example");
        // Null properties are skipped but zero values are not, so one method serves every
        // exact-value finder below.
        List<TeacherProcessCriterion> results = getSession().createCriteria(TeacherProcessCriterion.class)
                .add(Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }  
    
    @SuppressWarnings("unchecked")
    @Override
	public List<TeacherProcessCriterion> findByFieldParcial(TeacherProcessCriterion.Fields field, String value){
        logger.debug("finding TeacherProcessCriterion instance by parcial value: " + field + " like " + value);
        // For example, value "read" becomes %read% and, with ignoreCase, matches "Reading";
        // field.toString() must give a mapped property name.
        List<TeacherProcessCriterion> results = getSession().createCriteria(TeacherProcessCriterion.class)
        		.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }

    
    	@Override
		public List<TeacherProcessCriterion> findByGrade(BigDecimal grade) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// Filters on grade only, which is a property separate from teacherGrade; a null grade
			// adds no condition.
			instance.setGrade(grade);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByTeacherComment(String teacherComment) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// Whole-text equality; use findByFieldParcial to match a fragment of the comment.
			instance.setTeacherComment(teacherComment);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByContent(String content) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// Exact match on content, with the same probe rules.
			instance.setContent(content);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByReportInstanceAreaId(Long reportInstanceAreaId) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// The id is compared like any other simple property value on the probe.
			instance.setReportInstanceAreaId(reportInstanceAreaId);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByDocumentId(Long documentId) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// Matches rows whose documentId equals the argument; null leaves this field
			// unconstrained.
			instance.setDocumentId(documentId);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByTeacherQuantity(BigDecimal teacherQuantity) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// Compared on teacherQuantity, not on quantity.
			instance.setTeacherQuantity(teacherQuantity);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByTeacherGrade(BigDecimal teacherGrade) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// A teacherGrade of zero still filters, since excludeZeroes is not enabled.
			instance.setTeacherGrade(teacherGrade);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByWeight(BigDecimal weight) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// weight and teacherWeight are separate properties with separate finders.
			instance.setWeight(weight);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByQuantity(BigDecimal quantity) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// Exact numeric match on quantity.
			instance.setQuantity(quantity);
			return findByExample(instance);
		}
    
    	@Override
		public List<TeacherProcessCriterion> findByTeacherWeight(BigDecimal teacherWeight) {
    		TeacherProcessCriterion instance = new TeacherProcessCriterion();
			// Last of the single-field finders; exact match on teacherWeight.
			instance.setTeacherWeight(teacherWeight);
			return findByExample(instance);
		}
    
}
