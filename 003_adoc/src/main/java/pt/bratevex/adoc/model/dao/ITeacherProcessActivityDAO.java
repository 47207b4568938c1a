/*
 * Names the teacher activity DAO type, adding nothing to IAutoTeacherProcessActivityDAO.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessActivityDAO;

public interface ITeacherProcessActivityDAO extends IAutoTeacherProcessActivityDAO {

}
