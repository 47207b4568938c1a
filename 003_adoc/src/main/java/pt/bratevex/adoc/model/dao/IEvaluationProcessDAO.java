/*
 * Names the EvaluationProcess DAO type, inheriting its whole contract from
 * IAutoEvaluationProcessDAO.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessDAO;

public interface IEvaluationProcessDAO extends IAutoEvaluationProcessDAO {

}
