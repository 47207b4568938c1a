/*
 * Describes the ten persisted attributes of EvaluationProcessGroupPrcrt as static
 * DataSetAttributeDefinition objects. Each definition is bound to a column of
 * ADOC.EVALUATION_PROCESS_GROUP_PRCRT and carries a Java type, a mandatory flag and a maximum
 * size. The static initializer builds every definition once, when the class loads, so the
 * definitions already exist before any instance runs createDefinitionsMap. createDefinitionsMap
 * then indexes those same shared objects by attribute name in a case-insensitive map that it
 * returns to the AbstractBeanAttributesDefinition base.
 */
package pt.bratevex.adoc.model.data;

import java.math.BigDecimal;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class EvaluationProcessGroupPrcrtFieldAttributes extends AbstractBeanAttributesDefinition {

  /**
   * The two relation attributes are typed by their related bean classes rather than by Long,
   * although their columns hold the related IDs.
   */
  public static DataSetAttributeDefinition evaluationProcessGroupCrit;
  public static DataSetAttributeDefinition evaluationProcessGroupProf;
  public static DataSetAttributeDefinition id;
  public static DataSetAttributeDefinition maxGrade;
  public static DataSetAttributeDefinition maxPond;
  public static DataSetAttributeDefinition minGrade;
  public static DataSetAttributeDefinition minPond;
  public static DataSetAttributeDefinition quantityUnitDesc;
  public static DataSetAttributeDefinition quantityUnitValue;
  public static DataSetAttributeDefinition weight;


  /**
   * Returns null, so no attribute of this bean is named as its description field.
   */
  public static String getDescriptionField() {

    return null;
  }

  static {

    // Mandatory foreign-key column EVAL_PROC_GROUP_CRIT_ID with a maximum size of 10, matching the
    // size used for the id column.
    evaluationProcessGroupCrit = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "evaluationProcessGroupCrit").setDescription("The evaluation process group criterion ID").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("EVAL_PROC_GROUP_CRIT_ID").setMandatory(true).setMaxSize(10);
    // Configures a list of values drawn from EvaluationProcessGroupCrit, keyed by its id and
    // labelled by its description attribute.
    evaluationProcessGroupCrit.setLovDataClass(EvaluationProcessGroupCrit.class).setLovDataClassKey("id").setLovDataClassDescription("description");
    evaluationProcessGroupCrit.setType(EvaluationProcessGroupCrit.class);

    evaluationProcessGroupProf = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "evaluationProcessGroupProf").setDescription("The evaluation process group profile ID").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("EVAL_PROC_GROUP_PROF_ID").setMandatory(true).setMaxSize(10);
    // Unlike the criterion relation, no LOV description attribute is set here; only the key is
    // configured.
    evaluationProcessGroupProf.setLovDataClass(EvaluationProcessGroupProf.class).setLovDataClassKey("id");
    evaluationProcessGroupProf.setType(EvaluationProcessGroupProf.class);

    id = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "id").setDescription("The ID column").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("ID").setMandatory(true).setMaxSize(10);
    id.setType(Long.class);

    // The grade and pond bounds are optional BigDecimal values with a maximum size of 5.
    maxGrade = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "maxGrade").setDescription("The maximum grade").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("MAX_GRADE").setMandatory(false).setMaxSize(5);
    maxGrade.setType(BigDecimal.class);

    maxPond = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "maxPond").setDescription("The maximum weight, when editable").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("MAX_POND").setMandatory(false).setMaxSize(5);
    maxPond.setType(BigDecimal.class);

    minGrade = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "minGrade").setDescription("The minimum grade").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("MIN_GRADE").setMandatory(false).setMaxSize(5);
    minGrade.setType(BigDecimal.class);

    minPond = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "minPond").setDescription("The minimum weight, when editable").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("MIN_POND").setMandatory(false).setMaxSize(5);
    minPond.setType(BigDecimal.class);

    // The only text attribute here, optional, allowing up to 200 characters.
    quantityUnitDesc = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "quantityUnitDesc").setDescription("Unit description").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("QUANTITY_UNIT_DESC").setMandatory(false).setMaxSize(200);
    quantityUnitDesc.setType(String.class);

    // At a maximum size of 7, this is the widest numeric attribute in this class.
    quantityUnitValue = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "quantityUnitValue").setDescription("Value per unit").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("QUANTITY_UNIT_VALUE").setMandatory(false).setMaxSize(7);
    quantityUnitValue.setType(BigDecimal.class);

    // weight is the only BigDecimal attribute marked mandatory.
    weight = new DataSetAttributeDefinition(EvaluationProcessGroupPrcrt.class, "weight").setDescription("The evaluation process group criterion weight").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PRCRT").setDatabaseId("WEIGHT").setMandatory(true).setMaxSize(5);
    weight.setType(BigDecimal.class);
  }


  @Override
  protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {

    // The map is case-insensitive, so a lookup with "MAXGRADE" resolves to the maxGrade
    // definition. Each key comes from the definition's getName(). A static definition that is
    // added above is absent from this map unless it is also put here.
    CaseInsensitiveHashMap<AttributeDefinition> attributes = new CaseInsensitiveHashMap<AttributeDefinition>();

    attributes.put(evaluationProcessGroupCrit.getName(), evaluationProcessGroupCrit);
    attributes.put(evaluationProcessGroupProf.getName(), evaluationProcessGroupProf);
    attributes.put(id.getName(), id);
    attributes.put(maxGrade.getName(), maxGrade);
    attributes.put(maxPond.getName(), maxPond);
    attributes.put(minGrade.getName(), minGrade);
    attributes.put(minPond.getName(), minPond);
    attributes.put(quantityUnitDesc.getName(), quantityUnitDesc);
    attributes.put(quantityUnitValue.getName(), quantityUnitValue);
    attributes.put(weight.getName(), weight);
    return attributes;
  }

}
