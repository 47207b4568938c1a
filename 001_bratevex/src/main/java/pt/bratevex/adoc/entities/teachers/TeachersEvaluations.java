/*
 * Sends the logged-in teacher's evaluation processes to a grid view over AJAX. The 'processes'
 * handler wraps the process data set in a JSON grid response and keeps only rows whose teacher
 * matches the injected user. It sorts the rows by descending id, joins the grade, state and
 * evaluation period records, and adds an HTML description column that
 * TeacherProcessDescriptionForTeacher builds for each row.
 */
package pt.bratevex.adoc.entities.teachers;

import pt.bratevex.adoc.entities.teachers.calcfields.TeacherProcessDescriptionForTeacher;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;

@StageDefinition(
  name = "Teachers evaluation list",
  service = "TeachersEvaluationService"
)
@View(target = "adoc/teachers/evaluationList.jsp")
public class TeachersEvaluations extends AbstractTeacherStage {

	private ADOCRules adocRules;
	
	/**
	 * Creates the rules object on the first call and reuses it for later calls on this stage
	 * instance.
	 */
	protected ADOCRules getADOCRules() throws ADOCException {
		
	    if (adocRules == null) {
	        adocRules = ADOCRules.getInstance();
	    }
	    
	    return adocRules;
	}

	@OnAJAX("processes")
	public IJSONResponse getProcesses() throws ADOCException {
		
		JSONResponseDataSetGrid<TeacherProcess> response = new JSONResponseDataSetGrid<TeacherProcess>(
				dbService.getTeacherProcessDataSet(), 
				new String[] { "id" });
		
		// Requires the injected user to have a teacher. The teacher id is compared as a string.
		response.addFilter(new Filter(TeacherProcess.FK().teacher().ID(), FilterType.EQUALS, user.getTeacher().getId().toString()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
		// A left outer join, so processes that have no qualitative grade yet still appear.
		response.addJoin(TeacherProcess.FK().qualitativeGrade(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TeacherProcess.FK().processState(), JoinType.NORMAL);
		response.addJoin(TeacherProcess.FK().evaluationProcessGroup(), JoinType.NORMAL);
		response.addJoin(TeacherProcess.FK().evaluationProcessGroup().evaluationProcess(), JoinType.NORMAL);
		response.addCalculatedField("descCalc", new TeacherProcessDescriptionForTeacher(user, context.getLanguage(), getADOCRules()));
		
		return response;
	}
	
}
