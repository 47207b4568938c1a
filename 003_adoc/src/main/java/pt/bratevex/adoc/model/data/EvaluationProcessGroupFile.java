/*
 * Maps one row of the EVALUATION_PROCESS_GROUP_FILE table in the ADOC schema as a Hibernate entity
 * with a numeric id, a description, a mandatory flag, a link to one EvaluationProcessGroup and a
 * set of TeacherProcessFile rows. Besides plain getters and chaining setters, it lets generic code
 * read and write properties by name, matched case-insensitively, or set them from text. The nested
 * Relations class builds dotted property paths, starting from FK(), that can cross into related
 * entities. Loading and querying go through Hibernate sessions and a HibernateDataSet, all taken
 * from the session factory named by SESSION_FACTORY_NAME.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class EvaluationProcessGroupFile extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EvaluationProcessGroupFile> {
    /**
     * Names the Hibernate session factory used by getSession, getProxy(Long) and
     * getDataSetInstance; it is public and not final, so assigning it changes which factory all of
     * them use from then on.
     */
    public static String SESSION_FACTORY_NAME = "ADOC";
    /**
     * Holds property-name constants for the simple columns only; the two relations,
     * evaluationProcessGroup and teacherProcessFiles, are not listed.
     */
    public static class Fields {
        public static final String ID = "id";
        public static final String DESCRIPTION = "description";
        public static final String MANDATORY = "mandatory";

        /**
         * Returns a new list on each call, so callers may change it freely; its strings repeat the
         * constants above and must be kept in step with them.
         */
        public static List<String> values() {
            ArrayList<String> list = new ArrayList<String>();
            list.add("id");
            list.add("description");
            list.add("mandatory");
            return list;
        }
    }


    /**
     * Shared column definitions returned by getDefinitions and handed to every data set this class
     * creates.
     */
    public static EvaluationProcessGroupFileFieldAttributes FieldAttributes = new EvaluationProcessGroupFileFieldAttributes();

    @Override
    public EvaluationProcessGroupFileFieldAttributes getDefinitions() {
        return EvaluationProcessGroupFile.FieldAttributes;
    }
    /**
     * As an inner class, each instance is tied to an outer EvaluationProcessGroupFile; the path
     * given is the prefix reached so far, null at the root.
     */
    public class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        public Relations(String path) {
            super(EvaluationProcessGroupFile.this, path);
        }

        /**
         * Steps into the group relation: a throwaway EvaluationProcessGroup exists only so its
         * inner Relations can be created, carrying the path extended with
         * "evaluationProcessGroup", and further calls can chain on it.
         */
        public pt.bratevex.adoc.model.data.EvaluationProcessGroup.Relations evaluationProcessGroup() {
            EvaluationProcessGroup dummyObj = new EvaluationProcessGroup();
            return dummyObj.new Relations(buildPath("evaluationProcessGroup"));
        }

        /**
         * Follows the same pattern for the collection of TeacherProcessFile rows, extending the
         * path with "teacherProcessFiles".
         */
        public pt.bratevex.adoc.model.data.TeacherProcessFile.Relations teacherProcessFiles() {
            TeacherProcessFile dummyObj = new TeacherProcessFile();
            return dummyObj.new Relations(buildPath("teacherProcessFiles"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String DESCRIPTION() {
            return buildPath("description");
        }

        public String MANDATORY() {
            return buildPath("mandatory");
        }
    }
    /**
     * Throwaway instance used only as the outer object for the root Relations built by FK().
     */
    private static EvaluationProcessGroupFile dummyObj = new EvaluationProcessGroupFile();

    /**
     * Entry point for path building; the root has no prefix, so the paths it returns start at this
     * entity's own properties.
     */
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    @Override
    public HibernateDataSet<EvaluationProcessGroupFile> getDataSet() {
        return EvaluationProcessGroupFile.getDataSetInstance();
    }
    /**
     * Builds a fresh data set on every call, bound to the named factory, with the key columns
     * joined as text (here "id") and the shared FieldAttributes.
     */
    public static HibernateDataSet<EvaluationProcessGroupFile> getDataSetInstance() {
        return new HibernateDataSet<EvaluationProcessGroupFile>(EvaluationProcessGroupFile.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching is case-insensitive, so "ID" and "id" both match; any other name, including a
     * dotted path, gives null. mandatory is returned boxed as a Boolean.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {

        if ("id".equalsIgnoreCase(attributeName)) {
            return this.id;
        }

        if ("evaluationProcessGroup".equalsIgnoreCase(attributeName)) {
            return this.evaluationProcessGroup;
        }

        if ("description".equalsIgnoreCase(attributeName)) {
            return this.description;
        }

        if ("mandatory".equalsIgnoreCase(attributeName)) {
            return this.mandatory;
        }

        if ("teacherProcessFiles".equalsIgnoreCase(attributeName)) {
            return this.teacherProcessFiles;
        }

        return null;
    }

    /**
     * The value is cast to the field's type, so a wrong type throws ClassCastException, and a null
     * value for mandatory throws NullPointerException when unboxed. Unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {

        if ("id".equalsIgnoreCase(attributeName)) {
            this.id = (Long) attributeValue;
        }

        if ("evaluationProcessGroup".equalsIgnoreCase(attributeName)) {
            this.evaluationProcessGroup = (EvaluationProcessGroup) attributeValue;
        }

        if ("description".equalsIgnoreCase(attributeName)) {
            this.description = (String) attributeValue;
        }

        if ("mandatory".equalsIgnoreCase(attributeName)) {
            this.mandatory = (Boolean) attributeValue;
        }

        if ("teacherProcessFiles".equalsIgnoreCase(attributeName)) {
            this.teacherProcessFiles = (Set<TeacherProcessFile>) attributeValue;
        }
    }
    private Long id;
    private EvaluationProcessGroup evaluationProcessGroup;
    private String description;
    private boolean mandatory;
    /**
     * Starts as an empty set, so getTeacherProcessFiles returns null only after a setter or the
     * full constructor passes null.
     */
    private Set<TeacherProcessFile> teacherProcessFiles = new HashSet<TeacherProcessFile>(0);

    private static List<String> pkFieldList;

    /**
     * Built lazily once under the class lock; the same list is then returned to every caller.
     */
    public static synchronized List<String> getPKFieldList() {
        if (null == pkFieldList) {
            pkFieldList = new ArrayList<String>();

            pkFieldList.add("id");
        }

        return pkFieldList;
    }

    /**
     * Joins the key names with commas, e.g. ["id"] gives "id" and ["a","b"] would give "a,b".
     */
    public static String getPKFieldListAsString() {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < EvaluationProcessGroupFile.getPKFieldList().size(); i++) {
            if (i != 0) {
                buffer.append(",");
            }
            buffer.append(EvaluationProcessGroupFile.getPKFieldList().get(i));
        }

        return buffer.toString();
    }

    public String getDescriptionField() {
        return EvaluationProcessGroupFileFieldAttributes.getDescriptionField();
    }

    public List<String> getPKFields() {
        return getPKFieldList();
    }

    /**
     * With the single key "id" this is false.
     */
    public boolean isCompositePK() {
        return getPKFieldList().size() > 1;
    }

    /**
     * The group id is read directly for "EvaluationProcessGroup.id" or any path starting with it
     * plus a dot, in any case; e.g. a group with id 7 gives "7", while no group or a group without
     * an id gives null, unlike the plain-name branch, which gives an empty string. A null name
     * throws NullPointerException.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.equalsIgnoreCase("EvaluationProcessGroup.id")
                || attributeName.toLowerCase().startsWith("EvaluationProcessGroup.id.".toLowerCase())) {
            return (evaluationProcessGroup != null ? (evaluationProcessGroup.getId() != null ? evaluationProcessGroup.getId().toString() : null) : null);
        } else {
            // Other dotted paths go to the path parser; plain names are read and trimmed, e.g. a
            // description "  Report " gives "Report".
            if (attributeName.contains(".")) {
                return getAttributeAsStringParseBeanPath(attributeName);
            } else {
                Object value = getAttribute(attributeName);
                if (value == null) {
                    return "";
                } else {
                    return value.toString().trim();
                }
            }
        }
    }

    public EvaluationProcessGroupFile() {
    }

    /**
     * Leaves id null; the set is stored as given, so a null argument replaces the empty default.
     */
    public EvaluationProcessGroupFile(EvaluationProcessGroup evaluationProcessGroup, String description, boolean mandatory, Set<TeacherProcessFile> teacherProcessFiles) {
        this.evaluationProcessGroup = evaluationProcessGroup;

        this.description = description;
        this.mandatory = mandatory;
        this.teacherProcessFiles = teacherProcessFiles;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this, so calls can be chained, e.g. new
     * EvaluationProcessGroupFile().setDescription("x").setMandatory(true).
     */
    public EvaluationProcessGroupFile setId(Long id) {
        this.id = id;

        return this;
    }


    public EvaluationProcessGroup getEvaluationProcessGroup() {
        return this.evaluationProcessGroup;
    }

    public EvaluationProcessGroupFile setEvaluationProcessGroup(EvaluationProcessGroup evaluationProcessGroup) {
        this.evaluationProcessGroup = evaluationProcessGroup;

        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public EvaluationProcessGroupFile setDescription(String description) {
        this.description = description;

        return this;
    }

    public boolean isMandatory() {
        return this.mandatory;
    }

    public EvaluationProcessGroupFile setMandatory(boolean mandatory) {
        this.mandatory = mandatory;

        return this;
    }

    public Set<TeacherProcessFile> getTeacherProcessFiles() {
        return this.teacherProcessFiles;
    }

    public EvaluationProcessGroupFile setTeacherProcessFiles(Set<TeacherProcessFile> teacherProcessFiles) {
        this.teacherProcessFiles = teacherProcessFiles;

        return this;
    }

    /**
     * Gives null when no group is linked instead of throwing.
     */
    @JSONIgnore
    public Long getEvaluationProcessGroupId() {
        if (this.evaluationProcessGroup == null) {
            return null;
        }
        return this.evaluationProcessGroup.getId();
    }

    /**
     * Null and -1 both clear the link; any other id links the proxy from
     * EvaluationProcessGroup.getProxy rather than a loaded row.
     */
    public EvaluationProcessGroupFile setEvaluationProcessGroupProxyFromId(Long id) {
        if (id != null && ! id.equals(-1L)) {
            this.evaluationProcessGroup = EvaluationProcessGroup.getProxy(id);
        } else {
        	this.evaluationProcessGroup = null;
        }
        return this;
    }

    /**
     * Uses the same null and -1 rule, but links the object returned by
     * EvaluationProcessGroup.getInstance.
     */
    public EvaluationProcessGroupFile setEvaluationProcessGroupInstanceFromId(Long id) {
        if (id != null && ! id.equals(-1L)) {
            this.evaluationProcessGroup = EvaluationProcessGroup.getInstance(id);
        } else {
        	this.evaluationProcessGroup = null;
        }
        return this;
    }


    /**
     * Shows the class name, hashCode in hex, id, description and mandatory; the group and the
     * teacher files are left out, so printing does not touch those relations.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

    	buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");

    	buffer.append("id").append("='").append(getId()).append("' ");
    	buffer.append("description").append("='").append(getDescription()).append("' ");
    	buffer.append("mandatory").append("='").append(isMandatory()).append("' ");

        buffer.append("]");

        return buffer.toString();
    }


    /**
     * Overloads rather than overrides Object.equals, so collections and calls typed as Object do
     * not use it; it compares the toString text, and a null argument throws NullPointerException.
     */
    public boolean equals(EvaluationProcessGroupFile other) {
        return this.toString().equals(other.toString());
    }


    /**
     * Empty or null text sets id to null, and text that is not a whole number throws
     * NumberFormatException; description is stored as given, empty text included. Relation names
     * are not handled and are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {

        if ("id".equalsIgnoreCase(attributeName)) {
            this.id = ((attributeValue != null) && (!"".equals(attributeValue)) ? Long.valueOf(attributeValue) : null);
        }

        if ("description".equalsIgnoreCase(attributeName)) {
            this.description = attributeValue;
        }

        if ("mandatory".equalsIgnoreCase(attributeName)) {
            // Null or empty text clears the flag to false. Any text other than "true", in any case,
            // also sets false.
            this.mandatory = ((attributeValue != null) && (!"".equals(attributeValue)) ? Boolean.valueOf(attributeValue) : false);
        }
    }

    /**
     * Returns the named factory's current session; no transaction is started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without reading the row, so a missing id
     * surfaces only when the proxy is first used.
     */
    public static EvaluationProcessGroupFile getProxy(Session session, Long id) {
        if (id == null) {
            return null;
        }

        return (EvaluationProcessGroupFile) session.load(EvaluationProcessGroupFile.class, id);
    }

    /**
     * Starts a transaction only when none is active and commits only the one it started, so a
     * caller's open transaction is left running; e.g. called inside an active transaction, nothing
     * is committed here.
     */
    public static EvaluationProcessGroupFile getProxy(Long id) {
        if (id == null) {
            return null;
        }

        Session session = HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME).getCurrentSession();
        boolean wasActive = true;
        if (!session.getTransaction().isActive()) {
            session.beginTransaction();
            wasActive = false;
        }

        EvaluationProcessGroupFile result = (EvaluationProcessGroupFile) session.load(EvaluationProcessGroupFile.class, id);
        if (!wasActive) {
            session.getTransaction().commit();
        }

        return result;
    }

    /**
     * session.get reads the row and returns null when no row has this id.
     */
    public static EvaluationProcessGroupFile getInstanceForSession(Session session, Long id) {
        if (id == null) {
            return null;
        }

        return (EvaluationProcessGroupFile) session.get(EvaluationProcessGroupFile.class, id);
    }

    /**
     * Goes through a new data set on the named factory rather than a caller-supplied session.
     */
    public static EvaluationProcessGroupFile getInstance(Long id) {
        if (id == null) {
            return null;
        }

        return (EvaluationProcessGroupFile) EvaluationProcessGroupFile.getDataSetInstance().get(id);
    }
}
