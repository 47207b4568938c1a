/*
 * Stage with no logic that renders the technical specifications view in place of the default stage
 * named ficha.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(
	name           = "Technical Specifications",
	service        = "HomeService",
	overrideDefault = "ficha"
)
@View(target = "adoc/technicalSpecifications.jsp")
@Callback
public class TechnicalSpecifications {

}
