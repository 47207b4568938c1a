package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * <p>
 * This interface declares the {@link IHibernateDAO} object for the
 * {@link TeacherProcessFile} persistent object.
 * </p>
 */
public interface IAutoTeacherProcessFileDAO extends IHibernateDAO<TeacherProcessFile> {

	/**
	 * Returns a data set bound to this DAO for generic querying.
	 */
	public IDataSet<TeacherProcessFile> getTeacherProcessFileDataSet();

	public void persist(TeacherProcessFile transientInstance);

	public void attachDirty(TeacherProcessFile instance);

	public void attachClean(TeacherProcessFile instance);

	public void delete(TeacherProcessFile persistentInstance);

	/**
	 * Returns the managed copy. The argument itself stays detached.
	 */
	public TeacherProcessFile merge(TeacherProcessFile detachedInstance);

	/**
	 * Returns null when no row has this id.
	 */
	public TeacherProcessFile findById(Long id);

	public List<TeacherProcessFile> findAll();

	/**
	 * Case-insensitive partial match on the named property. The value may occur anywhere in the
	 * stored text.
	 */
	public List<TeacherProcessFile> findByFieldParcial(TeacherProcessFile.Fields field, String value);

	/**	
	 * Method to get the {@link List} of {@link TeacherProcessFile} object instances by 
			 * 
					 * documentId
			 * .
	 * 	 * @param documentId the documentId attribute value to filter by
	 * 	 * @return the {@link List} of {@link TeacherProcessFile} object instances
	 */
	public List<TeacherProcessFile> findByDocumentId(Long documentId);
}
