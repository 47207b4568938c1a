/*
 * Persists and queries QualitativeGrade entities through a Hibernate session fetched from
 * ADOCFactory on each call. The mutating methods delegate to that session's persist, saveOrUpdate,
 * lock, delete and merge with debug logging around them, and rely on the session's owner to flush
 * and commit. Queries use Criteria: every row, equality on the non-null properties of a probe
 * entity through findByExample, or a case-insensitive substring on one named field. The
 * description, minimum-grade and maximum-grade finders each build a probe with one property set
 * and delegate to findByExample. The class is abstract, so only subclasses are instantiated.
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
import pt.bratevex.adoc.model.dao.auto.IAutoQualitativeGradeDAO;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for QualitativeGrade.
 * This class contains CRUD operations.
 */
public abstract class AutoQualitativeGradeDAOImpl implements IAutoQualitativeGradeDAO{
    /**
     * Each call builds a new data set from the entity class, this DAO and the primary key field
     * names that QualitativeGrade returns as a string.
     */
    @Override
    public IDataSet<QualitativeGrade> getQualitativeGradeDataSet() {
		return new HibernateDataSet(QualitativeGrade.class,this, QualitativeGrade.getPKFieldListAsString());
	}
    
    /**
     * The session is looked up from ADOCFactory per operation instead of being stored.
     */
    @Override
    public Session getSession() {
        return ADOCFactory.getSession();  
    }
    
	/**
	 * Protected so subclasses log through it; obtained once per DAO.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();
    
    /**
     * Persist the given transient instance, first assigning a generated identifier. (Or using the current value of the identifier property if the assigned generator is used.) 
     * @param transientInstance The transient instance to be persisted.
     */
    @Override
    public void persist(QualitativeGrade transientInstance) {
        logger.debug("persisting QualitativeGrade instance");
        // The grade becomes managed, and its insert may be delayed until flush.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }
    
    @Override
    public void attachDirty(QualitativeGrade instance) {
        logger.debug("attaching dirty QualitativeGrade instance");
        // Inserts when the instance is seen as transient, otherwise schedules an update.
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void attachClean(QualitativeGrade instance) {
        logger.debug("attaching clean QualitativeGrade instance");
        // The grade is reattached as unchanged, with no lock and no version check; changes made to
        // it while detached are not flushed, and a second object with the same id in the session
        // causes an error.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }
    
    @Override
    public void delete(QualitativeGrade persistentInstance) {
        logger.debug("deleting QualitativeGrade instance");
        // Removal takes effect at flush.
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }
    
    @Override
    public QualitativeGrade merge(QualitativeGrade detachedInstance) {
        logger.debug("merging QualitativeGrade instance");
        // The state is copied onto the managed copy, which is returned; keep using that copy, not
        // the argument.
        QualitativeGrade result = (QualitativeGrade) getSession().merge(detachedInstance);
        logger.debug("merge successful");
        return result;
    }
    
    @Override
    public QualitativeGrade findById(Long id) {
        logger.debug("getting QualitativeGrade instance with id: " + id);
        // Null is returned when the id does not exist.
        QualitativeGrade instance = (QualitativeGrade) getSession().get(QualitativeGrade.class, id);
        
        if (instance == null) {
            logger.debug("get successful, no instance found");
        } else {
            logger.debug("get successful, instance found");
        }
        return instance;
    }
    
    @Override
    public List<QualitativeGrade> findAll(){
        List<QualitativeGrade> instances = new ArrayList<QualitativeGrade>();

        logger.debug("getting all QualitativeGrade instances");
        // All grades, or an empty list when there are none.
        instances = getSession().createCriteria(QualitativeGrade.class).list(); 

        if (instances.size() > 0) {
            logger.debug("get successful, instances found");
        } else {
            logger.debug("get successful, no instance found");
        }
        
        return instances;
    }
    
    /**
     * Find by example. <b>
     * <br><i>May be overridden</i><br>
     * @param instance The example to use.
     * @return The list of instances found.
     */
    protected List<QualitativeGrade> findByExample(QualitativeGrade instance) {
        logger.debug("finding QualitativeGrade instance by example");
        // Null properties, the identifier and associations are left out of the example, and the
        // rest become equality tests.
        List<QualitativeGrade> results = getSession().createCriteria(QualitativeGrade.class).add( Example.create(instance)).list();
        logger.debug("find by example successful, result size: " + results.size());
        return results;
    }
    
    /**
     * Finds the instances whose given field contains the value, ignoring case.
     * @param field The field to search.
     * @param value The value to look for.
     * @return The list of instances found.
     */
    @Override
    public List<QualitativeGrade> findByFieldParcial(QualitativeGrade.Fields field, String value) {
        logger.debug("finding QualitativeGrade instance by parcial value: " + field  
							 + " like " + value);
        // The value matches anywhere in the field, ignoring case, so "good" finds "Very Good". The
        // field enum's toString() supplies the property name.
        List<QualitativeGrade> results = getSession().createCriteria(QualitativeGrade.class)
            	.add(Restrictions.like(field.toString(), value,MatchMode.ANYWHERE).ignoreCase()).list();
        logger.debug("find by parcial value successful, result size: " + results.size());
        return results;
    }
    
    @Override
    public List<QualitativeGrade> findByDescription(String description) {
        // Exact description match; null leaves the description unconstrained.
        QualitativeGrade instance = new QualitativeGrade();
        instance.setDescription(description);
        return findByExample(instance);
    }
    
    @Override
    public List<QualitativeGrade> findByMinQuantGrade(BigDecimal minQuantGrade) {
        // Equality, not a range test: 9.5 returns only grades whose stored minimum equals 9.5, not
        // the grade whose interval contains 9.5.
        QualitativeGrade instance = new QualitativeGrade();
        instance.setMinQuantGrade(minQuantGrade);
        return findByExample(instance);
    }
    
    @Override
    public List<QualitativeGrade> findByMaxQuantGrade(BigDecimal maxQuantGrade) {
        // Likewise an equality test on the stored maximum, with no range comparison.
        QualitativeGrade instance = new QualitativeGrade();
        instance.setMaxQuantGrade(maxQuantGrade);
        return findByExample(instance);
    }
    
}
