/*
 * Describes each persisted property of TeacherProcessHistory as a static
 * DataSetAttributeDefinition, binding the bean property name to a column of
 * ADOC.TEACHER_PROCESS_HISTORY together with its Java type, whether it is mandatory and, for most
 * of them, a maximum size. The definitions are built as static field initializers when the class
 * initializes, so they already exist whenever createDefinitionsMap reads them.
 * createDefinitionsMap collects all twelve into one map keyed by each definition's name.
 * getDescriptionField returns null, so no attribute is named as the description.
 */
package pt.bratevex.adoc.model.data;

import java.math.BigDecimal;
import java.util.Date;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Field attributes for bean TeacherProcessHistory
 *
 */
public class TeacherProcessHistoryFieldAttributes extends AbstractBeanAttributesDefinition
{

    /**
     * Each definition is built by one fluent setter chain on a new instance, and the leading cast
     * gives the chain's result the DataSetAttributeDefinition field type; comments is optional
     * free text capped at a max size of 4000.
     */
    public static DataSetAttributeDefinition comments                  = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "comments").setDescription("Comments about teacher process").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("COMMENTS").setMandatory(false).setMaxSize(4000).setType(String.class);
    /**
     * evaluationMonths is a Long with a max size of 2, so values from 0 up to 99 fit that limit.
     */
    public static DataSetAttributeDefinition evaluationMonths          = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "evaluationMonths").setDescription("Evalution months").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("EVALUATION_MONTHS").setMandatory(false).setMaxSize(2).setType(Long.class);
    /**
     * grade and teacherGrade are both BigDecimal with a max size of 5; the size carries no
     * separate scale setting here.
     */
    public static DataSetAttributeDefinition grade                     = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "grade").setDescription("The teacher process grade").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("GRADE").setMandatory(false).setMaxSize(5).setType(BigDecimal.class);
    /**
     * id is one of five mandatory definitions, with saveDate, teacherProcess and both process
     * states; the other seven are optional.
     */
    public static DataSetAttributeDefinition id                        = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "id").setDescription("The ID column").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("ID").setMandatory(true).setMaxSize(10).setType(Long.class);
    /**
     * The two process-state definitions point at different columns, NEW_STATE_ID and OLD_STATE_ID,
     * but share one list-of-values setup on ProcessState, keyed by id and described by keyword.
     */
    public static DataSetAttributeDefinition processStateByNewStateId  = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "processStateByNewStateId").setDescription("The new process state ID").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("NEW_STATE_ID").setMandatory(true).setMaxSize(10).setLovDataClass(ProcessState.class).setLovDataClassKey("id").setLovDataClassDescription("keyword").setType(ProcessState.class);
    public static DataSetAttributeDefinition processStateByOldStateId  = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "processStateByOldStateId").setDescription("The previous process state ID").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("OLD_STATE_ID").setMandatory(true).setMaxSize(10).setLovDataClass(ProcessState.class).setLovDataClassKey("id").setLovDataClassDescription("keyword").setType(ProcessState.class);
    /**
     * qualitativeGradeId is a plain Long id with no list-of-values class, unlike the ProcessState,
     * Teacher and TeacherProcess references.
     */
    public static DataSetAttributeDefinition qualitativeGradeId        = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "qualitativeGradeId").setDescription("The teacher process qualitative grade ID").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("QUALITATIVE_GRADE_ID").setMandatory(false).setMaxSize(10).setType(Long.class);
    /**
     * saveDate sets no max size, being the only definition without one.
     */
    public static DataSetAttributeDefinition saveDate                  = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "saveDate").setDescription("When the teacher process state was changed").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("SAVE_DATE").setMandatory(true).setType(Date.class);
    public static DataSetAttributeDefinition teacherGrade              = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "teacherGrade").setDescription("The teacher grade").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("TEACHER_GRADE").setMandatory(false).setMaxSize(5).setType(BigDecimal.class);
    /**
     * teacher is an optional Teacher reference whose list of values is keyed by id and described
     * by name.
     */
    public static DataSetAttributeDefinition teacher                   = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "teacher").setDescription("The teacher/evaluator that changed the process state").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("TEACHER_ID").setMandatory(false).setMaxSize(10).setLovDataClass(Teacher.class).setLovDataClassKey("id").setLovDataClassDescription("name").setType(Teacher.class);
    /**
     * teacherProcess sets a list-of-values key of id but, unlike the other references, no
     * description attribute.
     */
    public static DataSetAttributeDefinition teacherProcess            = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "teacherProcess").setDescription("The teacher process ID").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("TEACHER_PROCESS_ID").setMandatory(true).setMaxSize(10).setLovDataClass(TeacherProcess.class).setLovDataClassKey("id").setType(TeacherProcess.class);
    /**
     * userId stores the user as a String of at most 30 characters rather than as a list-of-values
     * reference.
     */
    public static DataSetAttributeDefinition userId                    = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessHistory.class, "userId").setDescription("The user that changed the process state").setDatabaseSchema("ADOC").setDatabaseTable("TEACHER_PROCESS_HISTORY").setDatabaseId("USER_ID").setMandatory(false).setMaxSize(30).setType(String.class);

    /**
     * Gets the attribute to be used as description
     * 
     * {@link AttributeDefinition}
     */
    public static String getDescriptionField()
    {

        // Returning null states that no attribute serves as the description, so any caller of this
        // method must handle a null field name.
        return null;
    }

    /**
     * Overrides the base class hook that builds the attribute lookup table for this bean.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap()
    {

        // A fresh map is built on each call, so callers never share one instance through this
        // method.
        CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each entry is keyed by the definition's own getName(); if two definitions ever returned
        // the same name, the later put would replace the earlier entry.
        map.put(comments.getName(), comments);
        map.put(evaluationMonths.getName(), evaluationMonths);
        map.put(grade.getName(), grade);
        map.put(id.getName(), id);
        map.put(processStateByNewStateId.getName(), processStateByNewStateId);
        map.put(processStateByOldStateId.getName(), processStateByOldStateId);
        map.put(qualitativeGradeId.getName(), qualitativeGradeId);
        map.put(saveDate.getName(), saveDate);
        map.put(teacherGrade.getName(), teacherGrade);
        map.put(teacher.getName(), teacher);
        map.put(teacherProcess.getName(), teacherProcess);
        map.put(userId.getName(), userId);
        // The returned map holds all twelve static definitions declared above.
        return map;
    }

}
