/*
 * Stage with no logic that renders the privacy statement view in place of the default stage named
 * privacidade.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(
	name           = "Privacy Statement",
	service        = "HomeService",
	overrideDefault = "privacidade"
)
@View(target = "adoc/privacyStatement.jsp")
@Callback
public class PrivacyStatement {

}
