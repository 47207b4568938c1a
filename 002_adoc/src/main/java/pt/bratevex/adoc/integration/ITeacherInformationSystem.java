package pt.bratevex.adoc.integration;

import java.util.Map;

import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;

/**
 * Defines an interface for implementing the integration of ADOC with
 * Teacher Information Systems like CSD.net. Using this interface, ADOC
 * can retrieve the Teacher Activities from those programs.
 * 
 */
public interface ITeacherInformationSystem {
	
	/**
	 * Whether activities may be edited.
	 */
	public boolean allowActivityEdit();
	
	/**
	 * Whether activities may be imported from the source system.
	 */
	public boolean allowActivityImport();
	
	/**
	 * Whether syncRemoteTeachers may be used to bring remote teachers into ADOC.
	 */
	public boolean allowTeacherSynchonization();
	
	/**
	 * Gets the stage of the Activities edit screens.
	 */
	public String getActivitiesEditStage();
	
	/**
	 * Returns a table with the categories of the activities for all the years
	 * included in the sumarized activity. The map is composed of a key represented
	 * by the activity category ID. The value for each entry in the activity category
	 * map is composed by another map, with the key being the activity year and the value
	 * the number of activities for that year.
	 *      
	 * @param teacherProcessCriterion
	 * @param categoryID the category to get the table. When empty, get the table for all categories
	 * @param linkedToCriterion
	 * @throws DataSetException
	 */
	public Map<String, Map<String, Long>> getActivityTable(TeacherProcessCriterion teacherProcessCriterion, String categoryID, boolean linkedToCriterion) throws DataSetException;
	
	/**
	 * Returns a table with the categories of the activities for all the years
	 * included in the sumarized activity. The map is composed of a key represented
	 * by the activity category ID. The value for each entry in the activity category
	 * map is composed by another map, with the key being the activity year and the value
	 * the number of activities for that year.
	 * 
	 * @param adocTeacherProcess
	 * @param categoryID the category to get the table. When empty, get the table for all categories 
	 * @param linkedToCriterion
	 * @throws DataSetException
	 */
	public Map<String, Map<String, Long>> getActivityTable(TeacherProcess adocTeacherProcess, String categoryID, boolean linkedToCriterion) throws DataSetException;
	
	/**
	 * Returns the activity categories, keyed as in getActivityTable.
	 */
	public Map<String, String> getCategoryList();
	
	/**
	 * Verify if all available activities are imported in the process
	 * 
	 * @param teacherProcess
	 * @throws DataSetException
	 */
	public boolean hasActivities(TeacherProcess teacherProcess) throws DataSetException;	
	
	/**
	 * Verify if the source of the activities has new or changed information 
	 * 
	 * @param teacherProcess
	 * @throws DataSetException
	 */
	public boolean hasChangedActivities(TeacherProcess teacherProcess) throws DataSetException;	
	
	/**
	 * Import teacher activities to the process. 
	 * 
	 * @param teacherProcess
	 * @param worker
	 * @return Amount of imported records
	 * @throws DataSetException
	 */
	public Long importTeacherActivities(TeacherProcess teacherProcess, GenericServerProcessWorker worker) throws DataSetException;

	
	/**
	 * Syncs remote teachers to ADOC
	 * 
	 * @param worker
	 */
	public void syncRemoteTeachers(GenericServerProcessWorker worker);
	
}
