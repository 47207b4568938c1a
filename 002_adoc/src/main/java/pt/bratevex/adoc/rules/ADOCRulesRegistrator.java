package pt.bratevex.adoc.rules;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;

/**
 * A Rules Registrator IoC'ed by the container
 * This way it calls the Registry with all java classes from your Rules
 *
 */
public class ADOCRulesRegistrator implements IRulesRegistrator{

	/**
	 * Called by the container; the rule classes added here are the only ones this registrator
	 * exposes.
	 */
	public void registerRules(ClassesRegistry classesRegistry) {
		classesRegistry.addClass(ADOCRules.class);
	}	
}
