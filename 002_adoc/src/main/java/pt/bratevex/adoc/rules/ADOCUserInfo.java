/*
 * Answers role questions about the session user for the ADOC rules. Administrator, back-office and
 * homologator checks read the session user's group IDs directly. Evaluator, global evaluator and
 * commission membership come from ADOCRules and are cached first in the instance fields and then
 * in session attributes, so later instances in the same session reuse the answer. The constructor
 * drops teacherUser to null when the context has no teacher, which makes every teacher-based check
 * treat the user as a non-teacher.
 */
package pt.bratevex.adoc.rules;

import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.TeacherUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;

public class ADOCUserInfo {

	/**
	 * Session attribute keys; the values stored under them outlive this object for the rest of the
	 * session.
	 */
	private static final String IS_EVALUATOR            = "IsEvaluator";
    private static final String IS_GLOBAL_EVALUATOR     = "IsglobalEvaluator";
    private static final String IS_ON_EVALUATION_COMMISSION = "OnEvaluationCommission";
	
    /**
     * Null means not yet resolved; once set, this instance never reads the session or ADOCRules
     * again for that role.
     */
    Boolean 	evaluator = null, 
    			globalEvaluator = null,   
    			onCommission = null;
    
	private IDIFContext context;
	private TeacherUser teacherUser;

	public ADOCUserInfo(IDIFContext context) throws IdentityManagerException {
		this.context = context;
		this.teacherUser = new TeacherUser(context);
		
		// A TeacherUser with no teacher is replaced by null, so later checks only need a null
		// test.
		if(teacherUser != null && teacherUser.getTeacher() == null)
		{
			this.teacherUser = null;
		}
		
	}

	public IDIFContext getContext() {
		return context;
	}

	public TeacherUser getTeacherUser() {
		return teacherUser;
	}

	public boolean isAdministrator() throws IdentityManagerException {
		// The && short-circuit means getUser is only called for a logged-in session.
		return context.getSession().isLogged() && context.getSession().getUser().getGroupIDs().contains("Administrators");
	}


	public boolean isBOUser() throws IdentityManagerException {
		return context.getSession().isLogged() && context.getSession().getUser().getGroupIDs().contains(ADOCAppIDs.GROUP_BO);
	}
    
    public boolean isEvaluator() throws ADOCException, DataSetException {
        
    	if(evaluator == null)
    	{
    		// An anonymous session returns false without caching, so the check runs again on the
    		// next call, for example after login.
    		if(!context.getSession().isLogged())
    		{
    			return false;
    		}
    		else
    		{
	    		evaluator = (Boolean) context.getSession().getAttribute(IS_EVALUATOR);
	    		if(evaluator == null)
	        	{
	    			// The false default is also stored in the session when there is no teacher, so
	    			// a non-teacher is not queried again in that session.
	    			evaluator = false;  
	    			
	    			if(this.teacherUser != null && this.teacherUser.getTeacher() != null )
	    			{
	    				evaluator = ADOCRules.getInstance().isEvaluator(teacherUser.getTeacher().getId());
	    			}
	    			
	    			context.getSession().addAttribute(IS_EVALUATOR,evaluator);    			
	        	}
    		}
    	}
        
        return evaluator;        
    }

    public boolean isGlobalEvaluator() throws ADOCException, DataSetException {
        
    	if(globalEvaluator == null)
    	{
    		if(!context.getSession().isLogged())
    		{
    			return false;
    		}
    		else
    		{
    			globalEvaluator = (Boolean) context.getSession().getAttribute(IS_GLOBAL_EVALUATOR);
    			if(globalEvaluator == null)
		    	{
    				globalEvaluator = false;
    				
    				if(this.teacherUser != null && this.teacherUser.getTeacher() != null)
	    			{
		    			globalEvaluator = ADOCRules.getInstance().isGlobalEvaluator(teacherUser.getTeacher().getId());
	    			}
		    			
		    		context.getSession().addAttribute(IS_GLOBAL_EVALUATOR,globalEvaluator);		    			
		    	}
    		}
    	}        
        return globalEvaluator;        
    }
    
    public boolean isHomologator() throws IdentityManagerException {
        return context.getSession().isLogged() && context.getSession().getUser().getGroupIDs().contains(ADOCAppIDs.GROUP_HOMOLOGATE);
    }
    
    public  boolean isMyProcess(TeacherProcess teacherProcess) {
        if (this.getTeacherUser() == null || this.getTeacherUser().getTeacher() == null ) {
            return false;
        }
        // Compares teacher IDs with equals, so teacherProcess and its teacher must not be null.
        return this.getTeacherUser().getTeacher().getId().equals(teacherProcess.getTeacher().getId());
    }
    
    /**
     * Uses the same two-level cache as isEvaluator, under its own session key.
     */
    public boolean isOnCommission() throws ADOCException, DataSetException {        
        if(onCommission == null)
    	{
        	if(!context.getSession().isLogged())
    		{
    			return false;
    		}
        	else
    		{
        		onCommission = (Boolean) context.getSession().getAttribute(IS_ON_EVALUATION_COMMISSION);
    	        if(onCommission == null)
    	    	{
    	        	onCommission = false;	    	        	
    	        	
    	        	if(this.teacherUser != null && this.teacherUser.getTeacher() != null)
	    			{
    		        	onCommission = ADOCRules.getInstance().isOnCommission(teacherUser.getTeacher().getId());
	    			}
    		        
    		        context.getSession().addAttribute(IS_ON_EVALUATION_COMMISSION,onCommission);    		            	    		                	            	        
    	    	}
    		}	        
        }
        return onCommission;             
    }
    
	public boolean isTeacher() throws IdentityManagerException {
		return this.teacherUser != null && this.teacherUser.getTeacher() != null;
	}
}
