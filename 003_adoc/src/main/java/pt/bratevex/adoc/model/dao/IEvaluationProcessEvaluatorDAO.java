/*
 * Names the evaluator DAO type, adding nothing beyond IAutoEvaluationProcessEvaluatorDAO's
 * declared operations.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessEvaluatorDAO;

public interface IEvaluationProcessEvaluatorDAO extends IAutoEvaluationProcessEvaluatorDAO {

}
