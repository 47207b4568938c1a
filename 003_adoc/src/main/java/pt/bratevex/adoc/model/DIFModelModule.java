/*
 * Binds IADOCService to ADOCServiceImpl as a singleton, so lookups through the container share one
 * service instance.
 */
package pt.bratevex.adoc.model;

import pt.bratevex.adoc.model.impl.ADOCServiceImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class DIFModelModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(IADOCService.class, ADOCServiceImpl.class).asSingleton();		
	}
}
