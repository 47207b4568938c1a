package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessCritHistoryDAO;

/**
 * Adds no members; every operation comes from IAutoTeacherProcessCritHistoryDAO.
 */
public interface ITeacherProcessCritHistoryDAO extends IAutoTeacherProcessCritHistoryDAO {

}
