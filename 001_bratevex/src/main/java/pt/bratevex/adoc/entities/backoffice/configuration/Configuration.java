/*
 * Backs the back-office configuration screen. Each AJAX handler exposes one reference table
 * (activity categories, process signalling, process states, profiles, qualitative grades,
 * teachers) as a grid over a dataset from dbService. The annotated fields carry the values of the
 * matching detail forms and their validation constraints. Teacher synchronization is offered
 * through getHasSyncTeachersAvailable, the remoteCategories combo and syncTeachers. All three
 * reach the remote teacher system through ADOCRules, and syncTeachers runs the sync as a
 * background process whose progress result is returned to the caller.
 */
package pt.bratevex.adoc.entities.backoffice.configuration;

import java.math.BigDecimal;
import java.util.Map;

import pt.bratevex.adoc.entities.backoffice.AbstractBOStage;
import pt.bratevex.adoc.entities.backoffice.calcfields.ProcessStateDescriptionForBO;
import pt.bratevex.adoc.entities.backoffice.calcfields.QualitativeGradeQuantIntDescriptionForBO;
import pt.bratevex.adoc.model.data.ActivityCategory;
import pt.bratevex.adoc.model.data.ProcessSignalling;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.model.data.Profile;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.log.LogLevel;

@StageDefinition(name = "Configuration service", service = "ConfigurationService")
@View(target = "adoc/backoffice/configuration.jsp")
@Callback
public class Configuration extends AbstractBOStage {

    /**
     * Each field is bound to the detail form named in linkToForm; fields marked required must be
     * supplied, and teacherEmail must also pass the email constraint.
     */
    @Parameter(constraints = "required", linkToForm = "activityCategoryTableGridDetail")
    protected String activityCategoryDescription;

    @Parameter(constraints = "required", linkToForm = "processSignallingTableGridDetail")
    protected String processSignallingDescription;

    @Parameter(constraints = "required", linkToForm = "qualitativeGradeTableGridDetail")
    protected String qualitativeGradeDescription;

    /**
     * Both grade bounds are required; the grade grid shows them together through the
     * qualitativeGradeQuantInterval calculated field.
     */
    @Parameter(constraints = "required", linkToForm = "qualitativeGradeTableGridDetail")
    protected BigDecimal qualitativeGradeMaxQuantGrade;

    @Parameter(constraints = "required", linkToForm = "qualitativeGradeTableGridDetail")
    protected BigDecimal qualitativeGradeMinQuantGrade;

    /**
     * Business key and department are optional, unlike the teacher's name and email.
     */
    @Parameter(linkToForm = "teacherTableGridDetail")
    protected String teacherBusinessKey;

    @Parameter(linkToForm = "teacherTableGridDetail")
    protected String teacherDepartment;

    @Parameter(constraints = "required,email", linkToForm = "teacherTableGridDetail")
    protected String teacherEmail;

    @Parameter(constraints = "required", linkToForm = "teacherTableGridDetail")
    protected String teacherName;

    @OnAJAX("activityCategoryTable")
    public IJSONResponse getActivityCategoryTable() {
        // Grid columns are the listed ActivityCategory fields, and rows are sorted by ascending id
        // by default.
        JSONResponseDataSetGrid<ActivityCategory> response = new JSONResponseDataSetGrid<ActivityCategory>(
                dbService.getActivityCategoryDataSet(), new String[]{"id", "description", "integratorId"});
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        response.setHandleRESTActions(true, true, true, true, null);

        return response;
    }

    /**
     * Lets the view ask whether the remote teacher system permits synchronization; syncTeachers
     * repeats the same check before syncing.
     */
    public boolean getHasSyncTeachersAvailable() throws ADOCException {
        return ADOCRules.getInstance().getRemoteTeacherSystem().allowTeacherSynchonization();
    }

    @OnAJAX("processSignallingTable")
    public IJSONResponse getProcessSignallingTable() {
        JSONResponseDataSetGrid<ProcessSignalling> response = new JSONResponseDataSetGrid<ProcessSignalling>(
                dbService.getProcessSignallingDataSet(), new String[]{"id", "description"});
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        response.setHandleRESTActions(true, true, true, true, new String[]{"id,description"});

        return response;

    }

