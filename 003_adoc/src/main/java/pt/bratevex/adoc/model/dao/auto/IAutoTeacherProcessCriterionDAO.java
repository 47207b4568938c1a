package pt.bratevex.adoc.model.dao.auto;

import java.math.BigDecimal;
import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * <p>
 * This interface declares the {@link IHibernateDAO} object for the
 * {@link TeacherProcessCriterion} persistent object.
 * </p>
 */
public interface IAutoTeacherProcessCriterionDAO extends IHibernateDAO<TeacherProcessCriterion> {

	/**
	 * Returns a data set bound to this DAO, so queries on it use the same session source as the
	 * DAO's own methods.
	 */
	public IDataSet<TeacherProcessCriterion> getTeacherProcessCriterionDataSet();

	/**
	 * The instance must be transient. Use merge for an instance that was loaded in another
	 * session.
	 */
	public void persist(TeacherProcessCriterion transientInstance);

	/**
	 * Inserts or updates the instance depending on whether it already has an identifier.
	 */
	public void attachDirty(TeacherProcessCriterion instance);

	/**
	 * Reattaches an instance that has not been modified, without writing it.
	 */
	public void attachClean(TeacherProcessCriterion instance);

	public void delete(TeacherProcessCriterion persistentInstance);

	/**
	 * Returns the managed copy. The argument itself stays detached, so callers must keep using the
	 * returned object.
	 */
	public TeacherProcessCriterion merge(TeacherProcessCriterion detachedInstance);

	/**
	 * Returns null when no row has this id.
	 */
	public TeacherProcessCriterion findById(Long id);

	public List<TeacherProcessCriterion> findAll();

	/**
	 * Case-insensitive partial match on the named property. The value may occur anywhere in the
	 * stored text, so "abc" also matches "xABCy".
	 */
	public List<TeacherProcessCriterion> findByFieldParcial(TeacherProcessCriterion.Fields field, String value);

	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * grade
			 * .
	 * 	 * @param grade the grade attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByGrade(BigDecimal grade);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * teacherComment
			 * .
	 * 	 * @param teacherComment the teacherComment attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByTeacherComment(String teacherComment);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * content
			 * .
	 * 	 * @param content the content attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByContent(String content);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * reportInstanceAreaId
			 * .
	 * 	 * @param reportInstanceAreaId the reportInstanceAreaId attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByReportInstanceAreaId(Long reportInstanceAreaId);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * documentId
			 * .
	 * 	 * @param documentId the documentId attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByDocumentId(Long documentId);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * teacherQuantity
			 * .
	 * 	 * @param teacherQuantity the teacherQuantity attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByTeacherQuantity(BigDecimal teacherQuantity);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * teacherGrade
			 * .
	 * 	 * @param teacherGrade the teacherGrade attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByTeacherGrade(BigDecimal teacherGrade);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * weight
			 * .
	 * 	 * @param weight the weight attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByWeight(BigDecimal weight);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * quantity
			 * .
	 * 	 * @param quantity the quantity attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByQuantity(BigDecimal quantity);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCriterion} object instances by 
			 * 
					 * teacherWeight
			 * .
	 * 	 * @param teacherWeight the teacherWeight attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCriterion} object instances
	 */
	public List<TeacherProcessCriterion> findByTeacherWeight(BigDecimal teacherWeight);
}
