/*
 * Describes how each bean property of EvaluationProcessGroupCrit maps to a column of the
 * ADOC.EVALUATION_PROCESS_GROUP_CRIT table, along with its Java type, size limit, whether it is
 * mandatory, and its allowed values or lookup source. Each description is a static
 * DataSetAttributeDefinition, built once when the class initialises by a chain of setters that
 * each return the definition. createDefinitionsMap then gathers all 35 of them into a
 * case-insensitive map keyed by property name, which it hands to the
 * AbstractBeanAttributesDefinition base class. A new property needs both a field here and a
 * matching put in that method, or it will not appear in the map.
 */
package pt.bratevex.adoc.model.data;

import java.util.Arrays;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * All state here is static, so every instance builds its map from the same definition objects, and
 * a change made to one definition is seen through every map.
 */
public class EvaluationProcessGroupCritFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * get the description property for the class
	 */
    public static String getDescriptionField() {
        // The returned string is the name of the description attribute below. It is also the
        // description property that the three lookup attributes use for their own display, so code
        // asking for this class's label is pointed at that mandatory text column of up to 1000
        // characters.
        return "description";
    }	public static DataSetAttributeDefinition activityCategory = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "activityCategory")
		.setDescription("The related activity")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ACTIVITY_CATEGORY_ID")
		.setMandatory(false)
		.setMaxSize(10)
		.setLovDataClass(ActivityCategory.class)
		.setLovDataClassKey("id")
		.setLovDataClassDescription("description")	
		.setType(pt.bratevex.adoc.model.data.ActivityCategory.class );
	/**
	 * The first of the boolean flags. Each is stored in a one-character column and marked to be
	 * treated as boolean, with the text values "true" and "false" as its only fixed choices. This
	 * one has a default value of "0", which is not one of those two listed choices.
	 */
	public static DataSetAttributeDefinition allowDocBonifOfMaxEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowDocBonifOfMaxEdit")
		.setDescription("Flag indicativa se o docente pode editar a bonificação de máximo da nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_DOC_BONIF_OF_MAX_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setDefaultValue("0")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * Follows the same boolean pattern as the flag above, including its default value of "0".
	 */
	public static DataSetAttributeDefinition allowDocGradeBonifEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowDocGradeBonifEdit")
		.setDescription("Flag indicativa se o docente pode editar a bonificação da nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_DOC_GRADE_BONIF_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setDefaultValue("0")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A boolean flag with no default value set. When no value is supplied, the definition gives
	 * none.
	 */
	public static DataSetAttributeDefinition allowDocGradeEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowDocGradeEdit")
		.setDescription("Allow teacher to change criterion grade")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_DOC_GRADE_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * Another boolean flag with no default value, and in every other setting the same as the flag
	 * above.
	 */
	public static DataSetAttributeDefinition allowDocPondEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowDocPondEdit")
		.setDescription("Allow teacher to change criterion weight")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_DOC_POND_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A boolean flag whose default value is "0", like the first two flags.
	 */
	public static DataSetAttributeDefinition allowEvalBonifOfMaxEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowEvalBonifOfMaxEdit")
		.setDescription("Flag indicativa se o avaliador pode editar a bonificação de máximo da nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_EVAL_BONIF_OF_MAX_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setDefaultValue("0")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A boolean flag with a default value of "0" and the same fixed "true"/"false" list as the
	 * others.
	 */
	public static DataSetAttributeDefinition allowEvalGradeBonifEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowEvalGradeBonifEdit")
		.setDescription("Flag indicativa se o avaliador pode editar a bonificação da nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_EVAL_GRADE_BONIF_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setDefaultValue("0")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * This is the only flag in the class whose default value is "1". Every other flag either
	 * defaults to "0" or has no default at all.
	 */
	public static DataSetAttributeDefinition allowEvalGradeEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowEvalGradeEdit")
		.setDescription("Allow evaluator to change criterion grade")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_EVAL_GRADE_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setDefaultValue("1")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A boolean flag with no default value, set up the same way as the other flags without one.
	 */
	public static DataSetAttributeDefinition allowEvalPondEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowEvalPondEdit")
		.setDescription("Allow evaluator to change criterion weight")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_EVAL_POND_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A boolean flag with no default value. Like every flag here, its column holds at most one
	 * character.
	 */
	public static DataSetAttributeDefinition allowFileUpload = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowFileUpload")
		.setDescription("Allow file upload")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_FILE_UPLOAD")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A boolean flag with no default value and no lookup class, so its only choices are the two
	 * fixed strings.
	 */
	public static DataSetAttributeDefinition allowGradeEdit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowGradeEdit")
		.setDescription("Allow grade edit")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_GRADE_EDIT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * The last flag with no default value. The next flag defined with the boolean pattern is
	 * considerMonthPonderation.
	 */
	public static DataSetAttributeDefinition allowText = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "allowText")
		.setDescription("Allow text input")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ALLOW_TEXT")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A decimal with a maximum size of 5 and no fixed list, so any value that fits is accepted.
	 * Its kind is recorded separately in bonifOfMaxType.
	 */
	public static DataSetAttributeDefinition bonifOfMax = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "bonifOfMax")
		.setDescription("Bonificação a aplicar ao máximo da nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("BONIF_OF_MAX")
		.setMandatory(false)
		.setMaxSize(5)
		.setType(java.math.BigDecimal.class );
	/**
	 * An optional single character limited to "N" or "P". gradeBonifType uses the same two-value
	 * list.
	 */
	public static DataSetAttributeDefinition bonifOfMaxType = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "bonifOfMaxType")
		.setDescription("Tipo da bonificação de máximo da nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("BONIF_OF_MAX_TYPE")
		.setMandatory(false)
		.setMaxSize(1)
		.setLovFixedList(Arrays.asList(new String[] {"N", "P"} ))	
		.setType(String.class );
	/**
	 * A mandatory text value of up to 100 characters. Nothing here requires it to be unique.
	 */
	public static DataSetAttributeDefinition businessId = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "businessId")
		.setDescription("Business ID do critério")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("BUSINESS_ID")
		.setMandatory(true)
		.setMaxSize(100)	
		.setType(String.class );
	/**
	 * The last boolean flag. It defaults to "0" and otherwise matches the others.
	 */
	public static DataSetAttributeDefinition considerMonthPonderation = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "considerMonthPonderation")
		.setDescription("Consider month ponderation for this criterion")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("CONSIDER_MONTH_PONDERATION")
		.setMandatory(false)
		.setMaxSize(1)
		.setTreatAsBoolean(true)
		.setBooleanFalseValue("false")
		.setBooleanTrueValue("true")
		.setDefaultValue("0")
		.setLovFixedList(Arrays.asList(new String[] {"true", "false"} ))	
		.setType(Boolean.class );
	/**
	 * A mandatory Long with a maximum size of 22, while id and the other numeric ID columns are
	 * limited to 10.
	 */
	public static DataSetAttributeDefinition criterionOrder = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "criterionOrder")
		.setDescription("The criterion order of presentation")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("CRITERION_ORDER")
		.setMandatory(true)
		.setMaxSize(22)	
		.setType(java.lang.Long.class );
	/**
	 * The display text that getDescriptionField points to. It is also the description property
	 * named by the lookup on evaluationProcessGroupCrit, so a parent criterion is shown by this
	 * value.
	 */
	public static DataSetAttributeDefinition description = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "description")
		.setDescription("The criterion description")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("DESCRIPTION")
		.setMandatory(true)
		.setMaxSize(1000)	
		.setType(String.class );
	/**
	 * Of the three lookup attributes, this is the only mandatory one. Its column
	 * EVALUATION_PROCESS_GROUP_ID is resolved against EvaluationProcessGroup using that class's
	 * "id" property as the key and its "description" property for display.
	 */
	public static DataSetAttributeDefinition evaluationProcessGroup = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "evaluationProcessGroup")
		.setDescription("The evaluation process group ID")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("EVALUATION_PROCESS_GROUP_ID")
		.setMandatory(true)
		.setMaxSize(10)
		.setLovDataClass(EvaluationProcessGroup.class)
		.setLovDataClassKey("id")
		.setLovDataClassDescription("description")	
		.setType(pt.bratevex.adoc.model.data.EvaluationProcessGroup.class );
	/**
	 * A decimal with a maximum size of 5. Its kind comes from gradeBonifType, in the same way
	 * bonifOfMax takes its kind from bonifOfMaxType.
	 */
	public static DataSetAttributeDefinition gradeBonif = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "gradeBonif")
		.setDescription("Bonificação a aplicar à nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("GRADE_BONIF")
		.setMandatory(false)
		.setMaxSize(5)
		.setType(java.math.BigDecimal.class );
	/**
	 * An optional single character limited to "N" or "P", the same list used by bonifOfMaxType.
	 */
	public static DataSetAttributeDefinition gradeBonifType = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "gradeBonifType")
		.setDescription("Tipo da bonificação da nota")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("GRADE_BONIF_TYPE")
		.setMandatory(false)
		.setMaxSize(1)
		.setLovFixedList(Arrays.asList(new String[] {"N", "P"} ))	
		.setType(String.class );
	/**
	 * Mandatory and limited to "A", "S" or "H". Since no default value is set, a row must supply
	 * one of the three.
	 */
	public static DataSetAttributeDefinition gradeCalcType = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "gradeCalcType")
		.setDescription("Grade calculation type")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("GRADE_CALC_TYPE")
		.setMandatory(true)
		.setMaxSize(1)
		.setLovFixedList(Arrays.asList(new String[] {"A", "S", "H"} ))	
		.setType(String.class );
	/**
	 * An optional single character whose fixed list is "N", "Q" or "B", which is a different set
	 * from the bonus type lists.
	 */
	public static DataSetAttributeDefinition gradeType = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "gradeType")
		.setDescription("Grade type")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("GRADE_TYPE")
		.setMandatory(false)
		.setMaxSize(1)
		.setLovFixedList(Arrays.asList(new String[] {"N", "Q", "B"} ))	
		.setType(String.class );
	/**
	 * An optional text of up to 4000 characters, the largest size in the class.
	 */
	public static DataSetAttributeDefinition helpNotes = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "helpNotes")
		.setDescription("Notas de ajuda do critério")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("HELP_NOTES")
		.setMandatory(false)
		.setMaxSize(4000)	
		.setType(String.class );
	/**
	 * The property named "id" is the key that the lookups on this class resolve against, including
	 * the parent lookup on evaluationProcessGroupCrit.
	 */
	public static DataSetAttributeDefinition id = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "id")
		.setDescription("The ID column")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("ID")
		.setMandatory(true)
		.setMaxSize(10)	
		.setType(java.lang.Long.class );
	/**
	 * A decimal with a maximum size of 5. It pairs with minGrade, and these definitions check no
	 * ordering between the two values.
	 */
	public static DataSetAttributeDefinition maxGrade = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "maxGrade")
		.setDescription("The maximum grade, when editable")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("MAX_GRADE")
		.setMandatory(false)
		.setMaxSize(5)	
		.setType(java.math.BigDecimal.class );
	/**
	 * A decimal with a maximum size of 5. It pairs with minPond, and no ordering between the two
	 * is checked here.
	 */
	public static DataSetAttributeDefinition maxPond = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "maxPond")
		.setDescription("The maximum weight, when editable")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("MAX_POND")
		.setMandatory(false)
		.setMaxSize(5)	
		.setType(java.math.BigDecimal.class );
	/**
	 * The lower counterpart of maxGrade, with the same size of 5 and likewise optional.
	 */
	public static DataSetAttributeDefinition minGrade = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "minGrade")
		.setDescription("The minimum grade, when editable")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("MIN_GRADE")
		.setMandatory(false)
		.setMaxSize(5)	
		.setType(java.math.BigDecimal.class );
	/**
	 * The lower counterpart of maxPond, with the same size of 5 and likewise optional.
	 */
	public static DataSetAttributeDefinition minPond = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "minPond")
		.setDescription("The minimum weight, when editable")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("MIN_POND")
		.setMandatory(false)
		.setMaxSize(5)	
		.setType(java.math.BigDecimal.class );
	/**
	 * The property name differs from its column, PARENT_ID, so the map key is
	 * "evaluationProcessGroupCrit", not the column name. The lookup points back at this same
	 * class, which lets criteria reference another criterion. It is optional, so a row may have no
	 * parent.
	 */
	public static DataSetAttributeDefinition evaluationProcessGroupCrit = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "evaluationProcessGroupCrit")
		.setDescription("The criterion parent ID")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("PARENT_ID")
		.setMandatory(false)
		.setMaxSize(10)
		.setLovDataClass(EvaluationProcessGroupCrit.class)
		.setLovDataClassKey("id")
		.setLovDataClassDescription("description")	
		.setType(pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit.class );
	/**
	 * An optional text of up to 200 characters. It sits beside quantityUnitValue.
	 */
	public static DataSetAttributeDefinition quantityUnitDesc = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "quantityUnitDesc")
		.setDescription("Unit description")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("QUANTITY_UNIT_DESC")
		.setMandatory(false)
		.setMaxSize(200)	
		.setType(String.class );
	/**
	 * A decimal with a maximum size of 7, larger than the 5 used by the other decimals in the
	 * class.
	 */
	public static DataSetAttributeDefinition quantityUnitValue = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "quantityUnitValue")
		.setDescription("Value per unit")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("QUANTITY_UNIT_VALUE")
		.setMandatory(false)
		.setMaxSize(7)	
		.setType(java.math.BigDecimal.class );
	/**
	 * Held as a plain Long with no lookup class, unlike the three reference attributes. A value is
	 * stored but is not resolved to a description.
	 */
	public static DataSetAttributeDefinition reportTemplateAreaId = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "reportTemplateAreaId")
		.setDescription("The report template area ID")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("REPORT_TEMPLATE_AREA_ID")
		.setMandatory(false)
		.setMaxSize(10)	
		.setType(java.lang.Long.class );
	/**
	 * A mandatory text of up to 500 characters, separate from the longer description.
	 */
	public static DataSetAttributeDefinition title = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "title")
		.setDescription("The criterion title")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("TITLE")
		.setMandatory(true)
		.setMaxSize(500)	
		.setType(String.class );
	/**
	 * An optional decimal with a maximum size of 5. minPond and maxPond are defined alongside it
	 * without any link to it in this code.
	 */
	public static DataSetAttributeDefinition weight = new DataSetAttributeDefinition( EvaluationProcessGroupCrit.class, "weight")
		.setDescription("The criterion weight")
		.setDatabaseSchema("ADOC")
		.setDatabaseTable("EVALUATION_PROCESS_GROUP_CRIT")
		.setDatabaseId("WEIGHT")
		.setMandatory(false)
		.setMaxSize(5)	
		.setType(java.math.BigDecimal.class );

	/**
	* Defines the attributes for this class with their associated definitions
	* 
	* @return a map where the key is the attribute name and the value its definition
	*/	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {

		// A new map is built on every call, so changes a caller makes to the returned map do not
		// affect the static definitions' membership.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		// Each key comes from the definition's own getName(), so a key always matches the
		// definition stored under it. Because all 35 names are distinct, no put overwrites
		// another.
		map.put( activityCategory.getName(), activityCategory);
		map.put( allowDocBonifOfMaxEdit.getName(), allowDocBonifOfMaxEdit);
		map.put( allowDocGradeBonifEdit.getName(), allowDocGradeBonifEdit);
		map.put( allowDocGradeEdit.getName(), allowDocGradeEdit);
		map.put( allowDocPondEdit.getName(), allowDocPondEdit);
		map.put( allowEvalBonifOfMaxEdit.getName(), allowEvalBonifOfMaxEdit);
		map.put( allowEvalGradeBonifEdit.getName(), allowEvalGradeBonifEdit);
		map.put( allowEvalGradeEdit.getName(), allowEvalGradeEdit);
		map.put( allowEvalPondEdit.getName(), allowEvalPondEdit);
		map.put( allowFileUpload.getName(), allowFileUpload);
		map.put( allowGradeEdit.getName(), allowGradeEdit);
		map.put( allowText.getName(), allowText);
		map.put( bonifOfMax.getName(), bonifOfMax);
		map.put( bonifOfMaxType.getName(), bonifOfMaxType);
		map.put( businessId.getName(), businessId);
		map.put( considerMonthPonderation.getName(), considerMonthPonderation);
		map.put( criterionOrder.getName(), criterionOrder);
		map.put( description.getName(), description);
		map.put( evaluationProcessGroup.getName(), evaluationProcessGroup);
		map.put( gradeBonif.getName(), gradeBonif);
		map.put( gradeBonifType.getName(), gradeBonifType);
		map.put( gradeCalcType.getName(), gradeCalcType);
		map.put( gradeType.getName(), gradeType);
		map.put( helpNotes.getName(), helpNotes);
		// The map is case-insensitive, so looking up "ID", "Id" or "id" all return this
		// definition.
		map.put( id.getName(), id);
		map.put( maxGrade.getName(), maxGrade);
		map.put( maxPond.getName(), maxPond);
		map.put( minGrade.getName(), minGrade);
		map.put( minPond.getName(), minPond);
		// This entry is keyed by the property name, not by PARENT_ID, so a lookup by column name
		// does not find it.
		map.put( evaluationProcessGroupCrit.getName(), evaluationProcessGroupCrit);
		map.put( quantityUnitDesc.getName(), quantityUnitDesc);
		map.put( quantityUnitValue.getName(), quantityUnitValue);
		map.put( reportTemplateAreaId.getName(), reportTemplateAreaId);
		map.put( title.getName(), title);
		map.put( weight.getName(), weight);
		// The map holds exactly the 35 definitions put above, one for each static field in the
		// class.
		return map;
	}
}
