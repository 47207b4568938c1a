/*
 * Registers the application's entities package with the framework's meta-model registrator.
 */
package pt.bratevex.adoc.ioc;

import pt.bratevex.dif.dem.config.IDEMRegistrator;
import pt.bratevex.dif.dem.config.IEntityRegistration;

public class EntityRegistrator implements IEntityRegistration {

	public void registerEntitys(IDEMRegistrator registrator) {
		
		registrator.registerMetaModelPackage("pt.bratevex.adoc.entities");
		
	}

}
