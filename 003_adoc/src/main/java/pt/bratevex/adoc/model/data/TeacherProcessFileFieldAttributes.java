/*
 * Static metadata for the four TeacherProcessFile properties: description, schema, table, column,
 * mandatory flag, maximum size and type. The two relations also name a list-of-values class and
 * key. createDefinitionsMap puts them into a case-insensitive map keyed by property name.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class TeacherProcessFileFieldAttributes extends AbstractBeanAttributesDefinition {
		
	/**
	 * Each builder chain returns a more general type, hence the cast back to
	 * DataSetAttributeDefinition.
	 */
	public static DataSetAttributeDefinition documentId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessFile.class, "documentId")
		.setDescription("The document ID (repository)")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_FILE")
		.setDatabaseId("DOCUMENT_ID")
		.setMandatory(false)
		.setMaxSize(22)
		.setType(Long.class);
	/**
	 * This is the only relation that also names a description property for its list of values;
	 * teacherProcess sets only the key.
	 */
	public static DataSetAttributeDefinition evaluationProcessGroupFile = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessFile.class, "evaluationProcessGroupFile")
		.setDescription("The file ID")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_FILE")
		.setDatabaseId("EVAL_PROCESS_GROUP_FILE_ID")
		.setMandatory(false)
		.setMaxSize(10)
		.setLovDataClass(EvaluationProcessGroupFile.class)
		.setLovDataClassKey("id")
		.setLovDataClassDescription("description")
		.setType(EvaluationProcessGroupFile.class);
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessFile.class, "id")
		.setDescription("The ID column")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_FILE")
		.setDatabaseId("ID")
		.setMandatory(true)
		.setMaxSize(10)
		.setType(Long.class);
	/**
	 * Marked mandatory, like id, while documentId and evaluationProcessGroupFile are optional.
	 */
	public static DataSetAttributeDefinition teacherProcess = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessFile.class, "teacherProcess")
		.setDescription("The teacher process ID")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("TEACHER_PROCESS_FILE")
		.setDatabaseId("TEACHER_PROCESS_ID")
		.setMandatory(true)
		.setMaxSize(10)
		.setLovDataClass(TeacherProcess.class)
		.setLovDataClassKey("id")
		.setType(TeacherProcess.class);
			
	/**
	 * Null means the bean has no description field; TeacherProcessFile.getDescriptionField passes
	 * this value on unchanged.
	 */
	public static String getDescriptionField() { return null; }
	

	//Create map for definitions 
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap(){
		// Keys come from getName, so a lookup of "DOCUMENTID" finds documentId. A new definition
		// field is only reachable through the map once it is also put here.
		CaseInsensitiveHashMap<AttributeDefinition> result = new CaseInsensitiveHashMap<AttributeDefinition>();
	
		result.put(documentId.getName(), documentId);
		result.put(evaluationProcessGroupFile.getName(), evaluationProcessGroupFile);
		result.put(id.getName(), id);
		result.put(teacherProcess.getName(), teacherProcess);
		
		return result;
	}
	
}
