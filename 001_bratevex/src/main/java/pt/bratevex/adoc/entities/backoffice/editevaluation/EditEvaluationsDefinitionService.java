/*
 * Declares the service for editing teacher evaluation definitions, open to the BackOffice and
 * docentes groups.
 */
package pt.bratevex.adoc.entities.backoffice.editevaluation;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Edit teacher evaluation definition Service", application = "adoc")
@AccessControl(groups = "BackOffice,docentes")
public class EditEvaluationsDefinitionService {
}
