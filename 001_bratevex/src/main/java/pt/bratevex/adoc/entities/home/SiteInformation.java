/*
 * Stage with no logic that renders the site information view in place of the default stage named
 * informacoes.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(
	name           = "Site Information",
	service        = "HomeService",
	overrideDefault = "informacoes"
)
@View(target = "adoc/siteInformation.jsp")
@Callback
public class SiteInformation {

}
