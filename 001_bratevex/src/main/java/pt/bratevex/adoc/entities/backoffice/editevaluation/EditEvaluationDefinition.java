/*
 * Declares the stage that edits teacher evaluation definitions, rendered by the
 * editProcessDefinition page under its service.
 */
package pt.bratevex.adoc.entities.backoffice.editevaluation;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Edit teacher eveluation service", service = "EditEvaluationsDefinitionService")
@View(
	target = "adoc/backoffice/editProcessDefinition.jsp"
)
public class EditEvaluationDefinition {

}
