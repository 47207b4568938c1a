/*
 * Describes each of ProcessState's five columns for the generic data layer: schema, table, column
 * name, description, whether the column is mandatory, its maximum size and its Java type. The five
 * definitions are public statics, each built once through a chain of setters. createDefinitionsMap
 * registers them under their names, which ProcessState reads through its shared FieldAttributes
 * instance.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions for data model pojo for table <i>ProcessState</i>.
 */
@SuppressWarnings("unused")
public class ProcessStateFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * The chain's result is cast back to DataSetAttributeDefinition before it is stored; the three
	 * notification columns are optional Strings with max size 4000.
	 */
	public static DataSetAttributeDefinition comissionNotification = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(ProcessState.class, "comissionNotification")
			.setDescription("This state generates a notification to the comission")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("PROCESS_STATE")
			.setDatabaseId("COMISSION_NOTIFICATION")
			.setMandatory(false)
			.setMaxSize(4000)
			.setType(String.class);
	public static DataSetAttributeDefinition evaluatorNotification = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(ProcessState.class, "evaluatorNotification")
			.setDescription("This state generates a notification to the evaluator")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("PROCESS_STATE")
			.setDatabaseId("EVALUATOR_NOTIFICATION")
			.setMandatory(false)
			.setMaxSize(4000)
			.setType(String.class);
	/**
	 * The key column: mandatory, Long type, max size 10.
	 */
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(ProcessState.class, "id")
			.setDescription("The ID column")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("PROCESS_STATE")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setMaxSize(10)
			.setType(Long.class);
	/**
	 * Mandatory, max size 200; it is also the column named by getDescriptionField.
	 */
	public static DataSetAttributeDefinition keyword = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(ProcessState.class, "keyword")
			.setDescription("Keyword that identifies the state meaning. Real description comes from the messages translations of the application")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("PROCESS_STATE")
			.setDatabaseId("KEYWORD")
			.setMandatory(true)
			.setMaxSize(200)
			.setType(String.class);
	public static DataSetAttributeDefinition teacherNotification = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(ProcessState.class, "teacherNotification")
			.setDescription("This state generates a notification to the teacher")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("PROCESS_STATE")
			.setDatabaseId("TEACHER_NOTIFICATION")
			.setMandatory(false)
			.setMaxSize(4000)
			.setType(String.class);
	
	/**
	 * Returned through ProcessState.getDescriptionField for every bean.
	 */
	public static String getDescriptionField(){ return "keyword"; }

	@SuppressWarnings("unchecked")
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap(){
		// Each definition is keyed by its getName value in a CaseInsensitiveHashMap; one put per
		// definition, so all five columns are registered.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();

		map.put(comissionNotification.getName(), comissionNotification);
		map.put(evaluatorNotification.getName(), evaluatorNotification);
		map.put(id.getName(), id);
		map.put(keyword.getName(), keyword);
		map.put(teacherNotification.getName(), teacherNotification);

		return map;
	}

}
