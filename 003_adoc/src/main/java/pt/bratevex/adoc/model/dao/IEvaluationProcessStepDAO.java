/*
 * Names the EvaluationProcessStep DAO type, adding nothing to IAutoEvaluationProcessStepDAO's
 * operations.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessStepDAO;

public interface IEvaluationProcessStepDAO extends IAutoEvaluationProcessStepDAO {

}
