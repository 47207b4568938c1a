/*
 * Declares the database-backed attribute definitions for the QualitativeGrade bean and returns
 * them as a case-insensitive map keyed by property name. Each static field records the ADOC
 * schema, the QUALITATIVE_GRADE table, a column, a mandatory flag, a size limit and a Java type
 * for one property. createDefinitionsMap builds a new map on each call.
 */
package pt.bratevex.adoc.model.data;

import java.math.BigDecimal;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * The attribute field definitions for the Bean "QualitativeGrade"
 */
public class QualitativeGradeFieldAttributes extends AbstractBeanAttributesDefinition {

	
	public static DataSetAttributeDefinition description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(QualitativeGrade.class, "description")
			.setDescription("The grade description")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("QUALITATIVE_GRADE")
			.setDatabaseId("DESCRIPTION")
			.setMandatory(true)
			.setMaxSize(200)
			.setType(String.class);
	
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(QualitativeGrade.class, "id")
			.setDescription("The ID column")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("QUALITATIVE_GRADE")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setMaxSize(10)
			.setType(Long.class);
	
	/**
	 * Both grade bounds are typed BigDecimal, unlike id, which is Long, so they can hold
	 * fractional values.
	 */
	public static DataSetAttributeDefinition maxQuantGrade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(QualitativeGrade.class, "maxQuantGrade")
			.setDescription("The maximum quantitative grade")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("QUALITATIVE_GRADE")
			.setDatabaseId("MAX_QUANT_GRADE")
			.setMandatory(true)
			.setMaxSize(10)
			.setType(BigDecimal.class);
	
	public static DataSetAttributeDefinition minQuantGrade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(QualitativeGrade.class, "minQuantGrade")
			.setDescription("The minimal quantitative grade")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("QUALITATIVE_GRADE")
			.setDatabaseId("MIN_QUANT_GRADE")
			.setMandatory(true)
			.setMaxSize(10)
			.setType(BigDecimal.class);


	/**
	 * The returned key is the same name under which the description definition is stored in the
	 * map.
	 */
	public static String getDescriptionField() {
		return "description";
	}
	
	/**
	 * Field definitions for QualitativeGrade
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		
		// Lookups in this map ignore case, so "MAXQUANTGRADE" finds maxQuantGrade. Each key is the
		// definition's own getName(), so map keys stay in step with the definitions.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		
		map.put(description.getName(), description);
		map.put(id.getName(), id);
		map.put(maxQuantGrade.getName(), maxQuantGrade);
		map.put(minQuantGrade.getName(), minQuantGrade);
		return map;
	}	
	
	
	
}
