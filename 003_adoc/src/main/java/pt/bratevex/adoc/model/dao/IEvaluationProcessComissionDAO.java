/*
 * Names the commission DAO type, adding nothing to IAutoEvaluationProcessComissionDAO.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessComissionDAO;

public interface IEvaluationProcessComissionDAO extends IAutoEvaluationProcessComissionDAO {

}
