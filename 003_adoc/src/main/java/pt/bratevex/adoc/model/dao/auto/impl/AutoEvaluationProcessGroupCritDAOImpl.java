/*
 * Provides Hibernate storage and lookup for EvaluationProcessGroupCrit rows. Every operation
 * fetches the session from ADOCFactory when it runs, does one persist, reattach, delete, merge,
 * get or Criteria query, and logs at debug level around it. The many single-property finders all
 * work the same way: a new EvaluationProcessGroupCrit is created, one setter is called, and
 * findByExample turns that probe into equality conditions. findByFieldParcial runs a separate
 * case-insensitive substring search on one named field. Flushing and committing happen outside
 * this code, since none of these methods does either.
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
import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessGroupCritDAO;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Home object for domain model class EvaluationProcessGroupCrit.
 * @see pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit
 */
public abstract class AutoEvaluationProcessGroupCritDAOImpl implements IAutoEvaluationProcessGroupCritDAO {

	@Override
	public IDataSet<EvaluationProcessGroupCrit> getEvaluationProcessGroupCritDataSet() {
		// Each call returns a fresh data set bound to this DAO and to the primary-key field list
		// string; the raw IDataSet cast supplies the generic type.
		return (IDataSet) new HibernateDataSet(EvaluationProcessGroupCrit.class, this, EvaluationProcessGroupCrit.getPKFieldListAsString());
	}

	/**
	 * Not stored in a field: each call looks the session up again, so a DAO instance follows
	 * whatever session ADOCFactory currently gives out.
	 */
	public Session getSession() {
		return ADOCFactory.getSession();
	}

	/**
	 * Obtained once when the DAO is constructed and used by all its methods.
	 */
	protected ILogWrapper logger = DIFLogger.getLogger();

