/*
 * Base for JSP tags that work on one teacher process, chosen by the teacherProcessId attribute.
 * The process, its TeacherProcessInfo wrapper and the current user's ADOCUserInfo are each loaded
 * on first request and cached in fields. cleanUp clears them so that a reused tag instance reloads
 * everything for the next process. Subclasses must call initialize before they use db.
 */
package pt.bratevex.adoc.presentation.taglibs;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.ADOCUserInfo;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.TeacherProcessInfo;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;

/**
 * Tag that utilizes a teacher process
 */
public abstract class AbstractADOCTeacherProcessTag extends AbstractInnerDIFTag {

	private static final long serialVersionUID = 4753255736287635062L;
	/**
	 * Stays null until initialize looks up the service implementation in the IoC registry.
	 */
	protected IADOCService db;
	private ADOCUserInfo userInfo = null;
	private TeacherProcess process;

	private TeacherProcessInfo processInfo = null;

	private Long teacherProcessId;

	@Override
	protected void cleanUp() {

		// Clears every cached value after the parent's cleanup. Without this, a pooled instance
		// would keep showing the previous process or user.
		super.cleanUp();
		this.id = null;
		this.teacherProcessId = null;
		this.userInfo = null;
		this.process = null;
		this.processInfo = null;

	}

	public TeacherProcess getProcess() throws ADOCException, DataSetException {

		// With no id set, this returns null without a lookup. If the lookup itself returns null,
		// it is retried on every later call because nothing non-null gets cached.
		if ((process == null) && (this.getTeacherProcessId() != null))
			process = ADOCRules.getInstance().getTeacherProcess(getTeacherProcessId());

		return process;

	}

	public TeacherProcessInfo getProcessInfo() throws ADOCException, DataSetException {

		// Builds the info from the loaded process in the stage context's language, and only once a
		// process exists.
		if ((processInfo == null) && (this.getProcess() != null))
			processInfo = new TeacherProcessInfo(getProcess(), getStageInstance().getContext().getLanguage());

		return processInfo;

	}

	/**
	 * @return the teacherProcessId
	 */
	public Long getTeacherProcessId() {

		return teacherProcessId;

	}

	/**
	 * @param teacherProcessId
	 *            the teacherProcessId to set
	 */
	public void setTeacherProcessId(Long teacherProcessId) {

		this.teacherProcessId = teacherProcessId;

	}

	public ADOCUserInfo getUserInfo() throws IdentityManagerException {

		// Built once from the stage context and reused for the rest of the tag's life, until
		// cleanUp.
		if(userInfo == null)
			this.userInfo = new ADOCUserInfo(getStageInstance().getContext());

		return userInfo;

	}

	@Override
	protected void initialize() {

		db = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);

	}

	/**
	 * Compares the logged-in teacher's id with the process owner's id. Every intermediate object
	 * is null-checked first, so a user who is not a teacher, or a process with no teacher, gives
	 * false.
	 */
	public boolean isMyOwnProccess() throws ADOCException, DataSetException, IdentityManagerException {


		// A null process, as when no teacher process id is set, yields false.
		if((this.getUserInfo().getTeacherUser() != null) && (this.getUserInfo().getTeacherUser().getTeacher() != null)  
			&& (this.getProcess() != null) && (this.getProcess().getTeacher() != null))
			return getUserInfo().getTeacherUser().getTeacher().getId().equals(this.getProcess().getTeacher().getId());
		else
			return false;

	}

}
