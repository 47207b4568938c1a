/*
 * Replaces the default home stage. A logged-in user is redirected by role, and anyone else simply
 * sees the home view. Roles are checked in a fixed order, so a user with several roles goes to the
 * first match. For example, a teacher who is also an evaluator lands on ManageEvaluations.
 */
package pt.bratevex.adoc.entities.home;

import com.google.inject.Inject;

import java.util.Map;

import pt.bratevex.adoc.entities.backoffice.manage.ManageEvaluations;
import pt.bratevex.adoc.entities.teachers.TeachersEvaluation;
import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.rules.ADOCUserInfo;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;

@StageDefinition(
	name = "Home",
	service = "HomeService",
	overrideDefault = "difhomestage"
)
@View(
	target = "adoc/home.jsp"
)
@Callback
public class Home {
    
    /**
     * The ADOC service
     */
    @Inject
    protected IADOCService  		adocService;

    @Context
    protected IDIFContext  			context;
    
    @InjectMessages
    protected Map<String, String>	stageMessages;
    
    @Execute
    public void execute() throws IdentityManagerException, DataSetException, MissingContextException, RuleGroupException,
    	ADOCException {
    	
    	if (context.getSession().isLogged()) {
    	
			// Built from the context on every request, so the role checks below reflect the
			// current session.
			ADOCUserInfo userInfo = new ADOCUserInfo(context);
			// Back-office users, homologators, evaluators and commission members all go to
			// ManageEvaluations. Teachers go to TeachersEvaluation and administrators go to
			// difadminhomestage.
			if (userInfo.isBOUser() || userInfo.isHomologator())
				context.redirectTo(ManageEvaluations.class.getSimpleName());
			else if (userInfo.isEvaluator() || userInfo.isOnCommission())
				context.redirectTo(ManageEvaluations.class.getSimpleName());
			else if (userInfo.isTeacher())
				context.redirectTo(TeachersEvaluation.class.getSimpleName());
			else if (userInfo.isAdministrator())
				context.redirectTo("difadminhomestage");
			else {
				((ISessionManager) DIFIoCRegistry.getRegistry().getImplementation(ISessionManager.class)).logOut(context.getSession().getSessionID());
				// A logged-in user with none of these roles has already been logged out by the
				// session manager from the IoC registry. The user is then shown the invalidUser
				// and invalidUserBody info message.
				context.addResultMessage("info", stageMessages.get("invalidUser"), stageMessages.get("invalidUserBody"), true, true);
				
			}
    	}		
    	
    }	
    
	
}