	@Override
	public void persist(EvaluationProcessGroupCrit transientInstance) {
		logger.debug("persisting EvaluationProcessGroupCrit instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	@Override
	public void attachDirty(EvaluationProcessGroupCrit instance) {
		logger.debug("attaching dirty EvaluationProcessGroupCrit instance");
		// saveOrUpdate inserts an instance that has no identifier and updates one that has,
		// attaching it to the current session in either case.
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	@Override
	public void attachClean(EvaluationProcessGroupCrit instance) {
		logger.debug("attaching clean EvaluationProcessGroupCrit instance");
		// Reattaches without a lock or version check; edits made to the object before this call
		// are not detected as dirty.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	@Override
	public void delete(EvaluationProcessGroupCrit persistentInstance) {
		logger.debug("deleting EvaluationProcessGroupCrit instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	@Override
	public EvaluationProcessGroupCrit merge(EvaluationProcessGroupCrit detachedInstance) {
		logger.debug("merging EvaluationProcessGroupCrit instance");
		// Only the returned object is attached to the session; further changes to detachedInstance
		// are not tracked.
		EvaluationProcessGroupCrit result = (EvaluationProcessGroupCrit) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	@Override
	public EvaluationProcessGroupCrit findById(Long id) {
		logger.debug("getting EvaluationProcessGroupCrit instance with id: " + id);
		// Session.get returns null when no row has this id, and that null is passed straight back
		// to the caller.
		EvaluationProcessGroupCrit instance = (EvaluationProcessGroupCrit) getSession().get(EvaluationProcessGroupCrit.class, id);
		if (instance == null) {
			logger.debug("get successful, no instance found");
		} else {
			logger.debug("get successful, instance found");
		}
		return instance;
	}

	@Override
	public List<EvaluationProcessGroupCrit> findAll() {
		List<EvaluationProcessGroupCrit> instances = new ArrayList<>();
		logger.debug("getting all EvaluationProcessGroupCrit instances");
		// The ArrayList created above is replaced here; Criteria.list returns an empty list, not
		// null, when there are no rows.
		instances = getSession().createCriteria(EvaluationProcessGroupCrit.class).list();
		if (instances.size() > 0) {
			logger.debug("get successful, instances found");
		} else {
			logger.debug("get successful, no instance found");
		}
		return instances;
	}

	/**
	 * Find a list by Example
	 */
	@SuppressWarnings("unchecked")
	protected List<EvaluationProcessGroupCrit> findByExample(EvaluationProcessGroupCrit instance) {
		logger.debug("finding EvaluationProcessGroupCrit instance by example");
		// Only the probe's non-null properties become conditions, and its identifier and
		// associations are left out, so each finder below depends on the new instance having its
		// other properties null.
		List<EvaluationProcessGroupCrit> results = getSession().createCriteria(EvaluationProcessGroupCrit.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/**
	 * Find a list by field parcial value
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EvaluationProcessGroupCrit> findByFieldParcial(EvaluationProcessGroupCrit.Fields field, String value) {
		logger.debug("finding EvaluationProcessGroupCrit instance by parcial value: " + field + " like " + value);
		// For field title and value "ann", this becomes lower(title) like "%ann%", which matches
		// "Annual" and "Planning".
		List<EvaluationProcessGroupCrit> results = getSession().createCriteria(EvaluationProcessGroupCrit.class).add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByTitle(String title) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		// With a null title the probe carries no condition of its own, so the result is limited
		// only by any other non-null defaults of the new instance.
		instance.setTitle(title);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByDescription(String description) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setDescription(description);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByWeight(BigDecimal weight) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		// Example uses plain equality, so BigDecimal values must match in the database exactly;
		// there is no range or tolerance.
		instance.setWeight(weight);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByCriterionOrder(Long criterionOrder) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setCriterionOrder(criterionOrder);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByAllowText(boolean allowText) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		// Boolean finders always add a condition, because false is a value rather than null;
		// findByAllowText(false) returns the rows where allowText is false.
		instance.setAllowText(allowText);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByAllowFileUpload(boolean allowFileUpload) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setAllowFileUpload(allowFileUpload);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByAllowGradeEdit(boolean allowGradeEdit) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setAllowGradeEdit(allowGradeEdit);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByReportTemplateAreaId(Long reportTemplateAreaId) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		// Matches the stored id column value directly; no related entity is loaded or checked.
		instance.setReportTemplateAreaId(reportTemplateAreaId);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByAllowDocGradeEdit(boolean allowDocGradeEdit) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setAllowDocGradeEdit(allowDocGradeEdit);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByAllowDocPondEdit(boolean allowDocPondEdit) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setAllowDocPondEdit(allowDocPondEdit);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByAllowEvalPondEdit(boolean allowEvalPondEdit) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setAllowEvalPondEdit(allowEvalPondEdit);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByGradeType(String gradeType) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		// String finders match the whole value exactly; for partial or case-insensitive text use
		// findByFieldParcial.
		instance.setGradeType(gradeType);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByQuantityUnitValue(BigDecimal quantityUnitValue) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setQuantityUnitValue(quantityUnitValue);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByQuantityUnitDesc(String quantityUnitDesc) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setQuantityUnitDesc(quantityUnitDesc);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByMinPond(BigDecimal minPond) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		// A null minPond gives no condition on minPond, so the probe then filters only on whatever
		// else it holds non-null.
		instance.setMinPond(minPond);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByMinGrade(BigDecimal minGrade) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setMinGrade(minGrade);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByMaxGrade(BigDecimal maxGrade) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setMaxGrade(maxGrade);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByGradeCalcType(String gradeCalcType) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setGradeCalcType(gradeCalcType);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByMaxPond(BigDecimal maxPond) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setMaxPond(maxPond);
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByConsiderMonthPonderation(boolean considerMonthPonderation) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setConsiderMonthPonderation(considerMonthPonderation);
		// As with the other boolean finders, passing false still filters, here on
		// considerMonthPonderation = false.
		return findByExample(instance);
	}

	@Override
	public List<EvaluationProcessGroupCrit> findByAllowEvalGradeEdit(boolean allowEvalGradeEdit) {
		EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
		instance.setAllowEvalGradeEdit(allowEvalGradeEdit);
		// Same single-property Example path as the finders above, keyed on allowEvalGradeEdit.
		return findByExample(instance);
	}

}
