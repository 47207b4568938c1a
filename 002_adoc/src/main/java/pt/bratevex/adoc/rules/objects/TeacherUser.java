/*
 * Finds the Teacher record for the user of a DIF context and serves as the user factory through
 * newUser. The lookup first tries an exact match on the business key attribute from the identity
 * manager. If that key is blank and a user is logged in, it falls back to name plus email, then
 * name alone, then email alone. Lookup errors are logged rather than thrown, so the teacher stays
 * null. The current process id is resolved on demand and cached.
 */
package pt.bratevex.adoc.rules.objects;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.dif.codegen.templates.IInjectUserCreator;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.StringUtils;

public class TeacherUser implements IInjectUserCreator {

	protected IDIFContext		context;
	/**
	 * Stays null until a process is found or set; a null result is looked up again on the next
	 * call.
	 */
	protected Long				currentTeacherProcessID	= null;
	protected IADOCService		dbService				= (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);

	private Teacher				teacherData				= null;

	/**
	 * Leaves the context and the teacher unset; newUser builds a populated instance from a
	 * context.
	 */
	public TeacherUser() {

	}

	public TeacherUser(IDIFContext context) {

		this.context = context;
		String businessKey = getTeacherBusinessKeyFromUser();
		if (StringUtils.isNotBlank(businessKey)) {
			try {
				// Results are sorted by id before a single value is taken.
				teacherData = dbService.getTeacherDataSet().query().equals("businessKey", businessKey).sortBy("id").singleValue();
			} catch (DataSetException e) {
				new BusinessException("Error getting the Teacher for the user's business key", e).addToExceptionContext(context).addToExceptionContext("BusinessKey", businessKey)
						.log(LogLevel.ERROR);
			}
		} else {
			if (context.getSession().isLogged()) {
				String email = this.context.getSession().getUser().getEmail();
				String name = this.context.getSession().getUser().getName();
				try {
					// Each weaker match is tried only when the previous query returned no teacher.
					teacherData = dbService.getTeacherDataSet().query().equals("name", name).equals("email", email).sortBy("id").singleValue();
					if (teacherData == null)
						teacherData = dbService.getTeacherDataSet().query().equals("name", name).sortBy("id").singleValue();
					if (teacherData == null)
						teacherData = dbService.getTeacherDataSet().query().equals("email", email).sortBy("id").singleValue();
				} catch (DataSetException e) {
					new BusinessException("Error getting the Teacher for the user's business key", e).addToExceptionContext(context).addToExceptionContext("BusinessKey", businessKey)
							.log(LogLevel.ERROR);
				}
			}else{
				teacherData			= null;
			}
		}
	}

	public Long getCurrentTeacherProcessID() throws DataSetException, ADOCException {

		// Caches the id only when a current process exists, so a teacher with no process triggers
		// a new lookup on each call.
		if (currentTeacherProcessID == null) {
			if (getTeacher() != null) {
				TeacherProcess currentTeacherProcess = ADOCRules.getInstance().getCurrentTeacherProcess(getTeacher().getId());
				if (currentTeacherProcess != null) {
					currentTeacherProcessID = currentTeacherProcess.getId();
				}
			}
		}
		return currentTeacherProcessID;
	}

	/**
	 * Overrides the lookup; setting null makes the next getter call query again.
	 */
	public void setCurrentTeacherProcessID(Long currentTeacherProcessID) {

		this.currentTeacherProcessID = currentTeacherProcessID;
	}

	public Teacher getTeacher() {

		return teacherData;
	}

	protected String getTeacherBusinessKeyFromUser() {

		// Gives null when no one is logged in, and otherwise the configured identity attribute
		// converted to a string, or null if that attribute is absent.
		if (context.getSession().isLogged()) {
			return StringUtils.toStringOrNull(context.getSession().getUser()
					.getAttribute(ADOCConfigurations.getInstance().getTeacherBusinessKeyAttributeFromIdentityManager()));
		} else {
			return null;
		}
	}

	@Override
	public TeacherUser newUser(IDIFContext context) {

		// Builds a new user per context, so the teacher lookup runs again for every call.
		return new TeacherUser(context);
	}
}
