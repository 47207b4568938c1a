/*
 * Report template context for ADOC reports built on the FreeMarker engine. Its only real work is
 * resolving a report instance's business key to a TeacherProcess. Every other hook returns an
 * empty map, null or an empty string, and adding default areas does nothing.
 */
package pt.bratevex.adoc.report;

import java.util.Collections;
import java.util.Map;

import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.reporting.engine.AbstractFreeMarkerReportTemplateContext;
import pt.bratevex.dif.reporting.engine.AbstractReportSurveyHelper;
import pt.bratevex.dif.reporting.engine.types.ReportTemplateContextID;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Registers this context under the id ADOCReport.
 */
@ReportTemplateContextID("ADOCReport")
public class ADOCReportTemplateContextImpl
extends AbstractFreeMarkerReportTemplateContext {

	public void addDefaultAreasToTemplate(ReportTemplate reportTemplate)
			throws DataSetException {
	}

	public Map<String, Object> getContextVarsForBusinessObject(
			IBeanAttributes businessObject) {
		return Collections.emptyMap();
	}

	/**
	 * Looks up a TeacherProcess by its id, the business key of its report instance (EditEvaluation
	 * groupteachers), with its criterions left-joined. Returns null
	 * when none is found or when the query fails; on failure the stack trace is printed.
	 */
	public IBeanAttributes getReportInstanceAssociatedBusinessObjectByID(
			String businessKey) {
		IBeanAttributes result = null;

		try {
			Query<TeacherProcess> query = TeacherProcess.getDataSetInstance().query();
			// A left outer join keeps a teacher process that has no criterions in the result.
			query.addJoin(TeacherProcess.FK().teacherProcessCriterions(), JoinType.LEFT_OUTER_JOIN);
			query.equals("id", businessKey);
			result = query.singleValue();
		} catch (DataSetException e) {
			e.printStackTrace();
		}

		return result;
	}

	public Map<String, String> getSQLTemplates() {
		return Collections.emptyMap();
	}

	public AbstractReportSurveyHelper getSurveyHelperInstance(IDIFContext context,ReportInstance reportInstance) {
		// No survey helper is supplied for any report instance.
		return null;
	}

	public String getTemplateURL() throws ConfigurationException {
		// Returns an empty template URL.
		return "";
	}
	

}
