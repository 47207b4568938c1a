/*
 * Names the ActivityCategory DAO type, inheriting all IAutoActivityCategoryDAO operations
 * unchanged.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoActivityCategoryDAO;

public interface IActivityCategoryDAO extends IAutoActivityCategoryDAO {

}
