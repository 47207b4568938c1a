/*
 * Names the TeacherProcess DAO type, inheriting everything from IAutoTeacherProcessDAO without
 * additions.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessDAO;

public interface ITeacherProcessDAO extends IAutoTeacherProcessDAO {

}
