/*
 * Names the teacher evaluator DAO type, adding nothing to IAutoTeacherProcessEvaluatorDAO's
 * operations.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoTeacherProcessEvaluatorDAO;

public interface ITeacherProcessEvaluatorDAO extends IAutoTeacherProcessEvaluatorDAO {

}
