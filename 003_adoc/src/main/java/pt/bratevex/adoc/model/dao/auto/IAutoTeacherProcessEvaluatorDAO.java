/*
 * Declares the data-access contract for TeacherProcessEvaluator records: a data set view, persist,
 * attach, delete and merge operations on a session, lookup by Long key, listing all records, and
 * partial matching on one field.
 */
package pt.bratevex.adoc.model.dao.auto;

import java.util.List;

import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * <p>
 * This interface declares the {@link IHibernateDAO} object for the
 * {@link TeacherProcessEvaluator} persistent object.
 * </p>
 */
public interface IAutoTeacherProcessEvaluatorDAO extends IHibernateDAO<TeacherProcessEvaluator> {

	public IDataSet<TeacherProcessEvaluator> getTeacherProcessEvaluatorDataSet();

	public void persist(TeacherProcessEvaluator transientInstance);

	public void attachDirty(TeacherProcessEvaluator instance);

	public void attachClean(TeacherProcessEvaluator instance);

	public void delete(TeacherProcessEvaluator persistentInstance);

	/**
	 * Callers should keep working with the returned instance, since merge leaves the detached
	 * argument unmanaged.
	 */
	public TeacherProcessEvaluator merge(TeacherProcessEvaluator detachedInstance);

	public TeacherProcessEvaluator findById(Long id);

	public List<TeacherProcessEvaluator> findAll();

	/**
	 * The field comes from the entity's Fields enumeration, so only its declared attribute names
	 * can be searched by partial value.
	 */
	public List<TeacherProcessEvaluator> findByFieldParcial(TeacherProcessEvaluator.Fields field, String value);

}
