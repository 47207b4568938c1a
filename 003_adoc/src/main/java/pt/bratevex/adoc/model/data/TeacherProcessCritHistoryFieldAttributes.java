/*
 * Describes each stored property of a TeacherProcessCritHistory bean as a static
 * DataSetAttributeDefinition. Each definition gives a description, the column in the ADOC schema's
 * TEACHER_PROCESS_CRIT_HISTORY table, a mandatory flag, a size limit where one applies, and the
 * Java type. createDefinitionsMap gathers all twelve definitions under their names for the
 * inherited definitions mechanism. Because the definitions are static, every instance of the class
 * shares the same definition objects.
 */
package pt.bratevex.adoc.model.data;

import java.math.BigDecimal;
import java.util.Date;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Every definition below names TeacherProcessCritHistory as its bean and
 * TEACHER_PROCESS_CRIT_HISTORY as its table. A definition copied in from another bean needs both
 * of these changed.
 */
public class TeacherProcessCritHistoryFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * bonifOfMax, grade, gradeBonif, quantity and weight are BigDecimal values of size 5. They use
	 * the same column names and sizes as the matching definitions in
	 * TeacherProcessCriterionFieldAttributes, so keeping the two classes in step means editing
	 * both.
	 */
	public static DataSetAttributeDefinition bonifOfMax = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "bonifOfMax")
			.setDescription("Bonifica\u00E7\u00E3o a aplicar ao m\u00E1ximo da nota")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("BONIF_OF_MAX")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * The two Date definitions, firstSaveDate and saveDate, set no maximum size. Every numeric,
	 * text and reference definition in this class does set one.
	 */
	public static DataSetAttributeDefinition firstSaveDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "firstSaveDate")
			.setDescription("When the grades were saved for the first time")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("FIRST_SAVE_DATE")
			.setMandatory(false)
			.setType(Date.class);

	public static DataSetAttributeDefinition grade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "grade")
			.setDescription("The criterion grade")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("GRADE")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	public static DataSetAttributeDefinition gradeBonif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "gradeBonif")
			.setDescription("Bonifica\u00E7\u00E3o a aplicar \u00E0 nota")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("GRADE_BONIF")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * Only two definitions in this class are mandatory: id and teacherProcessCriterion. The size
	 * of 10 for id matches the size used by the bean references below.
	 */
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "id")
			.setDescription("The ID column")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setMaxSize(10)
			.setType(Long.class);

	public static DataSetAttributeDefinition quantity = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "quantity")
			.setDescription("The criterion quantity")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("QUANTITY")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	public static DataSetAttributeDefinition saveDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "saveDate")
			.setDescription("When the grades were saved")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("SAVE_DATE")
			.setMandatory(false)
			.setType(Date.class);

	/**
	 * The property name processState does not match its column, STATE_ID. Its type is the
	 * ProcessState bean rather than a number, with id as the lookup key and keyword as the lookup
	 * description.
	 */
	public static DataSetAttributeDefinition processState = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "processState")
			.setDescription("The teacher process state ID")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("STATE_ID")
			.setMandatory(false)
			.setMaxSize(10)
			.setLovDataClass(ProcessState.class)
			.setLovDataClassKey("id")
			.setLovDataClassDescription("keyword")
			.setType(ProcessState.class);

	/**
	 * teacher likewise maps the TEACHER_ID column to the Teacher bean, looked up by id and
	 * described by name.
	 */
	public static DataSetAttributeDefinition teacher = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "teacher")
			.setDescription("The teacher/evaluator that saved the grades")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("TEACHER_ID")
			.setMandatory(false)
			.setMaxSize(10)
			.setLovDataClass(Teacher.class)
			.setLovDataClassKey("id")
			.setLovDataClassDescription("name")
			.setType(Teacher.class);

	/**
	 * This reference is mandatory. Unlike the other two lookups in this class, it sets only the id
	 * key and no lookup description property.
	 */
	public static DataSetAttributeDefinition teacherProcessCriterion = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "teacherProcessCriterion")
			.setDescription("The teacher process criterion ID")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("TEACHER_PROC_CRIT_ID")
			.setMandatory(true)
			.setMaxSize(10)
			.setLovDataClass(TeacherProcessCriterion.class)
			.setLovDataClassKey("id")
			.setType(TeacherProcessCriterion.class);

	/**
	 * userId is kept as plain text of up to 30 characters, with no lookup class. It is therefore
	 * separate from the teacher reference above.
	 */
	public static DataSetAttributeDefinition userId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "userId")
			.setDescription("The user that saved the grades")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("USER_ID")
			.setMandatory(false)
			.setMaxSize(30)
			.setType(String.class);

	public static DataSetAttributeDefinition weight = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCritHistory.class, "weight")
			.setDescription("The criterion weight")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRIT_HISTORY")
			.setDatabaseId("WEIGHT")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * Returns null, so this bean names no attribute as its description field.
	 */
	public static String getDescriptionField(){
		return null;
	}

	/**
	 * Builds a case-insensitive map from each definition's name to the definition itself. A
	 * definition declared above but not put here is missing from the map, even though it exists as
	 * a static field.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap(){
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(bonifOfMax.getName(), bonifOfMax);
		map.put(firstSaveDate.getName(), firstSaveDate);
		map.put(grade.getName(), grade);
		map.put(gradeBonif.getName(), gradeBonif);
		map.put(id.getName(), id);
		map.put(quantity.getName(), quantity);
		map.put(saveDate.getName(), saveDate);
		map.put(processState.getName(), processState);
		map.put(teacher.getName(), teacher);
		map.put(teacherProcessCriterion.getName(), teacherProcessCriterion);
		map.put(userId.getName(), userId);
		map.put(weight.getName(), weight);
		return map;
	}

}
