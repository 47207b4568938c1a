/*
 * Declares the ADOC data access service. Each entity class has one accessor that returns a
 * HibernateDataSet typed to that entity. Two generic lookups return a dataset chosen by bean class
 * or by bean name. DIFModelModule binds this interface to ADOCServiceImpl as a singleton, so
 * callers obtain the datasets through the IoC container. The typed accessors need no cast; the
 * generic ones suit code that knows the entity only at run time.
 */
package pt.bratevex.adoc.model;

import pt.bratevex.adoc.model.data.ActivityCategory;
import pt.bratevex.adoc.model.data.ComQuestSurvey;
import pt.bratevex.adoc.model.data.EvaluationProcess;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFgf;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFgfc;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFile;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupPrcrt;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupProf;
import pt.bratevex.adoc.model.data.EvaluationProcessStep;
import pt.bratevex.adoc.model.data.EvaluationProcessSurvey;
import pt.bratevex.adoc.model.data.ProcessSignalling;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.model.data.Profile;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherEvaluatorStep;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessActivity;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.adoc.model.data.TeacherProcessCritHistory;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.adoc.model.data.TeacherProcessEvaluator;
import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.adoc.model.data.TeacherProcessHistory;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.utils.common.IBeanAttributes;

public interface IADOCService {
	
	/**
	 * ActivityCategory.getDataSetInstance builds a dataset of this kind itself, from the entity
	 * class, the session factory named "ADOC", the key field string "id" and the
	 * ActivityCategoryFieldAttributes definitions.
	 */
	public HibernateDataSet<ActivityCategory> getActivityCategoryDataSet();
	
	public HibernateDataSet<EvaluationProcess> getEvaluationProcessDataSet();
	
	public HibernateDataSet<EvaluationProcessComission> getEvaluationProcessComissionDataSet();
	
	public HibernateDataSet<EvaluationProcessEvaluator> getEvaluationProcessEvaluatorDataSet();
	
	public HibernateDataSet<EvaluationProcessGroup> getEvaluationProcessGroupDataSet();
	
	public HibernateDataSet<EvaluationProcessGroupCrit> getEvaluationProcessGroupCritDataSet();
	
	public HibernateDataSet<EvaluationProcessGroupFile> getEvaluationProcessGroupFileDataSet();
	
	public HibernateDataSet<EvaluationProcessStep> getEvaluationProcessStepDataSet();
	
	public HibernateDataSet<EvaluationProcessSurvey> getEvaluationProcessSurveyDataSet();
	
	public HibernateDataSet<QualitativeGrade> getQualitativeGradeDataSet();
	
	public HibernateDataSet<ProcessState> getProcessStateDataSet();
	
	public HibernateDataSet<Teacher> getTeacherDataSet();
	
	public HibernateDataSet<TeacherProcess> getTeacherProcessDataSet();
	
	public HibernateDataSet<TeacherProcessActivity> getTeacherProcessActivityDataSet();
	
	public HibernateDataSet<TeacherProcessComment> getTeacherProcessCommentDataSet();
	
	public HibernateDataSet<TeacherProcessCriterion> getTeacherProcessCriterionDataSet();
	
	public HibernateDataSet<TeacherProcessEvaluator> getTeacherProcessEvaluatorDataSet();
	
	public HibernateDataSet<TeacherProcessFile> getTeacherProcessFileDataSet();
	
	public HibernateDataSet<TeacherProcessHistory> getTeacherProcessHistoryDataSet();
	
	public HibernateDataSet<TeacherProcessCritHistory> getTeacherProcessCritHistoryDataSet();
	
	public HibernateDataSet<TeacherEvaluatorStep> getTeacherEvaluatorStepDataSet();

	public HibernateDataSet<ProcessSignalling> getProcessSignallingDataSet();

	public HibernateDataSet<EvaluationProcessGroupFgf> getEvaluationProcessGroupFgfDataSet();

	public HibernateDataSet<EvaluationProcessGroupFgfc> getEvaluationProcessGroupFgfcDataSet();
	
	public HibernateDataSet<Profile> getProfileDataSet();
	
	public HibernateDataSet<EvaluationProcessGroupProf> getEvaluationProcessGroupProfDataSet();
	
	public HibernateDataSet<EvaluationProcessGroupPrcrt> getEvaluationProcessGroupPrcrtDataSet();
	
	public HibernateDataSet<ComQuestSurvey> getComQuestSurveyDataSet();

	/**
	 * Returns a wildcard-typed dataset, so a caller that needs the concrete entity type must cast
	 * the result. The bound implementation decides which dataset matches the given class.
	 */
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(Class<? extends IBeanAttributes> beanClass);

	/**
	 * Performs the same lookup keyed by a bean name string instead of a Class. How the name maps
	 * to an entity, and what an unknown name yields, is left to the implementation.
	 */
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(String beanName);
}
