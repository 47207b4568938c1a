/*
 * Static helpers that fetch the ADOC application's messages for a language and build an
 * ADOCUserInfo for a context.
 */
package pt.bratevex.adoc.rules;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

public class ADOCUtils {

	public static Map<String, String> getADOCAppMessages(String language) {
		// Both managers are looked up in the IoC registry on every call, not stored.
		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		
		return messageManager.getMessages(demManager.getApplication(ADOCAppIDs.ADOC), language);
	}

	/**
	 * Creates a new ADOCUserInfo on every call, so role answers are shared between calls only
	 * through session attributes.
	 */
	static ADOCUserInfo getUserInfo(IDIFContext context) throws IdentityManagerException {
		return new ADOCUserInfo(context);
	}
}
