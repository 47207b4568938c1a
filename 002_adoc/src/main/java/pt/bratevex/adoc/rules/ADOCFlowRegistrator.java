package pt.bratevex.adoc.rules;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;

/**
 * a flow registrator called by the container running in the classpath
 * will get IoC'ed
 */
public class ADOCFlowRegistrator implements IFlowRegistrator {

	/**
	 * Adds the ADOC flow class to the registry when the container calls this registrator.
	 */
	public void registerFlow(ClassesRegistry classesRegistry) {
		classesRegistry.addClass(ADOCFlow.class);
	}
}
