/*
 * Names the Teacher DAO type, inheriting all IAutoTeacherDAO operations with no additions.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherDAO;

public interface ITeacherDAO extends IAutoTeacherDAO {

}
