/*
 * Applies the application's UI settings. It registers the application's LESS stylesheet with the
 * web style provider, and in the shared HTTP controller configuration it hides the UI mode switch
 * and shows the sub-footer. It then writes that configuration through the IConfigurations
 * implementation taken from the IoC registry.
 */
package pt.bratevex.adoc.ioc;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.config.IConfigurations;

public class ADOCApplicationConfiguration implements IApplicationConfiguration {

	@Override
	public void processConfigurations() {

      CSSDocumentContribution contribution = new CSSDocumentContribution();
      contribution.setCSSFileName("css/css_diftemplate_theme_adoc.less");
      AbstractDIFTag.getWebUIStyleProvider().addApplicationSpecificCSS(contribution);
		
		HTTPControllerConfiguration httpConfiguration = HTTPControllerConfiguration.getInstance();
		
		httpConfiguration.setShowChangeUIMode(false);
		httpConfiguration.setShowSubFooter(true);
		
        // If writing fails, the method only logs a warning and prints the trace. The settings
        // already made in memory stay in place.
        try {
            IConfigurations config = ((IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class));
            config.writeConfiguration(httpConfiguration);
        } catch (Exception e) {
            DIFLogger.getLogger().warn("[ComQuest] Could not save customized preferences");
            e.printStackTrace();
        }

	}

}
