/*
 * Wraps one evaluation process to answer dashboard-style questions about it: which steps are open
 * right now, how far through its date range the process is, and how many teacher processes are in
 * each stage. Step queries read the process's step collection against the current time on every
 * call. The teacher counts come from one grouped SQL query that runs on first use, and later calls
 * to the four getters reuse the cached map. Nothing is written back to the process.
 */
package pt.bratevex.adoc.rules.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

public class EvaluationProcessInfo {
	
	/**
	 * Keys into the teacherTotals map, each read by one public getter.
	 */
	private static final String GRADED = "graded";
	private static final String HOMOLUGATED = "homolugated";
	private static final String SUBMITED = "submited";
	private static final String TOTAL = "total";
	private EvaluationProcess evaluationProcess;
	/**
	 * Stays null until the first getter call fills it, and is never refreshed for the life of this
	 * instance.
	 */
	private Map<String, Long> teacherTotals = null;
	
	public EvaluationProcessInfo(EvaluationProcess evaluationProcess){
		this.evaluationProcess = evaluationProcess;
	}
	
	/**
	 * Loads the process through ADOCRules and delegates to the other constructor; the language
	 * argument is not read here.
	 */
	public EvaluationProcessInfo(Long evaluationProcessID, String language) throws ADOCException, DataSetException{
		this(ADOCRules.getInstance().getEvaluationProcess(evaluationProcessID, true));
	}
	
	/**
	 * Returns the first step, in the collection's own order, that is flagged active and whose date
	 * range contains now; null if none matches.
	 */
	public EvaluationProcessStep getActiveStep(){
		EvaluationProcessStep activeStep = null;
		Date now = new Date();
		for(EvaluationProcessStep step : evaluationProcess.getEvaluationProcessSteps()){
			if (step.isActive()&&DateUtils.isDateBetween(now,step.getStartDate(),step.getEndDate())){
				activeStep = step;
				break;
			}
		}
		return activeStep;
	}
	
	/**
	 * Returns null when no step is active or the active step has a blank id.
	 */
	public ProcessSteps getActiveStepProcess(){
		EvaluationProcessStep activeStep = getActiveStep();
		if (activeStep==null || StringUtils.isBlank(activeStep.getStepId())){
			return null;
		}
		// Enum valueOf throws IllegalArgumentException if the stored step id is not exactly one of
		// the ProcessSteps names.
		return ProcessSteps.valueOf(activeStep.getStepId());
	}
	
	/**
	 * Unlike getActiveStep, this collects every matching step and skips steps with a missing start
	 * or end date, so the comparator below never sees a null date.
	 */
	public List<EvaluationProcessStep> getActiveSteps(){
		List<EvaluationProcessStep> activeSteps = new ArrayList<EvaluationProcessStep>();
		
		Date now = new Date();
		for(EvaluationProcessStep step : evaluationProcess.getEvaluationProcessSteps()){
			if (step.isActive()&&step.getStartDate()!=null&&step.getEndDate()!=null&&DateUtils.isDateBetween(now, step.getStartDate(), step.getEndDate())){
				activeSteps.add(step);
			}
		}
		
		// Orders by start date and breaks ties by description, so steps opened on the same date
		// come out alphabetically.
		Collections.sort(activeSteps, new Comparator<EvaluationProcessStep>() {
			
			@Override
			public int compare(EvaluationProcessStep a, EvaluationProcessStep b) {
				int r = a.getStartDate().compareTo(b.getStartDate());
				if(r==0)
					r = a.getDescription().compareTo(b.getDescription());
				return r;
			}
		});
		
		return activeSteps;
 	} 
	
	
	public EvaluationProcess getProcess() {
		return evaluationProcess;
	}
	
