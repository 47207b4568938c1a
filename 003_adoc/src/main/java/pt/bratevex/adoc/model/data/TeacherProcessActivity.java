/*
 * Hibernate entity for a teacher-process activity, holding an id, description and sourceId plus
 * links to an EvaluationProcessGroupCrit and a TeacherProcess. Generic code can read and write its
 * properties by name, build dotted property paths through the Relations inner class, and get its
 * primary-key metadata. Its static lookups reach the database through the session factory named by
 * SESSION_FACTORY_NAME, either directly on a Hibernate Session or through a HibernateDataSet.
 * getProxy(Long) starts and commits its own transaction only when none is already active on the
 * current session.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class TeacherProcessActivity extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TeacherProcessActivity> {

    /**
     * Every session and data-set lookup below reads this field at call time, so reassigning it
     * changes which session factory all later calls use.
     */
    public static String SESSION_FACTORY_NAME = "ADOC";

    /**
     * Lists only the scalar property names; the two associations are left out, and values builds a
     * new list on each call.
     */
    public static class Fields {
        public static final String ID = "id";
        public static final String DESCRIPTION = "description";
        public static final String SOURCEID = "sourceId";

        public static List<String> values() {
            ArrayList<String> fieldList = new ArrayList<String>();
            fieldList.add(ID);
            fieldList.add(DESCRIPTION);
            fieldList.add(SOURCEID);
            return fieldList;
        }
    }
    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set built
     * by getDataSetInstance.
     */
    public static TeacherProcessActivityFieldAttributes FieldAttributes = new TeacherProcessActivityFieldAttributes();

    @Override
    public TeacherProcessActivityFieldAttributes getDefinitions() {
        return FieldAttributes;
    }

    /**
     * Each method passes a property name to buildPath on this instance's path, so chained calls
     * such as FK().teacherProcess().ID() compose a path across the associations.
     */
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TeacherProcessActivity.this, currentPath);
        }

        public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrit() {
            // A throwaway instance is created only to act as the outer object of the associated
            // class's inner Relations.
            EvaluationProcessGroupCrit obj = new EvaluationProcessGroupCrit();
            return obj.new Relations(buildPath("evaluationProcessGroupCrit"));
        }

        public TeacherProcess.Relations teacherProcess() {
            TeacherProcess obj = new TeacherProcess();
            return obj.new Relations(buildPath("teacherProcess"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String DESCRIPTION() {
            return buildPath("description");
        }

        public String SOURCEID() {
            return buildPath("sourceId");
        }
    }

    /**
     * Exists only to serve as the outer instance that FK needs for creating Relations.
     */
    private static TeacherProcessActivity dummyObj = new TeacherProcessActivity();

    /**
     * Starts the path chain with a null current path, so it is the root for composed paths.
     */
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    @Override
    public HibernateDataSet<TeacherProcessActivity> getDataSet() {
        return getDataSetInstance();
    }

    /**
     * Builds a new data set on every call, keyed by the comma-joined primary-key list, which is
     * just "id".
     */
    public static HibernateDataSet<TeacherProcessActivity> getDataSetInstance() {
        return new HibernateDataSet<TeacherProcessActivity>(TeacherProcessActivity.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessActivity.getPKFieldListAsString(), TeacherProcessActivity.FieldAttributes);
    }

    /**
     * Name matching ignores case; an unknown name returns null, the same result as a known field
     * whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String fieldName) {
        if ("id".equalsIgnoreCase(fieldName)) {
            return this.id;
        }
        if ("evaluationProcessGroupCrit".equalsIgnoreCase(fieldName)) {
            return this.evaluationProcessGroupCrit;
        }
        if ("teacherProcess".equalsIgnoreCase(fieldName)) {
            return this.teacherProcess;
        }
        if ("description".equalsIgnoreCase(fieldName)) {
            return this.description;
        }
        if ("sourceId".equalsIgnoreCase(fieldName)) {
            return this.sourceId;
        }
        return null;
    }

    /**
     * Each check is a separate if, so an unknown name changes nothing; a value of the wrong type,
     * such as an Integer for id, throws ClassCastException at the cast.
     */
    public void setAttribute(String fieldName, Object value) {
        if ("id".equalsIgnoreCase(fieldName)) {
            this.id = (Long) value;
        }
        if ("evaluationProcessGroupCrit".equalsIgnoreCase(fieldName)) {
            this.evaluationProcessGroupCrit = (EvaluationProcessGroupCrit) value;
        }
        if ("teacherProcess".equalsIgnoreCase(fieldName)) {
            this.teacherProcess = (TeacherProcess) value;
        }
        if ("description".equalsIgnoreCase(fieldName)) {
            this.description = (String) value;
        }
        if ("sourceId".equalsIgnoreCase(fieldName)) {
            this.sourceId = (String) value;
        }
    }
    /**
     * Built lazily by the synchronized getter, so it is created once even with concurrent first
     * calls.
     */
    private static List<String> pkFieldList;

    /**
     * Callers receive this shared list itself, so any change they make to it alters
     * getPKFieldListAsString and isCompositePK for everyone.
     */
    public static synchronized List<String> getPKFieldList() {
        if (TeacherProcessActivity.pkFieldList == null) {
            TeacherProcessActivity.pkFieldList = new ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces; with only "id" in the list the result is
     * "id".
     */
    public static String getPKFieldListAsString() {
        StringBuffer pkFields = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0) {
                pkFields.append(",");
            }
            pkFields.append(getPKFieldList().get(i));
        }
        return pkFields.toString();
    }

    public String getDescriptionField() {
        return TeacherProcessActivity.FieldAttributes.getDescriptionField();
    }

    public List<String> getPKFields() {
        return getPKFieldList();
    }

    /**
     * With the single key "id" the size is 1, so this returns false.
     */
    public boolean isCompositePK() {
        return getPKFieldList().size() > 1;
    }

    @Override
    public String getAttributeAsString(String fieldName) {
        // A path to the linked object's id, or anything below it, is answered from the linked
        // object's getId without further navigation; a missing link or a missing id gives null
        // here, not the empty string that plain fields give.
        if ((fieldName.equalsIgnoreCase("EvaluationProcessGroupCrit.id")) || (fieldName.toLowerCase().startsWith("EvaluationProcessGroupCrit.id.".toLowerCase()))) {
            if (evaluationProcessGroupCrit == null) {
                return null;
            }
            if (evaluationProcessGroupCrit.getId() == null) {
                return null;
            }
            return evaluationProcessGroupCrit.getId().toString();
        } else if ((fieldName.equalsIgnoreCase("TeacherProcess.id")) || (fieldName.toLowerCase().startsWith("TeacherProcess.id.".toLowerCase()))) {
            if (teacherProcess == null) {
                return null;
            }
            if (teacherProcess.getId() == null) {
                return null;
            }
            return teacherProcess.getId().toString();
        } else if (fieldName.contains(".")) {
            return this.getAttributeAsStringParseBeanPath(fieldName);
        } else {
            // Plain names go through getAttribute; null becomes "" and other values are trimmed,
            // so " abc " gives "abc".
            Object value = this.getAttribute(fieldName);
            if (value == null) {
                return "";
            } else {
                return value.toString().trim();
            }
        }
    }
    // Fields	

    private Long id;
    /**
     * Association fields; they are exposed as ids through the *Id getters and set from ids by the
     * *FromId setters.
     */
    private EvaluationProcessGroupCrit evaluationProcessGroupCrit;
    private TeacherProcess teacherProcess;
    private String description;
    private String sourceId;

    // Constructors
    /**
     * default constructor
     */
    public TeacherProcessActivity() {
    }

    public TeacherProcessActivity(EvaluationProcessGroupCrit evaluationProcessGroupCrit, TeacherProcess teacherProcess, String description, String sourceId) {
        this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
        this.teacherProcess = teacherProcess;
        this.description = description;
        this.sourceId = sourceId;
    }

    public Long getId() {
        return this.id;
    }

    public TeacherProcessActivity setId(Long id) {
        this.id = id;
        return this;
    }

    public EvaluationProcessGroupCrit getEvaluationProcessGroupCrit() {
        return evaluationProcessGroupCrit;
    }

    public TeacherProcessActivity setEvaluationProcessGroupCrit(EvaluationProcessGroupCrit evaluationProcessGroupCrit) {
        this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
        return this;
    }

    public TeacherProcess getTeacherProcess() {
        return teacherProcess;
    }

    public TeacherProcessActivity setTeacherProcess(TeacherProcess teacherProcess) {
        this.teacherProcess = teacherProcess;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public TeacherProcessActivity setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public TeacherProcessActivity setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    /**
     * Returns null when no criterion is linked, otherwise the linked object's id.
     */
    @JSONIgnore
    public Long getEvaluationProcessGroupCritId() {
        if (this.evaluationProcessGroupCrit == null) {
            return null;
        }
        return this.evaluationProcessGroupCrit.getId();
    }

    /**
     * A null id or -1 clears the link; any other id is resolved through
     * EvaluationProcessGroupCrit.getProxy, while the Instance variant below uses getInstance.
     */
    public TeacherProcessActivity setEvaluationProcessGroupCritProxyFromId(Long id) {
        if ((id == null) || id.equals(-1L)) {
            this.evaluationProcessGroupCrit = null;
        } else {
            this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getProxy(id);
        }
        return this;
    }

    public TeacherProcessActivity setEvaluationProcessGroupCritInstanceFromId(Long id) {
        if ((id == null) || id.equals(-1L)) {
            this.evaluationProcessGroupCrit = null;
        } else {
            this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getInstance(id);
        }
        return this;
    }

    @JSONIgnore
    public Long getTeacherProcessId() {
        if (this.teacherProcess == null) {
            return null;
        }
        return this.teacherProcess.getId();
    }

    /**
     * Same rule as the criterion setters: null or -1 clears the link, other ids go to
     * TeacherProcess.getProxy here and TeacherProcess.getInstance in the next method.
     */
    public TeacherProcessActivity setTeacherProcessProxyFromId(Long id) {
        if ((id == null) || id.equals(-1L)) {
            this.teacherProcess = null;
        } else {
            this.teacherProcess = TeacherProcess.getProxy(id);
        }
        return this;
    }

    public TeacherProcessActivity setTeacherProcessInstanceFromId(Long id) {
        if ((id == null) || id.equals(-1L)) {
            this.teacherProcess = null;
        } else {
            this.teacherProcess = TeacherProcess.getInstance(id);
        }
        return this;
    }

    /**
     * Includes the identity hash code and only the scalar fields; the associations are not
     * printed.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("id").append("='").append(getId()).append("' ");
        buffer.append("description").append("='").append(getDescription()).append("' ");
        buffer.append("sourceId").append("='").append(getSourceId()).append("' ");
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * This overload takes a TeacherProcessActivity, not Object, so collections and Object-typed
     * calls use the inherited equals; and since toString embeds hashCode(), two objects match here
     * only when their hash codes also match.
     */
    public boolean equals(TeacherProcessActivity other) {
        return (this.toString().equals(other.toString()));
    }

    /**
     * Only id, description and sourceId are handled; a null or empty string sets id to null, and a
     * non-numeric string such as "x" throws NumberFormatException from Long.valueOf.
     */
    public void setAttributeFromString(String field, String stringValue) {
        if ("id".equalsIgnoreCase(field)) {
            this.id = ((stringValue == null) || "".equals(stringValue)) ? null : Long.valueOf(stringValue);
        }
        if ("description".equalsIgnoreCase(field)) {
            this.description = stringValue;
        }
        if ("sourceId".equalsIgnoreCase(field)) {
            this.sourceId = stringValue;
        }
    }

    /**
     * Uses the factory's current-session mechanism, so the session returned depends on the context
     * configured for that factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without querying; if no row has that id,
     * Hibernate reports it only when the proxy is first initialised.
     */
    public static TeacherProcessActivity getProxy(Session sess, Long id) {
        if (id == null) {
            return null;
        } else {
            return (TeacherProcessActivity) sess.load(TeacherProcessActivity.class, id);
        }
    }

    public static TeacherProcessActivity getProxy(Long id) {
        if (id == null) {
            return null;
        } else {
            Session sess = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
            // Records whether a transaction was already running, so only a transaction opened here
            // is committed below and a caller's transaction is left for the caller to finish.
            boolean weAreInTransaction = true;
            if (!sess.getTransaction().isActive()) {
                sess.beginTransaction();
                weAreInTransaction = false;
            }
            TeacherProcessActivity result = (TeacherProcessActivity) sess.load(TeacherProcessActivity.class, id);
            if (!weAreInTransaction) {
                sess.getTransaction().commit();
            }
            return result;
        }
    }

    /**
     * Session.get queries the database (or the session cache) and returns null when no row has
     * that id.
     */
    public static TeacherProcessActivity getInstanceForSession(Session sess, Long id) {
        if (id == null) {
            return null;
        } else {
            return (TeacherProcessActivity) sess.get(TeacherProcessActivity.class, id);
        }
    }

    /**
     * Looks up by primary key through a newly built HibernateDataSet on the configured factory.
     */
    public static TeacherProcessActivity getInstance(Long id) {
        if (id == null) {
            return null;
        } else {
            return (TeacherProcessActivity) TeacherProcessActivity.getDataSetInstance().get(id);
        }
    }
}
