/*
 * Registers ADOC's components with the IoC binder. It binds the rules and flow registrators under
 * the id "ADOC" and two teacher information system implementations as singletons under the ids
 * "CSDnet" and "none". It also adds the SIGES report template context through
 * ReportTemplateManager.
 */
package pt.bratevex.adoc.ioc;

import pt.bratevex.adoc.integration.CSDnetIntegrator;
import pt.bratevex.adoc.integration.ITeacherInformationSystem;
import pt.bratevex.adoc.integration.InexistantTeacherInformationSystemIntegration;
import pt.bratevex.adoc.integration.SIGESReportTemplateContextImpl;
import pt.bratevex.adoc.rules.ADOCFlowRegistrator;
import pt.bratevex.adoc.rules.ADOCRulesRegistrator;
import pt.bratevex.dif.reporting.engine.ReportTemplateManager;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class ADOCRulesModule implements IIoCModule {

	public void configure(IoCBinder binder) {
		
		binder.bind(IRulesRegistrator.class, ADOCRulesRegistrator.class).withId("ADOC");
		binder.bind(IFlowRegistrator.class, ADOCFlowRegistrator.class).withId("ADOC");
		// Both bindings share the ITeacherInformationSystem interface, so a lookup must name the
		// id, "CSDnet" or "none", to pick one.
		binder.bind(ITeacherInformationSystem.class, CSDnetIntegrator.class).withId("CSDnet").asSingleton();
		binder.bind(ITeacherInformationSystem.class, InexistantTeacherInformationSystemIntegration.class).withId("none").asSingleton();
		
		ReportTemplateManager.addBind(SIGESReportTemplateContextImpl.class, binder);
	}
}
