/*
 * Declares the column metadata for TeacherProcessComment records. Each public static definition
 * binds one bean property to a column of ADOC.TEACHER_PROCESS_COMMENT and gives its Java type,
 * whether it is mandatory, its maximum size and, for some, a boolean mapping or a lookup source.
 * The definitions are built once, when the class loads, and every instance shares them.
 * createDefinitionsMap gathers all nine into one map keyed by property name.
 */
package pt.bratevex.adoc.model.data;

import java.sql.Timestamp;
import java.util.Arrays;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * The static fields are mutable, so reassigning one changes what every later createDefinitionsMap
 * call puts into its map.
 */
public class TeacherProcessCommentFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * This is the only definition with no setDescription call. Its text is limited to 4000 and is
     * required.
     */
    public static DataSetAttributeDefinition cmntBody = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "cmntBody")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("CMNT_BODY")
            .setMandatory(true)
            .setMaxSize(4000)
            .setType(String.class);

    /**
     * It holds a full Timestamp, so both date and time are carried, not just the day.
     */
    public static DataSetAttributeDefinition cmntDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "cmntDate")
            .setDescription("The comment date")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("CMNT_DATE")
            .setMandatory(true)
            .setType(Timestamp.class);

    public static DataSetAttributeDefinition cmntTitle = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "cmntTitle")
            .setDescription("The comment title")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("CMNT_TITLE")
            .setMandatory(true)
            .setMaxSize(500)
            .setType(String.class);

    /**
     * This is optional and short (at most 10), unlike the required title and body.
     */
    public static DataSetAttributeDefinition cmntType = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "cmntType")
            .setDescription("The comment type")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("CMNT_TYPE")
            .setMandatory(false)
            .setMaxSize(10)
            .setType(String.class);

    /**
     * This is the key column ID, typed as Long rather than String, with a size of 10.
     */
    public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "id")
            .setDescription("The ID column")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("ID")
            .setMandatory(true)
            .setMaxSize(10)
            .setType(Long.class);

    /**
     * The flag is stored as the text "true" or "false" and read back as a Boolean. The fixed value
     * list limits the choices to exactly those two strings.
     */
    public static DataSetAttributeDefinition inProgress = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "inProgress")
            .setDescription("Is temporary, in progress")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("IN_PROGRESS")
            .setMandatory(false)
            .setMaxSize(1)
            .setTreatAsBoolean(true)
            .setBooleanFalseValue("false")
            .setBooleanTrueValue("true")
            .setLovFixedList(Arrays.asList(new String[]{"true", "false"}))
            .setType(Boolean.class);

    /**
     * This uses the same boolean-as-text mapping as inProgress. It is optional, so a null value is
     * accepted.
     */
    public static DataSetAttributeDefinition isPrivate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "isPrivate")
            .setDescription("Is private")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("IS_PRIVATE")
            .setMandatory(false)
            .setMaxSize(1)
            .setTreatAsBoolean(true)
            .setBooleanFalseValue("false")
            .setBooleanTrueValue("true")
            .setLovFixedList(Arrays.asList(new String[]{"true", "false"}))
            .setType(Boolean.class);

    /**
     * The TEACHER_ID column resolves to a Teacher through its id. The teacher's name serves as the
     * label shown in lookups.
     */
    public static DataSetAttributeDefinition teacher = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "teacher")
            .setDescription("The commentator")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("TEACHER_ID")
            .setMandatory(false)
            .setMaxSize(10)
            .setLovDataClass(Teacher.class)
            .setLovDataClassKey("id")
            .setLovDataClassDescription("name")
            .setType(Teacher.class);

    /**
     * This is a required link to TeacherProcess through its id. Unlike teacher, no label field is
     * set for the lookup.
     */
    public static DataSetAttributeDefinition teacherProcess = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TeacherProcessComment.class, "teacherProcess")
            .setDescription("The teacher process ID")
            .setDatabaseSchema("ADOC")
            .setDatabaseTable("TEACHER_PROCESS_COMMENT")
            .setDatabaseId("TEACHER_PROCESS_ID")
            .setMandatory(true)
            .setMaxSize(10)
            .setLovDataClass(TeacherProcess.class)
            .setLovDataClassKey("id")
            .setType(TeacherProcess.class);

    /**
     * It always returns null, so no attribute is named as the record's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Each call builds a new map, and the map's keys ignore case. Because put replaces an existing
     * entry, two definitions with the same name would leave only the later one.
     */
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> attrs = new CaseInsensitiveHashMap<AttributeDefinition>();

        // Keys come from getName(), which is the property name given to each definition's
        // constructor, such as "cmntBody".
        attrs.put(cmntBody.getName(), cmntBody);
        attrs.put(cmntDate.getName(), cmntDate);
        attrs.put(cmntTitle.getName(), cmntTitle);
        attrs.put(cmntType.getName(), cmntType);
        attrs.put(id.getName(), id);
        attrs.put(inProgress.getName(), inProgress);
        attrs.put(isPrivate.getName(), isPrivate);
        attrs.put(teacher.getName(), teacher);
        attrs.put(teacherProcess.getName(), teacherProcess);
        return attrs;
    }
}
