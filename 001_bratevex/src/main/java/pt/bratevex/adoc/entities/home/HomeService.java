/*
 * Declares the service under which the home stages are grouped for the adoc application.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(
	name        = "Home Service",
	application = "adoc"
)
public class HomeService {
}
