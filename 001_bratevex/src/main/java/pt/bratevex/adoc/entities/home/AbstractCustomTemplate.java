/*
 * Customises the page template by switching parts of the layout according to which application
 * owns the stage being shown. getContentStage finds that stage, and isADOCApplicationStage and
 * isFCDnetApplicationStage compare its application ID. Those checks hide the breadcrumbs and the
 * left sidebar and decide whether the caller context is shown. The header is hidden here, and
 * subclasses turn it back on.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.presentation.entities.system.home.DIFTemplate;
import pt.bratevex.fcdnet.entities.docentes.producoes.FCDnetCallerContext;

public class AbstractCustomTemplate extends DIFTemplate {
	
	public FCDnetCallerContext getCallerContext() {
		return FCDnetCallerContext.getContextInSession(context.getSession());
	}		

	@Override
	public IStage getContentStage() {
		// The main response comes from a request attribute. When it is absent, the template itself
		// counts as the content stage.
		IDIFResponse mainResponse = (IDIFResponse) context.getRequest().getAttribute("mainResponseObject");
		if (mainResponse == null)
			return (IStage) this;
		return mainResponse.getStageInstance();
	}
	
	public boolean getShowCallerContext() {
		return isFCDnetApplicationStage() && getCallerContext() != null;
	}
	
	@Override
	public Boolean getShowHeader() {
		return false;
	}
	
	@Override
	public boolean getShowLeftSideBar() {
		return !isADOCApplicationStage();
	}

	@Override
	public boolean getShowRightSideBar() {
		return false;
	}
	@Override
	public Boolean getShowTopBarDate() {
		return false;
	}

	@Override
	public Boolean getShowTopBarGotoContent() {
		return false;
	}

	@Override
	public Boolean getShowTopLoginLogoutRegisterLink() {
		return true;
	}

	@Override
	public Boolean getShowTopLogoutLink() {
		return false;
	}	
	
	public boolean isADOCApplicationStage() {
		String appID = getContentStage().getService().getApplication().getID();
		// The comparison ignores case, and fcdnet also counts as an ADOC stage, so for fcdnet both
		// checks return true.
		return "adoc".equalsIgnoreCase(appID) || "fcdnet".equalsIgnoreCase(appID);
	}	

	public boolean isFCDnetApplicationStage() {
		String appID = getContentStage().getService().getApplication().getID();
		return "fcdnet".equalsIgnoreCase(appID);
	}	
	
	@Override
	public boolean isShowBreadCrumbs() {
		return !isADOCApplicationStage();
	}
	
	
}
