/*
 * Hibernate entity stored through the "ADOC" session factory, holding twelve scalar columns, six
 * many-to-one references and six one-to-many sets. Besides typed getters and fluent setters, it
 * exposes each property by name. getAttributeNoGraphNavigation and setAttribute read and write raw
 * values, while getAttributeAsString and setAttributeFromString convert to and from text, with the
 * two Date columns passing through DateUtils both ways. Fields lists the scalar column names, and
 * Relations builds property paths across associations, starting from FK(). Loading goes through
 * getProxy, getInstance or a HibernateDataSet, all tied to SESSION_FACTORY_NAME, and the
 * foreign-key setters resolve related rows from their ids the same way.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;
import pt.bratevex.utils.common.DateUtils;

/**
 * Implements IBeanAttributesDataSet over its own type, so generic code can read, write and
 * stringify any property by name and can obtain a data set for querying this type.
 */
public class TeacherProcess extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TeacherProcess> {

    /**
     * Name of the Hibernate session factory. getDataSetInstance, getSession and the session-less
     * getProxy all look it up, and it is not final, so reassigning it redirects every later
     * lookup.
     */
    public static String SESSION_FACTORY_NAME = "ADOC";

    /**
     * Constants for the scalar property names only; association and collection properties are
     * absent here and are reachable only through Relations.
     */
    public static class Fields {

        public static final String ID = "id";

        public static final String COMMENTS = "comments";

        public static final String GRADE = "grade";

        public static final String REPORTINSTANCEID = "reportInstanceId";

        public static final String LASTACTIVITYIMPORTDATE = "lastActivityImportDate";

        public static final String TEACHERGRADE = "teacherGrade";

        public static final String EVALUATIONMONTHS = "evaluationMonths";

        public static final String CALCQUALGRADEFORMULAID = "calcQualGradeFormulaId";

        public static final String BUSINESSUID = "businessUid";

        public static final String FINALREVIEWDATE = "finalReviewDate";

        public static final String FINALREVIEWMINUTE = "finalReviewMinute";

        public static final String HOMOLOGATIONDATE = "homologationDate";

        /**
         * Builds a fresh list on each call, in declaration order with id first, so a caller may
         * modify the result without affecting anyone else.
         */
        public static List<String> values() {
            ArrayList<String> list = new ArrayList<String>();
            list.add(ID);
            list.add(COMMENTS);
            list.add(GRADE);
            list.add(REPORTINSTANCEID);
            list.add(LASTACTIVITYIMPORTDATE);
            list.add(TEACHERGRADE);
            list.add(EVALUATIONMONTHS);
            list.add(CALCQUALGRADEFORMULAID);
            list.add(BUSINESSUID);
            list.add(FINALREVIEWDATE);
            list.add(FINALREVIEWMINUTE);
            list.add(HOMOLOGATIONDATE);
            return list;
        }
    }

    /**
     * One shared definitions object for every instance; getDefinitions and getDataSetInstance both
     * hand out this same reference.
     */
    public static TeacherProcessFieldAttributes FieldAttributes = new TeacherProcessFieldAttributes();

    /**
     * Instance-level access to the static definitions, as the data-set interface requires.
     */
    public TeacherProcessFieldAttributes getDefinitions() {
        return FieldAttributes;
    }

    /**
     * Inner class bound to an owning TeacherProcess that carries a property path. Association
     * methods extend the path into the related type's own Relations, and the String methods return
     * the full path to a column of this type.
     */
    public class Relations extends AbstractRelations {

        /**
         * FK() passes a null path here to mark the root of a chain.
         */
        public Relations(String path) {
            super(TeacherProcess.this, path);
        }

        /**
         * Each association method creates a throwaway instance of the target type only because
         * that type's inner Relations needs an enclosing object, and passes the path extended with
         * the property name. For example, FK().teacher() yields a Teacher Relations rooted at
         * teacher, from which the chain can continue.
         */
        public ProcessState.Relations processState() {
            ProcessState obj = new ProcessState();
            return obj.new Relations(buildPath("processState"));
        }

        public QualitativeGrade.Relations qualitativeGrade() {
            QualitativeGrade obj = new QualitativeGrade();
            return obj.new Relations(buildPath("qualitativeGrade"));
        }

        public ProcessSignalling.Relations processSignalling() {
            ProcessSignalling obj = new ProcessSignalling();
            return obj.new Relations(buildPath("processSignalling"));
        }

        public EvaluationProcessGroup.Relations evaluationProcessGroup() {
            EvaluationProcessGroup obj = new EvaluationProcessGroup();
            return obj.new Relations(buildPath("evaluationProcessGroup"));
        }

        public Profile.Relations profile() {
            Profile obj = new Profile();
            return obj.new Relations(buildPath("profile"));
        }

        public Teacher.Relations teacher() {
            Teacher obj = new Teacher();
            return obj.new Relations(buildPath("teacher"));
        }

