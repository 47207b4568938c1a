/*
 * Registers the application's implementations with the IoC binder when the framework configures
 * this module. Each bind maps a framework interface to a class: license, entity registration,
 * application configuration, user creators, client and database version. Some bindings are keyed
 * by an id or marked override, singleton or final.
 */
package pt.bratevex.adoc.ioc;

import pt.bratevex.adoc.licence.ADOCLicenseImpl;
import pt.bratevex.adoc.report.ADOCReportTemplateContextImpl;
import pt.bratevex.adoc.rules.ADOCFCDClient;
import pt.bratevex.adoc.rules.ADOCFCDTeacherUser;
import pt.bratevex.adoc.rules.objects.TeacherUser;
import pt.bratevex.dif.codegen.templates.IInjectUserCreator;
import pt.bratevex.dif.dem.config.IEntityRegistration;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.dem.objects.ILicense;
import pt.bratevex.dif.ioc.IDatabaseVersion;
import pt.bratevex.dif.reporting.engine.ReportTemplateManager;
import pt.bratevex.fcdnet.business.AbstractFCDTeacherUser;
import pt.bratevex.fcdnet.business.IFCDClient;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class ADOCAppModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {

        binder.bind(ILicense.class, ADOCLicenseImpl.class).override().asFinal();
        binder.bind(IEntityRegistration.class,EntityRegistrator.class).withId("adoc").asSingleton();
        
        binder.bind(IApplicationConfiguration.class, ADOCApplicationConfiguration.class);
        // Two user creators are bound to the same interface and told apart by the simple class
        // name given as their id.
        binder.bind(IInjectUserCreator.class, TeacherUser.class).withId(TeacherUser.class.getSimpleName());
        binder.bind(IInjectUserCreator.class, ADOCFCDTeacherUser.class).withId(AbstractFCDTeacherUser.class.getSimpleName()).override();
        binder.bind(IFCDClient.class, ADOCFCDClient.class).override();
        
        binder.bind(IDatabaseVersion.class, ADOCDatabaseVersion.class).override();
        
        // Report template bindings are added through the report manager, which receives the
        // binder.
        ReportTemplateManager.addBind(ADOCReportTemplateContextImpl.class,binder);

	}

}
