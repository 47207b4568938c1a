package pt.bratevex.adoc.model.dao;

import java.util.List;

import pt.bratevex.adoc.model.data.ProcessSignalling;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;

/**
 * The DAO Layer Interface concerning the entity ProcessSignalling. It has no generated IAuto interface, so it
 * declares the operations of its implementation itself.
 */
public interface IProcessSignallingDAO extends IHibernateDAO<ProcessSignalling> {

	/**
	 * The data set serves queries and bulk writes; the methods below act on one instance at a
	 * time.
	 */
	public IDataSet<ProcessSignalling> getProcessSignallingDataSet();

	public void persist(ProcessSignalling transientInstance);

	public void attachDirty(ProcessSignalling instance);

	public void attachClean(ProcessSignalling instance);

	public void delete(ProcessSignalling persistentInstance);

	/**
	 * As the parameter names show, persist takes a transient instance, delete a persistent one,
	 * and merge a detached one.
	 */
	public ProcessSignalling merge(ProcessSignalling detachedInstance);

	public ProcessSignalling findById(Long id);

	public List<ProcessSignalling> findAll();

	public List<ProcessSignalling> findByFieldParcial(ProcessSignalling.Fields field, String value);
}
