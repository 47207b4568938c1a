/*
 * Runs as a recurring job that synchronizes teacher data from the remote teacher information
 * system, when that system allows it. Each run asks ADOCRules for the integrator, checks the
 * permission, runs the sync, and logs how long it took.
 */
package pt.bratevex.adoc.jobs;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.integration.ITeacherInformationSystem;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.common.Chronometer;

public class SyncTeachersJob extends RecurrentJob {

	public SyncTeachersJob() {
		super("SIGES", "ADOC: Sincronizador de dados dos docentes");
	}

	@Override
	protected boolean executeEachTime() throws Exception {
		
		// The integrator is fetched again on every run, so each run sees whatever system ADOCRules
		// returns at that moment.
		ITeacherInformationSystem integrator = ADOCRules.getInstance().getRemoteTeacherSystem();
		
		if (integrator.allowTeacherSynchonization()) {
		
			Chronometer chronom = new Chronometer();
			chronom.start();
			DIFLogger.getLogger().debug("Starting teacher sync run...");
			integrator.syncRemoteTeachers(null);
			DIFLogger.getLogger().info("Teacher sync ran in " + chronom.getTimePassedAsFormattedString());
		
		}
		
		// Returns true whether or not a sync ran. A run that is disallowed is treated the same as
		// a completed one.
		return true;

	}

	@Override
	protected Long getDefaultRunIntervalInSeconds() {
		
		// The configured interval is in milliseconds and is divided down to seconds, so 3600000
		// gives 3600.
		return ADOCConfigurations.getInstance().getSyncTeachersJobRunInterval() / 1000;
	
	}
}
