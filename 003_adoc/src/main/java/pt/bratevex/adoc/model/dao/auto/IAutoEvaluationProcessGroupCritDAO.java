/*
 * Declares the broadest entity contract here, for EvaluationProcessGroupCrit, on IHibernateDAO. It
 * has the shared lifecycle and lookup calls plus one finder per column. Text columns take String,
 * numeric weights, grades and ponderation bounds take BigDecimal, ids and order take Long, and the
 * allow and consider flags take primitive boolean. Every member is abstract, so an implementation
 * must supply each finder.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.math.BigDecimal;
import java.util.List;

import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

public abstract interface IAutoEvaluationProcessGroupCritDAO 
    extends IHibernateDAO<EvaluationProcessGroupCrit>
{

    public abstract IDataSet<EvaluationProcessGroupCrit> getEvaluationProcessGroupCritDataSet();

    public abstract void persist(EvaluationProcessGroupCrit transientInstance);

    public abstract void attachDirty(EvaluationProcessGroupCrit instance);

    public abstract void attachClean(EvaluationProcessGroupCrit instance);

    public abstract void delete(EvaluationProcessGroupCrit persistentInstance);

    public abstract EvaluationProcessGroupCrit merge(EvaluationProcessGroupCrit detachedInstance);

    public abstract EvaluationProcessGroupCrit findById(Long id);

    public abstract List<EvaluationProcessGroupCrit> findAll();

    public abstract List<EvaluationProcessGroupCrit> findByFieldParcial(EvaluationProcessGroupCrit.Fields field, String value);

    /**
     * Title and description are matched through separate String finders, and each returns a List
     * that may hold several criteria or none.
     */
    public abstract List<EvaluationProcessGroupCrit> findByTitle(String title);

    public abstract List<EvaluationProcessGroupCrit> findByDescription(String description);

    /**
     * Weight is passed as BigDecimal, which keeps decimal digits exact instead of going through a
     * binary double.
     */
    public abstract List<EvaluationProcessGroupCrit> findByWeight(BigDecimal weight);

    /**
     * Order is a boxed Long, unlike the boolean finders, so the parameter type allows null.
     */
    public abstract List<EvaluationProcessGroupCrit> findByCriterionOrder(Long criterionOrder);

    /**
     * Each allow flag finder takes a primitive boolean, so callers choose true or false and cannot
     * pass null.
     */
    public abstract List<EvaluationProcessGroupCrit> findByAllowText(boolean allowText);

    public abstract List<EvaluationProcessGroupCrit> findByAllowFileUpload(boolean allowFileUpload);

    public abstract List<EvaluationProcessGroupCrit> findByAllowGradeEdit(boolean allowGradeEdit);

    /**
     * Takes a Long id value rather than an entity object, matching the same style as findById.
     */
    public abstract List<EvaluationProcessGroupCrit> findByReportTemplateAreaId(Long reportTemplateAreaId);

    public abstract List<EvaluationProcessGroupCrit> findByAllowDocGradeEdit(boolean allowDocGradeEdit);

    public abstract List<EvaluationProcessGroupCrit> findByAllowDocPondEdit(boolean allowDocPondEdit);

    public abstract List<EvaluationProcessGroupCrit> findByAllowEvalPondEdit(boolean allowEvalPondEdit);

    /**
     * Grade type is given as a String, not an enum, so the type itself puts no limit on the values
     * callers pass.
     */
    public abstract List<EvaluationProcessGroupCrit> findByGradeType(String gradeType);

    public abstract List<EvaluationProcessGroupCrit> findByQuantityUnitValue(BigDecimal quantityUnitValue);

    public abstract List<EvaluationProcessGroupCrit> findByQuantityUnitDesc(String quantityUnitDesc);

    /**
     * The ponderation and grade bounds each get their own BigDecimal finder, one per bound, and
     * none of them takes a range.
     */
    public abstract List<EvaluationProcessGroupCrit> findByMinPond(BigDecimal minPond);

    public abstract List<EvaluationProcessGroupCrit> findByMinGrade(BigDecimal minGrade);

    public abstract List<EvaluationProcessGroupCrit> findByMaxGrade(BigDecimal maxGrade);

    /**
     * Calculation type is matched as a plain String, like grade type, so the signature sets no
     * restriction on its values.
     */
    public abstract List<EvaluationProcessGroupCrit> findByGradeCalcType(String gradeCalcType);

    public abstract List<EvaluationProcessGroupCrit> findByMaxPond(BigDecimal maxPond);

    /**
     * Takes a primitive boolean, so this finder returns only rows where the month ponderation flag
     * is true, or only rows where it is false.
     */
    public abstract List<EvaluationProcessGroupCrit> findByConsiderMonthPonderation(boolean considerMonthPonderation);

    public abstract List<EvaluationProcessGroupCrit> findByAllowEvalGradeEdit(boolean allowEvalGradeEdit);
}
