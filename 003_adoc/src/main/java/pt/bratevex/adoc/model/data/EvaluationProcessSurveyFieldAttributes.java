/*
 * Holds static metadata for the three persisted attributes of EvaluationProcessSurvey, each mapped
 * to a column of ADOC.EVALUATION_PROCESS_SURVEY, and registers them by name in
 * createDefinitionsMap. The row's own Long ID sits beside two mandatory links. The evaluation
 * process link lists EvaluationProcess values keyed by "id" and shown by "title", and the survey
 * link lists ComQuestSurvey values keyed by "id" and shown by "description".
 */
package pt.bratevex.adoc.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class EvaluationProcessSurveyFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition evaluationProcess = new DataSetAttributeDefinition(EvaluationProcessSurvey.class, "evaluationProcess").
		setDescription("Evaluation process ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("EVALUATION_PROCESS_SURVEY").
		
		
		setDatabaseId("EVALUATION_PROCESS_ID").
		
		setMandatory(true).
		setMaxSize(10l).
		setLovDataClass(EvaluationProcess.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("title").
		setType(EvaluationProcess.class);
	
	public static DataSetAttributeDefinition id = new DataSetAttributeDefinition(EvaluationProcessSurvey.class, "id").
		setDescription("The ID column").
		setDatabaseSchema("ADOC").
		setDatabaseTable("EVALUATION_PROCESS_SURVEY").
		
		
		setDatabaseId("ID").
		
		setMandatory(true).
		setMaxSize(10l).
		setType(Long.class);
	
	public static DataSetAttributeDefinition comQuestSurvey = new DataSetAttributeDefinition(EvaluationProcessSurvey.class, "comQuestSurvey").
		setDescription("Survey ID").
		setDatabaseSchema("ADOC").
		setDatabaseTable("EVALUATION_PROCESS_SURVEY").
		
		
		setDatabaseId("SURVEY_ID").
		
		setMandatory(true).
		setMaxSize(10l).
		setLovDataClass(ComQuestSurvey.class).
		setLovDataClassKey("id").
		setLovDataClassDescription("description").
		setType(ComQuestSurvey.class);
	
	/**
	 * Returns null, so no attribute is named as the display field for this entity, unlike
	 * ProcessSignallingFieldAttributes, which names "description".
	 */
	public static String getDescriptionField() {
		return null;
	}

	
	/**
	 * Each key is the definition's getName(), so lookups go by the attribute names given to the
	 * constructors above.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(evaluationProcess.getName(), evaluationProcess);
		map.put(id.getName(), id);
		map.put(comQuestSurvey.getName(), comQuestSurvey);
		return map;
	}
}
