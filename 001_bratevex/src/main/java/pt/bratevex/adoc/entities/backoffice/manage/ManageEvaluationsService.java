/*
 * Declares the "adoc" service that ManageEvaluations names as its service, restricted to the
 * BackOffice and docentes groups.
 */
package pt.bratevex.adoc.entities.backoffice.manage;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "Manage teacher evaluations Service",
		application = "adoc"
)
@AccessControl(
		groups = "BackOffice,docentes"
)
public class ManageEvaluationsService {

}
