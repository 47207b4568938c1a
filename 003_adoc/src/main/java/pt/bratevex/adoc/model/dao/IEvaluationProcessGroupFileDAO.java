/*
 * Names the group file DAO type, inheriting all of IAutoEvaluationProcessGroupFileDAO unchanged.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoEvaluationProcessGroupFileDAO;

public interface IEvaluationProcessGroupFileDAO extends IAutoEvaluationProcessGroupFileDAO {

}
