/*
 * Declares the column metadata for survey records in the COMQUEST.SURVEY table. Each static field
 * builds one DataSetAttributeDefinition for a ComQuestSurvey property through a chain of setters.
 * The chain records the property's column, description, whether a value is mandatory, its maximum
 * size and its Java type. Some chains also set a Y/N boolean mapping, a default value or a list of
 * allowed values. createDefinitionsMap gathers all the definitions into a case-insensitive map
 * keyed by name. Static initialisation runs when the class loads, so the fields are already built
 * before any instance can call createDefinitionsMap.
 */
package pt.bratevex.adoc.model.data;

import java.util.Arrays;
import java.util.Date;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * The definitions are static, so every instance of this class shares the same definition objects;
 * instances differ only in the map each createDefinitionsMap call builds around them.
 */
public class ComQuestSurveyFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Every field follows this pattern: the constructor takes the owning bean class and property
	 * name, and the setters add the schema, table and column, then constraints, then the Java type
	 * last. The leading cast stores the chain's result in the DataSetAttributeDefinition field.
	 * This one is a mandatory Long limited to size 10.
	 */
	public static DataSetAttributeDefinition accountId         = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "accountId").setDescription("The account this survey belongs to").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("ACCOUNT_ID").setMandatory(true).setMaxSize(10).setType(Long.class);;
	/**
	 * Mandatory is false here because the description gives null a meaning (no auto-refresh), so a
	 * missing value must be accepted.
	 */
	public static DataSetAttributeDefinition autoRefreshTime   = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "autoRefreshTime").setDescription("The auto-refresh time period in hours. Null means no auto-refresh").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("AUTO_REFRESH_TIME").setMandatory(false).setMaxSize(5).setType(Long.class);;
	/**
	 * Date-typed definitions such as this one set no maximum size, unlike the Long, String and
	 * Character ones.
	 */
	public static DataSetAttributeDefinition autoRefreshLastRun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "autoRefreshLastRun").setDescription("The auto-refresh last run date. Null means not ran yet").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("AUTO_REFRESH__LAST_RUN").setMandatory(false).setType(Date.class);
	/**
	 * Like position and surveyType, this definition sets no description.
	 */
	public static DataSetAttributeDefinition businessUid        = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "businessUid").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("BUSINESS_UID").setMandatory(false).setMaxSize(50).setType(String.class);;
	/**
	 * Text columns are capped by maximum size: 4000 for description, thankYouMessage and
	 * welcomeText, 1000 for title and the two expression fields, and 50 for businessUid and
	 * groupId.
	 */
	public static DataSetAttributeDefinition description       = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "description").setDescription("The survey description").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("DESCRIPTION").setMandatory(false).setMaxSize(4000).setType(String.class);;
	public static DataSetAttributeDefinition endDate           = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "endDate").setDescription("The survey end date").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("END_DATE").setMandatory(false).setType(Date.class);
	public static DataSetAttributeDefinition formId            = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "formId").setDescription("The form that this survey uses").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("FORM_ID").setMandatory(false).setMaxSize(10).setType(Long.class);;
	/**
	 * This is a boolean stored as a single Character: true maps to "Y" and false to "N". The fixed
	 * list allows only those two values, and a new survey gets "N" as its default. It is
	 * mandatory, so the default is what fills it when no value is given.
	 */
	public static DataSetAttributeDefinition groupAsOne        = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "groupAsOne").setDescription("Treat instances as one survey").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("GROUP_AS_ONE").setMandatory(true).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("N").setBooleanTrueValue("Y").setDefaultValue("N").setLovFixedList(Arrays.asList("Y","N")).setType(Character.class);
	/**
	 * Unlike the numeric ids beside it, this reference is a String of up to 50 characters.
	 */
	public static DataSetAttributeDefinition groupId           = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "groupId").setDescription("The dif group that this survey is restricted to").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("GROUP_ID").setMandatory(false).setMaxSize(50).setType(String.class);;
	/**
	 * The key column ID, a mandatory Long of size 10; other definitions that point at a survey
	 * (comQuestSurvey) use this property as their lookup key.
	 */
	public static DataSetAttributeDefinition id                = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "id").setDescription("The PK ID Column").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("ID").setMandatory(true).setMaxSize(10).setType(Long.class);;
	/**
	 * Same Y/N boolean pattern as groupAsOne, but it defaults to "Y" and is also mandatory.
	 */
	public static DataSetAttributeDefinition indexForGenerators = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "indexForGenerators").setDescription("Add index for generators").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("INDEX_FOR_GENERATORS").setMandatory(true).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("N").setBooleanTrueValue("Y").setDefaultValue("Y").setLovFixedList(Arrays.asList("Y","N")).setType(Character.class);
	/**
	 * Holds an expression as free text of up to 1000 characters; nothing here checks its syntax,
	 * only its length and optionality.
	 */
	public static DataSetAttributeDefinition instanceEndDateExp= (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "instanceEndDateExp").setDescription("The survey instance end date field expression").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("INSTANCE_END_DATE_EXP").setMandatory(false).setMaxSize(1000).setType(String.class);;
	public static DataSetAttributeDefinition instanceEndDateIncExp=(DataSetAttributeDefinition)new DataSetAttributeDefinition(ComQuestSurvey.class, "instanceEndDateIncExp").setDescription("The survey instance end date field increment expression").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("INSTANCE_END_DATE_INC_EXP").setMandatory(false).setMaxSize(1000).setType(String.class);;
	/**
	 * Of the optional is* flags, isActive is the only one that defaults to "Y"; isAnonymous,
	 * isArchived, isMandatory and isRestricted default to "N". All five use the same Y/N boolean
	 * mapping and fixed list.
	 */
	public static DataSetAttributeDefinition isActive          = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "isActive").setDescription("If the survey is active").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("IS_ACTIVE").setMandatory(false).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("N").setBooleanTrueValue("Y").setDefaultValue("Y").setLovFixedList(Arrays.asList("Y","N")).setType(Character.class);
	public static DataSetAttributeDefinition isAnonymous       = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "isAnonymous").setDescription("If the survey is anonymous for the profile users").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("IS_ANONYMOUS").setMandatory(false).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("N").setBooleanTrueValue("Y").setDefaultValue("N").setLovFixedList(Arrays.asList("Y","N")).setType(Character.class);
	public static DataSetAttributeDefinition isArchived        = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "isArchived").setDescription("If the survey has been put in achive mode").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("IS_ARCHIVED").setMandatory(false).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("N").setBooleanTrueValue("Y").setDefaultValue("N").setLovFixedList(Arrays.asList("Y","N")).setType(Character.class);
	public static DataSetAttributeDefinition isMandatory       = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "isMandatory").setDescription("If the survey is mandatory for the profile users").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("IS_MANDATORY").setMandatory(false).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("N").setBooleanTrueValue("Y").setDefaultValue("N").setLovFixedList(Arrays.asList("Y","N")).setType(Character.class);
	public static DataSetAttributeDefinition isRestricted      = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "isRestricted").setDescription("If the survey is restricted to the associated users of accessible to all that can see unrestricted surveys").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("IS_RESTRICTED").setMandatory(false).setMaxSize(1).setTreatAsBoolean(true).setBooleanFalseValue("N").setBooleanTrueValue("Y").setDefaultValue("N").setLovFixedList(Arrays.asList("Y","N")).setType(Character.class);
	/**
	 * Links a survey to another survey through the PARENT_SURVEY_ID column, with ComQuestSurvey
	 * itself as the type. The list of values comes from ComQuestSurvey records, with id as the
	 * stored key and description as the shown text. The size 10 matches the id definition's size.
	 */
	public static DataSetAttributeDefinition comQuestSurvey    = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "comQuestSurvey").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("PARENT_SURVEY_ID").setMandatory(false).setMaxSize(10).setLovDataClass(ComQuestSurvey.class).setLovDataClassKey("id").setLovDataClassDescription("description").setType(ComQuestSurvey.class);;
	/**
	 * An optional Long of up to 3 digits, so positions run from 0 to 999 when they are
	 * non-negative.
	 */
	public static DataSetAttributeDefinition position          = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "position").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("POSITION").setMandatory(false).setMaxSize(3).setType(Long.class);;
	public static DataSetAttributeDefinition startDate         = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "startDate").setDescription("The survey start date").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("START_DATE").setMandatory(false).setType(Date.class);
	public static DataSetAttributeDefinition surveyGroupId     = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "surveyGroupId").setDescription("The group that this survey belongs to").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("SURVEY_GROUP_ID").setMandatory(true).setMaxSize(10).setType(Long.class);;
	/**
	 * A mandatory single Character limited to "S" or "C", with "S" as the default. It is not
	 * treated as a boolean, so the stored character stays as it is and is not mapped.
	 */
	public static DataSetAttributeDefinition surveyType        = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "surveyType").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("SURVEY_TYPE").setMandatory(true).setMaxSize(1).setDefaultValue("S").setLovFixedList(Arrays.asList("S","C")).setType(Character.class);;
	/**
	 * Optional Long reference of size 10, following the same numeric-id pattern as formId and
	 * accountId.
	 */
	public static DataSetAttributeDefinition targetId          = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "targetId").setDescription("The target that this survey is addressed to").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("TARGET_ID").setMandatory(false).setMaxSize(10).setType(Long.class);;
	public static DataSetAttributeDefinition thankYouMessage   = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "thankYouMessage").setDescription("Thanks you message").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("THANK_YOU_MESSAGE").setMandatory(false).setMaxSize(4000).setType(String.class);;
	/**
	 * Title is one of the few mandatory text fields; a record without it fails the mandatory rule.
	 */
	public static DataSetAttributeDefinition title             = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "title").setDescription("The survey title").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("TITLE").setMandatory(true).setMaxSize(1000).setType(String.class);;
	public static DataSetAttributeDefinition welcomeText       = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComQuestSurvey.class, "welcomeText").setDescription("Welcome text").setDatabaseSchema("COMQUEST").setDatabaseTable("SURVEY").setDatabaseId("WELCOME_TEXT").setMandatory(false).setMaxSize(4000).setType(String.class);;
	
	/**
	 * Returns the property name used as a survey's readable label. It matches the name given to
	 * the description definition and the comQuestSurvey lookup's description field, so renaming
	 * that property means changing all three together.
	 */
	public static String getDescriptionField() {
		return "description";
	}
	
	/**
	 * Builds a fresh map on each call, keyed by each definition's getName(). Because the map
	 * ignores case, a lookup of "ISACTIVE" or "isactive" finds the isActive definition. The 27
	 * definitions declared above are all added, and their names are distinct, so no put overwrites
	 * another. A new static definition is left out of the map unless a matching put is added here.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(accountId.getName(), accountId);
		map.put(autoRefreshTime.getName(), autoRefreshTime);
		map.put(autoRefreshLastRun.getName(), autoRefreshLastRun);
		map.put(businessUid.getName(), businessUid);
		map.put(description.getName(), description);
		map.put(endDate.getName(), endDate);
		map.put(formId.getName(), formId);
		map.put(groupAsOne.getName(), groupAsOne);
		map.put(groupId.getName(), groupId);
		map.put(id.getName(), id);
		map.put(indexForGenerators.getName(), indexForGenerators);
		map.put(instanceEndDateExp.getName(), instanceEndDateExp);
		map.put(instanceEndDateIncExp.getName(), instanceEndDateIncExp);
		map.put(isActive.getName(), isActive);
		map.put(isAnonymous.getName(), isAnonymous);
		map.put(isArchived.getName(), isArchived);
		map.put(isMandatory.getName(), isMandatory);
		map.put(isRestricted.getName(), isRestricted);
		// The parent-survey link is keyed by its property name, comQuestSurvey, not by its column
		// PARENT_SURVEY_ID, so lookups must use that property name.
		map.put(comQuestSurvey.getName(), comQuestSurvey);
		map.put(position.getName(), position);
		map.put(startDate.getName(), startDate);
		map.put(surveyGroupId.getName(), surveyGroupId);
		map.put(surveyType.getName(), surveyType);
		map.put(targetId.getName(), targetId);
		map.put(thankYouMessage.getName(), thankYouMessage);
		map.put(title.getName(), title);
		map.put(welcomeText.getName(), welcomeText);
		// The caller receives the newly built map, which holds the shared static definition
		// objects.
		return map;
	}
	
}
