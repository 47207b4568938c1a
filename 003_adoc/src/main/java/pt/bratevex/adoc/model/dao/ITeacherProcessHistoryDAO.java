package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessHistoryDAO;

/**
 * Adds no members; every operation comes from IAutoTeacherProcessHistoryDAO.
 */
public interface ITeacherProcessHistoryDAO extends IAutoTeacherProcessHistoryDAO {

}
