/*
 * Names the EvaluationProcessGroup DAO type, adding nothing to IAutoEvaluationProcessGroupDAO.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessGroupDAO;

public interface IEvaluationProcessGroupDAO extends IAutoEvaluationProcessGroupDAO {

}
