/*
 * Names the workflow steps of an evaluation process; the names must equal the stored step ids,
 * because EvaluationProcessInfo resolves those ids with valueOf.
 */
package pt.bratevex.adoc.rules.objects;

import pt.bratevex.adoc.rules.ADOCUtils;

public enum ProcessSteps {

	COMMISSION_REVIEW,
	EVALUATOR_FINAL_REVIEW,
	EVALUATOR_REVIEW,
	FINAL_REVIEW,
	TEACHER_COMPLAINT,
	TEACHER_FILL_PROCESS,
	TEACHER_REVISION_REQUEST;
	
	/**
	 * Builds the message key from the constant name, as in "step.FINAL_REVIEW.desc".
	 */
	public String getDescription(String language){
		return ADOCUtils.getADOCAppMessages(language).get("step." + this.name() + ".desc");
	}
	
	public String getTitle(String language){
		return ADOCUtils.getADOCAppMessages(language).get("step." + this.name() + ".title");
	}

}
