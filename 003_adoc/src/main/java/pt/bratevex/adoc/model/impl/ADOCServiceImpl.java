/*
 * Builds Hibernate-backed data sets for each entity class of the evaluation model, all bound to
 * the session factory registered under one shared name. Every factory method constructs a new
 * HibernateDataSet from four inputs: the entity class, the session factory looked up through
 * HibernateUtil, the entity's primary-key field list rendered as a string, and the entity's static
 * field attribute table. Two dispatch methods route either a Class object or an entity name to the
 * matching factory method, so generic code can get a data set without naming the concrete type.
 * The class keeps no instance state, and nothing is cached between calls.
 */
package pt.bratevex.adoc.model.impl;

import pt.bratevex.adoc.model.IADOCService;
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
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Stateless implementation of the service interface; every method derives its result from static
 * lookups made at call time, so one instance can serve any number of callers and creating several
 * instances changes nothing.
 */
public class ADOCServiceImpl implements IADOCService {

	/**
	 * Key passed to HibernateUtil.getSessionFactory in every factory method. It is read on each
	 * call rather than captured when the object is built, so assigning a different value affects
	 * only the data sets created after the assignment, never ones already returned.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * Empty because there is nothing to initialise: the session factory, key fields and attribute
	 * tables are all fetched per call from HibernateUtil and the entity classes.
	 */
	public ADOCServiceImpl() {
	}

