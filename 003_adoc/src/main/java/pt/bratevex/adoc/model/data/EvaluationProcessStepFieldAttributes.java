/*
 * Holds the column definitions of ADOC.EVALUATION_PROCESS_STEP, each one a static
 * DataSetAttributeDefinition that maps an EvaluationProcessStep property to its database column
 * with mandatory flag, size and type. The evaluation process reference also names its
 * list-of-values class, key and label. createDefinitionsMap puts all seven definitions under their
 * property names in a map that ignores case.
 */
package pt.bratevex.adoc.model.data;

import java.util.Date;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Column metadata for ADOC.EVALUATION_PROCESS_STEP. STEP_ID holds the name of a ProcessSteps value.
 */
public class EvaluationProcessStepFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * An optional Boolean in a one-character column; ADOCFlowTest inserts every step with it set
	 * to true.
	 */
	public static DataSetAttributeDefinition active = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessStep.class,"active")
					.setDescription("The step is active")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_STEP")
					.setDatabaseId("ACTIVE")
					.setMandatory(false)
					.setMaxSize(1)
					.setType(Boolean.class);

	/**
	 * Optional text of up to 1000 characters, and the field that getDescriptionField names.
	 */
	public static DataSetAttributeDefinition description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessStep.class,"description")
					.setDescription("The description column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_STEP")
					.setDatabaseId("DESCRIPTION")
					.setMandatory(false)
					.setMaxSize(1000)
					.setType(String.class);

	/**
	 * Has no maximum size, unlike the sized columns, since it is typed as java.util.Date; being
	 * optional, a step may have no end date.
	 */
	public static DataSetAttributeDefinition endDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessStep.class,"endDate")
					.setDescription("The end date")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_STEP")
					.setDatabaseId("END_DATE")
					.setMandatory(false)
					.setType(Date.class);

	/**
	 * Mandatory, so every step belongs to an evaluation process; the list of values shows
	 * processes by title.
	 */
	public static DataSetAttributeDefinition evaluationProcess = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessStep.class,"evaluationProcess")
					.setDescription("The evaluation process ID")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_STEP")
					.setDatabaseId("EVALUATION_PROCESS_ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setLovDataClass(EvaluationProcess.class)
					.setLovDataClassKey("id")
					.setLovDataClassDescription("title")
					.setType(EvaluationProcess.class);

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessStep.class,"id")
					.setDescription("The ID column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_STEP")
					.setDatabaseId("ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setType(Long.class);

	/**
	 * Optional like endDate. ADOCFlowTest sets it to one day before the run so the current time
	 * falls between the start and end dates.
	 */
	public static DataSetAttributeDefinition startDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessStep.class,"startDate")
					.setDescription("The start date")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_STEP")
					.setDatabaseId("START_DATE")
					.setMandatory(false)
					.setType(Date.class);

	/**
	 * Mandatory text of up to 50 characters; ADOCFlowTest stores each ProcessSteps constant's
	 * name() here.
	 */
	public static DataSetAttributeDefinition stepId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessStep.class,"stepId")
					.setDescription("The process step")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_STEP")
					.setDatabaseId("STEP_ID")
					.setMandatory(true)
					.setMaxSize(50)
					.setType(String.class);

	/**
	 * Steps are described by their description column, which is optional and may be null.
	 */
	public static String getDescriptionField() {
		return "description";
	}

	/**
	 * Seven definitions go in, keyed by property name without regard to case; a new column needs
	 * both a static definition and a put here.
	 */
	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> context = new CaseInsensitiveHashMap<AttributeDefinition>();
		context.put(active.getName(), active);
		context.put(description.getName(), description);
		context.put(endDate.getName(), endDate);
		context.put(evaluationProcess.getName(), evaluationProcess);
		context.put(id.getName(), id);
		context.put(startDate.getName(), startDate);
		context.put(stepId.getName(), stepId);
		return context;
	}

}
