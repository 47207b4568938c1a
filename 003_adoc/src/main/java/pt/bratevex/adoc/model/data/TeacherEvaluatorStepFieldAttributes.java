/*
 * Declares the column metadata for TeacherEvaluatorStep beans stored in the ADOC schema's
 * TEACHER_EVALUATOR_STEP table. Each attribute gets one static definition, built by a fluent
 * setter chain and cast back to DataSetAttributeDefinition. createDefinitionsMap gathers the three
 * definitions into a CaseInsensitiveHashMap keyed by each definition's name. TeacherEvaluatorStep
 * passes its single FieldAttributes instance to HibernateDataSet and calls it for
 * getDescriptionField.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class TeacherEvaluatorStepFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Each relation definition names the related bean class as both the list-of-values source,
	 * keyed by its id, and the attribute type. This one also names description as the related
	 * attribute to show.
	 */
	public static DataSetAttributeDefinition evaluationProcessStep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherEvaluatorStep.class,"evaluationProcessStep")
					.setDescription("The evaluation process step ID")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER_EVALUATOR_STEP")
					.setDatabaseId("EVALUATION_PROCESS_STEP_ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setLovDataClass(EvaluationProcessStep.class)
					.setLovDataClassKey("id")
					.setLovDataClassDescription("description")
					.setType(EvaluationProcessStep.class);

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherEvaluatorStep.class,"id")
					.setDescription("The ID column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER_EVALUATOR_STEP")
					.setDatabaseId("ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setType(Long.class);

	/**
	 * Unlike evaluationProcessStep, this definition sets no list-of-values description attribute.
	 */
	public static DataSetAttributeDefinition teacherProcessEvaluator = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherEvaluatorStep.class,"teacherProcessEvaluator")
					.setDescription("The teacher process evaluator ID")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER_EVALUATOR_STEP")
					.setDatabaseId("TEACHER_PROCESS_EVALUATOR_ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setLovDataClass(TeacherProcessEvaluator.class)
					.setLovDataClassKey("id")
					.setType(TeacherProcessEvaluator.class);

	/**
	 * Null means no description attribute is defined, and TeacherEvaluatorStep.getDescriptionField
	 * returns this value unchanged.
	 */
	public static String getDescriptionField() {
		return null;
	}

	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> context = new CaseInsensitiveHashMap<AttributeDefinition>();
		context.put(evaluationProcessStep.getName(), evaluationProcessStep);
		context.put(id.getName(), id);
		context.put(teacherProcessEvaluator.getName(), teacherProcessEvaluator);
		return context;
	}

}
