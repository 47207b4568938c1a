/*
 * Describes the three persisted attributes of TeacherProcessEvaluator as static
 * DataSetAttributeDefinition objects. Each is built by a chain of setters that records its column
 * in ADOC.TEACHER_PROCESS_EVALUATOR, whether it is mandatory, its maximum size and its Java type.
 * The createDefinitionsMap override then collects all three into a map keyed by attribute name.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class TeacherProcessEvaluatorFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Link to an EvaluationProcessEvaluator stored in EVALUATOR_ID; as a list of values, its
	 * options are keyed by the target's id property and labelled by its role property.
	 */
	public static DataSetAttributeDefinition evaluationProcessEvaluator = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessEvaluator.class,"evaluationProcessEvaluator").
		setDescription("The evaluator ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS_EVALUATOR").
		setDatabaseId("EVALUATOR_ID").
		setMandatory(true).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(EvaluationProcessEvaluator.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("role").
		setType(EvaluationProcessEvaluator.class);

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessEvaluator.class,"id").
		setDescription("The ID column").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS_EVALUATOR").
		setDatabaseId("ID").
		setMandatory(true).
		setMaxSize(Integer.valueOf(10)).
		setType(Long.class);

	/**
	 * Unlike the evaluator link, this TeacherProcess list of values sets only the id key and no
	 * description property.
	 */
	public static DataSetAttributeDefinition teacherProcess = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessEvaluator.class,"teacherProcess").
		setDescription("The teacher process ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS_EVALUATOR").
		setDatabaseId("TEACHER_PROCESS_ID").
		setMandatory(true).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(TeacherProcess.class).
		setLovDataClassKey("id").
		setType(TeacherProcess.class);

	/**
	 * Returns null, so this class names no attribute as its description field.
	 */
	public static String getDescriptionField() {
		
		return null;
	}

	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
	
		// Keys come from each definition's getName, and the case-insensitive map finds an entry
		// whatever letter case the caller uses for the name.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(evaluationProcessEvaluator.getName(), evaluationProcessEvaluator);
		map.put(id.getName(), id);
		map.put(teacherProcess.getName(), teacherProcess);
		return map;
	}

}
