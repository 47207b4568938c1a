/*
 * Declares one DataSetAttributeDefinition per column of ADOC.EVALUATION_PROCESS_COMISSION. Each
 * definition ties a property of EvaluationProcessComission to its schema, table, column, mandatory
 * flag, size and Java type. createDefinitionsMap gathers them by property name, and the two
 * foreign keys also name the class, key and description property behind their list of values.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Column metadata for ADOC.EVALUATION_PROCESS_COMISSION.
 */
public class EvaluationProcessComissionFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * An optional one-character column read as Boolean, so a row may leave it null.
	 */
	public static DataSetAttributeDefinition canComissionEditGrades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessComission.class,"canComissionEditGrades")
					.setDescription("The commission member can edit grades")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_COMISSION")
					.setDatabaseId("CAN_COMISSION_EDIT_GRADES")
					.setMandatory(false)
					.setMaxSize(1)
					.setType(Boolean.class);

	/**
	 * A mandatory link to EvaluationProcess. Its list of values keys each process by id and shows
	 * its title; the size of 10 matches the id column's.
	 */
	public static DataSetAttributeDefinition evaluationProcess = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessComission.class,"evaluationProcess")
					.setDescription("The evaluation process ID")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_COMISSION")
					.setDatabaseId("EVALUATION_PROCESS_ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setLovDataClass(EvaluationProcess.class)
					.setLovDataClassKey("id")
					.setLovDataClassDescription("title")
					.setType(EvaluationProcess.class);

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessComission.class,"id")
					.setDescription("The ID column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_COMISSION")
					.setDatabaseId("ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setType(Long.class);

	/**
	 * Optional text of at most 200 characters. It is also the description field named by
	 * getDescriptionField, so a row's description may be null.
	 */
	public static DataSetAttributeDefinition role = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessComission.class,"role")
					.setDescription("The role column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_COMISSION")
					.setDatabaseId("ROLE")
					.setMandatory(false)
					.setMaxSize(200)
					.setType(String.class);

	/**
	 * A mandatory link to Teacher, shown by name and keyed by id in its list of values.
	 */
	public static DataSetAttributeDefinition teacher = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessComission.class,"teacher")
					.setDescription("The teacher ID")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("EVALUATION_PROCESS_COMISSION")
					.setDatabaseId("TEACHER_ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setLovDataClass(Teacher.class)
					.setLovDataClassKey("id")
					.setLovDataClassDescription("name")
					.setType(Teacher.class);

	/**
	 * Returns the property name that describes a row; it must match a key put in
	 * createDefinitionsMap.
	 */
	public static String getDescriptionField() {
		return "role";
	}

	/**
	 * Keys come from getName and are looked up ignoring case, so "TEACHER" finds the teacher
	 * definition. A static definition left out of this method is not found through the map.
	 */
	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> context = new CaseInsensitiveHashMap<AttributeDefinition>();
		context.put(canComissionEditGrades.getName(), canComissionEditGrades);
		context.put(evaluationProcess.getName(), evaluationProcess);
		context.put(id.getName(), id);
		context.put(role.getName(), role);
		context.put(teacher.getName(), teacher);
		return context;
	}

}
