/*
 * Names the group criterion DAO type, inheriting every IAutoEvaluationProcessGroupCritDAO
 * operation unchanged.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessGroupCritDAO;

public interface IEvaluationProcessGroupCritDAO extends IAutoEvaluationProcessGroupCritDAO {

}
