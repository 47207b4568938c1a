/*
 * Declares the column metadata for the seven attributes of EvaluationProcessGroup, all in schema
 * ADOC and table EVALUATION_PROCESS_GROUP. Each definition is one static setter chain that fixes
 * its column, mandatory flag, maximum size and Java type. Some chains also add boolean handling, a
 * fixed or class-based list of values, or a default. createDefinitionsMap gathers all seven into a
 * CaseInsensitiveHashMap keyed by attribute name, and getDescriptionField names "description" as
 * the field that describes a row.
 */
package pt.bratevex.adoc.model.data;

import java.util.Arrays;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class EvaluationProcessGroupFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Boolean attribute stored in a column of size 1, read and written with the texts "true" and
	 * "false", offered as a fixed two-item list, and given the default value "1".
	 */
	public static DataSetAttributeDefinition		canTeacherSeeGrades                         		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroup.class, "canTeacherSeeGrades") 
																															.setDescription("Teacher can see the grades")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP")
																															.setDatabaseId("CAN_TEACHER_SEE_GRADES")															
																															.setMandatory(true)
																															.setMaxSize(new Integer(1))
																															.setTreatAsBoolean(true)
																															.setBooleanFalseValue("false")
																															.setBooleanTrueValue("true")
																															.setDefaultValue("1")
																															.setLovFixedList(Arrays.asList("true","false"))
																															.setType(Boolean.class);
	/**
	 * Optional text of up to 200 characters; it is the attribute that getDescriptionField names.
	 */
	public static DataSetAttributeDefinition		description                                 		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroup.class, "description") 
																															.setDescription("The evaluation process group description")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP")
																															.setDatabaseId("DESCRIPTION")															
																															.setMandatory(false)
																															.setMaxSize(new Integer(200))
																															.setType(String.class);
	/**
	 * Relation to EvaluationProcess; its list of values is keyed by "id" and shows each process's
	 * "title" rather than a description.
	 */
	public static DataSetAttributeDefinition		evaluationProcess                         		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroup.class, "evaluationProcess") 
																															.setDescription("The evaluation process ID")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP")
																															.setDatabaseId("EVALUATION_PROCESS_ID")															
																															.setMandatory(true)
																															.setMaxSize(new Integer(10))
																															.setLovDataClass(EvaluationProcess.class)
																															.setLovDataClassKey("id")
																															.setLovDataClassDescription("title")
																															.setType(EvaluationProcess.class);
	public static DataSetAttributeDefinition		id                                 		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroup.class, "id") 
																															.setDescription("The ID column")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP")
																															.setDatabaseId("ID")															
																															.setMandatory(true)
																															.setMaxSize(new Integer(10))
																															.setType(Long.class);
	/**
	 * A plain Long with no list-of-values class, so the framework treats it as a number and not as
	 * a link to another entity.
	 */
	public static DataSetAttributeDefinition		reportTemplateId                                 		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroup.class, "reportTemplateId") 
																															.setDescription("The report template ID")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP")
																															.setDatabaseId("REPORT_TEMPLATE_ID")															
																															.setMandatory(false)
																															.setMaxSize(new Integer(10))
																															.setType(Long.class);
	/**
	 * Same boolean, default and fixed-list setup as canTeacherSeeGrades, except that it is not
	 * mandatory.
	 */
	public static DataSetAttributeDefinition		syncProcessAtive                         		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroup.class, "syncProcessAtive") 
																															.setDescription("Synchronization process between teacher and evaluator active")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP")
																															.setDatabaseId("SYNC_PROCESS_ATIVE")															
																															.setMandatory(false)
																															.setMaxSize(new Integer(1))
																															.setTreatAsBoolean(true)
																															.setBooleanFalseValue("false")
																															.setBooleanTrueValue("true")
																															.setDefaultValue("1")
																															.setLovFixedList(Arrays.asList("true","false"))
																															.setType(Boolean.class);
	/**
	 * Optional plain Long, declared like reportTemplateId with no list-of-values class.
	 */
	public static DataSetAttributeDefinition		targetId                                 		= (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroup.class, "targetId") 
																															.setDescription("The target ID")
																															.setDatabaseSchema("ADOC")
																															.setDatabaseTable("EVALUATION_PROCESS_GROUP")
																															.setDatabaseId("TARGET_ID")															
																															.setMandatory(false)
																															.setMaxSize(new Integer(10))
																															.setType(Long.class);

	/**
	 * Must equal the name of an entry in the definitions map; here it matches the description
	 * attribute.
	 */
	public static String getDescriptionField() {
		return "description";
	}

	/**
	 * Holds all seven definitions; an attribute left out here is missing from the name lookup.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> result = new CaseInsensitiveHashMap<AttributeDefinition>();

		result.put(canTeacherSeeGrades.getName(), canTeacherSeeGrades);
		result.put(description.getName(), description);
		result.put(evaluationProcess.getName(), evaluationProcess);
		result.put(id.getName(), id);
		result.put(reportTemplateId.getName(), reportTemplateId);
		result.put(syncProcessAtive.getName(), syncProcessAtive);
		result.put(targetId.getName(), targetId);

		return result;
		}
	}
