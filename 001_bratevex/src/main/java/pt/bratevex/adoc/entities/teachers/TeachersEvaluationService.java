/*
 * Declares the service that TeachersEvaluations names as its owner, and limits access to the
 * 'docentes' group.
 */
package pt.bratevex.adoc.entities.teachers;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
    name = "Teachers evaluation service",
    application = "adoc"
)
@AccessControl(groups = "docentes")
public class TeachersEvaluationService {
	
}
