/*
 * Stage with no logic that renders the terms of use view in place of the default stage named
 * termos.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(
	name           = "Terms of Use",
	service        = "HomeService",
	overrideDefault = "termos"
)
@View(target = "adoc/termsOfUse.jsp")
@Callback
public class TermsOfUse {

}
