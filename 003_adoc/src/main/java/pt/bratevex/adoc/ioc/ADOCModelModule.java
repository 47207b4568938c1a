/*
 * Registers the ADOC model bindings with the IoC container. The model manager contract is bound to
 * ADOCModelManager under the identifier held in ADOCModelManager.MODEL_ID. The application model
 * configuration contract is bound to ADOCApplicationModelConfiguration.
 */
package pt.bratevex.adoc.ioc;

import pt.bratevex.adoc.model.ADOCApplicationModelConfiguration;
import pt.bratevex.adoc.model.ADOCModelManager;
import pt.bratevex.dif.controller.interfaces.IModelManager;
import pt.bratevex.dif.utils.configurations.IApplicationModelConfigurations;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class ADOCModelModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {

		binder.bind(IModelManager.class, ADOCModelManager.class).withId(ADOCModelManager.MODEL_ID);
		binder.bind(IApplicationModelConfigurations.class, ADOCApplicationModelConfiguration.class);

	}

}
