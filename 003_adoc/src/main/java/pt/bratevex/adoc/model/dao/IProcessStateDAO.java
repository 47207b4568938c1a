/*
 * Names the ProcessState DAO type, inheriting every IAutoProcessStateDAO operation without
 * additions.
 */
package pt.bratevex.adoc.model.dao;

import pt.bratevex.adoc.model.dao.auto.IAutoProcessStateDAO;

public interface IProcessStateDAO extends IAutoProcessStateDAO {

}
