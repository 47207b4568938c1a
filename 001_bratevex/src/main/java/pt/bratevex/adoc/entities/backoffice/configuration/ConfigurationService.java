/*
 * Declares the back-office configuration service, restricting its access to the BackOffice group.
 */
package pt.bratevex.adoc.entities.backoffice.configuration;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Configuration Service", application = "adoc")
@AccessControl(groups = "BackOffice")
public class ConfigurationService {}
