/*
 * Declares the column metadata for Teacher beans stored in the ADOC schema's TEACHER table. Each
 * attribute gets one static definition that holds its column name, mandatory flag, maximum size
 * and Java type. createDefinitionsMap collects all five definitions into a CaseInsensitiveHashMap
 * keyed by each definition's name. Only id and name are mandatory, and the three other string
 * attributes may be left empty.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class TeacherFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * businessKey has the widest size limit, 4000, against 200 for the other text columns and 10
	 * for id.
	 */
	public static DataSetAttributeDefinition businessKey = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Teacher.class,"businessKey")
					.setDescription("The list of attributes that defines this teacher")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER")
					.setDatabaseId("BUSINESS_KEY")
					.setMandatory(false)
					.setMaxSize(4000)
					.setType(String.class);

	public static DataSetAttributeDefinition department = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Teacher.class,"department")
					.setDescription("the teacher department")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER")
					.setDatabaseId("DEPARTMENT")
					.setMandatory(false)
					.setMaxSize(200)
					.setType(String.class);

	public static DataSetAttributeDefinition email = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Teacher.class,"email")
					.setDescription("The teacher email")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER")
					.setDatabaseId("EMAIL")
					.setMandatory(false)
					.setMaxSize(200)
					.setType(String.class);

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Teacher.class,"id")
					.setDescription("The ID column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER")
					.setDatabaseId("ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setType(Long.class);

	public static DataSetAttributeDefinition name = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Teacher.class,"name")
					.setDescription("The teacher name")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("TEACHER")
					.setDatabaseId("NAME")
					.setMandatory(true)
					.setMaxSize(200)
					.setType(String.class);

	/**
	 * Names the name attribute as the one that describes a teacher; it is one of the two mandatory
	 * definitions.
	 */
	public static String getDescriptionField() {
		return "name";
	}

	/**
	 * Adds every definition declared above in alphabetical order of attribute name. Any new
	 * definition must also be put here to appear in the map.
	 */
	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> context = new CaseInsensitiveHashMap<AttributeDefinition>();
		context.put(businessKey.getName(), businessKey);
		context.put(department.getName(), department);
		context.put(email.getName(), email);
		context.put(id.getName(), id);
		context.put(name.getName(), name);
		return context;
	}

}
