/*
 * Background job that links the teachers of an evaluation process group's ComQuest target to that
 * group. It loads the group, resolves its target and profile, sets the progress total to the size
 * of the generated target list, and collects the business keys of teachers already linked to the
 * group. It then walks the target list inside a ComQuest session transaction. For each teacher not
 * yet linked, it creates the teacher if no record with that business key exists and inserts a
 * TeacherProcess in the CREATED state, reporting progress through the inherited counters.
 */
package pt.bratevex.adoc.entities.backoffice.manage;

import java.util.List;
import java.util.Map;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.comquest.business.api.ComQuestAPI;
import pt.bratevex.comquest.business.api.impl.AbstractProfileSQLDataSetImpl;
import pt.bratevex.comquest.business.api.interfaces.IProfile;
import pt.bratevex.comquest.business.api.interfaces.IProfileGeneratorAccount;
import pt.bratevex.comquest.business.api.interfaces.IProfileInstance;
import pt.bratevex.comquest.business.api.interfaces.ITargetBusinessExecutor;
import pt.bratevex.comquest.business.api.interfaces.ITargetInstance;
import pt.bratevex.comquest.model.ComQuestFactory;
import pt.bratevex.comquest.model.IComQuestService;
import pt.bratevex.comquest.model.data.SurveyInstance;
import pt.bratevex.comquest.model.data.Target;
import pt.bratevex.comquest.model.data.TargetGenerator;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.Chronometer;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/*
 * Generates the teacher processes of an evaluation process group from the teachers of its ComQuest target.
 */
public class GenerateTeachersWorker extends AbstractServerProcessWorker {

	/**
	 * Holds the generatingTeachers message once the list walk starts, and stays null before that.
	 */
	public String runningMessage;

	protected Long      processGroupID;
	private String language;
	
	public GenerateTeachersWorker(IDIFSession session, Long processGroupID, String language) {
		
		super(session, true);
		
		// Save the process group ID
		this.processGroupID = processGroupID;
		
		this.language = language;
	}

