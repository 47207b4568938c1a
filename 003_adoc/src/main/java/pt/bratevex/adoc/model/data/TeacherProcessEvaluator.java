/*
 * Maps one persistent link between an evaluation-process evaluator, a teacher process and a set of
 * teacher evaluator steps, loaded through Hibernate. Generic code reads and writes its fields by
 * name through the string-keyed attribute methods. Query code builds property paths through the
 * nested Relations builder, which starts from FK(). Records are fetched through a HibernateDataSet
 * or straight from the current session of the factory named by SESSION_FACTORY_NAME. The primary
 * key is the single id field, so it is never composite.
 */
package pt.bratevex.adoc.model.data;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class TeacherProcessEvaluator extends AbstractBeanRelationsAttributes implements java.io.Serializable, IBeanAttributesDataSet<TeacherProcessEvaluator> {

    /**
     * Public and mutable; getDataSetInstance, getSession and both no-session loaders look the
     * factory up by this name on every call, so changing it redirects all of them at once.
     */
    public static String SESSION_FACTORY_NAME = "ADOC";

    public static class Fields {

        public final static String            ID                          = "id";

        /**
         * Builds a new list on each call holding only the id name; the three relation fields are
         * not listed here.
         */
        public static java.util.List<String>  values() {
            java.util.ArrayList<String> list = new java.util.ArrayList<String>();
            list.add(Fields.ID);
            return list;
        }
    }

    /**
     * Shared by every instance through getDefinitions and handed to each data set that
     * getDataSetInstance creates.
     */
    public static TeacherProcessEvaluatorFieldAttributes FieldAttributes = new TeacherProcessEvaluatorFieldAttributes();

    public TeacherProcessEvaluatorFieldAttributes getDefinitions() {
        return FieldAttributes;
    }

    /**
     * Each relation method returns the target class's Relations with this relation's name added to
     * the current path through buildPath, so calls can be chained to reach nested properties.
     */
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TeacherProcessEvaluator.this, currentPath);
        }

        public EvaluationProcessEvaluator.Relations evaluationProcessEvaluator() {
            // A throwaway instance is created only because an inner Relations class needs an
            // enclosing object.
            EvaluationProcessEvaluator.Relations evaluationProcessEvaluator = new EvaluationProcessEvaluator().new Relations(this.buildPath("evaluationProcessEvaluator"));
            return evaluationProcessEvaluator;
        }

        public TeacherProcess.Relations teacherProcess() {
            TeacherProcess.Relations teacherProcess = new TeacherProcess().new Relations(this.buildPath("teacherProcess"));
            return teacherProcess;
        }

        public pt.bratevex.adoc.model.data.TeacherEvaluatorStep.Relations teacherEvaluatorSteps() {
            TeacherEvaluatorStep.Relations teacherEvaluatorSteps = new TeacherEvaluatorStep().new Relations(this.buildPath("teacherEvaluatorSteps"));
            return teacherEvaluatorSteps;
        }

        /**
         * Path to the id property under the current path, for use as a leaf after a chain of
         * relation calls.
         */
        public String ID() {
            return this.buildPath(Fields.ID);
        }
    }

    /**
     * Exists so that the static FK method has an enclosing instance for the inner Relations class.
     */
    private static TeacherProcessEvaluator dummyObj = new TeacherProcessEvaluator();

    /**
     * A null path makes the returned builder the root, so paths from it begin at this entity.
     */
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public HibernateDataSet<TeacherProcessEvaluator> getDataSet() {
        return TeacherProcessEvaluator.getDataSetInstance();
    }

    public static HibernateDataSet<TeacherProcessEvaluator> getDataSetInstance() {
        // A new data set is built on every call, with the key list joined by
        // getPKFieldListAsString, which here gives "id".
        return new HibernateDataSet(TeacherProcessEvaluator.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), TeacherProcessEvaluator.getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "ID" and "id" both work; an unknown name returns null,
     * the same result as a known field whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if (Fields.ID.equalsIgnoreCase(attributeName)) {
            return id;
        }
        if ("evaluationProcessEvaluator".equalsIgnoreCase(attributeName)) {
            return this.evaluationProcessEvaluator;
        }
        if ("teacherProcess".equalsIgnoreCase(attributeName)) {
            return this.teacherProcess;
        }
        if ("teacherEvaluatorSteps".equalsIgnoreCase(attributeName)) {
            return this.teacherEvaluatorSteps;
        }
        return null;
    }

    /**
     * An unknown name is silently ignored; a value of the wrong type throws ClassCastException
     * from the cast. The names are distinct, so at most one branch runs.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if (Fields.ID.equalsIgnoreCase(attributeName)) {
            this.id = (Long) attributeValue;
        }
        if ("evaluationProcessEvaluator".equalsIgnoreCase(attributeName)) {
            this.evaluationProcessEvaluator = (EvaluationProcessEvaluator) attributeValue;
        }
        if ("teacherProcess".equalsIgnoreCase(attributeName)) {
            this.teacherProcess = (TeacherProcess) attributeValue;
        }
        if ("teacherEvaluatorSteps".equalsIgnoreCase(attributeName)) {
            this.teacherEvaluatorSteps = (Set<TeacherEvaluatorStep>) attributeValue;
        }
    }

    private Long                            id;

    private EvaluationProcessEvaluator      evaluationProcessEvaluator;

    private TeacherProcess                  teacherProcess;

    /**
     * Starts as an empty set so a default-constructed object never returns null here; the
     * three-argument constructor and the setters may still store null.
     */
    private Set<TeacherEvaluatorStep>       teacherEvaluatorSteps = new HashSet<TeacherEvaluatorStep>(0);

    private static java.util.List<String> pkFieldList = null;

    /**
     * The list is built lazily under the class lock and then shared, so callers that change it
     * change it for every caller.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, for example ["id"] gives "id" and a two-key list would give
     * "a,b".
     */
    public static String getPKFieldListAsString() {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0) {
                buffer.append(",");
            }
            buffer.append(getPKFieldList().get(i));
        }
        return buffer.toString();
    }

    public String getDescriptionField() {
        return TeacherProcessEvaluatorFieldAttributes.getDescriptionField();
    }

    public List<String> getPKFields() {
        return getPKFieldList();
    }

    /**
     * Always false here, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (getPKFieldList().size() > 1);
    }

    /**
     * The two foreign-key shortcuts match case-insensitively and also match any longer path after
     * ".id.", for example "TeacherProcess.id.x" still returns the process id. They return null
     * when the related object or its id is missing, whereas a plain attribute that is null returns
     * "".
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.equalsIgnoreCase("EvaluationProcessEvaluator.id") || attributeName.toLowerCase().startsWith("EvaluationProcessEvaluator.id.".toLowerCase())) {
            if (this.evaluationProcessEvaluator == null || this.evaluationProcessEvaluator.getId() == null) {
                return null;
            }
            return this.evaluationProcessEvaluator.getId().toString();
        }
        if (attributeName.equalsIgnoreCase("TeacherProcess.id") || attributeName.toLowerCase().startsWith("TeacherProcess.id.".toLowerCase())) {
            if (this.teacherProcess == null || this.teacherProcess.getId() == null) {
                return null;
            }
            return this.teacherProcess.getId().toString();
        }
        // Other dotted paths go to the inherited bean-path parser; plain names are read through
        // getAttribute and trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        } else {
            Object value = getAttribute(attributeName);
            if (value == null) {
                return "";
            }
            return value.toString().trim();
        }
    }

    /**
       * default constructor
       */
    public TeacherProcessEvaluator() {
    }

    /**
     * Leaves id unset, so the key must come from persistence or from setId.
     */
    public TeacherProcessEvaluator(EvaluationProcessEvaluator evaluationProcessEvaluator, TeacherProcess teacherProcess, Set<TeacherEvaluatorStep> teacherEvaluatorSteps) {
        this.evaluationProcessEvaluator = evaluationProcessEvaluator;
        this.teacherProcess = teacherProcess;
        this.teacherEvaluatorSteps = teacherEvaluatorSteps;
    }

    public Long getId() {
        return this.id;
    }

    public TeacherProcessEvaluator setId(Long id) {
        this.id = id;
        return this;
    }

    public EvaluationProcessEvaluator getEvaluationProcessEvaluator() {
        return this.evaluationProcessEvaluator;
    }

    public TeacherProcessEvaluator setEvaluationProcessEvaluator(EvaluationProcessEvaluator evaluationProcessEvaluator) {
        this.evaluationProcessEvaluator = evaluationProcessEvaluator;
        return this;
    }

    public TeacherProcess getTeacherProcess() {
        return this.teacherProcess;
    }

    public TeacherProcessEvaluator setTeacherProcess(TeacherProcess teacherProcess) {
        this.teacherProcess = teacherProcess;
        return this;
    }

    public Set<TeacherEvaluatorStep> getTeacherEvaluatorSteps() {
        return this.teacherEvaluatorSteps;
    }

    public TeacherProcessEvaluator setTeacherEvaluatorSteps(Set<TeacherEvaluatorStep> teacherEvaluatorSteps) {
        this.teacherEvaluatorSteps = teacherEvaluatorSteps;
        return this;
    }

    /**
     * Reads the id through the related object without loading anything itself and returns null
     * when no evaluator is linked.
     */
    @JSONIgnore
    public Long getEvaluationProcessEvaluatorId() {
        if (this.evaluationProcessEvaluator == null) {
            return null;
        }
        return this.evaluationProcessEvaluator.getId();
    }

    /**
     * A null key or -1 both clear the link; any other key stores whatever
     * EvaluationProcessEvaluator.getProxy returns.
     */
    public TeacherProcessEvaluator setEvaluationProcessEvaluatorProxyFromId(Long pk) {
        if (pk == null || pk.equals(-1L)) {
            this.evaluationProcessEvaluator = null;
        } else {
            this.evaluationProcessEvaluator = EvaluationProcessEvaluator.getProxy(pk);
        }
        return this;
    }

    /**
     * Same null and -1 handling as the proxy variant, but resolves the key through
     * EvaluationProcessEvaluator.getInstance.
     */
    public TeacherProcessEvaluator setEvaluationProcessEvaluatorInstanceFromId(Long pk) {
        if (pk == null || pk.equals(-1L)) {
            this.evaluationProcessEvaluator = null;
        } else {
            this.evaluationProcessEvaluator = EvaluationProcessEvaluator.getInstance(pk);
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
     * A null key or -1 clear the process; any other key is resolved through
     * TeacherProcess.getProxy.
     */
    public TeacherProcessEvaluator setTeacherProcessProxyFromId(Long pk) {
        if (pk == null || pk.equals(-1L)) {
            this.teacherProcess = null;
        } else {
            this.teacherProcess = TeacherProcess.getProxy(pk);
        }
        return this;
    }

    /**
     * Same null and -1 rule, using TeacherProcess.getInstance instead.
     */
    public TeacherProcessEvaluator setTeacherProcessInstanceFromId(Long pk) {
        if (pk == null || pk.equals(-1L)) {
            this.teacherProcess = null;
        } else {
            this.teacherProcess = TeacherProcess.getInstance(pk);
        }
        return this;
    }

    /**
     * Output has the class name, the hashCode in hex and the id, for example
     * "...TeacherProcessEvaluator@1a2b [id='5' ]".
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The parameter type makes this an overload, not an override of Object.equals, so collections
     * never call it. It compares the whole toString output, hash part included, and a null
     * argument throws NullPointerException.
     */
    public boolean equals(TeacherProcessEvaluator object) {
        return this.toString().equals(object.toString());
    }

    /**
     * Only id is handled: null or "" gives a null id, and non-numeric text throws
     * NumberFormatException from Long.valueOf.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (Fields.ID.equalsIgnoreCase(attributeName)) {
            this.id = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate load may return an uninitialised proxy without querying; a missing row then shows
     * up only when the proxy is first used.
     */
    public static TeacherProcessEvaluator getProxy(Session session, Long id) {
        if (id == null) {
            return null;
        }
        TeacherProcessEvaluator obj = (TeacherProcessEvaluator) session.load(TeacherProcessEvaluator.class, id);
        return obj;
    }

    /**
     * Opens a transaction only when none is active and commits only the one it opened, so a
     * caller's own transaction is left running.
     */
    public static TeacherProcessEvaluator getProxy(Long id) {
        if (id == null) {
            return null;
        }
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean wasActive = session.getTransaction().isActive();
        if (!wasActive) session.beginTransaction();
        TeacherProcessEvaluator obj = (TeacherProcessEvaluator) session.load(TeacherProcessEvaluator.class, id);
        if (!wasActive) session.getTransaction().commit();
        return obj;
    }

    /**
     * Hibernate get queries at once and returns null when no row has this id.
     */
    public static TeacherProcessEvaluator getInstanceForSession(Session session, Long id) {
        if (id == null) {
            return null;
        }
        TeacherProcessEvaluator obj = (TeacherProcessEvaluator) session.get(TeacherProcessEvaluator.class, id);
        return obj;
    }

    /**
     * Goes through a freshly built data set instead of an explicit session.
     */
    public static TeacherProcessEvaluator getInstance(Long id) {
        if (id == null) {
            return null;
        }
        TeacherProcessEvaluator obj = (TeacherProcessEvaluator) getDataSetInstance().get(id);
        return obj;
    }
}
