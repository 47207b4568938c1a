/*
 * Implements Hibernate data access for TeacherProcessFile records: persisting, reattaching,
 * deleting and merging them, loading by id or all at once, and filtering by a partial property
 * value or by document id. The session is obtained from ADOCFactory on every call, and each
 * operation logs before and after its Hibernate call. findByDocumentId builds a probe entity
 * holding only the document id and delegates to the protected query-by-example helper.
 */
package pt.bratevex.adoc.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessFileDAO;
import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;

/**
 * Declared abstract, so only a subclass can be created; it inherits these operations unless it
 * overrides them.
 */
public abstract class AutoTeacherProcessFileDAOImpl implements IAutoTeacherProcessFileDAO {

	@Override
	public IDataSet<TeacherProcessFile> getTeacherProcessFileDataSet() {
		return new HibernateDataSet(TeacherProcessFile.class, this, TeacherProcessFile.getPKFieldListAsString());
	}
	
    public Session getSession() {
    	
    	return ADOCFactory.getSession();
    }
    
	protected ILogWrapper logger = null;
	
    public AutoTeacherProcessFileDAOImpl() {
    	// The logger must be set here because every method dereferences it.
    	this.logger = DIFLogger.getLogger();
    }
    
    @Override
    public void persist(TeacherProcessFile transientInstance) {
        logger.debug("persisting TeacherProcessFile instance");
        // persist expects a transient instance; it becomes managed in the current session and is
        // inserted at flush.
        getSession().persist(transientInstance);
        logger.debug("persist successful");
    }

    @Override
    public void attachDirty(TeacherProcessFile instance) {
        logger.debug("attaching dirty TeacherProcessFile instance");
        getSession().saveOrUpdate(instance);
        logger.debug("attach successful");
    }

    @Override
    public void attachClean(TeacherProcessFile instance) {
        logger.debug("attaching clean TeacherProcessFile instance");
        // Reattaching with LockOptions.NONE takes no database lock and assumes the instance
        // matches its row, so it suits unmodified detached objects.
        getSession().buildLockRequest(LockOptions.NONE).lock(instance);
        logger.debug("attach successful");
    }

    @Override
    public void delete(TeacherProcessFile persistentInstance) {
        logger.debug("deleting TeacherProcessFile instance");
        getSession().delete(persistentInstance);
        logger.debug("delete successful");
    }

    @Override
    public TeacherProcessFile merge(TeacherProcessFile detachedInstance) {
        logger.debug("merging TeacherProcessFile instance");
        // Callers should keep using the returned instance; the passed one remains detached and is
        // not written by later flushes.
        TeacherProcessFile result = (TeacherProcessFile) getSession().merge(
                detachedInstance);
        logger.debug("merge successful");
        return result;
    }

    @Override
    public TeacherProcessFile findById(java.lang.Long id) {
        logger.debug("getting TeacherProcessFile instance with id: " + id);
        TeacherProcessFile instance = (TeacherProcessFile) getSession().get(
                TeacherProcessFile.class, id);
        if (instance == null)
            logger.debug("get successful, no instance found");    
        else
            logger.debug("get successful, instance found");
        return instance;
    }
    
	@Override
	public List<TeacherProcessFile> findAll() {
		List<TeacherProcessFile> instances = new ArrayList<TeacherProcessFile>();
    	logger.debug("getting all TeacherProcessFile instances");      	
		Criteria criteria = getSession().createCriteria(TeacherProcessFile.class);
        // An unrestricted criteria returns every row of the mapped table in one list, with no
        // paging.
        instances = criteria.list();
    	if (instances.size()>0)
            logger.debug("get successful, instances found");    
        else
            logger.debug("get successful, no instance found");           
		return instances;
    }

    protected List<TeacherProcessFile> findByExample(TeacherProcessFile instance) {
        logger.debug("finding TeacherProcessFile instance by example");
        // The probe's non-null properties are combined with AND as equality tests; the identifier
        // is never part of the match.
        List<TeacherProcessFile> results = (List<TeacherProcessFile>) getSession()
                .createCriteria(TeacherProcessFile.class).add(
                        Example.create(instance)).list();
        logger.debug("find by example successful, result size: "
                + results.size());
        return results;
    }
    
    @Override
    public List<TeacherProcessFile> findByFieldParcial(
            TeacherProcessFile.Fields field, java.lang.String value) {
		logger.debug("finding TeacherProcessFile instance by parcial value: " + field + " like " + value);
		List<TeacherProcessFile> results = getSession().createCriteria(
				TeacherProcessFile.class).add(
				Restrictions.like(field.toString(), value,
						MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: "
				+ results.size());
		return results;
	}   

	@Override
	public List<TeacherProcessFile> findByDocumentId(Long documentId) {
		TeacherProcessFile instance = new TeacherProcessFile();
		// With documentId 42 the query returns every file row linked to document 42; a null id
		// adds no condition.
		instance.setDocumentId(documentId);
		return findByExample(instance);		
	}

}
