/*
 * Holds static metadata for ProcessSignalling's two columns in ADOC.PROCESS_SIGNALLING: a
 * mandatory Long ID with maximum size 10 and a mandatory String DESCRIPTION with maximum size 200.
 * createDefinitionsMap registers both by name for ProcessSignalling.FieldAttributes to use.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class ProcessSignallingFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition description = new DataSetAttributeDefinition(ProcessSignalling.class, "description").
		setDescription("The description column").
		setDatabaseSchema("ADOC").
		setDatabaseTable("PROCESS_SIGNALLING").
		
		
		setDatabaseId("DESCRIPTION").
		
		setMandatory(true).
		setMaxSize(200l).
		setType(String.class);
	
	public static DataSetAttributeDefinition id = new DataSetAttributeDefinition(ProcessSignalling.class, "id").
		setDescription("The ID column").
		setDatabaseSchema("ADOC").
		setDatabaseTable("PROCESS_SIGNALLING").
		
		
		setDatabaseId("ID").
		
		setMandatory(true).
		setMaxSize(10l).
		setType(Long.class);
	
	/**
	 * Names "description" as the display field; ProcessSignalling.getDescriptionField returns this
	 * value through FieldAttributes.
	 */
	public static String getDescriptionField() {
		return "description";
	}

	
	/**
	 * Each key is the definition's getName(), so the map has one entry for each of the two static
	 * definitions above.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(description.getName(), description);
		map.put(id.getName(), id);
		return map;
	}
}
