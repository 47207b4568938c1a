package pt.bratevex.adoc.model.dao.auto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcessCritHistory;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * <p>
 * This interface declares the {@link IHibernateDAO} object for the
 * {@link TeacherProcessCritHistory} persistent object.
 * </p>
 */
public interface IAutoTeacherProcessCritHistoryDAO extends IHibernateDAO<TeacherProcessCritHistory> {

	/**
	 * Returns a data set bound to this DAO, so queries on it use the same session source as the
	 * DAO's own methods.
	 */
	public IDataSet<TeacherProcessCritHistory> getTeacherProcessCritHistoryDataSet();

	/**
	 * The instance must be transient. Use merge for an instance that was loaded in another
	 * session.
	 */
	public void persist(TeacherProcessCritHistory transientInstance);

	/**
	 * Inserts or updates the instance depending on whether it already has an identifier.
	 */
	public void attachDirty(TeacherProcessCritHistory instance);

	/**
	 * Reattaches an instance that has not been modified, without writing it.
	 */
	public void attachClean(TeacherProcessCritHistory instance);

	public void delete(TeacherProcessCritHistory persistentInstance);

	/**
	 * Returns the managed copy. The argument itself stays detached, so callers must keep using the
	 * returned object.
	 */
	public TeacherProcessCritHistory merge(TeacherProcessCritHistory detachedInstance);

	/**
	 * Returns null when no row has this id.
	 */
	public TeacherProcessCritHistory findById(Long id);

	public List<TeacherProcessCritHistory> findAll();

	/**
	 * Case-insensitive partial match on the named property. The value may occur anywhere in the
	 * stored text.
	 */
	public List<TeacherProcessCritHistory> findByFieldParcial(TeacherProcessCritHistory.Fields field, String value);

	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCritHistory} object instances by 
			 * 
					 * userId
			 * .
	 * 	 * @param userId the userId attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCritHistory} object instances
	 */
	public List<TeacherProcessCritHistory> findByUserId(String userId);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCritHistory} object instances by 
			 * 
					 * firstSaveDate
			 * .
	 * 	 * @param firstSaveDate the firstSaveDate attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCritHistory} object instances
	 */
	public List<TeacherProcessCritHistory> findByFirstSaveDate(Date firstSaveDate);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCritHistory} object instances by 
			 * 
					 * saveDate
			 * .
	 * 	 * @param saveDate the saveDate attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCritHistory} object instances
	 */
	public List<TeacherProcessCritHistory> findBySaveDate(Date saveDate);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCritHistory} object instances by 
			 * 
					 * quantity
			 * .
	 * 	 * @param quantity the quantity attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCritHistory} object instances
	 */
	public List<TeacherProcessCritHistory> findByQuantity(BigDecimal quantity);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCritHistory} object instances by 
			 * 
					 * weight
			 * .
	 * 	 * @param weight the weight attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCritHistory} object instances
	 */
	public List<TeacherProcessCritHistory> findByWeight(BigDecimal weight);
	/**	
	 * Method to get the {@link List} of {@link TeacherProcessCritHistory} object instances by 
			 * 
					 * grade
			 * .
	 * 	 * @param grade the grade attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessCritHistory} object instances
	 */
	public List<TeacherProcessCritHistory> findByGrade(BigDecimal grade);
}
