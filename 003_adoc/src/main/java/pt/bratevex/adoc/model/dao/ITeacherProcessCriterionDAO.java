/*
 * Names the teacher criterion DAO type, adding nothing to IAutoTeacherProcessCriterionDAO's
 * operations.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessCriterionDAO;

public interface ITeacherProcessCriterionDAO extends IAutoTeacherProcessCriterionDAO {

}
