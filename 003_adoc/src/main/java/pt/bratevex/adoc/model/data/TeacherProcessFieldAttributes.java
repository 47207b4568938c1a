/*
 * Describes every persisted column of TeacherProcess in ADOC.TEACHER_PROCESS, one static
 * DataSetAttributeDefinition per attribute. Each setter chain records the column name,
 * description, mandatory flag, maximum size and Java type. Attributes that point at another entity
 * also name that class as a list of values, with the key and label properties used to show
 * choices. createDefinitionsMap gathers all eighteen definitions into one case-insensitive map
 * keyed by attribute name.
 */
package pt.bratevex.adoc.model.data;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class TeacherProcessFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Optional free-text identifier of up to 50 characters.
	 */
	public static DataSetAttributeDefinition businessUid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"businessUid").
		setDescription("Business UID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("BUSINESS_UID").
		setMandatory(false).
		setMaxSize(Integer.valueOf(50)).
		setType(String.class);

	/**
	 * Held as a plain Long id, not linked to a class, so unlike qualitativeGrade it has no list of
	 * values.
	 */
	public static DataSetAttributeDefinition calcQualGradeFormulaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"calcQualGradeFormulaId").
		setDescription("The qualitative grade calculation formula").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("CALC_QUAL_GRADE_FORMULA_ID").
		setMandatory(false).
		setMaxSize(Integer.valueOf(10)).
		setType(Long.class);

	/**
	 * The widest text column here, at up to 4000 characters.
	 */
	public static DataSetAttributeDefinition comments = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"comments").
		setDescription("Comments about teacher process").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("COMMENTS").
		setMandatory(false).
		setMaxSize(Integer.valueOf(4000)).
		setType(String.class);

	/**
	 * The default is given as the text "36" although the type is Long; the maximum size of 2
	 * allows at most two digits, so 36 fits, but a value such as 120 would not.
	 */
	public static DataSetAttributeDefinition evaluationMonths = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"evaluationMonths").
		setDescription("Evalution months").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("EVALUATION_MONTHS").
		setMandatory(true).
		setMaxSize(Integer.valueOf(2)).
		setDefaultValue("36").
		setType(Long.class);

	/**
	 * Mandatory link to EvaluationProcessGroup in EVALUATION_PROCESS_GROUP_ID, with options keyed
	 * by id and labelled by description.
	 */
	public static DataSetAttributeDefinition evaluationProcessGroup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"evaluationProcessGroup").
		setDescription("The evaluation process group ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("EVALUATION_PROCESS_GROUP_ID").
		setMandatory(true).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(EvaluationProcessGroup.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("description").
		setType(EvaluationProcessGroup.class);

	/**
	 * Date columns set no maximum size, unlike the numeric and text attributes.
	 */
	public static DataSetAttributeDefinition finalReviewDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"finalReviewDate").
		setDescription("The final review date").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("FINAL_REVIEW_DATE").
		setMandatory(false).
		setType(Date.class);

	/**
	 * Optional text of up to 500 characters stored beside finalReviewDate.
	 */
	public static DataSetAttributeDefinition finalReviewMinute = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"finalReviewMinute").
		setDescription("The final review minute").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("FINAL_REVIEW_MINUTE").
		setMandatory(false).
		setMaxSize(Integer.valueOf(500)).
		setType(String.class);

	/**
	 * Decimal grade limited to a size of 5; teacherGrade below uses the same type and limit.
	 */
	public static DataSetAttributeDefinition grade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"grade").
		setDescription("The teacher process grade").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("GRADE").
		setMandatory(false).
		setMaxSize(Integer.valueOf(5)).
		setType(BigDecimal.class);

	public static DataSetAttributeDefinition homologationDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"homologationDate").
		setDescription("The homologation date").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("HOMOLOGATION_DATE").
		setMandatory(false).
		setType(Date.class);

	/**
	 * Mandatory Long primary key of up to 10 digits, the same width used by every id-based link in
	 * this class.
	 */
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"id").
		setDescription("The ID column").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("ID").
		setMandatory(true).
		setMaxSize(Integer.valueOf(10)).
		setType(Long.class);

	/**
	 * Typed as Timestamp rather than Date, unlike the review and homologation dates.
	 */
	public static DataSetAttributeDefinition lastActivityImportDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"lastActivityImportDate").
		setDescription("Last activity import date").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("LAST_ACTIVITY_IMPORT_DATE").
		setMandatory(false).
		setType(Timestamp.class);

	/**
	 * Optional link, so a process may have no signalling; the column PROFILE_ID style suffix _ID
	 * holds the target's id.
	 */
	public static DataSetAttributeDefinition processSignalling = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"processSignalling").
		setDescription("The process signalling ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("PROCESS_SIGNALLING_ID").
		setMandatory(false).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(ProcessSignalling.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("description").
		setType(ProcessSignalling.class);

	/**
	 * The attribute is named profile while the column is PROFILE_ID; the definition is what maps
	 * one to the other.
	 */
	public static DataSetAttributeDefinition profile = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"profile").
		setDescription("Teacher profile").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("PROFILE_ID").
		setMandatory(false).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(Profile.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("description").
		setType(Profile.class);

	/**
	 * Optional link to QualitativeGrade, shown by description, unlike the formula id above, which
	 * stays a bare number.
	 */
	public static DataSetAttributeDefinition qualitativeGrade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"qualitativeGrade").
		setDescription("The teacher process qualitative grade ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("QUALITATIVE_GRADE_ID").
		setMandatory(false).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(QualitativeGrade.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("description").
		setType(QualitativeGrade.class);

	/**
	 * Another bare Long id with no list of values attached.
	 */
	public static DataSetAttributeDefinition reportInstanceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"reportInstanceId").
		setDescription("The report instance ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("REPORT_INSTANCE_ID").
		setMandatory(false).
		setMaxSize(Integer.valueOf(10)).
		setType(Long.class);

	/**
	 * Mandatory state link in STATE_ID whose options are labelled by the ProcessState keyword
	 * property rather than a description.
	 */
	public static DataSetAttributeDefinition processState = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"processState").
		setDescription("The process state ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("STATE_ID").
		setMandatory(true).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(ProcessState.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("keyword").
		setType(ProcessState.class);

	/**
	 * Same decimal type and size as grade but kept in its own TEACHER_GRADE column.
	 */
	public static DataSetAttributeDefinition teacherGrade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"teacherGrade").
		setDescription("Teacher grade").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("TEACHER_GRADE").
		setMandatory(false).
		setMaxSize(Integer.valueOf(5)).
		setType(BigDecimal.class);

	/**
	 * Mandatory link to Teacher in TEACHER_ID; choices are labelled by the teacher's name
	 * property.
	 */
	public static DataSetAttributeDefinition teacher = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcess.class,"teacher").
		setDescription("The teacher ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("TEACHER_PROCESS").
		setDatabaseId("TEACHER_ID").
		setMandatory(true).
		setMaxSize(Integer.valueOf(10)).
		setLovDataClass(Teacher.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("name").
		setType(Teacher.class);

	/**
	 * Returns null, so no attribute is named as the description field.
	 */
	public static String getDescriptionField() {
		
		return null;
	}

	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
	
		// A new static definition must also be put here, since the map holds only the entries
		// added below; there is one put for each of the eighteen fields.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(businessUid.getName(), businessUid);
		map.put(calcQualGradeFormulaId.getName(), calcQualGradeFormulaId);
		map.put(comments.getName(), comments);
		map.put(evaluationMonths.getName(), evaluationMonths);
		map.put(evaluationProcessGroup.getName(), evaluationProcessGroup);
		map.put(finalReviewDate.getName(), finalReviewDate);
		map.put(finalReviewMinute.getName(), finalReviewMinute);
		map.put(grade.getName(), grade);
		map.put(homologationDate.getName(), homologationDate);
		map.put(id.getName(), id);
		map.put(lastActivityImportDate.getName(), lastActivityImportDate);
		map.put(processSignalling.getName(), processSignalling);
		map.put(profile.getName(), profile);
		map.put(qualitativeGrade.getName(), qualitativeGrade);
		map.put(reportInstanceId.getName(), reportInstanceId);
		// Out of alphabetical order like its field, which does not matter for lookups in a hash
		// map.
		map.put(processState.getName(), processState);
		map.put(teacherGrade.getName(), teacherGrade);
		map.put(teacher.getName(), teacher);
		return map;
	}

}
