package pt.bratevex.adoc.model.dao.auto;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * <p>
 * This interface declares the {@link IHibernateDAO} object for the
 * {@link TeacherProcess} persistent object.
 * </p>
 */
public interface IAutoTeacherProcessDAO extends IHibernateDAO<TeacherProcess> {

	/**
	 * Returns a data set bound to this DAO, so queries on it use the same session source as the
	 * DAO's own methods.
	 */
	public IDataSet<TeacherProcess> getTeacherProcessDataSet();

	/**
	 * The instance must be transient. Use merge for an instance that was loaded in another
	 * session.
	 */
	public void persist(TeacherProcess transientInstance);

	public void attachDirty(TeacherProcess instance);

	/**
	 * Reattaches an instance that has not been modified, without writing it.
	 */
	public void attachClean(TeacherProcess instance);

	public void delete(TeacherProcess persistentInstance);

	/**
	 * Returns the managed copy. The argument itself stays detached, so callers must keep using the
	 * returned object.
	 */
	public TeacherProcess merge(TeacherProcess detachedInstance);

	/**
	 * Returns null when no row has this id.
	 */
	public TeacherProcess findById(Long id);

	public List<TeacherProcess> findAll();

	/**
	 * Case-insensitive partial match on the named property. The value may occur anywhere in the
	 * stored text.
	 */
	public List<TeacherProcess> findByFieldParcial(TeacherProcess.Fields field, String value);

	/**	
	 * Method to get the {@link List} of {@link TeacherProcess} object instances by 
			 * 
					 * comments
			 * .
	 * 	 * @param comments the comments attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcess} object instances
	 */
	public List<TeacherProcess> findByComments(String comments);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcess} object instances by 
			 * 
					 * grade
			 * .
	 * 	 * @param grade the grade attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcess} object instances
	 */
	public List<TeacherProcess> findByGrade(BigDecimal grade);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcess} object instances by 
			 * 
					 * reportInstanceId
			 * .
	 * 	 * @param reportInstanceId the reportInstanceId attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcess} object instances
	 */
	public List<TeacherProcess> findByReportInstanceId(Long reportInstanceId);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcess} object instances by 
			 * 
					 * lastActivityImportDate
			 * .
	 * 	 * @param lastActivityImportDate the lastActivityImportDate attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcess} object instances
	 */
	public List<TeacherProcess> findByLastActivityImportDate(Timestamp lastActivityImportDate);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcess} object instances by 
			 * 
					 * teacherGrade
			 * .
	 * 	 * @param teacherGrade the teacherGrade attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcess} object instances
	 */
	public List<TeacherProcess> findByTeacherGrade(BigDecimal teacherGrade);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcess} object instances by 
			 * 
					 * evaluationMonths
			 * .
	 * 	 * @param evaluationMonths the evaluationMonths attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcess} object instances
	 */
	public List<TeacherProcess> findByEvaluationMonths(Long evaluationMonths);
}