    @OnAJAX("processStateTable")
    public IJSONResponse getProcessStateTable() {
        JSONResponseDataSetGrid<ProcessState> response = new JSONResponseDataSetGrid<ProcessState>(
                dbService.getProcessStateDataSet(), new String[]{"id", "keyword", "teacherNotification",
                "evaluatorNotification", "comissionNotification"});
        // The description column is computed per row in the session's language rather than read
        // from the dataset.
        response.addCalculatedField("processStateDescription", new ProcessStateDescriptionForBO(
                this.context.getLanguage()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        // The CREATED state is excluded by comparing ids as strings, so it does not appear in this
        // grid.
        response.addFilter(new Filter("id", FilterType.NOT_EQUALS, ProcessStates.CREATED.getId().toString()));
        // Unlike the other grids, this one passes false for the second and fourth REST flags.
        response.setHandleRESTActions(true, false, true, false,
                new String[]{"id,teacherNotification,evaluatorNotification,comissionNotification"});

        return response;

    }

    @OnAJAX("profileTable")
    public IJSONResponse getProfileTable() {
        JSONResponseDataSetGrid<Profile> response = new JSONResponseDataSetGrid<Profile>(
                dbService.getProfileDataSet(), new String[]{"id", "description", "active"});
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        response.setHandleRESTActions(true, true, true, true, new String[]{"id,description,active"});

        return response;

    }

    @OnAJAX("qualitativeGradeTable")
    public IJSONResponse getQualitativeGradeTable() {
        JSONResponseDataSetGrid<QualitativeGrade> response = new JSONResponseDataSetGrid<QualitativeGrade>(
                dbService.getQualitativeGradeDataSet(),
                new String[]{"id", "description", "minQuantGrade", "maxQuantGrade"});
        response.addCalculatedField("qualitativeGradeQuantInterval", new QualitativeGradeQuantIntDescriptionForBO());
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        response.setHandleRESTActions(true, true, true, true,
                new String[]{"id,description,minQuantGrade,maxQuantGrade"});

        return response;

    }

    @OnAJAX("remoteCategories")
    public IJSONResponse getRemoteCategories() throws ADOCException {
        JSONResponseComboBox response = new JSONResponseComboBox("remoteCategories", this.context);

        // The remote category list is fetched only when the combo's data has not been initialized
        // yet, so a response that already has records skips the call to the remote teacher system.
        if (!response.isDataInitialized()) {
            response.setRecords(ADOCRules.getInstance().getRemoteTeacherSystem().getCategoryList());
        }

        return response;
    }

    @OnAJAX("teacherTable")
    public IJSONResponse getTeacherTable() {
        JSONResponseDataSetGrid<Teacher> response = new JSONResponseDataSetGrid<Teacher>(
                dbService.getTeacherDataSet(), new String[]{"id", "name", "email", "businessKey", "department"});
        // Teachers are sorted by name rather than by id.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "name"));
        response.setHandleRESTActions(true, true, true, true, new String[]{"id,name,email,businessKey,department"});

        return response;
    }

    @OnAJAX("syncteachers")
    public ServerProcessResult syncTeachers() {

        // The executor runs inside a GenericServerProcessWorker tied to the current session, and
        // the ServerProcessResult it returns reports the progress of that worker.
        return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

            @Override
            public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
                try {
                    // When the remote system disallows synchronization the sync is skipped, but
                    // the process is still marked ended so the client sees completion.
                    if (ADOCRules.getInstance().getRemoteTeacherSystem().allowTeacherSynchonization())
                        ADOCRules.getInstance().getRemoteTeacherSystem().syncRemoteTeachers(worker);
                    worker.setProcessEnded();

                } catch (Exception e) {
                    // Any failure, including one from the permission check, is logged at ERROR and
                    // marks the process failed.
                    new BusinessException("Error syncing teachers", e).log(LogLevel.ERROR);
                    worker.setProcessFailed();
                }
            }

        }, this.context.getSession(), "closeSurveyWorker", null, true).getResultAndCleanupAfterFinish();
    }
}