        /**
         * To-many properties are navigated exactly like single references, using the plural
         * property name as it appears in the field list.
         */
        public TeacherProcessActivity.Relations teacherProcessActivities() {
            TeacherProcessActivity obj = new TeacherProcessActivity();
            return obj.new Relations(buildPath("teacherProcessActivities"));
        }

        public TeacherProcessComment.Relations teacherProcessComments() {
            TeacherProcessComment obj = new TeacherProcessComment();
            return obj.new Relations(buildPath("teacherProcessComments"));
        }

        public TeacherProcessHistory.Relations teacherProcessHistories() {
            TeacherProcessHistory obj = new TeacherProcessHistory();
            return obj.new Relations(buildPath("teacherProcessHistories"));
        }

        public TeacherProcessCriterion.Relations teacherProcessCriterions() {
            TeacherProcessCriterion obj = new TeacherProcessCriterion();
            return obj.new Relations(buildPath("teacherProcessCriterions"));
        }

        public TeacherProcessFile.Relations teacherProcessFiles() {
            TeacherProcessFile obj = new TeacherProcessFile();
            return obj.new Relations(buildPath("teacherProcessFiles"));
        }

        public TeacherProcessEvaluator.Relations teacherProcessEvaluators() {
            TeacherProcessEvaluator obj = new TeacherProcessEvaluator();
            return obj.new Relations(buildPath("teacherProcessEvaluators"));
        }

        /**
         * These mirror the Fields constants but prefix them with the path accumulated so far. The
         * strings must stay in step with the names matched by getAttributeNoGraphNavigation and
         * setAttribute.
         */
        public String ID() {
            return buildPath("id");
        }

        public String COMMENTS() {
            return buildPath("comments");
        }

        public String GRADE() {
            return buildPath("grade");
        }

        public String REPORTINSTANCEID() {
            return buildPath("reportInstanceId");
        }

        public String LASTACTIVITYIMPORTDATE() {
            return buildPath("lastActivityImportDate");
        }

        public String TEACHERGRADE() {
            return buildPath("teacherGrade");
        }

        public String EVALUATIONMONTHS() {
            return buildPath("evaluationMonths");
        }

        public String CALCQUALGRADEFORMULAID() {
            return buildPath("calcQualGradeFormulaId");
        }

        public String BUSINESSUID() {
            return buildPath("businessUid");
        }

        public String FINALREVIEWDATE() {
            return buildPath("finalReviewDate");
        }

        public String FINALREVIEWMINUTE() {
            return buildPath("finalReviewMinute");
        }

        public String HOMOLOGATIONDATE() {
            return buildPath("homologationDate");
        }
    }

    /**
     * Exists only so the static FK() has an enclosing object from which to create the inner
     * Relations class.
     */
    private static TeacherProcess dummyObj = new TeacherProcess();

    /**
     * Starting point for path building, as in FK().ID() or FK().profile(); each call returns a new
     * Relations object.
     */
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level form of getDataSetInstance; each call builds a new data set.
     */
    public HibernateDataSet<TeacherProcess> getDataSet() {
        return getDataSetInstance();
    }

