/*
 * Sends HTML notification mails when a teacher process changes state. notifyStageChange loads the
 * ProcessState definition for the process's current state. It mails that state's teacher
 * notification to the process's teacher. If the definition has an evaluator notification, it mails
 * the global evaluators of the evaluation process and the evaluators assigned to this process. If
 * it has a commission notification, it mails each commission member of the evaluation process.
 * Both sendMail overloads skip a missing recipient or a blank body and hand each mail to
 * MailPersistentPool.
 */
package pt.bratevex.adoc.rules;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class ProcessStateChangeNotifier {

	private static IADOCService				dbService;
	
	/**
	 * The service is resolved once, when the class loads, so IADOCService must already be bound in
	 * the IoC registry before this class is first used.
	 */
	static
	{
		dbService = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
	}
	
	public static void notifyStageChange(TeacherProcess teacherProcess) throws DataSetException,
	        ConfigurationException {
	    // The state is fetched by its id as a string; if no definition is returned, no mail is
	    // sent at all.
	    ProcessState stateDef = (ProcessState) dbService.getProcessStateDataSet().get(
	            teacherProcess.getProcessState().getId().toString());
	
	    if (stateDef != null) {
	        // The teacher mail is attempted whatever the other notifications hold; a blank teacher
	        // notification is dropped inside sendMail.
	        sendMail(teacherProcess.getTeacher(), stateDef.getTeacherNotification());
	
	        if (StringUtils.isNotBlank(stateDef.getEvaluatorNotification())) {
	
	            // Keeps only evaluators of this process's evaluation process whose isGlobal is
	            // "true", joining their teacher so each mail can reach that teacher.
	            Query<EvaluationProcessEvaluator> queryGlobalEvaluators =
	                    dbService.getEvaluationProcessEvaluatorDataSet()
	                            .query()
	                            .addJoin(
	                                    EvaluationProcessEvaluator.FK()
                                                .teacher(), JoinType.NORMAL)
	                            .equals(
	                                    EvaluationProcessEvaluator.FK()
	                                            .evaluationProcess().ID(),
	                                    teacherProcess.getEvaluationProcessGroup().getEvaluationProcess()
	                                            .getId().toString()).equals("isGlobal", "true");
	
	            for (EvaluationProcessEvaluator evaluator : queryGlobalEvaluators.asList()) {
	                sendMail(evaluator.getTeacher(), stateDef.getEvaluatorNotification());
	            }
	
	            // Selects the evaluators tied to this specific teacher process. A teacher returned
	            // by both queries receives the mail once for each query.
	            Query<TeacherProcessEvaluator> queryTeacherEvaluators =
	            		dbService.getTeacherProcessEvaluatorDataSet()
	                            .query()
	                            .addJoin(
	                            		TeacherProcessEvaluator
	                                            .FK().evaluationProcessEvaluator().teacher(),
	                                    JoinType.NORMAL).equals(TeacherProcessEvaluator.FK().teacherProcess().ID(),
	                            teacherProcess.getId().toString());
	
	            for (TeacherProcessEvaluator teacherProcessEvaluator : queryTeacherEvaluators.asList()) {
	                sendMail(teacherProcessEvaluator.getEvaluationProcessEvaluator().getTeacher(), stateDef
	                        .getEvaluatorNotification());
	            }
	        }
	
	        if (StringUtils.isNotBlank(stateDef.getComissionNotification())) {
	
	            Query<EvaluationProcessComission> queryCommission =
	            		dbService.getEvaluationProcessComissionDataSet()
	                            .query()
	                            .addJoin(EvaluationProcessComission.FK().teacher(),
	                                    JoinType.NORMAL)
	                            .equals(
	                                    EvaluationProcessComission.FK()
	                                            .evaluationProcess().ID(),
	                                    teacherProcess.getEvaluationProcessGroup().getEvaluationProcess()
	                                            .getId().toString());
	
	            for (EvaluationProcessComission commissionTeacher : queryCommission.asList()) {
	                // Passes the teacher id rather than the joined teacher, so the id overload
	                // reloads the Teacher from the teacher dataset before mailing.
	                sendMail(commissionTeacher.getTeacher().getId(), stateDef.getComissionNotification());
	            }
	        }
	    }
	
	}

	/**
	 * Does nothing for a null id or a blank body; otherwise it looks up the teacher and delegates
	 * to the Teacher overload, which also skips a null result.
	 */
	private static void sendMail(Long destinationTeacherID, String mailBody) throws DataSetException,
	        ConfigurationException {

	    if (destinationTeacherID != null && StringUtils.isNotBlank(mailBody)) {
	        Teacher destinationTeacher =
	                (Teacher) dbService.getTeacherDataSet().get(destinationTeacherID.toString());
	        sendMail(destinationTeacher, mailBody);
	    }
	}

	private static void sendMail(Teacher destinationTeacher, String mailBody) throws DataSetException,
	        ConfigurationException {
	    if (destinationTeacher != null && StringUtils.isNotBlank(mailBody)) {
	        MailAction action = new MailAction();
	        action.setType(MailType.HTML);
	        // The address is the teacher's stored email as it stands; the subject is a fixed
	        // Portuguese text shared by every notification.
	        action.setAddressTo(destinationTeacher.getEmail());
	        action.setSubject("Situação de processo alterada");
	        action.setBody(mailBody);
	        MailPersistentPool.getPool().addAction(action);
	    }
	}

}
