/*
 * Describes the ADOC model to the framework's model manager. It reuses ADOCFactory's Hibernate
 * configuration and factory name, fixes the schema as "ADOC" and answers false to
 * getDeclareJavaLocation.
 */
package pt.bratevex.adoc.model;

import org.hibernate.cfg.Configuration;

import pt.bratevex.dif.model.utils.AbstractModelManager;

public class ADOCModelManager extends AbstractModelManager {

	public static String MODEL_ID = "ADOCModelManager";

	@Override
	public Configuration getConfiguration() {
		return ADOCFactory.getConfiguration();
	}

	@Override
	public Boolean getDeclareJavaLocation() {
		return false;
	}

	@Override
	public String getFactoryName() {
		return ADOCFactory.SESSION_FACTORY_NAME;
	}

	@Override
	public String getSchema() {
		return "ADOC";
	}



}
