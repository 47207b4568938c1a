package pt.bratevex.adoc.model.dao.auto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcessHistory;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * <p>
 * This interface declares the {@link IHibernateDAO} object for the
 * {@link TeacherProcessHistory} persistent object.
 * </p>
 */
public interface IAutoTeacherProcessHistoryDAO extends IHibernateDAO<TeacherProcessHistory> {

	/**
	 * Returns a data set bound to this DAO, so queries on it use the same session source as the
	 * DAO's own methods.
	 */
	public IDataSet<TeacherProcessHistory> getTeacherProcessHistoryDataSet();

	/**
	 * The instance must be transient. Use merge for an instance that was loaded in another
	 * session.
	 */
	public void persist(TeacherProcessHistory transientInstance);

	/**
	 * Inserts or updates the instance depending on whether it already has an identifier.
	 */
	public void attachDirty(TeacherProcessHistory instance);

	/**
	 * Reattaches an instance that has not been modified, without writing it.
	 */
	public void attachClean(TeacherProcessHistory instance);

	public void delete(TeacherProcessHistory persistentInstance);

	/**
	 * Returns the managed copy. The argument itself stays detached, so callers must keep using the
	 * returned object.
	 */
	public TeacherProcessHistory merge(TeacherProcessHistory detachedInstance);

	/**
	 * Returns null when no row has this id.
	 */
	public TeacherProcessHistory findById(Long id);

	public List<TeacherProcessHistory> findAll();

	/**
	 * Case-insensitive partial match on the named property. The value may occur anywhere in the
	 * stored text.
	 */
	public List<TeacherProcessHistory> findByFieldParcial(TeacherProcessHistory.Fields field, String value);

	/**	
	 * Method to get the {@link List} of {@link TeacherProcessHistory} object instances by 
			 * 
					 * userId
			 * .
	 * 	 * @param userId the userId attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessHistory} object instances
	 */
	public List<TeacherProcessHistory> findByUserId(String userId);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessHistory} object instances by 
			 * 
					 * saveDate
			 * .
	 * 	 * @param saveDate the saveDate attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessHistory} object instances
	 */
	public List<TeacherProcessHistory> findBySaveDate(Date saveDate);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessHistory} object instances by 
			 * 
					 * evaluationMonths
			 * .
	 * 	 * @param evaluationMonths the evaluationMonths attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessHistory} object instances
	 */
	public List<TeacherProcessHistory> findByEvaluationMonths(Long evaluationMonths);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessHistory} object instances by 
			 * 
					 * comments
			 * .
	 * 	 * @param comments the comments attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessHistory} object instances
	 */
	public List<TeacherProcessHistory> findByComments(String comments);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessHistory} object instances by 
			 * 
					 * grade
			 * .
	 * 	 * @param grade the grade attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessHistory} object instances
	 */
	public List<TeacherProcessHistory> findByGrade(BigDecimal grade);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessHistory} object instances by 
			 * 
					 * qualitativeGradeId
			 * .
	 * 	 * @param qualitativeGradeId the qualitativeGradeId attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessHistory} object instances
	 */
	public List<TeacherProcessHistory> findByQualitativeGradeId(Long qualitativeGradeId);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessHistory} object instances by 
			 * 
					 * teacherGrade
			 * .
	 * 	 * @param teacherGrade the teacherGrade attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessHistory} object instances
	 */
	public List<TeacherProcessHistory> findByTeacherGrade(BigDecimal teacherGrade);
}
