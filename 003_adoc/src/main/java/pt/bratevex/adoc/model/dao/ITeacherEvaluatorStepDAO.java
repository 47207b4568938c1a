package pt.bratevex.adoc.model.dao;

import java.util.List;

import pt.bratevex.adoc.model.data.TeacherEvaluatorStep;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * The DAO Layer Interface concerning the entity TeacherEvaluatorStep. It has no generated IAuto interface, so it
 * declares the operations of its implementation itself.
 */
public interface ITeacherEvaluatorStepDAO extends IHibernateDAO<TeacherEvaluatorStep> {

	/**
	 * The data set serves queries and bulk writes; the methods below act on one instance at a
	 * time.
	 */
	public IDataSet<TeacherEvaluatorStep> getTeacherEvaluatorStepDataSet();

	public void persist(TeacherEvaluatorStep transientInstance);

	public void attachDirty(TeacherEvaluatorStep instance);

	public void attachClean(TeacherEvaluatorStep instance);

	public void delete(TeacherEvaluatorStep persistentInstance);

	/**
	 * As the parameter names show, persist takes a transient instance, delete a persistent one,
	 * and merge a detached one.
	 */
	public TeacherEvaluatorStep merge(TeacherEvaluatorStep detachedInstance);

	public TeacherEvaluatorStep findById(Long id);

	public List<TeacherEvaluatorStep> findAll();

	public List<TeacherEvaluatorStep> findByFieldParcial(TeacherEvaluatorStep.Fields field, String value);
}
