/*
 * Defines the metadata of ActivityCategory's three columns in table ACTIVITY_CATEGORY of schema
 * ADOC: database column, mandatory flag, maximum size and Java type. The definitions are static,
 * so every instance of this class shares them. createDefinitionsMap indexes them by attribute name
 * in a CaseInsensitiveHashMap.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

@SuppressWarnings({"unchecked","unused"})
public class ActivityCategoryFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition description = new DataSetAttributeDefinition(ActivityCategory.class,"description")
		.setDescription("The activity category description")			
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("ACTIVITY_CATEGORY")
		.setDatabaseId("DESCRIPTION")
	    .setMandatory(true)
	    .setMaxSize(200)
	    .setType(String.class);
	public static DataSetAttributeDefinition id = new DataSetAttributeDefinition(ActivityCategory.class,"id")
		.setDescription("The ID column")			
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("ACTIVITY_CATEGORY")
		.setDatabaseId("ID")
	    .setMandatory(true)
	    .setMaxSize(10)
	    .setType(Long.class);
	// This is the only optional attribute; description and id are both mandatory.
	public static DataSetAttributeDefinition integratorId = new DataSetAttributeDefinition(ActivityCategory.class,"integratorId")
		.setDescription("The integrator ID")			
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("ACTIVITY_CATEGORY")
		.setDatabaseId("INTEGRATOR_ID")
	    .setMandatory(false)
	    .setMaxSize(200)
	    .setType(String.class);
	    
	// Names the attribute that ActivityCategory.getDescriptionField reports as its description
	// field.
	public static String getDescriptionField(){
	    return "description";
	}

	    
	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap(){
	    CaseInsensitiveHashMap<AttributeDefinition> result = new CaseInsensitiveHashMap<AttributeDefinition>();
	    result.put(description.getName(), description);
		result.put(id.getName(), id);
		result.put(integratorId.getName(), integratorId);
	    return result;
	}
}