	@SuppressWarnings("unchecked")
	protected Map<String,Long> getTeacherTotals() throws NumberFormatException, DataSetException{
		// The query runs only once; every later call returns the cached map.
		if (teacherTotals==null){
		    Map<String,Long> temp = new HashMap<String, Long>();
		    StringBuffer sql = new StringBuffer();
		    sql.append("select state_id state, count(*) total\n");
		    sql.append("  from adoc.teacher_process p\n");
		    sql.append(" where p.evaluation_process_group_id in\n");
		    sql.append("      (select id\n");
		    sql.append("         from adoc.evaluation_process_group g\n");
		    sql.append("        where g.evaluation_process_id = " + getProcess().getId() +")\n");
		    sql.append(" group by state_id\n");
		    
		    Long total=0L,created=0L,invalid=0L,filled=0L,validated=0L,evaluated=0L,completed=0L;
		    // openTransaction reports whether a transaction was already running, so the commit
		    // below only ends a transaction this method started and leaves a caller's transaction
		    // open.
		    boolean wasActive = ADOCFactory.openTransaction();
		    SQLDataSet ds = new SQLDataSet(ADOCFactory.getSession().connection(),sql.toString(),SQLDialect.ORACLE);
		    List<GenericBeanAttributes> totals = ds.query().asList();
		    if (!wasActive){
		    	ADOCFactory.getSession().getTransaction().commit();
		    }
		    // Each row holds one state id and its count; the ids are compared as strings against
		    // the known ProcessStates ids.
		    for(GenericBeanAttributes record : totals){
		    	long value = Long.parseLong(record.getAttributeAsString("total"));
		    	String state = record.getAttributeAsString("state");
		    	total += value;
		    	if (ProcessStates.CREATED.getId().toString().equals(state))
		    		created += value;
		    	else if (ProcessStates.INVALID.getId().toString().equals(state))
		    		invalid = value;
		    	else if (ProcessStates.COMPLETED.getId().toString().equals(state))
		    		completed = value;
		    	else if (ProcessStates.FILLED.getId().toString().equals(state))
		    		filled = value;
		    	else if (ProcessStates.EVALUATED.getId().toString().equals(state))
		    		evaluated = value;
		    	else if (ProcessStates.VALIDATED.getId().toString().equals(state))
		    		validated = value;
		    }
		    //TODO: Por agora, homolugated é igual a completed, ver se e preciso fazer qq coisa diferente
		    temp.put(HOMOLUGATED, completed);
		    // Submitted counts every teacher process past the created state; for example, counts
		    // of created 3, filled 2, evaluated 4 and completed 1 give total 10, submitted 7,
		    // graded 5 and homologated 1.
		    temp.put(SUBMITED, total-created);
		    // Graded adds the evaluated and completed counts, so a process leaves the graded
		    // figure only if it moves to some other state.
		    temp.put(GRADED, evaluated+completed);
		    temp.put(TOTAL, total);
		    teacherTotals = temp;
		}
		return teacherTotals;
	}
	
	public Long getTeachersGraded() throws NumberFormatException, DataSetException{
		return getTeacherTotals().get(GRADED);
	}
	
	public Long getTeachersHomolugated() throws NumberFormatException, DataSetException{
		return getTeacherTotals().get(HOMOLUGATED);
	}
	
	public Long getTeachersSubmited() throws NumberFormatException, DataSetException{
		return getTeacherTotals().get(SUBMITED);
	}
	
	public Long getTeachersTotal() throws NumberFormatException, DataSetException{
		return getTeacherTotals().get(TOTAL);
	}
	
	/**
	 * Reports elapsed time as a whole percentage, clamped to 0 before the start date and to 100
	 * after the end date.
	 */
	public long getTimePeriodCompletionPercentage() {
		long percentage;
		Date   now = new Date();
		
		if (now.before(this.evaluationProcess.getStartDate())) {
			percentage = 0;
		} else if (now.after(this.evaluationProcess.getEndDate())) {
			percentage = 100;
		} else {
			
			double		totalTime	   = this.evaluationProcess.getEndDate().getTime() - this.evaluationProcess.getStartDate().getTime();
			double		passedTime     = now.getTime() - this.evaluationProcess.getStartDate().getTime();
			
			// The cast truncates toward zero; for example, a 200 ms period with 50 ms passed gives
			// 25, and 199 ms passed gives 99.
			percentage = (long) (passedTime * 100D / totalTime);
		}
		
		return percentage;
	}
	
}