	/**
	 * Every factory method below follows the same shape, so a change to how data sets are built,
	 * such as a different session factory key or an extra constructor argument, has to be repeated
	 * in each of them.
	 */
	@Override
	public HibernateDataSet<ActivityCategory> getActivityCategoryDataSet() {
		// The constructor is called on the raw HibernateDataSet type, so the compiler does not
		// check that the class argument matches the declared return type; the class literal, the
		// key list and the attribute table must all come from the same entity, or the data set
		// would be built for one type while being returned as another.
		return new HibernateDataSet(ActivityCategory.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), ActivityCategory.getPKFieldListAsString(), ActivityCategory.FieldAttributes);
	}

	/**
	 * A new session factory lookup happens here on each call; whatever HibernateUtil does for an
	 * unknown or unconfigured key surfaces from this call rather than from the constructor.
	 */
	@Override
	public HibernateDataSet<EvaluationProcess> getEvaluationProcessDataSet() {
		return new HibernateDataSet(EvaluationProcess.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcess.getPKFieldListAsString(), EvaluationProcess.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessComission> getEvaluationProcessComissionDataSet() {
		return new HibernateDataSet(EvaluationProcessComission.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessComission.getPKFieldListAsString(), EvaluationProcessComission.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessEvaluator> getEvaluationProcessEvaluatorDataSet() {
		return new HibernateDataSet(EvaluationProcessEvaluator.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessEvaluator.getPKFieldListAsString(), EvaluationProcessEvaluator.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessGroup> getEvaluationProcessGroupDataSet() {
		return new HibernateDataSet(EvaluationProcessGroup.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessGroup.getPKFieldListAsString(), EvaluationProcessGroup.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessGroupCrit> getEvaluationProcessGroupCritDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupCrit.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessGroupCrit.getPKFieldListAsString(), EvaluationProcessGroupCrit.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessGroupFile> getEvaluationProcessGroupFileDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupFile.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessGroupFile.getPKFieldListAsString(), EvaluationProcessGroupFile.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessStep> getEvaluationProcessStepDataSet() {
		return new HibernateDataSet(EvaluationProcessStep.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessStep.getPKFieldListAsString(), EvaluationProcessStep.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessSurvey> getEvaluationProcessSurveyDataSet() {
		return new HibernateDataSet(EvaluationProcessSurvey.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessSurvey.getPKFieldListAsString(), EvaluationProcessSurvey.FieldAttributes);
	}

	@Override
	public HibernateDataSet<QualitativeGrade> getQualitativeGradeDataSet() {
		return new HibernateDataSet(QualitativeGrade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), QualitativeGrade.getPKFieldListAsString(), QualitativeGrade.FieldAttributes);
	}

	@Override
	public HibernateDataSet<ProcessState> getProcessStateDataSet() {
		return new HibernateDataSet(ProcessState.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), ProcessState.getPKFieldListAsString(), ProcessState.FieldAttributes);
	}

	@Override
	public HibernateDataSet<Teacher> getTeacherDataSet() {
		return new HibernateDataSet(Teacher.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), Teacher.getPKFieldListAsString(), Teacher.FieldAttributes);
	}

	/**
	 * Returns a distinct object on every call, so a caller that needs to keep working with one
	 * TeacherProcess data set across several steps must hold on to the returned reference instead
	 * of calling this method again.
	 */
	@Override
	public HibernateDataSet<TeacherProcess> getTeacherProcessDataSet() {
		return new HibernateDataSet(TeacherProcess.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcess.getPKFieldListAsString(), TeacherProcess.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherProcessActivity> getTeacherProcessActivityDataSet() {
		return new HibernateDataSet(TeacherProcessActivity.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessActivity.getPKFieldListAsString(), TeacherProcessActivity.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherProcessComment> getTeacherProcessCommentDataSet() {
		return new HibernateDataSet(TeacherProcessComment.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessComment.getPKFieldListAsString(), TeacherProcessComment.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherProcessCriterion> getTeacherProcessCriterionDataSet() {
		return new HibernateDataSet(TeacherProcessCriterion.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessCriterion.getPKFieldListAsString(), TeacherProcessCriterion.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherProcessEvaluator> getTeacherProcessEvaluatorDataSet() {
		return new HibernateDataSet(TeacherProcessEvaluator.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessEvaluator.getPKFieldListAsString(), TeacherProcessEvaluator.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherProcessFile> getTeacherProcessFileDataSet() {
		return new HibernateDataSet(TeacherProcessFile.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessFile.getPKFieldListAsString(), TeacherProcessFile.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherProcessHistory> getTeacherProcessHistoryDataSet() {
		return new HibernateDataSet(TeacherProcessHistory.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessHistory.getPKFieldListAsString(), TeacherProcessHistory.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherProcessCritHistory> getTeacherProcessCritHistoryDataSet() {
		return new HibernateDataSet(TeacherProcessCritHistory.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessCritHistory.getPKFieldListAsString(), TeacherProcessCritHistory.FieldAttributes);
	}

	@Override
	public HibernateDataSet<TeacherEvaluatorStep> getTeacherEvaluatorStepDataSet() {
		return new HibernateDataSet(TeacherEvaluatorStep.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherEvaluatorStep.getPKFieldListAsString(), TeacherEvaluatorStep.FieldAttributes);
	}

	@Override
	public HibernateDataSet<ProcessSignalling> getProcessSignallingDataSet() {
		return new HibernateDataSet(ProcessSignalling.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), ProcessSignalling.getPKFieldListAsString(), ProcessSignalling.FieldAttributes);
	}

	/**
	 * EvaluationProcessGroupFgf and EvaluationProcessGroupFgfc are separate entity classes, each
	 * with its own key field list and attribute table, and both dispatchers test them as separate
	 * cases.
	 */
	@Override
	public HibernateDataSet<EvaluationProcessGroupFgf> getEvaluationProcessGroupFgfDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupFgf.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessGroupFgf.getPKFieldListAsString(), EvaluationProcessGroupFgf.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessGroupFgfc> getEvaluationProcessGroupFgfcDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupFgfc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessGroupFgfc.getPKFieldListAsString(), EvaluationProcessGroupFgfc.FieldAttributes);
	}

	@Override
	public HibernateDataSet<Profile> getProfileDataSet() {
		return new HibernateDataSet(Profile.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), Profile.getPKFieldListAsString(), Profile.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessGroupProf> getEvaluationProcessGroupProfDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupProf.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessGroupProf.getPKFieldListAsString(), EvaluationProcessGroupProf.FieldAttributes);
	}

	@Override
	public HibernateDataSet<EvaluationProcessGroupPrcrt> getEvaluationProcessGroupPrcrtDataSet() {
		return new HibernateDataSet(EvaluationProcessGroupPrcrt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcessGroupPrcrt.getPKFieldListAsString(), EvaluationProcessGroupPrcrt.FieldAttributes);
	}

	/**
	 * Last of the per-entity factories. An entity added here also needs a branch in both
	 * getDataSet overloads; without those branches the generic lookups return null for it even
	 * though this typed method works.
	 */
	@Override
	public HibernateDataSet<ComQuestSurvey> getComQuestSurveyDataSet() {
		return new HibernateDataSet(ComQuestSurvey.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), ComQuestSurvey.getPKFieldListAsString(), ComQuestSurvey.FieldAttributes);
	}

	/**
	 * Maps a class object to its factory by reference equality, testing each entity in turn and
	 * returning at the first hit. Because == is used, only the exact class object matches: a
	 * subclass of an entity fails every test and yields null. A null argument also yields null
	 * without an exception, since null is never equal to a class literal.
	 */
	@Override
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(Class<? extends IBeanAttributes> clazz) {
		// The cast only widens the typed data set to the wildcard type declared by the interface,
		// so it cannot fail at run time. Every test compares against a different class literal, so
		// reordering the branches changes no result.
		if (clazz == ActivityCategory.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getActivityCategoryDataSet();
		}
		if (clazz == EvaluationProcess.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessDataSet();
		}
		if (clazz == EvaluationProcessComission.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessComissionDataSet();
		}
		if (clazz == EvaluationProcessEvaluator.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessEvaluatorDataSet();
		}
		if (clazz == EvaluationProcessGroup.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupDataSet();
		}
		if (clazz == EvaluationProcessGroupCrit.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupCritDataSet();
		}
		if (clazz == EvaluationProcessGroupFile.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupFileDataSet();
		}
		if (clazz == EvaluationProcessStep.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessStepDataSet();
		}
		if (clazz == EvaluationProcessSurvey.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessSurveyDataSet();
		}
		if (clazz == QualitativeGrade.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getQualitativeGradeDataSet();
		}
		if (clazz == ProcessState.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getProcessStateDataSet();
		}
		// Teacher and TeacherProcess are unrelated class objects under ==, so passing
		// TeacherProcess.class skips this branch and is matched by the next one.
		if (clazz == Teacher.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherDataSet();
		}
		if (clazz == TeacherProcess.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessDataSet();
		}
		if (clazz == TeacherProcessActivity.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessActivityDataSet();
		}
		if (clazz == TeacherProcessComment.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessCommentDataSet();
		}
		if (clazz == TeacherProcessCriterion.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessCriterionDataSet();
		}
		if (clazz == TeacherProcessEvaluator.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessEvaluatorDataSet();
		}
		if (clazz == TeacherProcessFile.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessFileDataSet();
		}
		if (clazz == TeacherProcessHistory.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessHistoryDataSet();
		}
		if (clazz == TeacherProcessCritHistory.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessCritHistoryDataSet();
		}
		if (clazz == TeacherEvaluatorStep.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherEvaluatorStepDataSet();
		}
		if (clazz == ProcessSignalling.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getProcessSignallingDataSet();
		}
		if (clazz == EvaluationProcessGroupFgf.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupFgfDataSet();
		}
		if (clazz == EvaluationProcessGroupFgfc.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupFgfcDataSet();
		}
		if (clazz == Profile.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getProfileDataSet();
		}
		if (clazz == EvaluationProcessGroupProf.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupProfDataSet();
		}
		if (clazz == EvaluationProcessGroupPrcrt.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupPrcrtDataSet();
		}
		// Last class test; the order of tests mirrors the factory methods above, which makes a
		// missing branch easy to spot when entities are added.
		if (clazz == ComQuestSurvey.class) {
			return (HibernateDataSet<? extends IBeanAttributes>) getComQuestSurveyDataSet();
		}
		// Reached for any class without a branch, including null; callers must check for null
		// before using the result.
		return null;
	}

	/**
	 * Looks up the entity by its unqualified class name, ignoring case. A fully qualified name
	 * such as one that includes the package never matches, because getSimpleName drops the
	 * package. A null entityName throws NullPointerException at the first comparison, since
	 * equalsIgnoreCase is called on the argument itself.
	 */
	@Override
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(String entityName) {
		// getSimpleName is evaluated on each call and not stored, so renaming an entity class
		// changes the accepted name at once. Any renamed class therefore changes what external
		// callers must pass.
		if (entityName.equalsIgnoreCase(ActivityCategory.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getActivityCategoryDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcess.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessComission.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessComissionDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessEvaluator.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessEvaluatorDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessGroup.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessGroupCrit.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupCritDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessGroupFile.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupFileDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessStep.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessStepDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessSurvey.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessSurveyDataSet();
		}
		if (entityName.equalsIgnoreCase(QualitativeGrade.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getQualitativeGradeDataSet();
		}
		if (entityName.equalsIgnoreCase(ProcessState.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getProcessStateDataSet();
		}
		// equalsIgnoreCase compares whole strings, not prefixes. For example "TEACHERPROCESS"
		// fails this test against "Teacher" because the lengths differ, then matches in the next
		// branch, so the order of the Teacher and TeacherProcess tests does not matter.
		if (entityName.equalsIgnoreCase(Teacher.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcess.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcessActivity.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessActivityDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcessComment.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessCommentDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcessCriterion.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessCriterionDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcessEvaluator.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessEvaluatorDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcessFile.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessFileDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcessHistory.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessHistoryDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherProcessCritHistory.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherProcessCritHistoryDataSet();
		}
		if (entityName.equalsIgnoreCase(TeacherEvaluatorStep.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getTeacherEvaluatorStepDataSet();
		}
		if (entityName.equalsIgnoreCase(ProcessSignalling.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getProcessSignallingDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessGroupFgf.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupFgfDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessGroupFgfc.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupFgfcDataSet();
		}
		if (entityName.equalsIgnoreCase(Profile.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getProfileDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessGroupProf.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupProfDataSet();
		}
		if (entityName.equalsIgnoreCase(EvaluationProcessGroupPrcrt.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getEvaluationProcessGroupPrcrtDataSet();
		}
		// Final name test; like the class-based overload, each name here must stay in step with a
		// factory method above.
		if (entityName.equalsIgnoreCase(ComQuestSurvey.class.getSimpleName())) {
			return (HibernateDataSet<? extends IBeanAttributes>) getComQuestSurveyDataSet();
		}
		// Returned for any name that matches no entity, including the empty string, since none of
		// the tested simple names is empty; callers must handle null as "unknown entity".
		return null;
	}

}
