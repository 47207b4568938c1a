/*
 * Replaces the default header stage with one whose view can ask whether the session is logged in
 * and can read ADOC user info for the current context.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.adoc.rules.ADOCUserInfo;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.entities.system.home.Header;

@StageDefinition(
	name 			 = "Header", 
	service 		 = "difhomeservice",
	overrideDefault = "difheader"
)
@View(
	target           = "internal/header.jsp",
	defaultView      = true
)
@DispatcherMode(
	authenticate     = false,
	authorize        = false
)

public class CustomHeader extends Header {

	protected ADOCUserInfo userInfo = null;

	
	public ADOCUserInfo getUserInfo() throws IdentityManagerException {

		// Builds the user info on the first call and reuses it on later calls to this same stage
		// instance.
		if (userInfo == null) {
			userInfo = new ADOCUserInfo(context);
		} 
		return userInfo;

	}

	
	public boolean isLoggedIn() {
		return context.getSession().isLogged();
	}	
	
}
