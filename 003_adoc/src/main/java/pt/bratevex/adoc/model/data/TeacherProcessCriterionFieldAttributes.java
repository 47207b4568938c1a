/*
 * Describes each stored property of a TeacherProcessCriterion bean as a static
 * DataSetAttributeDefinition. Each definition gives a description, the column in the ADOC schema's
 * TEACHER_PROCESS_CRITERION table, a mandatory flag, a size limit and the Java type. Most numeric
 * values come in pairs: a plain one such as grade and a teacher-prefixed one such as teacherGrade,
 * each stored in its own column. createDefinitionsMap collects all seventeen definitions under
 * their names for the inherited definitions mechanism.
 */
package pt.bratevex.adoc.model.data;

import java.math.BigDecimal;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Every definition here names TeacherProcessCriterion as its bean and TEACHER_PROCESS_CRITERION as
 * its table. For the columns shared with TeacherProcessCritHistoryFieldAttributes, the names,
 * types and sizes are the same in both classes.
 */
public class TeacherProcessCriterionFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * bonifOfMax, grade, gradeBonif, quantity and weight each have a teacher-prefixed twin further
	 * down. Each twin is also a BigDecimal of size 5, and its column name carries a TEACHER_
	 * prefix, for example GRADE and TEACHER_GRADE.
	 */
	public static DataSetAttributeDefinition bonifOfMax = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "bonifOfMax")
			.setDescription("Bonifica\u00E7\u00E3o a aplicar ao m\u00E1ximo da nota")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("BONIF_OF_MAX")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * content and teacherComment are the only text definitions in this class, and both are limited
	 * to 4000 characters.
	 */
	public static DataSetAttributeDefinition content = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "content")
			.setDescription("Generated content for this criterion")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("CONTENT")
			.setMandatory(false)
			.setMaxSize(4000)
			.setType(String.class);

	/**
	 * documentId allows a size of 22, while id, reportInstanceAreaId and the bean references allow
	 * 10. A value that fits documentId can therefore exceed the limit set for id.
	 */
	public static DataSetAttributeDefinition documentId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "documentId")
			.setDescription("The criterion associated document ID")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("DOCUMENT_ID")
			.setMandatory(false)
			.setMaxSize(22)
			.setType(Long.class);

	public static DataSetAttributeDefinition grade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "grade")
			.setDescription("The criterion grade")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("GRADE")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	public static DataSetAttributeDefinition gradeBonif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "gradeBonif")
			.setDescription("Bonifica\u00E7\u00E3o a aplicar \u00E0 nota")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("GRADE_BONIF")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * id is mandatory, as are evaluationProcessGroupCrit and teacherProcess. Every other
	 * definition in this class is optional.
	 */
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "id")
			.setDescription("The ID column")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setMaxSize(10)
			.setType(Long.class);

	/**
	 * The property name evaluationProcessGroupCrit does not match its column, PROC_CRITERION_ID.
	 * It resolves to the EvaluationProcessGroupCrit bean through its id property, using
	 * description as the lookup description.
	 */
	public static DataSetAttributeDefinition evaluationProcessGroupCrit = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "evaluationProcessGroupCrit")
			.setDescription("The criterion ID")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("PROC_CRITERION_ID")
			.setMandatory(true)
			.setMaxSize(10)
			.setLovDataClass(EvaluationProcessGroupCrit.class)
			.setLovDataClassKey("id")
			.setLovDataClassDescription("description")
			.setType(EvaluationProcessGroupCrit.class);

	public static DataSetAttributeDefinition quantity = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "quantity")
			.setDescription("Quantity")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("QUANTITY")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * reportInstanceAreaId is a plain Long with no lookup class, unlike the bean references in
	 * this class.
	 */
	public static DataSetAttributeDefinition reportInstanceAreaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "reportInstanceAreaId")
			.setDescription("The report instance area ID")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("REPORT_INSTANCE_AREA_ID")
			.setMandatory(false)
			.setMaxSize(10)
			.setType(Long.class);

	/**
	 * teacherBonifOfMax, teacherGrade, teacherGradeBonif, teacherQuantity and teacherWeight mirror
	 * the plain values above, each in a column with the TEACHER_ prefix.
	 * TeacherProcessCritHistoryFieldAttributes defines only the plain set, not these
	 * teacher-prefixed ones.
	 */
	public static DataSetAttributeDefinition teacherBonifOfMax = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "teacherBonifOfMax")
			.setDescription("Bonifica\u00E7\u00E3o preenchida pelo docente a aplicar ao m\u00E1ximo da nota")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("TEACHER_BONIF_OF_MAX")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * teacherComment has no plain counterpart in this class, unlike the teacher-prefixed numeric
	 * values.
	 */
	public static DataSetAttributeDefinition teacherComment = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "teacherComment")
			.setDescription("Teacher comments")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("TEACHER_COMMENT")
			.setMandatory(false)
			.setMaxSize(4000)
			.setType(String.class);

	public static DataSetAttributeDefinition teacherGrade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "teacherGrade")
			.setDescription("Teacher grade")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("TEACHER_GRADE")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	public static DataSetAttributeDefinition teacherGradeBonif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "teacherGradeBonif")
			.setDescription("Bonifica\u00E7\u00E3o a aplicar \u00E0 nota preenchida pelo docente")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("TEACHER_GRADE_BONIF")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * This mandatory reference links to the TeacherProcess bean by its id. Like
	 * teacherProcessCriterion in the history definitions, it sets no lookup description property.
	 */
	public static DataSetAttributeDefinition teacherProcess = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "teacherProcess")
			.setDescription("The teacher process ID")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("TEACHER_PROCESS_ID")
			.setMandatory(true)
			.setMaxSize(10)
			.setLovDataClass(TeacherProcess.class)
			.setLovDataClassKey("id")
			.setType(TeacherProcess.class);

	public static DataSetAttributeDefinition teacherQuantity = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "teacherQuantity")
			.setDescription("Teacher quantity")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("TEACHER_QUANTITY")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	public static DataSetAttributeDefinition teacherWeight = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "teacherWeight")
			.setDescription("Teacher weight")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("TEACHER_WEIGHT")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	public static DataSetAttributeDefinition weight = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessCriterion.class, "weight")
			.setDescription("Weight")
			.setDatabaseSchema("ADOC")
			.setDatabaseTable("TEACHER_PROCESS_CRITERION")
			.setDatabaseId("WEIGHT")
			.setMandatory(false)
			.setMaxSize(5)
			.setType(BigDecimal.class);

	/**
	 * Returns null, so no attribute is named as the description field of this bean.
	 */
	public static String getDescriptionField(){
		return null;
	}

	/**
	 * Builds the case-insensitive name-to-definition map covering all seventeen definitions
	 * declared above. A new definition must also be put here, or it will be missing from the map
	 * even though its static field exists.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap(){
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(bonifOfMax.getName(), bonifOfMax);
		map.put(content.getName(), content);
		map.put(documentId.getName(), documentId);
		map.put(grade.getName(), grade);
		map.put(gradeBonif.getName(), gradeBonif);
		map.put(id.getName(), id);
		map.put(evaluationProcessGroupCrit.getName(), evaluationProcessGroupCrit);
		map.put(quantity.getName(), quantity);
		map.put(reportInstanceAreaId.getName(), reportInstanceAreaId);
		map.put(teacherBonifOfMax.getName(), teacherBonifOfMax);
		map.put(teacherComment.getName(), teacherComment);
		map.put(teacherGrade.getName(), teacherGrade);
		map.put(teacherGradeBonif.getName(), teacherGradeBonif);
		map.put(teacherProcess.getName(), teacherProcess);
		map.put(teacherQuantity.getName(), teacherQuantity);
		map.put(teacherWeight.getName(), teacherWeight);
		map.put(weight.getName(), weight);
		return map;
	}

}
