/*
 * Describes the three persisted attributes of EvaluationProcessGroupProf as static
 * DataSetAttributeDefinition objects bound to columns of ADOC.EVALUATION_PROCESS_GROUP_PROF. They
 * are built once in the static initializer, and createDefinitionsMap indexes them by name in a
 * case-insensitive map.
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class EvaluationProcessGroupProfFieldAttributes extends AbstractBeanAttributesDefinition {

  public static DataSetAttributeDefinition evaluationProcessGroup;
  public static DataSetAttributeDefinition id;
  public static DataSetAttributeDefinition profile;


  /**
   * Returns null. EvaluationProcessGroupProf.getDescriptionField delegates here, so that bean
   * reports no description field.
   */
  public static String getDescriptionField() {

    return null;
  }

  static {

    // Mandatory foreign key to EvaluationProcessGroup, with a list of values keyed by id and
    // labelled by description.
    evaluationProcessGroup = new DataSetAttributeDefinition(EvaluationProcessGroupProf.class, "evaluationProcessGroup").setDescription("The evaluation process group ID").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PROF").setDatabaseId("EVALUATION_PROCESS_GROUP_ID").setMandatory(true).setMaxSize(10);
    evaluationProcessGroup.setLovDataClass(EvaluationProcessGroup.class).setLovDataClassKey("id").setLovDataClassDescription("description");
    evaluationProcessGroup.setType(EvaluationProcessGroup.class);

    id = new DataSetAttributeDefinition(EvaluationProcessGroupProf.class, "id").setDescription("The ID column").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PROF").setDatabaseId("ID").setMandatory(true).setMaxSize(10);
    id.setType(Long.class);

    // The profile relation is configured in the same way, drawing its values from Profile.
    profile = new DataSetAttributeDefinition(EvaluationProcessGroupProf.class, "profile").setDescription("The profile ID").setDatabaseSchema("ADOC").setDatabaseTable("EVALUATION_PROCESS_GROUP_PROF").setDatabaseId("PROFILE_ID").setMandatory(true).setMaxSize(10);
    profile.setLovDataClass(Profile.class).setLovDataClassKey("id").setLovDataClassDescription("description");
    profile.setType(Profile.class);
  }


  @Override
  protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {

    // Only the three column attributes are added; the evaluationProcessGroupPrcrts collection has
    // no definition, so a lookup by that name finds nothing here.
    CaseInsensitiveHashMap<AttributeDefinition> attributes = new CaseInsensitiveHashMap<AttributeDefinition>();

    attributes.put(evaluationProcessGroup.getName(), evaluationProcessGroup);
    attributes.put(id.getName(), id);
    attributes.put(profile.getName(), profile);
    return attributes;
  }

}