	/**
	 * Always returns true; success or failure is reported only through setProcessEnded or
	 * setProcessFailed.
	 */
	@Override
	protected boolean executeEachTime() throws Exception {

		try {
			
			Chronometer timmer = new Chronometer();
			timmer.start();
			
			IADOCService adocDBService = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation
					(IADOCService.class);
				
			EvaluationProcessGroup processGroup = (EvaluationProcessGroup) adocDBService.getEvaluationProcessGroupDataSet().get(processGroupID.toString()); 
			
			// A missing group, or a group without a target, skips generation but still ends the
			// process normally, leaving the total at 1 and current at 0.
			if (processGroup != null && processGroup.getTargetId() != null) {
				
				// The transaction is begun before the target is read and committed only after the
				// whole list has been processed.
				ComQuestFactory.getSession().beginTransaction();
				
				Target target = (Target) ((IComQuestService) DIFIoCRegistry.getRegistry().getImplementation
						(IComQuestService.class)).getTargetDataSet().get(processGroup.getTargetId().toString()); 
	
				IProfile<?> profile = ComQuestAPI.getProfile(target.getAccountProfile().getProfileClassId());
				
				Map<String, String> messages = ADOCUtils.getADOCAppMessages(language);
				
				setActionDescription(messages.get("calculatingTotalTeachers"));
				
				setCurrent(0);
				
				// Total is the count of the generated target list, taken before any insert, so
				// progress has a fixed denominator.
				setTotal(profile.getTargetInstance(target.getId()).countGeneratedList(null).intValue());
				
				// Captured for the anonymous executor, where this refers to the executor itself.
				AbstractServerProcessWorker processWorker = this;
				

				setActionDescription(messages.get("buildingExistingTeachersList"));
				
				// Business keys of teachers that already hold a process in this group; these are
				// skipped below, so a rerun does not link them again.
				List<String> existingGroupTeachers = adocDBService.getTeacherDataSet().query()
					.addJoin(Teacher.FK().teacherProcesses(), JoinType.NORMAL)
					.equals(Teacher.FK().teacherProcesses().evaluationProcessGroup().ID(), processGroupID.toString())
					.addField("businessKey").asSelectedColumnsList();
				
				
				this.runningMessage = messages.get("generatingTeachers");
				
				setActionDescription(this.runningMessage);
				
				ComQuestAPI.processTargetList(target.getId(), new ITargetBusinessExecutor<IBeanAttributes>() {
					
					@Override
					public boolean execute(IBeanAttributes businessInstance, IProfileInstance<IBeanAttributes> profileInstance, ITargetInstance<IBeanAttributes, IProfile<IBeanAttributes>, IProfileInstance<IBeanAttributes>> targetInstance, IProfileGeneratorAccount<? extends IBeanAttributes, AbstractProfileSQLDataSetImpl, ? extends IBeanAttributes> profileGeneratorInstance, IBeanAttributes profileGeneratorBeanInstance, TargetGenerator targetGenerator, List<SurveyInstance> generatedInstances) {

						// cd_funcionario serves as the teacher business key for the skip test, the
						// lookup and the creation.
						String codeDocente = businessInstance.getAttributeAsString("cd_funcionario");
						
						// Counted before the skip test, so teachers that are already linked still
						// advance progress.
						processWorker.incrementCurrent(businessInstance);
						
						if (!existingGroupTeachers.contains(codeDocente)) {
							
							try {
								// Find Teacher with businessKey equal to codeDocente
								Teacher teacher = (Teacher) adocDBService.getTeacherDataSet().query()
										.equals("businessKey", codeDocente)
										.singleValue(); 
								
								// If not found, creates it with the CODE, NAME and EMAIL
								if (teacher == null) {
									// A teacher unknown locally is built from the target row's
									// name, with the email chosen by StringUtils.nvl from
									// email_inst and email.
									teacher = new Teacher();
									teacher.setBusinessKey(codeDocente);
									teacher.setName(businessInstance.getAttributeAsString("nm_completo"));
									
									teacher.setEmail(StringUtils.nvl(
											businessInstance.getAttributeAsString("email_inst"), 
											businessInstance.getAttributeAsString("email")));
									
									// The inserted instance is kept so that the TeacherProcess
									// refers to the stored teacher.
									teacher = (Teacher) adocDBService.getTeacherDataSet().insert(teacher);
								}
								
								// The teacher already exists or created, lets link him to the processGroup
								// Creates a new record in TeacherProcess for the found teacher
								TeacherProcess newRecord = new TeacherProcess();
								newRecord.setEvaluationProcessGroup(processGroup);
								newRecord.setTeacher(teacher);
								newRecord.setProcessState(ProcessStates.CREATED);
								// New processes start in the CREATED state with evaluation months
								// set to 36.
								newRecord.setEvaluationMonths(36L);
							
								adocDBService.getTeacherProcessDataSet().insert(newRecord);
								
								DIFLogger.getLogger().debug("Added docente " + businessInstance.getAttribute("cd_funcionario") + " to the group " + processGroup.getDescription());
								
							} catch (DataSetException e) {
								
								new BusinessException("Error associating teacher to evaluation group", e)
										.addToExceptionContext("codeDocente", codeDocente)
										.addToExceptionContext("Teacher", businessInstance)
										.log(LogLevel.ERROR);
								
								// A dataset error is logged with the business key and the whole
								// row, then false is returned to processTargetList for this
								// instance.
								return false;
							}
						}
						
						return true;
					}
					
					
					@Override
					public void reportBusinessInstancePass(IBeanAttributes businessInstance) {
						
						DIFLogger.getLogger().debug("Analyzing docente " + businessInstance.getAttribute("cd_funcionario"));
					}
					
				}, false);
				

				ComQuestFactory.getSession().getTransaction().commit();
			}		
			
			// Set the process ended
			setProcessEnded();
				

			timmer.end();
			
			// The timing is logged only when a group was found.
			if (processGroup != null)
				DIFLogger.getLogger().info("Group " + processGroup.getDescription() + " teachers generated in: " +  timmer.getTimePassedAsFormattedString());
			
		} catch (Exception e) {
			// Any exception prints the stack trace and marks the process failed without reaching
			// the commit.
			e.printStackTrace();
			setProcessFailed();
		}

		return true;
	}

	/**
	 * @return the processGroupID
	 */
	public Long getProcessGroupID() {
		return processGroupID;
	}

	/**
	 * @return the running message
	 */
	public String getRunningMessage() {
		return this.runningMessage;
	}
}
