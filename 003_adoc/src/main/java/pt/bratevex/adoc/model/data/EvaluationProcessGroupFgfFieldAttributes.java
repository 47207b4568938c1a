/*
 * Declares one static metadata object per EvaluationProcessGroupFgf attribute, giving its schema,
 * table and column, whether it is mandatory, its maximum size and its Java type. The two links to
 * other entities also name the class, key property and description property used to offer choices
 * for that field. createDefinitionsMap gathers all five into a map keyed by attribute name, and
 * the bean exposes an instance of this class through its FieldAttributes field and getDefinitions.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class EvaluationProcessGroupFgfFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Required text column, capped at 200 characters; getDescriptionField also points here as the
     * row's display field.
     */
    public static DataSetAttributeDefinition description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgf.class, "description")
    .setDescription("The description column")
    .setDatabaseSchema("ADOC")
    .setDatabaseTable("EVALUATION_PROCESS_GROUP_FGF")
    .setDatabaseId("DESCRIPTION")
    .setMandatory(true)
    .setMaxSize(200)
    .setType(java.lang.String.class);
    
    /**
     * Mandatory foreign key in column EVAL_PROC_GRP_ID; choice lists for it use
     * EvaluationProcessGroup rows, with id as value and description as label.
     */
    public static DataSetAttributeDefinition evaluationProcessGroup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgf.class, "evaluationProcessGroup")
    .setDescription("The evaluation process group ID")
    .setDatabaseSchema("ADOC")
    .setDatabaseTable("EVALUATION_PROCESS_GROUP_FGF")
    .setDatabaseId("EVAL_PROC_GRP_ID")
    .setMandatory(true)
    .setMaxSize(10)
    .setLovDataClass(EvaluationProcessGroup.class)
    .setLovDataClassKey("id")
    .setLovDataClassDescription("description")
    .setType(pt.bratevex.adoc.model.data.EvaluationProcessGroup.class);
    
    public static DataSetAttributeDefinition formulaOrder = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgf.class, "formulaOrder")
    .setDescription("The formula order")
    .setDatabaseSchema("ADOC")
    .setDatabaseTable("EVALUATION_PROCESS_GROUP_FGF")
    .setDatabaseId("FORMULA_ORDER")
    .setMandatory(true)
    .setMaxSize(10)
    .setType(java.lang.Long.class);
    
    public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgf.class, "id")
    .setDescription("The ID column")
    .setDatabaseSchema("ADOC")
    .setDatabaseTable("EVALUATION_PROCESS_GROUP_FGF")
    .setDatabaseId("ID")
    .setMandatory(true)
    .setMaxSize(10)
    .setType(java.lang.Long.class);
    
    /**
     * The one optional attribute, so its link may stay null; choices come from QualitativeGrade
     * rows keyed by id and labelled by description.
     */
    public static DataSetAttributeDefinition qualitativeGrade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EvaluationProcessGroupFgf.class, "qualitativeGrade")
    .setDescription("The qualitative grade ID")
    .setDatabaseSchema("ADOC")
    .setDatabaseTable("EVALUATION_PROCESS_GROUP_FGF")
    .setDatabaseId("QUALITATIVE_GRADE_ID")
    .setMandatory(false)
    .setMaxSize(10)
    .setLovDataClass(QualitativeGrade.class)
    .setLovDataClassKey("id")
    .setLovDataClassDescription("description")
    .setType(pt.bratevex.adoc.model.data.QualitativeGrade.class);
    
    
    /**
     * Static, so the bean can call it without an instance; it returns the name of the description
     * attribute above.
     */
    public static String getDescriptionField() {
        return "description";
    }
    
    /**
     * Builds a new map on each call, keyed by each definition's name, holding all five attributes
     * and nothing for the child set.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitionsByName = new CaseInsensitiveHashMap<AttributeDefinition>();
    definitionsByName.put(description.getName(), description);
    definitionsByName.put(evaluationProcessGroup.getName(), evaluationProcessGroup);
    definitionsByName.put(formulaOrder.getName(), formulaOrder);
    definitionsByName.put(id.getName(), id);
    definitionsByName.put(qualitativeGrade.getName(), qualitativeGrade);
    
    return definitionsByName;
    }

}
