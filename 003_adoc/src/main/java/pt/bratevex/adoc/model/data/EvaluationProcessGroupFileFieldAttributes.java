/*
 * Declares the column metadata for EvaluationProcessGroupFile: one static definition per property,
 * each giving the ADOC schema, the EVALUATION_PROCESS_GROUP_FILE table, the column name, a
 * required flag, a maximum size and a Java type. createDefinitionsMap collects them into a
 * case-insensitive map keyed by property name, and getDescriptionField names the property used as
 * the readable label.
 */
package pt.bratevex.adoc.model.data;

import java.util.Arrays;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class EvaluationProcessGroupFileFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFile.class, "description")
        .setDescription("The file description")
        .setDatabaseSchema("ADOC")
        .setDatabaseTable("EVALUATION_PROCESS_GROUP_FILE")
        .setDatabaseId("DESCRIPTION")
        .setMandatory(true)
        .setMaxSize(1000)
        .setType(String.class);

    /**
     * Values are chosen from EvaluationProcessGroup rows, stored by their id and shown by their
     * description.
     */
    public static DataSetAttributeDefinition evaluationProcessGroup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFile.class, "evaluationProcessGroup")
        .setDescription("The evaluation process group ID")
        .setDatabaseSchema("ADOC")
        .setDatabaseTable("EVALUATION_PROCESS_GROUP_FILE")
        .setDatabaseId("EVALUATION_PROCESS_GROUP_ID")
        .setMandatory(true)
        .setMaxSize(10)
        .setLovDataClass(EvaluationProcessGroup.class)
        .setLovDataClassKey("id")
        .setLovDataClassDescription("description")
        .setType(EvaluationProcessGroup.class);

    public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFile.class, "id")
        .setDescription("The ID column")
        .setDatabaseSchema("ADOC")
        .setDatabaseTable("EVALUATION_PROCESS_GROUP_FILE")
        .setDatabaseId("ID")
        .setMandatory(true)
        .setMaxSize(10)
        .setType(Long.class);

    /**
     * Stored as "0" or "1", defaulting to "0", while the Java type is Boolean.
     */
    public static DataSetAttributeDefinition mandatory = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFile.class, "mandatory")
        .setDescription("The file is mandatory")
        .setDatabaseSchema("ADOC")
        .setDatabaseTable("EVALUATION_PROCESS_GROUP_FILE")
        .setDatabaseId("MANDATORY")
        .setMandatory(true)
        .setMaxSize(1)
        .setDefaultValue("0")
        .setLovFixedList(Arrays.asList(new String[] {"0", "1"}))
        .setType(Boolean.class);


    /**
     * Read by EvaluationProcessGroupFile.getDescriptionField, so renaming the property means
     * changing this string too.
     */
    public static String getDescriptionField() {
        return "description";
    }

    /**
     * Keyed case-insensitively by each definition's name; teacherProcessFiles has no definition,
     * so lookups for it find nothing.
     */
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();

        map.put(description.getName(), description);
        map.put(evaluationProcessGroup.getName(), evaluationProcessGroup);
        map.put(id.getName(), id);
        map.put(mandatory.getName(), mandatory);
        return map;
    }
}
