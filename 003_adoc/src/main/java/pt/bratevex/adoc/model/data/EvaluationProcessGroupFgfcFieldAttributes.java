/*
 * Declares the column metadata for the four attributes of EvaluationProcessGroupFgfc as static
 * DataSetAttributeDefinition objects. Each one is built by a single setter chain that gives schema
 * ADOC, table EVALUATION_PROCESS_GROUP_FGFC, its column, a mandatory flag, a maximum size and a
 * Java type. createDefinitionsMap collects them into a CaseInsensitiveHashMap keyed by each
 * definition's getName(). EvaluationProcessGroupFgfc holds one shared instance of this class as
 * its FieldAttributes.
 */
package pt.bratevex.adoc.model.data;

import java.math.BigDecimal;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class EvaluationProcessGroupFgfcFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Relation attribute whose value is an EvaluationProcessGroupCrit object; its list of values
	 * takes that class, using "id" as the key and "description" as the shown text.
	 */
	public static DataSetAttributeDefinition		evaluationProcessGroupCrit                         		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgfc.class, "evaluationProcessGroupCrit") 
																															.setDescription("The criterion ID")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP_FGFC")
																															.setDatabaseId("EVAL_PROC_GRP_CRIT_ID")															
																															.setMandatory(true)
																															.setMaxSize(new Integer(10))
																															.setLovDataClass(EvaluationProcessGroupCrit.class)
																															.setLovDataClassKey("id")
																															.setLovDataClassDescription("description")
																															.setType(EvaluationProcessGroupCrit.class);
	/**
	 * Same setup as the criterion attribute, but pointing at EvaluationProcessGroupFgf through
	 * column EVAL_PROC_GRP_FGF_ID.
	 */
	public static DataSetAttributeDefinition		evaluationProcessGroupFgf                         		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgfc.class, "evaluationProcessGroupFgf") 
																															.setDescription("The final grade formula ID")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP_FGFC")
																															.setDatabaseId("EVAL_PROC_GRP_FGF_ID")															
																															.setMandatory(true)
																															.setMaxSize(new Integer(10))
																															.setLovDataClass(EvaluationProcessGroupFgf.class)
																															.setLovDataClassKey("id")
																															.setLovDataClassDescription("description")
																															.setType(EvaluationProcessGroupFgf.class);
	/**
	 * The key column; its name "id" matches the single entry in EvaluationProcessGroupFgfc's
	 * primary-key list.
	 */
	public static DataSetAttributeDefinition		id                                 		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgfc.class, "id") 
																															.setDescription("The ID column")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP_FGFC")
																															.setDatabaseId("ID")															
																															.setMandatory(true)
																															.setMaxSize(new Integer(10))
																															.setType(Long.class);
	/**
	 * Mandatory like the others, but with a maximum size of 5 rather than 10; the Java type
	 * BigDecimal matches the field and setAttributeFromString.
	 */
	public static DataSetAttributeDefinition		minGrade                                 		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgfc.class, "minGrade") 
																															.setDescription("The minimum grade")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP_FGFC")
																															.setDatabaseId("MIN_GRADE")															
																															.setMandatory(true)
																															.setMaxSize(new Integer(5))
																															.setType(BigDecimal.class);

	/**
	 * Returns null because no attribute is set as the description field;
	 * EvaluationProcessGroupFgfc.getDescriptionField passes this null on.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * The four definitions put here are exactly the attributes that EvaluationProcessGroupFgfc's
	 * setAttribute handles; a new attribute must be added both here and in that class, or the map
	 * will lack it.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> result = new CaseInsensitiveHashMap<AttributeDefinition>();

		result.put(evaluationProcessGroupCrit.getName(), evaluationProcessGroupCrit);
		result.put(evaluationProcessGroupFgf.getName(), evaluationProcessGroupFgf);
		result.put(id.getName(), id);
		result.put(minGrade.getName(), minGrade);

		return result;
		}
	}
