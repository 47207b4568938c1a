/*
 * Base class for backoffice stages. The framework injects the request context, the ADOC data
 * service and the stage messages. On init, it builds the user's ADOC profile from the context and
 * hands off to the access-denied report unless the user holds a backoffice role. Subclasses read
 * the profile through getUserInfo once init has run.
 */
package pt.bratevex.adoc.entities.backoffice;

import com.google.inject.Inject;

import java.util.Map;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.rules.ADOCUserInfo;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.utils.ReportAccessDenied;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * Defines the common things for a BO stage. Things like
 *  <ul>
 *   <li>Validate if the user can access the stage</li>
 * </ul>
 *
 */
public abstract class AbstractBOStage {

	@Context
	protected IDIFContext context;

	@Inject
	protected IADOCService dbService;

	@InjectMessages
    protected Map<String, String> stageMessages;
	
	/**
	 * Stays null until init runs, so getUserInfo returns null before then.
	 */
	private ADOCUserInfo userInfo;
	
	public ADOCUserInfo getUserInfo() {
		return this.userInfo;
	}

	
	
	@Init
	public void init() throws IdentityManagerException, ADOCException, DataSetException {

		this.userInfo = new ADOCUserInfo(this.context);
		
		// Access is allowed if the user has any one of four roles: backoffice user, homologator,
		// evaluator or commission member. A user with none of these is reported through
		// ReportAccessDenied.
		if (!userInfo.isBOUser() && !userInfo.isHomologator() && !userInfo.isEvaluator() && !userInfo.isOnCommission()) {
			ReportAccessDenied.reportCannotAccessBOStage(context);
		}
		
	}
	
}