    /**
     * Builds a new data set on every call, with no caching, from the ADOC factory, the key list
     * joined as "id" and the shared field attributes. getInstance relies on this for loading by
     * id.
     */
    public static HibernateDataSet<TeacherProcess> getDataSetInstance() {
        return new HibernateDataSet<TeacherProcess>(TeacherProcess.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /* Class attributes */
    private Long id;

    /**
     * Many-to-one references. The *Id getters read their keys, and the *FromId setters replace the
     * references from a key.
     */
    private ProcessState processState;

    private QualitativeGrade qualitativeGrade;

    private ProcessSignalling processSignalling;

    private EvaluationProcessGroup evaluationProcessGroup;

    private Profile profile;

    private Teacher teacher;

    private String comments;

    private BigDecimal grade;

    private Long reportInstanceId;

    /**
     * Unlike the two Date columns below, this Timestamp goes to and from text through toString and
     * Timestamp.valueOf rather than DateUtils.
     */
    private Timestamp lastActivityImportDate;

    private BigDecimal teacherGrade;

    private Long evaluationMonths;

    private Long calcQualGradeFormulaId;

    private String businessUid;

    /**
     * One of the two Date columns converted through DateUtils in getAttributeAsString and
     * setAttributeFromString.
     */
    private Date finalReviewDate;

    private String finalReviewMinute;

    private Date homologationDate;

    /**
     * Each to-many set starts empty with zero initial capacity, so a bean made by the no-argument
     * constructor never returns null from these getters. The full constructor and setAttribute can
     * still replace a set with whatever is passed, null included.
     */
    private Set<TeacherProcessActivity> teacherProcessActivities = new HashSet<TeacherProcessActivity>(0);

    private Set<TeacherProcessComment> teacherProcessComments = new HashSet<TeacherProcessComment>(0);

    private Set<TeacherProcessHistory> teacherProcessHistories = new HashSet<TeacherProcessHistory>(0);

    private Set<TeacherProcessCriterion> teacherProcessCriterions = new HashSet<TeacherProcessCriterion>(0);

    private Set<TeacherProcessFile> teacherProcessFiles = new HashSet<TeacherProcessFile>(0);

    private Set<TeacherProcessEvaluator> teacherProcessEvaluators = new HashSet<TeacherProcessEvaluator>(0);

    /**
     * Matches the name case-insensitively, so "GRADE" and "grade" both return grade. It returns
     * the field itself, not a copy, so adding to a returned set changes this entity's collection.
     * An unknown name yields null, which cannot be told apart from a property whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {

        if ("id".equalsIgnoreCase(attributeName)) {
            return this.id;
        }

        if ("processState".equalsIgnoreCase(attributeName)) {
            return this.processState;
        }

        if ("qualitativeGrade".equalsIgnoreCase(attributeName)) {
            return this.qualitativeGrade;
        }

        if ("processSignalling".equalsIgnoreCase(attributeName)) {
            return this.processSignalling;
        }

        if ("evaluationProcessGroup".equalsIgnoreCase(attributeName)) {
            return this.evaluationProcessGroup;
        }

        if ("profile".equalsIgnoreCase(attributeName)) {
            return this.profile;
        }

        if ("teacher".equalsIgnoreCase(attributeName)) {
            return this.teacher;
        }

        if ("comments".equalsIgnoreCase(attributeName)) {
            return this.comments;
        }

        if ("grade".equalsIgnoreCase(attributeName)) {
            return this.grade;
        }

        if ("reportInstanceId".equalsIgnoreCase(attributeName)) {
            return this.reportInstanceId;
        }

        if ("lastActivityImportDate".equalsIgnoreCase(attributeName)) {
            return this.lastActivityImportDate;
        }

        if ("teacherGrade".equalsIgnoreCase(attributeName)) {
            return this.teacherGrade;
        }

        if ("evaluationMonths".equalsIgnoreCase(attributeName)) {
            return this.evaluationMonths;
        }

        if ("calcQualGradeFormulaId".equalsIgnoreCase(attributeName)) {
            return this.calcQualGradeFormulaId;
        }

        if ("businessUid".equalsIgnoreCase(attributeName)) {
            return this.businessUid;
        }

        if ("finalReviewDate".equalsIgnoreCase(attributeName)) {
            return this.finalReviewDate;
        }

        if ("finalReviewMinute".equalsIgnoreCase(attributeName)) {
            return this.finalReviewMinute;
        }

        if ("homologationDate".equalsIgnoreCase(attributeName)) {
            return this.homologationDate;
        }

        if ("teacherProcessActivities".equalsIgnoreCase(attributeName)) {
            return this.teacherProcessActivities;
        }

        if ("teacherProcessComments".equalsIgnoreCase(attributeName)) {
            return this.teacherProcessComments;
        }

        if ("teacherProcessHistories".equalsIgnoreCase(attributeName)) {
            return this.teacherProcessHistories;
        }

        if ("teacherProcessCriterions".equalsIgnoreCase(attributeName)) {
            return this.teacherProcessCriterions;
        }

        if ("teacherProcessFiles".equalsIgnoreCase(attributeName)) {
            return this.teacherProcessFiles;
        }

        if ("teacherProcessEvaluators".equalsIgnoreCase(attributeName)) {
            return this.teacherProcessEvaluators;
        }

        return null;
    }

    /**
     * Assigns by name with a cast, so a value of the wrong type throws ClassCastException. For the
     * sets the cast is unchecked, and a wrong element type only surfaces later when elements are
     * read. The tests are separate ifs, but the names are distinct, so at most one branch runs,
     * and an unknown name changes nothing.
     */
    @SuppressWarnings("unchecked")
    public void setAttribute(String attributeName, Object attributeValue) {

        if ("id".equalsIgnoreCase(attributeName)) {
            this.id = (Long) attributeValue;
        }

        if ("processState".equalsIgnoreCase(attributeName)) {
            this.processState = (ProcessState) attributeValue;
        }

        if ("qualitativeGrade".equalsIgnoreCase(attributeName)) {
            this.qualitativeGrade = (QualitativeGrade) attributeValue;
        }

        if ("processSignalling".equalsIgnoreCase(attributeName)) {
            this.processSignalling = (ProcessSignalling) attributeValue;
        }

        if ("evaluationProcessGroup".equalsIgnoreCase(attributeName)) {
            this.evaluationProcessGroup = (EvaluationProcessGroup) attributeValue;
        }

        if ("profile".equalsIgnoreCase(attributeName)) {
            this.profile = (Profile) attributeValue;
        }

        if ("teacher".equalsIgnoreCase(attributeName)) {
            this.teacher = (Teacher) attributeValue;
        }

        if ("comments".equalsIgnoreCase(attributeName)) {
            this.comments = (String) attributeValue;
        }

        if ("grade".equalsIgnoreCase(attributeName)) {
            this.grade = (BigDecimal) attributeValue;
        }

        if ("reportInstanceId".equalsIgnoreCase(attributeName)) {
            this.reportInstanceId = (Long) attributeValue;
        }

        if ("lastActivityImportDate".equalsIgnoreCase(attributeName)) {
            this.lastActivityImportDate = (Timestamp) attributeValue;
        }

        if ("teacherGrade".equalsIgnoreCase(attributeName)) {
            this.teacherGrade = (BigDecimal) attributeValue;
        }

        if ("evaluationMonths".equalsIgnoreCase(attributeName)) {
            this.evaluationMonths = (Long) attributeValue;
        }

        if ("calcQualGradeFormulaId".equalsIgnoreCase(attributeName)) {
            this.calcQualGradeFormulaId = (Long) attributeValue;
        }

        if ("businessUid".equalsIgnoreCase(attributeName)) {
            this.businessUid = (String) attributeValue;
        }

        if ("finalReviewDate".equalsIgnoreCase(attributeName)) {
            this.finalReviewDate = (Date) attributeValue;
        }

        if ("finalReviewMinute".equalsIgnoreCase(attributeName)) {
            this.finalReviewMinute = (String) attributeValue;
        }

        if ("homologationDate".equalsIgnoreCase(attributeName)) {
            this.homologationDate = (Date) attributeValue;
        }

        if ("teacherProcessActivities".equalsIgnoreCase(attributeName)) {
            this.teacherProcessActivities = (Set<TeacherProcessActivity>) attributeValue;
        }

        if ("teacherProcessComments".equalsIgnoreCase(attributeName)) {
            this.teacherProcessComments = (Set<TeacherProcessComment>) attributeValue;
        }

        if ("teacherProcessHistories".equalsIgnoreCase(attributeName)) {
            this.teacherProcessHistories = (Set<TeacherProcessHistory>) attributeValue;
        }

        if ("teacherProcessCriterions".equalsIgnoreCase(attributeName)) {
            this.teacherProcessCriterions = (Set<TeacherProcessCriterion>) attributeValue;
        }

        if ("teacherProcessFiles".equalsIgnoreCase(attributeName)) {
            this.teacherProcessFiles = (Set<TeacherProcessFile>) attributeValue;
        }

        if ("teacherProcessEvaluators".equalsIgnoreCase(attributeName)) {
            this.teacherProcessEvaluators = (Set<TeacherProcessEvaluator>) attributeValue;
        }
    }

    /**
     * Built lazily once and then shared: getPKFieldList returns this same list object to every
     * caller.
     */
    private static List<String> pkFieldList;

    /**
     * Synchronized so that concurrent first calls cannot each build a list; after that it only
     * returns the cached reference.
     */
    public static synchronized List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, placing no separator before the first. With the single key
     * "id" the result is "id".
     */
    public static String getPKFieldListAsString() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0) {
                buffer.append(",");
            }
            buffer.append(getPKFieldList().get(i));
        }
        return buffer.toString();
    }

    /**
     * Delegates to a static method of the field-attributes class rather than to the
     * FieldAttributes instance.
     */
    public String getDescriptionField() {
        return TeacherProcessFieldAttributes.getDescriptionField();
    }

    public List<String> getPKFields() {
        return TeacherProcess.getPKFieldList();
    }

    /**
     * False for this type, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return TeacherProcess.getPKFieldList().size() > 1;
    }

    /**
     * attributeName must be non-null, because the first test calls a method on it. The six
     * foreign-key paths are tried first, and each returns the related row's id as text, or null
     * when the reference or its id is absent. Any other dotted name goes to the inherited
     * bean-path parser, and a plain name goes through getAttribute.
     */
    public String getAttributeAsString(String attributeName) {

        // The prefix test lowercases both sides, so "processstate.ID.x" matches because it
        // lowercases to a string starting with "processstate.id.". Whatever follows the prefix is
        // not used.
        if (attributeName.equalsIgnoreCase("ProcessState.id") || attributeName.toLowerCase().startsWith("ProcessState.id.".toLowerCase())) {
            return this.processState != null && this.processState.getId() != null ? this.processState.getId().toString() : null;
        }

        if (attributeName.equalsIgnoreCase("QualitativeGrade.id") || attributeName.toLowerCase().startsWith("QualitativeGrade.id.".toLowerCase())) {
            return this.qualitativeGrade != null && this.qualitativeGrade.getId() != null ? this.qualitativeGrade.getId().toString() : null;
        }

        if (attributeName.equalsIgnoreCase("ProcessSignalling.id") || attributeName.toLowerCase().startsWith("ProcessSignalling.id.".toLowerCase())) {
            return this.processSignalling != null && this.processSignalling.getId() != null ? this.processSignalling.getId().toString() : null;
        }

        if (attributeName.equalsIgnoreCase("EvaluationProcessGroup.id") || attributeName.toLowerCase().startsWith("EvaluationProcessGroup.id.".toLowerCase())) {
            return this.evaluationProcessGroup != null && this.evaluationProcessGroup.getId() != null ? this.evaluationProcessGroup.getId().toString() : null;
        }

        if (attributeName.equalsIgnoreCase("Profile.id") || attributeName.toLowerCase().startsWith("Profile.id.".toLowerCase())) {
            return this.profile != null && this.profile.getId() != null ? this.profile.getId().toString() : null;
        }

        if (attributeName.equalsIgnoreCase("Teacher.id") || attributeName.toLowerCase().startsWith("Teacher.id.".toLowerCase())) {
            return this.teacher != null && this.teacher.getId() != null ? this.teacher.getId().toString() : null;
        }

        // Reached only after the six key paths, so those never go through the generic path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        } else {
            Object value = getAttribute(attributeName);
            // A null plain attribute becomes an empty string, unlike the key paths above, which
            // return null.
            if (value == null) {
                return "";
            }
            // The two Date columns are formatted with DateUtils so that setAttributeFromString can
            // read the text back with the matching DateUtils parser.
            if ("finalReviewDate".equalsIgnoreCase(attributeName)) {
                return DateUtils.simpleDateToString((Date) value);
            }
            if ("homologationDate".equalsIgnoreCase(attributeName)) {
                return DateUtils.simpleDateToString((Date) value);
            }
            // Everything else, lastActivityImportDate included, uses toString and then trim. A
            // Timestamp prints in JDBC escape form, which Timestamp.valueOf accepts on the way
            // back. A BigDecimal grade of 12.50 comes out as "12.50", and surrounding blanks in
            // comments are removed.
            return value.toString().trim();
        }
    }

    /**
     * Hibernate needs a no-argument constructor to instantiate entities, and FK() and Relations
     * use it for throwaway objects. It leaves id null and every set empty.
     */
    public TeacherProcess() {
    }

    /**
     * Sets every property except id, which stays null until it is assigned. The sets are stored as
     * passed, not copied, and a null argument replaces the empty default.
     */
    public TeacherProcess(ProcessState processState, QualitativeGrade qualitativeGrade, ProcessSignalling processSignalling, EvaluationProcessGroup evaluationProcessGroup, Profile profile, Teacher teacher, String comments, BigDecimal grade, Long reportInstanceId, Timestamp lastActivityImportDate, BigDecimal teacherGrade, Long evaluationMonths, Long calcQualGradeFormulaId, String businessUid, Date finalReviewDate, String finalReviewMinute, Date homologationDate, Set<TeacherProcessActivity> teacherProcessActivities, Set<TeacherProcessComment> teacherProcessComments, Set<TeacherProcessHistory> teacherProcessHistories, Set<TeacherProcessCriterion> teacherProcessCriterions, Set<TeacherProcessFile> teacherProcessFiles, Set<TeacherProcessEvaluator> teacherProcessEvaluators) {
        this.processState = processState;
        this.qualitativeGrade = qualitativeGrade;
        this.processSignalling = processSignalling;
        this.evaluationProcessGroup = evaluationProcessGroup;
        this.profile = profile;
        this.teacher = teacher;
        this.comments = comments;
        this.grade = grade;
        this.reportInstanceId = reportInstanceId;
        this.lastActivityImportDate = lastActivityImportDate;
        this.teacherGrade = teacherGrade;
        this.evaluationMonths = evaluationMonths;
        this.calcQualGradeFormulaId = calcQualGradeFormulaId;
        this.businessUid = businessUid;
        this.finalReviewDate = finalReviewDate;
        this.finalReviewMinute = finalReviewMinute;
        this.homologationDate = homologationDate;
        this.teacherProcessActivities = teacherProcessActivities;
        this.teacherProcessComments = teacherProcessComments;
        this.teacherProcessHistories = teacherProcessHistories;
        this.teacherProcessCriterions = teacherProcessCriterions;
        this.teacherProcessFiles = teacherProcessFiles;
        this.teacherProcessEvaluators = teacherProcessEvaluators;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Each setter returns this so calls can chain, e.g. new
     * TeacherProcess().setId(5L).setGrade(g).
     */
    public TeacherProcess setId(Long id) {
        this.id = id;
        return this;
    }

    public ProcessState getProcessState() {
        return this.processState;
    }

    public TeacherProcess setProcessState(ProcessState processState) {
        this.processState = processState;
        return this;
    }

    public QualitativeGrade getQualitativeGrade() {
        return this.qualitativeGrade;
    }

    public TeacherProcess setQualitativeGrade(QualitativeGrade qualitativeGrade) {
        this.qualitativeGrade = qualitativeGrade;
        return this;
    }

    public ProcessSignalling getProcessSignalling() {
        return this.processSignalling;
    }

    public TeacherProcess setProcessSignalling(ProcessSignalling processSignalling) {
        this.processSignalling = processSignalling;
        return this;
    }

    public EvaluationProcessGroup getEvaluationProcessGroup() {
        return this.evaluationProcessGroup;
    }

    public TeacherProcess setEvaluationProcessGroup(EvaluationProcessGroup evaluationProcessGroup) {
        this.evaluationProcessGroup = evaluationProcessGroup;
        return this;
    }

    public Profile getProfile() {
        return this.profile;
    }

    public TeacherProcess setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    public Teacher getTeacher() {
        return this.teacher;
    }

    public TeacherProcess setTeacher(Teacher teacher) {
        this.teacher = teacher;
        return this;
    }

    public String getComments() {
        return this.comments;
    }

    public TeacherProcess setComments(String comments) {
        this.comments = comments;
        return this;
    }

    public BigDecimal getGrade() {
        return this.grade;
    }

    public TeacherProcess setGrade(BigDecimal grade) {
        this.grade = grade;
        return this;
    }

    public Long getReportInstanceId() {
        return this.reportInstanceId;
    }

    public TeacherProcess setReportInstanceId(Long reportInstanceId) {
        this.reportInstanceId = reportInstanceId;
        return this;
    }

    public Timestamp getLastActivityImportDate() {
        return this.lastActivityImportDate;
    }

    public TeacherProcess setLastActivityImportDate(Timestamp lastActivityImportDate) {
        this.lastActivityImportDate = lastActivityImportDate;
        return this;
    }

    public BigDecimal getTeacherGrade() {
        return this.teacherGrade;
    }

    public TeacherProcess setTeacherGrade(BigDecimal teacherGrade) {
        this.teacherGrade = teacherGrade;
        return this;
    }

    public Long getEvaluationMonths() {
        return this.evaluationMonths;
    }

    public TeacherProcess setEvaluationMonths(Long evaluationMonths) {
        this.evaluationMonths = evaluationMonths;
        return this;
    }

    public Long getCalcQualGradeFormulaId() {
        return this.calcQualGradeFormulaId;
    }

    public TeacherProcess setCalcQualGradeFormulaId(Long calcQualGradeFormulaId) {
        this.calcQualGradeFormulaId = calcQualGradeFormulaId;
        return this;
    }

    public String getBusinessUid() {
        return this.businessUid;
    }

    public TeacherProcess setBusinessUid(String businessUid) {
        this.businessUid = businessUid;
        return this;
    }

    public Date getFinalReviewDate() {
        return this.finalReviewDate;
    }

    public TeacherProcess setFinalReviewDate(Date finalReviewDate) {
        this.finalReviewDate = finalReviewDate;
        return this;
    }

    public String getFinalReviewMinute() {
        return this.finalReviewMinute;
    }

    public TeacherProcess setFinalReviewMinute(String finalReviewMinute) {
        this.finalReviewMinute = finalReviewMinute;
        return this;
    }

    public Date getHomologationDate() {
        return this.homologationDate;
    }

    public TeacherProcess setHomologationDate(Date homologationDate) {
        this.homologationDate = homologationDate;
        return this;
    }

    /**
     * Returns the live set, so changes made through it are changes to this entity.
     */
    public Set<TeacherProcessActivity> getTeacherProcessActivities() {
        return this.teacherProcessActivities;
    }

    public TeacherProcess setTeacherProcessActivities(Set<TeacherProcessActivity> teacherProcessActivities) {
        this.teacherProcessActivities = teacherProcessActivities;
        return this;
    }

    public Set<TeacherProcessComment> getTeacherProcessComments() {
        return this.teacherProcessComments;
    }

    public TeacherProcess setTeacherProcessComments(Set<TeacherProcessComment> teacherProcessComments) {
        this.teacherProcessComments = teacherProcessComments;
        return this;
    }

    public Set<TeacherProcessHistory> getTeacherProcessHistories() {
        return this.teacherProcessHistories;
    }

    public TeacherProcess setTeacherProcessHistories(Set<TeacherProcessHistory> teacherProcessHistories) {
        this.teacherProcessHistories = teacherProcessHistories;
        return this;
    }

    public Set<TeacherProcessCriterion> getTeacherProcessCriterions() {
        return this.teacherProcessCriterions;
    }

    public TeacherProcess setTeacherProcessCriterions(Set<TeacherProcessCriterion> teacherProcessCriterions) {
        this.teacherProcessCriterions = teacherProcessCriterions;
        return this;
    }

    public Set<TeacherProcessFile> getTeacherProcessFiles() {
        return this.teacherProcessFiles;
    }

    public TeacherProcess setTeacherProcessFiles(Set<TeacherProcessFile> teacherProcessFiles) {
        this.teacherProcessFiles = teacherProcessFiles;
        return this;
    }

    public Set<TeacherProcessEvaluator> getTeacherProcessEvaluators() {
        return this.teacherProcessEvaluators;
    }

    public TeacherProcess setTeacherProcessEvaluators(Set<TeacherProcessEvaluator> teacherProcessEvaluators) {
        this.teacherProcessEvaluators = teacherProcessEvaluators;
        return this;
    }

    /* Foreign Key getters and setters */
    @JSONIgnore
    public Long getProcessStateId() {
        // Returns null both when there is no reference and when the reference has no id yet.
        if (this.processState == null) {
            return null;
        } else {
            return this.processState.getId();
        }
    }

    /**
     * Both null and -1 mean no reference and clear the field. Any other id gets a reference from
     * ProcessState.getProxy, e.g. id 7 assigns ProcessState.getProxy(7), while -1 leaves
     * processState null.
     */
    public TeacherProcess setProcessStateProxyFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.processState = ProcessState.getProxy(id);
        } else {
            this.processState = null;
        }
        return this;
    }

    /**
     * Same sentinel rules as the proxy setter, but resolves the id through
     * ProcessState.getInstance instead.
     */
    public TeacherProcess setProcessStateInstanceFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.processState = ProcessState.getInstance(id);
        } else {
            this.processState = null;
        }
        return this;
    }

    @JSONIgnore
    public Long getQualitativeGradeId() {
        if (this.qualitativeGrade == null) {
            return null;
        } else {
            return this.qualitativeGrade.getId();
        }
    }

    /**
     * Same pattern as processState: null or -1 clears the reference, and any other id resolves
     * through QualitativeGrade.getProxy.
     */
    public TeacherProcess setQualitativeGradeProxyFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.qualitativeGrade = QualitativeGrade.getProxy(id);
        } else {
            this.qualitativeGrade = null;
        }
        return this;
    }

    /**
     * As above, but resolves through QualitativeGrade.getInstance.
     */
    public TeacherProcess setQualitativeGradeInstanceFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.qualitativeGrade = QualitativeGrade.getInstance(id);
        } else {
            this.qualitativeGrade = null;
        }
        return this;
    }

    @JSONIgnore
    public Long getProcessSignallingId() {
        if (this.processSignalling == null) {
            return null;
        } else {
            return this.processSignalling.getId();
        }
    }

    /**
     * null or -1 clears processSignalling; any other id becomes ProcessSignalling.getProxy(id).
     */
    public TeacherProcess setProcessSignallingProxyFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.processSignalling = ProcessSignalling.getProxy(id);
        } else {
            this.processSignalling = null;
        }
        return this;
    }

    /**
     * Same sentinels, resolving through ProcessSignalling.getInstance.
     */
    public TeacherProcess setProcessSignallingInstanceFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.processSignalling = ProcessSignalling.getInstance(id);
        } else {
            this.processSignalling = null;
        }
        return this;
    }

    @JSONIgnore
    public Long getEvaluationProcessGroupId() {
        if (this.evaluationProcessGroup == null) {
            return null;
        } else {
            return this.evaluationProcessGroup.getId();
        }
    }

    /**
     * null or -1 clears evaluationProcessGroup; any other id becomes
     * EvaluationProcessGroup.getProxy(id).
     */
    public TeacherProcess setEvaluationProcessGroupProxyFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.evaluationProcessGroup = EvaluationProcessGroup.getProxy(id);
        } else {
            this.evaluationProcessGroup = null;
        }
        return this;
    }

    /**
     * Same sentinels, resolving through EvaluationProcessGroup.getInstance.
     */
    public TeacherProcess setEvaluationProcessGroupInstanceFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.evaluationProcessGroup = EvaluationProcessGroup.getInstance(id);
        } else {
            this.evaluationProcessGroup = null;
        }
        return this;
    }

    @JSONIgnore
    public Long getProfileId() {
        if (this.profile == null) {
            return null;
        } else {
            return this.profile.getId();
        }
    }

    /**
     * null or -1 clears profile; any other id becomes Profile.getProxy(id).
     */
    public TeacherProcess setProfileProxyFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.profile = Profile.getProxy(id);
        } else {
            this.profile = null;
        }
        return this;
    }

    /**
     * Same sentinels, resolving through Profile.getInstance.
     */
    public TeacherProcess setProfileInstanceFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.profile = Profile.getInstance(id);
        } else {
            this.profile = null;
        }
        return this;
    }

    @JSONIgnore
    public Long getTeacherId() {
        if (this.teacher == null) {
            return null;
        } else {
            return this.teacher.getId();
        }
    }

    /**
     * null or -1 clears teacher; any other id becomes Teacher.getProxy(id).
     */
    public TeacherProcess setTeacherProxyFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.teacher = Teacher.getProxy(id);
        } else {
            this.teacher = null;
        }
        return this;
    }

    /**
     * Same sentinels, resolving through Teacher.getInstance.
     */
    public TeacherProcess setTeacherInstanceFromId(Long id) {
        if (id != null && !id.equals(-1L)) {
            this.teacher = Teacher.getInstance(id);
        } else {
            this.teacher = null;
        }
        return this;
    }

    /**
     * After the class name and hashCode in hex, lists only the twelve scalar columns and never the
     * associations or sets. A null value prints inside the quotes, e.g. grade='null'.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("id").append("='").append(getId()).append("' ");
        buffer.append("comments").append("='").append(getComments()).append("' ");
        buffer.append("grade").append("='").append(getGrade()).append("' ");
        buffer.append("reportInstanceId").append("='").append(getReportInstanceId()).append("' ");
        buffer.append("lastActivityImportDate").append("='").append(getLastActivityImportDate()).append("' ");
        buffer.append("teacherGrade").append("='").append(getTeacherGrade()).append("' ");
        buffer.append("evaluationMonths").append("='").append(getEvaluationMonths()).append("' ");
        buffer.append("calcQualGradeFormulaId").append("='").append(getCalcQualGradeFormulaId()).append("' ");
        buffer.append("businessUid").append("='").append(getBusinessUid()).append("' ");
        buffer.append("finalReviewDate").append("='").append(getFinalReviewDate()).append("' ");
        buffer.append("finalReviewMinute").append("='").append(getFinalReviewMinute()).append("' ");
        buffer.append("homologationDate").append("='").append(getHomologationDate()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, so a match needs equal hashCode values as well as every scalar
     * column rendering the same; associations and sets play no part. This overload takes a
     * TeacherProcess, and other must be non-null.
     */
    public boolean equals(TeacherProcess other) {
        return this.toString().equals(other.toString());
    }

    /**
     * Only the twelve scalar columns can be set from text, and association and collection names
     * are ignored. null or empty text clears the numeric and date columns, while comments,
     * businessUid and finalReviewMinute store the text as given, empty string included.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {

        if ("id".equalsIgnoreCase(attributeName)) {
            // Long.valueOf throws NumberFormatException for text such as "abc" or "1.5". No
            // trimming is done, so " 5" fails as well.
            this.id = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
        }

        if ("comments".equalsIgnoreCase(attributeName)) {
            this.comments = attributeValue;
        }

        if ("grade".equalsIgnoreCase(attributeName)) {
            // BigDecimal keeps the scale as written, so "12.50" gives scale 2 and "12.5" gives
            // scale 1; malformed text throws NumberFormatException.
            this.grade = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
        }

        if ("reportInstanceId".equalsIgnoreCase(attributeName)) {
            this.reportInstanceId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
        }

        if ("lastActivityImportDate".equalsIgnoreCase(attributeName)) {
            // Timestamp.valueOf expects the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
            // throws IllegalArgumentException otherwise. That is the form getAttributeAsString
            // produces for this column.
            this.lastActivityImportDate = attributeValue != null && !"".equals(attributeValue) ? Timestamp.valueOf(attributeValue) : null;
        }

        if ("teacherGrade".equalsIgnoreCase(attributeName)) {
            this.teacherGrade = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
        }

        if ("evaluationMonths".equalsIgnoreCase(attributeName)) {
            this.evaluationMonths = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
        }

        if ("calcQualGradeFormulaId".equalsIgnoreCase(attributeName)) {
            this.calcQualGradeFormulaId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
        }

        if ("businessUid".equalsIgnoreCase(attributeName)) {
            this.businessUid = attributeValue;
        }

        if ("finalReviewDate".equalsIgnoreCase(attributeName)) {
            // If DateUtils cannot parse the text, the ParseException is caught and the field keeps
            // its previous value rather than becoming null.
            try {
                this.finalReviewDate = (attributeValue != null && !"".equals(attributeValue)) ? DateUtils.stringToSimpleDate(attributeValue) : null;
            } catch (ParseException e) {
            }
        }

        if ("finalReviewMinute".equalsIgnoreCase(attributeName)) {
            this.finalReviewMinute = attributeValue;
        }

        if ("homologationDate".equalsIgnoreCase(attributeName)) {
            // Same handling as finalReviewDate: empty text clears the date, and unparseable text
            // leaves the old date in place.
            try {
                this.homologationDate = (attributeValue != null && !"".equals(attributeValue)) ? DateUtils.stringToSimpleDate(attributeValue) : null;
            } catch (ParseException e) {
            }
        }
    }

    public Session getSession() {
        // Returns the ADOC factory's context-bound session without starting a transaction, so any
        // transaction around its use is up to the caller.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load returns a proxy and may not query the database. A missing row only shows
     * up, as an ObjectNotFoundException, when the proxy is first initialized. The caller supplies
     * both the session and its transaction.
     */
    public static TeacherProcess getProxy(Session session, Long id) {
        if (id != null) {
            return (TeacherProcess) session.load(TeacherProcess.class, id);
        } else {
            return null;
        }
    }

    /**
     * Same as the session variant, but uses the current ADOC session and wraps the load in its own
     * transaction when none is active.
     */
    public static TeacherProcess getProxy(Long id) {
        if (id != null) {
            Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
            // Remembers whether a transaction was already running, so only a transaction begun
            // here is committed; an outer transaction is left for its owner to finish.
            boolean wasActive = session.getTransaction().isActive();
            if (!wasActive)
                session.beginTransaction();
            TeacherProcess result = (TeacherProcess) session.load(TeacherProcess.class, id);
            if (!wasActive)
                session.getTransaction().commit();
            return result;
        } else {
            return null;
        }
    }

    /**
     * Hibernate's get, unlike load, queries at once and returns null when no row has that id.
     */
    public static TeacherProcess getInstanceForSession(Session session, Long id) {
        if (id != null) {
            return (TeacherProcess) session.get(TeacherProcess.class, id);
        } else {
            return null;
        }
    }

    /**
     * Loads through a new HibernateDataSet on the ADOC factory rather than through a caller's
     * session. A null id returns null without building a data set.
     */
    public static TeacherProcess getInstance(Long id) {
        if (id != null) {
            return (TeacherProcess) getDataSetInstance().get(id);
        } else {
            return null;
        }
    }
}
