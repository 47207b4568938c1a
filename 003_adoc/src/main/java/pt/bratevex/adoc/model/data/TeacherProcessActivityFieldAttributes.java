/*
 * Declares the column metadata for the fields of TeacherProcessActivity, all stored in table
 * TEACHER_PROCESS_ACTIVITY of schema ADOC. Each public static definition sets a field's column,
 * mandatory flag, maximum size and Java type, and the two reference fields also name a
 * list-of-values class. createDefinitionsMap gathers the five definitions into a case-insensitive
 * map keyed by each definition's name.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class TeacherProcessActivityFieldAttributes extends AbstractBeanAttributesDefinition {
	
	public static DataSetAttributeDefinition description =   new DataSetAttributeDefinition(TeacherProcessActivity.class, "description")
									.setDescription("The activity description")
									.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_ACTIVITY")
		.setDatabaseId("DESCRIPTION")
		.setMandatory(true)
			.setMaxSize(4000)
			.setType(java.lang.String.class);
	
	/**
	 * The ID column is mandatory and typed as Long, with a maximum size of 10.
	 */
	public static DataSetAttributeDefinition id =   new DataSetAttributeDefinition(TeacherProcessActivity.class, "id")
									.setDescription("The ID column")
									.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_ACTIVITY")
		.setDatabaseId("ID")
		.setMandatory(true)
			.setMaxSize(10)
			.setType(java.lang.Long.class);
	
	/**
	 * Optional reference to EvaluationProcessGroupCrit, stored in PROC_CRITERION_ID; its value
	 * list is keyed by "id" and labelled by "description".
	 */
	public static DataSetAttributeDefinition evaluationProcessGroupCrit =   new DataSetAttributeDefinition(TeacherProcessActivity.class, "evaluationProcessGroupCrit")
									.setDescription("The criterion ID")
									.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_ACTIVITY")
		.setDatabaseId("PROC_CRITERION_ID")
		.setMandatory(false)
			.setMaxSize(10)
			.setLovDataClass(pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit.class)
				.setLovDataClassKey("id")
				.setLovDataClassDescription("description")
			.setType(pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit.class);
	
	public static DataSetAttributeDefinition sourceId =   new DataSetAttributeDefinition(TeacherProcessActivity.class, "sourceId")
									.setDescription("The activity source ID")
									.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_ACTIVITY")
		.setDatabaseId("SOURCE_ID")
		.setMandatory(false)
			.setMaxSize(4000)
			.setType(java.lang.String.class);
	
	/**
	 * Mandatory reference to TeacherProcess, whose value list is keyed by "id" but, unlike
	 * evaluationProcessGroupCrit, names no description attribute.
	 */
	public static DataSetAttributeDefinition teacherProcess =   new DataSetAttributeDefinition(TeacherProcessActivity.class, "teacherProcess")
									.setDescription("The teacher process ID")
									.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_ACTIVITY")
		.setDatabaseId("TEACHER_PROCESS_ID")
		.setMandatory(true)
			.setMaxSize(10)
			.setLovDataClass(pt.bratevex.adoc.model.data.TeacherProcess.class)
				.setLovDataClassKey("id")
			.setType(pt.bratevex.adoc.model.data.TeacherProcess.class);
	
	
	
	/**
	 * Always returns null, so no field is named as the description field.
	 */
	public static String getDescriptionField(){
		return null;
	}
	
	/**
	 * Because the fields are static and not final, the map holds whichever instances they
	 * reference when this runs. Keys ignore case, and a repeated name would replace the earlier
	 * entry.
	 */
	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(description.getName(), description);
	map.put(id.getName(), id);
	map.put(evaluationProcessGroupCrit.getName(), evaluationProcessGroupCrit);
	map.put(sourceId.getName(), sourceId);
	map.put(teacherProcess.getName(), teacherProcess);
	return map;
	}
}
