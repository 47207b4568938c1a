/*
 * Describes each EvaluationProcess property as a static dataset attribute definition that binds it
 * to a column of ADOC.EVALUATION_PROCESS, with its Java type, size limit, mandatory flag, default
 * and allowed values. The static block builds all eleven definitions once, when the class is
 * initialised, so they exist before createDefinitionsMap reads them. createDefinitionsMap then
 * indexes those same objects by name for lookup, and getDescriptionField names the property used
 * as the bean's description.
 */
package pt.bratevex.adoc.model.data;

import java.util.Arrays;
import java.util.Date;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Field attributes definition for the {@link pt.bratevex.adoc.model.data.EvaluationProcess} entity.
 * 
 * @see pt.bratevex.adoc.model.data.EvaluationProcess
 */
public class EvaluationProcessFieldAttributes extends AbstractBeanAttributesDefinition {
	
	/**
	 * Each field holds one shared definition object, assigned only in the static block below and
	 * reused by the definitions map.
	 */
	public static DataSetAttributeDefinition	businessUid;
	public static DataSetAttributeDefinition	calcQualGradeByFormula;
	public static DataSetAttributeDefinition	canHomologatorEditGrades;
	public static DataSetAttributeDefinition	profile;
	public static DataSetAttributeDefinition	endDate;
	public static DataSetAttributeDefinition	endDateToAlterProfile;
	public static DataSetAttributeDefinition	finalGradeCalcType;
	public static DataSetAttributeDefinition	id;
	public static DataSetAttributeDefinition	reportTemplateId;
	public static DataSetAttributeDefinition	startDate;
	public static DataSetAttributeDefinition	title;
	
	static {
		// Optional text of at most 50 characters, stored in BUSINESS_UID.
		businessUid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "businessUid").setDescription("Business UID").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("BUSINESS_UID").setMandatory(false).setMaxSize(50).setType(String.class);
		// Mandatory one-character column handled as a boolean whose stored texts are "true" and
		// "false"; the fixed list offers the same two choices.
		calcQualGradeByFormula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "calcQualGradeByFormula").setDescription("Calculate the qualitative grade by formula").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("CALC_QUAL_GRADE_BY_FORMULA").setMandatory(true).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("false").setBooleanTrueValue("true").setDefaultValue("0").setLovFixedList(Arrays.asList( new String[] {"true", "false"})).setType(Boolean.class);
		// Same boolean mapping as calcQualGradeByFormula, but not mandatory.
		canHomologatorEditGrades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "canHomologatorEditGrades").setDescription("Can homologator edit grades").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("CAN_HOMOLOGATOR_EDIT_GRADES").setMandatory(false).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("false").setBooleanTrueValue("true").setDefaultValue("0").setLovFixedList(Arrays.asList( new String[] {"true", "false"})).setType(Boolean.class);
		// Typed as Profile rather than a key, although the column is DEFAULT_PROFILE_ID; its list
		// of values comes from Profile, keyed by id and labelled by description.
		profile = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "profile").setDescription("Default teacher profile").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("DEFAULT_PROFILE_ID").setMandatory(false).setMaxSize(10).setLovDataClass(Profile.class).setLovDataClassKey("id").setLovDataClassDescription("description").setType(Profile.class);
		// Dates set no max size, unlike the text and numeric columns.
		endDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "endDate").setDescription("The evaluation process end date").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("END_DATE").setMandatory(true).setType(Date.class);
		// Optional date, unlike the mandatory start and end dates.
		endDateToAlterProfile = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "endDateToAlterProfile").setDescription("End date to alter teacher profile").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("END_DATE_TO_ALTER_PROFILE").setMandatory(false).setType(Date.class);
		// Single-character code restricted by the fixed list to "A" or "S", with "A" as the
		// default.
		finalGradeCalcType = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "finalGradeCalcType").setDescription("Final grade type").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("FINAL_GRADE_CALC_TYPE").setMandatory(true).setMaxSize(1).setDefaultValue("A").setLovFixedList(Arrays.asList( new String[] {"A", "S"})).setType(String.class);
		// Mandatory Long key, limited to 10 digits like the other numeric columns.
		id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "id").setDescription("The ID column").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("ID").setMandatory(true).setMaxSize(10).setType(Long.class);
		// The only definition here without a description.
		reportTemplateId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "reportTemplateId").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("REPORT_TEMPLATE_ID").setMandatory(false).setMaxSize(10).setType(Long.class);
		startDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "startDate").setDescription("The evaluation process start date").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("START_DATE").setMandatory(true).setType(Date.class);
		// Mandatory text of up to 500 characters; it is also the property returned by
		// getDescriptionField.
		title = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcess.class, "title").setDescription("The evaluation process title").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS").setDatabaseId("TITLE").setMandatory(true).setMaxSize(500).setType(String.class);
	}
	
	/**
	 * Returns the field name that is used by default as the bean description.
	 */
	public static String getDescriptionField() {
		// Must match the name of a defined property, here title, or no description attribute would
		// be found.
		return "title";
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected CaseInsensitiveHashMap<pt.bratevex.utils.common.AttributeDefinition> createDefinitionsMap() {
		// Keys ignore case, so a lookup for "TITLE" or "Title" returns the title definition.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		
		// Each entry is keyed by the definition's own name, so two definitions with the same name
		// would leave only the later one in the map.
		map.put(businessUid.getName(), businessUid);
		map.put(calcQualGradeByFormula.getName(), calcQualGradeByFormula);
		map.put(canHomologatorEditGrades.getName(), canHomologatorEditGrades);
		map.put(profile.getName(), profile);
		map.put(endDate.getName(), endDate);
		map.put(endDateToAlterProfile.getName(), endDateToAlterProfile);
		map.put(finalGradeCalcType.getName(), finalGradeCalcType);
		map.put(id.getName(), id);
		map.put(reportTemplateId.getName(), reportTemplateId);
		map.put(startDate.getName(), startDate);
		map.put(title.getName(), title);
		
		// A new map is built on each call, holding the same eleven shared definition objects.
		return map;
		
	}

}
