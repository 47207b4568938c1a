/*
 * Error handler stage that fills the access-denied page with a title and a body taken from the
 * caught exception. It runs without authentication or authorization, so it can render for a user
 * who has just been refused.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.exception.AccessDeniedException;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.ExceptionHandler;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.stages.AbstractErrorHandler;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;

@StageDefinition(name = "AccessDenied", service = "HomeService")
@View(target = "adoc/accessDenied.jsp")
@ExceptionHandler(exceptions = {"pt.bratevex.adoc.rules.exception.AccessDeniedException"})
@DispatcherMode(authenticate = false, authorize = false)
public class AccessDeniedExceptionHandler extends AbstractErrorHandler {
	
	@Execute
	public void execute() throws IdentityManagerException, DataSetException, MissingContextException, RuleGroupException, ADOCException {
		Exception e = getException();
		String title = e.getMessage();
		String body = e.getMessage();
		
		// For an AccessDeniedException, the message becomes the title and the exception's
		// explanation becomes the body. Any other exception keeps its message as the body and gets
		// an empty title.
		if (e instanceof AccessDeniedException) {
			body = ((AccessDeniedException) e).getExplanation();
		} else {
			title = "";
		}
		
		context.addStageResult("messageTitle", title);
		context.addStageResult("messageBody", body);
		
	}
	
}
