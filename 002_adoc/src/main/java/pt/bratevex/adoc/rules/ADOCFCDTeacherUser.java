/*
 * Maps the teacher linked to the current context onto the FCD teacher-user contract, giving the
 * teacher code, the name and whether a teacher exists. The getters read teacherUser, which only
 * the context constructor sets, so the no-argument instance serves as a factory through newUser.
 * Each getter catches any failure, logs it as a BusinessException on the context and returns null.
 */
package pt.bratevex.adoc.rules;

import pt.bratevex.adoc.rules.objects.TeacherUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.fcdnet.business.AbstractFCDTeacherUser;
import pt.bratevex.log.LogLevel;

public class ADOCFCDTeacherUser extends AbstractFCDTeacherUser {

	private IDIFContext context;
	private TeacherUser teacherUser;
	
	public ADOCFCDTeacherUser() {
		super();
	}
	
	public ADOCFCDTeacherUser(IDIFContext context) {
		super();
		this.context = context;
		this.teacherUser = new TeacherUser(context); 
	}
	
	@Override
	public Long getTeacherCode() {
		Long teacherCode = null;
		
		try {
			// The business key is parsed as a Long, so a key that is not numeric throws
			// NumberFormatException, which the catch below handles.
			teacherCode = new Long(this.teacherUser.getTeacher().getBusinessKey());
		} catch (Exception e) {
			// The exception is built and logged but not thrown, so the caller gets the null
			// teacherCode.
			new BusinessException("Could not read the keyBusiness from the TeacherUser", e).addToExceptionContext(context).log(LogLevel.ERROR); 
		}
		
		return teacherCode;
	}
	
	@Override
	public String getTeacherName() {
		String teacherName = null;
		
		try {
			teacherName = this.teacherUser.getTeacher().getName();
		} catch (Exception e) {
			new BusinessException("Could not read the name from the TeacherUser", e).addToExceptionContext(context).log(LogLevel.ERROR); 
		}
		
		return teacherName;
	}
	
	@Override
	public Boolean isTeacher() {
		// Stays null, not false, when reading the teacher fails.
		Boolean result = null;
		
		try {
			result = this.teacherUser.getTeacher() != null;
		} catch (Exception e) {
			new BusinessException("Could not read the Teacher from the TeacherUser", e).addToExceptionContext(context).log(LogLevel.ERROR); 
		}
		
		return result;
	}

	@Override
	public Object newUser(IDIFContext context) {
		return new ADOCFCDTeacherUser(context); 
	}
	
}
