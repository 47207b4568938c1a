/*
 * On startup, this prepares the @DOC application and the FCDnet application it relies on. It hides
 * the HTTP controller's sub-footer. It then opens the ADOC and FCDnet model sessions and creates
 * their rules and flow singletons. It schedules the teacher sync job. If no ComQuest account ID is
 * stored, it registers one. It then writes the ADOC configuration, so that any new account ID is
 * saved. Last, if the "fcdnet" application is registrable but not yet registered, it registers it
 * with a generated standard licence key, first giving the client name the default "n/d" when that
 * name is blank.
 */
package pt.bratevex.adoc.entities;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.jobs.SyncTeachersJob;
import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.rules.ADOCFlow;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.comquest.business.implementations.siges.ComQuestSIGESAPI;
import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.objects.ILicense;
import pt.bratevex.dif.dem.objects.LicenseEditionType;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.reporting.engine.ReportTemplateManager;
import pt.bratevex.dif.startup.DIFGeneralConfigurationParameters;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.fcdnet.business.rules.FCDnetFlow;
import pt.bratevex.fcdnet.business.rules.FCDnetRules;
import pt.bratevex.fcdnet.model.FCDnetFactory;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.IConfigurations;

@Groups ({
@Group (
    groupName = "BackOffice",
    fullName = "Backoffice @DOC"
),
@Group (
    groupName = "docentes",
    fullName = "Docentes"
)
})
@ApplicationDefinition(
    id="adoc",
    name="@DOC",
    provider="bratevex"
)
@Registrable (
    defaultRegisterName = "Contoso Sistemas"
)
public class ADOCApplication {

    @Init
    public void init() throws Exception {
        HTTPControllerConfiguration controllerConfig = HTTPControllerConfiguration.getInstance();
        controllerConfig.setShowSubFooter(false);

        // The returned sessions and instances are discarded, so these calls matter only for their
        // effect of creating the factories, rules and flows here, before the job and the
        // registration steps below run.
        ADOCFactory.getSession();

        FCDnetFactory.getSession();

        ADOCRules.getInstance();
        ADOCFlow.getInstance();

        FCDnetRules.getInstance();
        FCDnetFlow.getInstance();

        // The job is added to the jobs manager during init; when and how often it runs is up to
        // DIFJobsManager.
        DIFJobsManager.addJob(new SyncTeachersJob());

        //Register account on COMQuest
        if(ADOCConfigurations.getInstance().getComQuestAccountID() == null)
            ADOCConfigurations.getInstance().setComQuestAccountID(ComQuestSIGESAPI.registerAccountForApplication(null, "Account for ADOC", "ADOC"));

        if(ADOCConfigurations.getInstance().getIntegradoresReportTemplateID() != null && ReportTemplateManager.getInstance().getReportTemplate(ADOCConfigurations.getInstance().getIntegradoresReportTemplateID(), false) == null) {
        }

        //Write configuration file
        DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).writeConfiguration(ADOCConfigurations.getInstance());

        //Register FCDnet application if it isn't already registered
        IApplication fcdNetApplication = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class).getApplication("fcdnet");
        // The registration block runs only when FCDnet is both unregistered and registrable; in
        // every other case FCDnet is left as it is, and nothing is logged.
        if ( !fcdNetApplication.isRegistered() ) {
            if (fcdNetApplication.isRegistrable()) {

                IRegistrationManager registrationManager = (IRegistrationManager) DIFIoCRegistry.getRegistry().getImplementation(IRegistrationManager.class);
                ILicense license = DIFIoCRegistry.getRegistry().getImplementation(ILicense.class);

                // The key and the registration below both use the client name. A blank name is
                // therefore replaced with "n/d", and the general configuration is written at once
                // so the default persists. A log message asks for the name to be corrected.
                if (StringUtils.isBlank(DIFGeneralConfigurationParameters.getInstance().getClient())) {
                    DIFGeneralConfigurationParameters.getInstance().setClient("n/d");
                    IConfigurations configs = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
                    configs.writeConfiguration(DIFGeneralConfigurationParameters.getInstance());
                    DIFLogger.getLogger().info("Não está definido o nome do cliente nos parâmetros gerais da DIF. Colocado a \"n/d\" no imediato.\nDeverá ser corrigida esta situação.");
                }

                // The licence is keyed on the client name and on the entity string
                // Entity.APPLICATION + ":fcdnet", with no extra data and the STANDARD edition. The
                // same client value is then passed to registerApplication, read after the "n/d"
                // default has been applied.
                String key = license.generateKey(DIFGeneralConfigurationParameters.getInstance().getClient(), Entity.APPLICATION + ":" + "fcdnet", null, LicenseEditionType.STANDARD);
                registrationManager.registerApplication("fcdnet", DIFGeneralConfigurationParameters.getInstance().getClient(), key);

                DIFLogger.getLogger().info("A aplicação FCDnet não estava registada. Registo efetuado automáticamente.");

            }

        }
    }
}
