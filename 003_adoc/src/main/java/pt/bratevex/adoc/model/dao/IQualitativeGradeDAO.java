/*
 * Names the QualitativeGrade DAO type, adding nothing to IAutoQualitativeGradeDAO's contract.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoQualitativeGradeDAO;

public interface IQualitativeGradeDAO extends IAutoQualitativeGradeDAO {

}
