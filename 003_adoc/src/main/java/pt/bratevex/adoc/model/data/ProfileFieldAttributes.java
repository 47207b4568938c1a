/*
 * Column definitions for ADOC.PROFILE, with active, description and id, each mapping a Profile
 * property to its column, mandatory flag, size and type. createDefinitionsMap puts the three under
 * their property names in a case-insensitive map.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Column metadata for ADOC.PROFILE, the evaluation profiles that processes, groups and
 * teacher processes refer to.
 */
public class ProfileFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Optional and stored in one character as Boolean, so a profile may have it null.
	 */
	public static DataSetAttributeDefinition active = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Profile.class,"active")
					.setDescription("The profile is active")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("PROFILE")
					.setDatabaseId("ACTIVE")
					.setMandatory(false)
					.setMaxSize(1)
					.setType(Boolean.class);

	/**
	 * Mandatory and at most 200 characters, so the describing field that getDescriptionField names
	 * is always set on a stored row.
	 */
	public static DataSetAttributeDefinition description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Profile.class,"description")
					.setDescription("The description column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("PROFILE")
					.setDatabaseId("DESCRIPTION")
					.setMandatory(true)
					.setMaxSize(200)
					.setType(String.class);

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Profile.class,"id")
					.setDescription("The ID column")
					.setDatabaseSchema("ADOC")
					.setDatabaseTable("PROFILE")
					.setDatabaseId("ID")
					.setMandatory(true)
					.setMaxSize(10)
					.setType(Long.class);

	public static String getDescriptionField() {
		return "description";
	}

	/**
	 * Three entries keyed by getName; lookups ignore case, so "DESCRIPTION" finds description.
	 */
	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> context = new CaseInsensitiveHashMap<AttributeDefinition>();
		context.put(active.getName(), active);
		context.put(description.getName(), description);
		context.put(id.getName(), id);
		return context;
	}

}
