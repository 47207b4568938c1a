/*
 * Names the teacher file DAO type, inheriting all IAutoTeacherProcessFileDAO operations unchanged.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessFileDAO;

public interface ITeacherProcessFileDAO extends IAutoTeacherProcessFileDAO {

}
