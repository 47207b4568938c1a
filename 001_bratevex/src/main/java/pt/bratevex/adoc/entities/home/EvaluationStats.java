/*
 * Serves two AJAX grid feeds that count the teacher processes in one evaluation process, one
 * grouped by qualitative grade and one by process state. Each handler builds a query filtered by
 * evaluationProcessID and runs it on the ADOC session connection inside a transaction. It returns
 * the rows as a JSON grid with the columns id, desc and total.
 */
package pt.bratevex.adoc.entities.home;

import com.google.inject.Inject;

import java.util.Map;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;

@StageDefinition(
	name = "Evaluations stats",
	service = "HomeService"
)
@DispatcherMode(authenticate = false, authorize = false)
public class EvaluationStats {

    /**
     * The ADOC service
     */
    @Inject
    protected IADOCService  		adocService;    
	
    @Context
    protected IDIFContext  			context;
    
    /**
     * Selects the evaluation process. Both queries keep only the process groups that belong to it.
     */
    @Parameter
    protected Long 					evaluationProcessID;
    
    @InjectMessages
    protected Map<String, String> 	stageMessages;

    @OnAJAX("teacherProcessbyqualgrade")
	public IJSONResponse getTeacherProcessByQualGrade() throws DataSetException {
    	
		StringBuffer sql = new StringBuffer();
		ListDataSet<GenericBeanAttributes>  dsList;
		boolean	wasActive = true;
		
		// The query starts from the grade table and uses a left outer join, so every grade
		// appears. A grade with no processes gets a total of 0, because count(p.id) skips the null
		// rows. Rows are ordered by min_quant_grade.
		sql.append("select g.id, g.description, g.min_quant_grade, count(p.id) total\n");
		sql.append("  from adoc.qualitative_grade g\n");
		sql.append("  left outer join adoc.teacher_process p\n");
		sql.append("    on p.qualitative_grade_id = g.id\n");
		sql.append("   and p.evaluation_process_group_id in\n");
		sql.append("       (select id\n");
		sql.append("         from adoc.evaluation_process_group g\n");
		sql.append("        where g.evaluation_process_id = "+evaluationProcessID+")\n");
		sql.append(" group by g.id, g.description, g.min_quant_grade\n");
		sql.append(" order by g.min_quant_grade\n");		


	    // openTransaction reports whether a transaction was already active. The commit below runs
	    // only when this call started the transaction, so an enclosing transaction is left to its
	    // owner.
	    wasActive = ADOCFactory.openTransaction();

	    SQLDataSet dsBD = new SQLDataSet(ADOCFactory.getSession().connection(), sql.toString(), SQLDialect.ORACLE);

	    dsList = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", dsBD.query().asList(), dsBD.getAttributesDefinition());
	    
	    if (!wasActive)
	        ADOCFactory.getSession().getTransaction().commit();

	    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(dsList, new String[]{"id", "desc", "total"});

	    // Maps the grid's total and desc fields to each row's TOTAL and DESCRIPTION attributes.
	    response.addCalculatedField("total", new ValueOf("TOTAL"));
	    response.addCalculatedField("desc", new ValueOf("DESCRIPTION"));
	    return response;
	}
    
    
    
    @OnAJAX("teacherProcessbystate")
	public IJSONResponse getTeacherProcessByState() throws DataSetException {
    	
		StringBuffer sql = new StringBuffer();
		ListDataSet<GenericBeanAttributes>  dsList;
		boolean	wasActive = true;
		
		// Uses the same left-join counting, but per process state, so a state with no processes
		// shows a total of 0. This query has no description column, so desc is computed below.
		sql.append("select s.id id, count(p.id) total\n");
		sql.append("  from adoc.process_state s\n");
		sql.append("  left outer join adoc.teacher_process p\n");
		sql.append("    on p.state_id = s.id\n");
		sql.append("   and p.evaluation_process_group_id in\n");
		sql.append("       (select id\n");
		sql.append("         from adoc.evaluation_process_group g\n");
		sql.append("        where g.evaluation_process_id = "+evaluationProcessID+")\n");
		sql.append(" group by s.id\n");
		sql.append(" order by id\n");		


	    wasActive = ADOCFactory.openTransaction();

	    SQLDataSet dsBD = new SQLDataSet(ADOCFactory.getSession().connection(), sql.toString(), SQLDialect.ORACLE);

	    dsList = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", dsBD.query().asList(), dsBD.getAttributesDefinition());
	    
	    if (!wasActive)
	        ADOCFactory.getSession().getTransaction().commit();

	    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(dsList, new String[]{"id", "desc", "total"});

	    response.addCalculatedField("total", new ValueOf("TOTAL"));
	    // desc is computed per row: the id attribute is parsed as a long, mapped to its
	    // ProcessStates entry, and that entry's id is looked up in the translations for the
	    // context language. Sorting on desc uses id. A DataSetException gives an empty string.
	    response.addCalculatedField("desc", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return "id";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) {
				GenericBeanAttributes	bean = (GenericBeanAttributes) record;

				try {
					return ProcessStates.getProcessTranslations(context.getLanguage()).get(ProcessStates.getProcessState(Long.parseLong(bean.getAttributeAsString("id"))).getId());
				} catch (DataSetException e) {
					e.printStackTrace();
					return "";
				}

			}
		});
	    return response;
	}    
	
	
		
	
}
