/*
 * Describes each column of ADOC.EVALUATION_PROCESS_EVALUATOR as a static
 * DataSetAttributeDefinition that binds a property of EvaluationProcessEvaluator to schema, table,
 * column, mandatory flag, size and type. The two references carry list-of-values settings, and
 * createDefinitionsMap collects all five definitions under their property names in a
 * case-insensitive map.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Column metadata for ADOC.EVALUATION_PROCESS_EVALUATOR. IS_GLOBAL marks an evaluator of every
 * teacher of the process.
 */
public class EvaluationProcessEvaluatorFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * A required reference to EvaluationProcess, keyed by id and shown by title.
	 */
	public static DataSetAttributeDefinition evaluationProcess = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessEvaluator.class,"evaluationProcess")
					.setDescription("The evaluation process ID")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_EVALUATOR")
					.setDatabaseId("EVALUATION_PROCESS_ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setLovDataClass(EvaluationProcess.class)
					.setLovDataClassKey("id")
					.setLovDataClassDescription("title")
					.setType(EvaluationProcess.class);

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessEvaluator.class,"id")
					.setDescription("The ID column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_EVALUATOR")
					.setDatabaseId("ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setType(Long.class);

	/**
	 * A nullable one-character Boolean column; ADOCFlowTest sets it to true for the evaluator it
	 * inserts.
	 */
	public static DataSetAttributeDefinition isGlobal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessEvaluator.class,"isGlobal")
					.setDescription("The evaluator is global")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_EVALUATOR")
					.setDatabaseId("IS_GLOBAL")
					.setMandatory(false)
					.setMaxSize(1)
					.setType(Boolean.class);

	/**
	 * Optional text of up to 200 characters. It is the field that getDescriptionField returns, so
	 * the describing value may be absent.
	 */
	public static DataSetAttributeDefinition role = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessEvaluator.class,"role")
					.setDescription("The role column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_EVALUATOR")
					.setDatabaseId("ROLE")
					.setMandatory(false)
					.setMaxSize(200)
					.setType(String.class);

	/**
	 * A required reference to Teacher; its list of values uses id as the key and name as the
	 * label.
	 */
	public static DataSetAttributeDefinition teacher = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessEvaluator.class,"teacher")
					.setDescription("The teacher ID")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_EVALUATOR")
					.setDatabaseId("TEACHER_ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setLovDataClass(Teacher.class)
					.setLovDataClassKey("id")
					.setLovDataClassDescription("name")
					.setType(Teacher.class);

	/**
	 * The name returned here must equal a key of the definitions map for the description to
	 * resolve.
	 */
	public static String getDescriptionField() {
		return "role";
	}

	/**
	 * Five entries, one per definition above. Lookups ignore case, so "isglobal" and "ISGLOBAL"
	 * both reach isGlobal.
	 */
	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> context = new CaseInsensitiveHashMap<AttributeDefinition>();
		context.put(evaluationProcess.getName(), evaluationProcess);
		context.put(id.getName(), id);
		context.put(isGlobal.getName(), isGlobal);
		context.put(role.getName(), role);
		context.put(teacher.getName(), teacher);
		return context;
	}

}
