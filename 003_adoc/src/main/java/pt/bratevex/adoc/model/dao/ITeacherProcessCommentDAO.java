/*
 * Names the teacher comment DAO type, inheriting IAutoTeacherProcessCommentDAO's operations
 * unchanged.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessCommentDAO;

public interface ITeacherProcessCommentDAO extends IAutoTeacherProcessCommentDAO {

}
