/*
 * Maps a Hibernate-persisted record that ties a Teacher to an EvaluationProcess with a role and a
 * global flag, and owns a one-to-many set of TeacherProcessEvaluator rows. Framework code reads
 * and writes its fields by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, with getAttributeAsString producing display text on top of them.
 * Relations, started from FK, yields property path strings for queries, including the path into
 * teacherProcessEvaluators. Loading goes through the static getProxy, getInstance and
 * getDataSetInstance methods, all bound to the session factory named by SESSION_FACTORY_NAME and
 * the key list from getPKFieldList.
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

public class EvaluationProcessEvaluator extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EvaluationProcessEvaluator>{

	/**
	 * Public and non-final, so any code can change which named session factory this class loads
	 * from.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC" ;

	public static class Fields {
		public static final String ID = "id";
		public static final String ROLE = "role";
		public static final String ISGLOBAL = "isGlobal";
		/**
		 * Each call returns a fresh list of id, role and isGlobal only; links and the child set
		 * are left to Relations.
		 */
		public static List<String> values() {
			ArrayList<String> list = new ArrayList<String>();
			list.add(ID);
			list.add(ROLE);
			list.add(ISGLOBAL);
			return list;
		}
	}

	/**
	 * One shared instance backs getDefinitions, getDescriptionField and every data set built by
	 * getDataSetInstance.
	 */
	public static EvaluationProcessEvaluatorFieldAttributes FieldAttributes = new EvaluationProcessEvaluatorFieldAttributes();

	@Override
	public EvaluationProcessEvaluatorFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Path builder for queries: the three field methods append their name through buildPath, and
	 * the three link methods hand the extended path to the target class's Relations so chains such
	 * as FK().teacher() keep growing the path.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String parent) {
			super(EvaluationProcessEvaluator.this, parent);
		}

		public pt.bratevex.adoc.model.data.EvaluationProcess.Relations evaluationProcess() {
			EvaluationProcess obj = new EvaluationProcess();
			return obj.new Relations(buildPath("evaluationProcess"));
		}

		public Teacher.Relations teacher() {
			Teacher obj = new Teacher();
			return obj.new Relations(buildPath("teacher"));
		}

		/**
		 * Gives paths into the child collection the same way as the single-valued links above.
		 */
		public TeacherProcessEvaluator.Relations teacherProcessEvaluators() {
			TeacherProcessEvaluator obj = new TeacherProcessEvaluator();
			return obj.new Relations(buildPath("teacherProcessEvaluators"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}
		public String ROLE() {
			return buildPath(Fields.ROLE);
		}
		public String ISGLOBAL() {
			return buildPath(Fields.ISGLOBAL);
		}
	}

	/**
	 * Needed only as the outer instance for Relations; its field values are never read here.
	 */
	private static EvaluationProcessEvaluator dummyObj = new EvaluationProcessEvaluator();
	public static Relations FK(){
		return dummyObj.new Relations(null);
	}
	public HibernateDataSet<EvaluationProcessEvaluator> getDataSet() {
		return getDataSetInstance();
	}
	/**
	 * A new data set object is made on every call, so nothing is cached between calls.
	 */
	public static HibernateDataSet<EvaluationProcessEvaluator> getDataSetInstance() {
		return new HibernateDataSet<EvaluationProcessEvaluator>(EvaluationProcessEvaluator.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Case-insensitive lookup that also exposes the child set; names not listed return null.
	 */
	protected Object getAttributeNoGraphNavigation(String att) {
		if ("id".equalsIgnoreCase(att)) {
			return id;
		}
		if ("evaluationProcess".equalsIgnoreCase(att)) {
			return evaluationProcess;
		}
		if ("teacher".equalsIgnoreCase(att)) {
			return teacher;
		}
		if ("role".equalsIgnoreCase(att)) {
			return role;
		}
		if ("isGlobal".equalsIgnoreCase(att)) {
			return isGlobal;
		}
		if ("teacherProcessEvaluators".equalsIgnoreCase(att)) {
			return teacherProcessEvaluators;
		}
		return null;
	}

	/**
	 * Independent ifs with no else, so an unknown name changes nothing. The set cast is unchecked,
	 * so a set of other element types is accepted here and fails only when an element is used;
	 * null for isGlobal throws NullPointerException on unboxing.
	 */
	public void setAttribute(String att, Object value) {
		if ("id".equalsIgnoreCase(att)) {
			id = (Long) value;
		}
		if ("evaluationProcess".equalsIgnoreCase(att)) {
			evaluationProcess = (EvaluationProcess) value;
		}
		if ("teacher".equalsIgnoreCase(att)) {
			teacher = (Teacher) value;
		}
		if ("role".equalsIgnoreCase(att)) {
			role = (String) value;
		}
		if ("isGlobal".equalsIgnoreCase(att)) {
			isGlobal = (Boolean) value;
		}
		if ("teacherProcessEvaluators".equalsIgnoreCase(att)) {
			teacherProcessEvaluators = (Set<TeacherProcessEvaluator>) value;
		}
	}

	private Long id;
	private EvaluationProcess evaluationProcess;
	private Teacher teacher;
	private String role;
	private boolean isGlobal;

	/** 1-N relationships **/
	private Set<TeacherProcessEvaluator> teacherProcessEvaluators = new HashSet<TeacherProcessEvaluator>(0);

	/** Primary key fields **/
	private static List<String> pkFieldList;
	/**
	 * Lazily filled once under the class lock; later callers receive the same mutable list object.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}

	/**
	 * With one key the loop appends no comma and returns "id".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0)
				out.append(",");
			out.append(getPKFieldList().get(i));
		}
		return out.toString();
	}

	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}

	/**
	 * "EvaluationProcess.id" and "Teacher.id", plus any deeper path under them, return the linked
	 * id as text, or null if absent. Remaining dotted paths are parsed as bean paths; a plain name
	 * returns trimmed text, or "" when the value is null, so missing links and missing plain
	 * values differ.
	 */
	public String getAttributeAsString(String path) {
		if (path.equalsIgnoreCase("EvaluationProcess.id") || path.toLowerCase().startsWith("EvaluationProcess.id".toLowerCase() + ".")) {
			if (evaluationProcess == null || evaluationProcess.getId() == null) {
				return null;
			} else {
				return evaluationProcess.getId().toString();
			}
		}
		if (path.equalsIgnoreCase("Teacher.id") || path.toLowerCase().startsWith("Teacher.id".toLowerCase() + ".")) {
			if (teacher == null || teacher.getId() == null) {
				return null;
			} else {
				return teacher.getId().toString();
			}
		}
		if (path.contains(".")) {
			return getAttributeAsStringParseBeanPath(path);
		}
		Object o = getAttribute(path);
		if (o == null) return "";
		else return o.toString().trim();
	}

	/** Constructors **/
	/** default constructor */
	public EvaluationProcessEvaluator() {
	}

	/**
	 * Takes the child set as given rather than copying it, and leaves id null.
	 */
	public EvaluationProcessEvaluator(EvaluationProcess evaluationProcess, Teacher teacher, String role, boolean isGlobal, Set<TeacherProcessEvaluator> teacherProcessEvaluators) {
		this.evaluationProcess = evaluationProcess;
		this.teacher = teacher;
		this.role = role;
		this.isGlobal = isGlobal;
		this.teacherProcessEvaluators = teacherProcessEvaluators;
	}

	/** Getter and Setter methods **/
	public Long getId() {
		return id;
	}
	public EvaluationProcessEvaluator setId(Long id) {
		this.id = id;
		return this;
	}

	public EvaluationProcess getEvaluationProcess() {
		return evaluationProcess;
	}
	public EvaluationProcessEvaluator setEvaluationProcess(EvaluationProcess evaluationProcess) {
		this.evaluationProcess = evaluationProcess;
		return this;
	}

	public Teacher getTeacher() {
		return teacher;
	}
	public EvaluationProcessEvaluator setTeacher(Teacher teacher) {
		this.teacher = teacher;
		return this;
	}

	public String getRole() {
		return role;
	}
	public EvaluationProcessEvaluator setRole(String role) {
		this.role = role;
		return this;
	}

	public boolean isIsGlobal() {
		return isGlobal;
	}
	public EvaluationProcessEvaluator setIsGlobal(boolean isGlobal) {
		this.isGlobal = isGlobal;
		return this;
	}

	public Set<TeacherProcessEvaluator> getTeacherProcessEvaluators() {
		return teacherProcessEvaluators;
	}
	/**
	 * Stores the passed set itself, replacing the default empty set.
	 */
	public EvaluationProcessEvaluator setTeacherProcessEvaluators(Set<TeacherProcessEvaluator> teacherProcessEvaluators) {
		this.teacherProcessEvaluators = teacherProcessEvaluators;
		return this;
	}


	@JSONIgnore
	public Long getEvaluationProcessId() {
		if (this.evaluationProcess == null) return null;
		return this.evaluationProcess.getId();
	}
	/**
	 * Null and -1 both clear the link; other ids resolve through EvaluationProcess.getProxy, and
	 * the Instance variant below calls getInstance.
	 */
	public EvaluationProcessEvaluator setEvaluationProcessProxyFromId(Long id) {
		if (id != null && !id.equals(-1L))
			this.evaluationProcess = EvaluationProcess.getProxy(id);
		else
			this.evaluationProcess = null;
		return this;
	}
	public EvaluationProcessEvaluator setEvaluationProcessInstanceFromId(Long id) {
		if (id != null && !id.equals(-1L))
			this.evaluationProcess = EvaluationProcess.getInstance(id);
		else
			this.evaluationProcess = null;
		return this;
	}
	@JSONIgnore
	public Long getTeacherId() {
		if (this.teacher == null) return null;
		return this.teacher.getId();
	}
	/**
	 * Applies the same null/-1 rule to the teacher link via Teacher.getProxy or
	 * Teacher.getInstance.
	 */
	public EvaluationProcessEvaluator setTeacherProxyFromId(Long id) {
		if (id != null && !id.equals(-1L))
			this.teacher = Teacher.getProxy(id);
		else
			this.teacher = null;
		return this;
	}
	public EvaluationProcessEvaluator setTeacherInstanceFromId(Long id) {
		if (id != null && !id.equals(-1L))
			this.teacher = Teacher.getInstance(id);
		else
			this.teacher = null;
		return this;
	}


	/**
	 * Leaves out both links and the child set, so only id, role and isGlobal appear.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append("id").append("='").append(getId()).append("' ");
		str.append("role").append("='").append(getRole()).append("' ");
		str.append("isGlobal").append("='").append(isIsGlobal()).append("' ");
		str.append("]");
		return str.toString();
	}

	/**
	 * Equality rests on toString text, which starts with class name and hexadecimal hash code, so
	 * that prefix must match as well as the three listed fields.
	 */
	public boolean equals(EvaluationProcessEvaluator o) {
		return this.toString().equals(o.toString());
	}

	/**
	 * Links and the child set cannot be set from text. Null or "" gives a null id and false for
	 * isGlobal; a non-numeric id throws NumberFormatException, and only "true" in any letter case
	 * gives true.
	 */
	public void setAttributeFromString(String att, String value) {
		if ("id".equalsIgnoreCase(att)) {
			id = (value == null || "".equals(value) ? null : Long.valueOf(value));
		}
		if ("role".equalsIgnoreCase(att)) {
			role = value;
		}
		if ("isGlobal".equalsIgnoreCase(att)) {
			isGlobal = (value == null || "".equals(value) ? false : Boolean.valueOf(value));
		}
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Uses the caller's session; Session.load hands back a proxy and reports a missing row only on
	 * first access.
	 */
	public static EvaluationProcessEvaluator getProxy(Session session, Long id) {
		if (id == null) { return null; }
		return (EvaluationProcessEvaluator) session.load(EvaluationProcessEvaluator.class, id);
	}

	/**
	 * txOwner records whether this call started the transaction, so it commits only its own;
	 * inside a caller's active transaction it loads and leaves commit to the caller.
	 */
	public static EvaluationProcessEvaluator getProxy(Long id) {
		if (id == null) { return null; }
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean txOwner = !session.getTransaction().isActive();
		if (txOwner) session.beginTransaction();
		EvaluationProcessEvaluator result = (EvaluationProcessEvaluator) session.load(EvaluationProcessEvaluator.class, id);
		if (txOwner) session.getTransaction().commit();
		return result;
	}

	/**
	 * Session.get hits the database now and returns null for an unknown id.
	 */
	public static EvaluationProcessEvaluator getInstanceForSession(Session session, Long id) {
		if (id == null) { return null; }
		return (EvaluationProcessEvaluator) session.get(EvaluationProcessEvaluator.class, id);
	}

	public static EvaluationProcessEvaluator getInstance(Long id) {
		if (id == null) { return null; }
		// Reads through a freshly built data set rather than through a session passed by the
		// caller.
		return (EvaluationProcessEvaluator) getDataSetInstance().get(id);
	}


}
