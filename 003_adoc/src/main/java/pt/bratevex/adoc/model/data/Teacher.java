/*
 * Maps a teacher row of the ADOC database to a Hibernate bean with five scalar fields and six
 * associated sets. The fields can be reached through typed getters and setters or by name, with
 * names matched case-insensitively. Relations and FK() build property paths that navigate into
 * associated beans. Static helpers return a HibernateDataSet bound to the "ADOC" session factory
 * and load instances or lazy proxies by id. The primary-key list is built lazily under
 * synchronization and holds only "id".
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

/**
 * BEAN Teacher
 */
@SuppressWarnings("unchecked")
public  class Teacher extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Teacher>  {

	/**
	 * getDataSetInstance, getSession and both getProxy paths look up the factory by this name. It
	 * is public and non-final, so reassigning it changes every later lookup.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * values() builds a new list on each call, in the order id, name, email, businessKey,
	 * department. It covers only the scalar fields, never the association names.
	 */
	public static class Fields {
		public static final String ID = "id";
		public static final String NAME = "name";
		public static final String EMAIL = "email";
		public static final String BUSINESSKEY = "businessKey";
		public static final String DEPARTMENT = "department";
		public static List<String> values() {
			ArrayList<String> list = new ArrayList<String>();
			list.add("id");
			list.add("name");
			list.add("email");
			list.add("businessKey");
			list.add("department");
			return list;
		}
	}

	/**
	 * This one shared instance is handed to every HibernateDataSet that getDataSetInstance
	 * creates.
	 */
	public static TeacherFieldAttributes FieldAttributes = new TeacherFieldAttributes();

	public TeacherFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Relations is an inner class, so it needs an enclosing Teacher. Each navigation method
	 * creates a target bean only to host that bean's Relations, passing a path extended by
	 * buildPath. For example, FK().teacherProcesses() extends a null root with "teacherProcesses".
	 */
	public class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {

		public Relations(String currentPath) {
			super(Teacher.this, currentPath);
		}

		public TeacherProcess.Relations teacherProcesses() {
			TeacherProcess c = new TeacherProcess();
			return c.new Relations(this.buildPath("teacherProcesses"));		}
		public EvaluationProcessEvaluator.Relations evaluationProcessEvaluators() {
			EvaluationProcessEvaluator c = new EvaluationProcessEvaluator();
			return c.new Relations(this.buildPath("evaluationProcessEvaluators"));		}
		public EvaluationProcessComission.Relations evaluationProcessComissions() {
			EvaluationProcessComission c = new EvaluationProcessComission();
			return c.new Relations(this.buildPath("evaluationProcessComissions"));		}
		public TeacherProcessCritHistory.Relations teacherProcessCritHistories() {
			TeacherProcessCritHistory c = new TeacherProcessCritHistory();
			return c.new Relations(this.buildPath("teacherProcessCritHistories"));		}
		public TeacherProcessComment.Relations teacherProcessComments() {
			TeacherProcessComment c = new TeacherProcessComment();
			return c.new Relations(this.buildPath("teacherProcessComments"));		}
		public TeacherProcessHistory.Relations teacherProcessHistories() {
			TeacherProcessHistory c = new TeacherProcessHistory();
			return c.new Relations(this.buildPath("teacherProcessHistories"));		}

		/**
		 * Each column accessor returns the path built so far, extended with the property name.
		 */
		public String ID() {
			return buildPath("id");
		}
		public String NAME() {
			return buildPath("name");
		}
		public String EMAIL() {
			return buildPath("email");
		}
		public String BUSINESSKEY() {
			return buildPath("businessKey");
		}
		public String DEPARTMENT() {
			return buildPath("department");
		}
	}

	/**
	 * FK() uses this object only as the enclosing instance for Relations.
	 */
	private static Teacher dummyObj = new Teacher();

	/**
	 * Passes null as the starting path, so every call returns a fresh Relations rooted at Teacher.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}


/*** Attributes ***/

	private Long	id;
	private String	name;
	private String	email;
	private String	businessKey;
	private String	department;


	/**
	 * Ignores this instance's state and returns a new data set on each call.
	 */
	public HibernateDataSet<Teacher> getDataSet() {
		return getDataSetInstance();
	}

	public static HibernateDataSet<Teacher> getDataSetInstance() {
		// Each call builds a new HibernateDataSet from the factory lookup, the key string ("id"
		// here) and the shared FieldAttributes.
		return new HibernateDataSet<Teacher>(Teacher.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Reads only this object's own fields, including the association sets. Unknown names return
	 * null, and so do dotted paths, because no branch matches them.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName)) {
			return (Object) id;
		}
		if ("name".equalsIgnoreCase(attributeName)) {
			return (Object) name;
		}
		if ("email".equalsIgnoreCase(attributeName)) {
			return (Object) email;
		}
		if ("businessKey".equalsIgnoreCase(attributeName)) {
			return (Object) businessKey;
		}
		if ("department".equalsIgnoreCase(attributeName)) {
			return (Object) department;
		}
		if ("teacherProcesses".equalsIgnoreCase(attributeName)) {
			return (Object) teacherProcesses;
		}
		if ("evaluationProcessEvaluators".equalsIgnoreCase(attributeName)) {
			return (Object) evaluationProcessEvaluators;
		}
		if ("evaluationProcessComissions".equalsIgnoreCase(attributeName)) {
			return (Object) evaluationProcessComissions;
		}
		if ("teacherProcessCritHistories".equalsIgnoreCase(attributeName)) {
			return (Object) teacherProcessCritHistories;
		}
		if ("teacherProcessComments".equalsIgnoreCase(attributeName)) {
			return (Object) teacherProcessComments;
		}
		if ("teacherProcessHistories".equalsIgnoreCase(attributeName)) {
			return (Object) teacherProcessHistories;
		}
		return null;
	}

	/**
	 * The branches have no else, but the names are distinct, so at most one assignment runs;
	 * unknown names are ignored. A value of the wrong type throws ClassCastException. The Set
	 * casts are unchecked, so a set holding the wrong element type is not caught here.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {
			this.id =  (Long) attributeValue;
		}
		if ("name".equalsIgnoreCase(attributeName)) {
			this.name =  (String) attributeValue;
		}
		if ("email".equalsIgnoreCase(attributeName)) {
			this.email =  (String) attributeValue;
		}
		if ("businessKey".equalsIgnoreCase(attributeName)) {
			this.businessKey =  (String) attributeValue;
		}
		if ("department".equalsIgnoreCase(attributeName)) {
			this.department =  (String) attributeValue;
		}
		if ("teacherProcesses".equalsIgnoreCase(attributeName)) {
			this.teacherProcesses =  (Set<TeacherProcess>) attributeValue;
		}
		if ("evaluationProcessEvaluators".equalsIgnoreCase(attributeName)) {
			this.evaluationProcessEvaluators =  (Set<EvaluationProcessEvaluator>) attributeValue;
		}
		if ("evaluationProcessComissions".equalsIgnoreCase(attributeName)) {
			this.evaluationProcessComissions =  (Set<EvaluationProcessComission>) attributeValue;
		}
		if ("teacherProcessCritHistories".equalsIgnoreCase(attributeName)) {
			this.teacherProcessCritHistories =  (Set<TeacherProcessCritHistory>) attributeValue;
		}
		if ("teacherProcessComments".equalsIgnoreCase(attributeName)) {
			this.teacherProcessComments =  (Set<TeacherProcessComment>) attributeValue;
		}
		if ("teacherProcessHistories".equalsIgnoreCase(attributeName)) {
			this.teacherProcessHistories =  (Set<TeacherProcessHistory>) attributeValue;
		}
	}


        // Associations 

        private Set<TeacherProcess> teacherProcesses = new HashSet<TeacherProcess>(0);

        private Set<EvaluationProcessEvaluator> evaluationProcessEvaluators = new HashSet<EvaluationProcessEvaluator>(0);

        private Set<EvaluationProcessComission> evaluationProcessComissions = new HashSet<EvaluationProcessComission>(0);

        private Set<TeacherProcessCritHistory> teacherProcessCritHistories = new HashSet<TeacherProcessCritHistory>(0);

        private Set<TeacherProcessComment> teacherProcessComments = new HashSet<TeacherProcessComment>(0);

        private Set<TeacherProcessHistory> teacherProcessHistories = new HashSet<TeacherProcessHistory>(0);


	/*** Private list for characteristics that make up the PK of the bean ***/
	private static List<String> pkFieldList; 


	/**
	 * Get the list of fields that make up the primary key for the Bean
	 */
	public static synchronized List<String> getPKFieldList() {

		// Synchronization keeps concurrent first calls from building two lists. Every caller
		// receives the same mutable list, so changing it changes the key for all.
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		
		return pkFieldList;
	};


	/**
	 * Get the list of fields that make up the primary key for the Bean as a string separated by comma
	 */
	public static String getPKFieldListAsString() {

		// Joins the names with commas, with none before the first. The single key "id" gives "id";
		// a list of "a" and "b" would give "a,b".
		StringBuffer buffer = new StringBuffer();
		
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0) buffer.append(",");
			buffer.append(getPKFieldList().get(i));
		}
		
		return buffer.toString();
	}

	public String getDescriptionField() {
		return TeacherFieldAttributes.getDescriptionField();
	}

	/**
	 * Get the list of fields that make up the primary key
	 */
	public List<String> getPKFields() {
		return getPKFieldList();
	};


	/**
	 * Checks if the bean has a composite primary key
	 */
	public boolean isCompositePK() {
		// With the single "id" entry the size is 1, so this returns false.
		return (getPKFieldList().size() > 1 ? true : false);
	}

	/**
	 * Get the value of an attribute, including related, as a string
	 * 
	 * @param attributeName Name of the attribute
	 * 
	 * @return Value of the attribute
	 */
	public String getAttributeAsString(String attributeName)  {	
		
		// A dotted name is a path through related beans and goes to the inherited path parser.
		// Otherwise a null value becomes "" and any other value is trimmed, so " Ana " yields
		// "Ana". A null attributeName throws NullPointerException here.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		} else {
			
			Object value = this.getAttribute(attributeName);
			if (value == null) return "";
			
			return value.toString().trim();
		}
	}
	
	/*** Constructors ***/
	public Teacher() {
	}

	/**
	 * Stores the given sets themselves, so passing null replaces the empty defaults. id stays
	 * null.
	 */
	public Teacher(String name, String email, String businessKey, String department, Set<TeacherProcess> teacherProcesses, Set<EvaluationProcessEvaluator> evaluationProcessEvaluators, Set<EvaluationProcessComission> evaluationProcessComissions, Set<TeacherProcessCritHistory> teacherProcessCritHistories, Set<TeacherProcessComment> teacherProcessComments, Set<TeacherProcessHistory> teacherProcessHistories) {
		this.name = name;
		this.email = email;
		this.businessKey = businessKey;
		this.department = department;
		this.teacherProcesses = teacherProcesses;
		this.evaluationProcessEvaluators = evaluationProcessEvaluators;
		this.evaluationProcessComissions = evaluationProcessComissions;
		this.teacherProcessCritHistories = teacherProcessCritHistories;
		this.teacherProcessComments = teacherProcessComments;
		this.teacherProcessHistories = teacherProcessHistories;
	}

	/*** Getters and Setters ***/
	public Long getId() {
		return this.id;
	}
	
	/**
	 * Every setter returns this so calls can be chained, for example new
	 * Teacher().setName("x").setEmail("y").
	 */
	public Teacher setId(Long id) {
		this.id = id;
		return this;
	}
	public String getName() {
		return this.name;
	}
	
	public Teacher setName(String name) {
		this.name = name;
		return this;
	}
	public String getEmail() {
		return this.email;
	}
	
	public Teacher setEmail(String email) {
		this.email = email;
		return this;
	}
	public String getBusinessKey() {
		return this.businessKey;
	}
	
	public Teacher setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
		return this;
	}
	public String getDepartment() {
		return this.department;
	}
	
	public Teacher setDepartment(String department) {
		this.department = department;
		return this;
	}

	public Set<TeacherProcess> getTeacherProcesses() {
		return this.teacherProcesses;
	}
	
	public Teacher setTeacherProcesses(Set<TeacherProcess> teacherProcesses) {
		this.teacherProcesses = teacherProcesses;
		return this;
	}
	public Set<EvaluationProcessEvaluator> getEvaluationProcessEvaluators() {
		return this.evaluationProcessEvaluators;
	}
	
	public Teacher setEvaluationProcessEvaluators(Set<EvaluationProcessEvaluator> evaluationProcessEvaluators) {
		this.evaluationProcessEvaluators = evaluationProcessEvaluators;
		return this;
	}
	public Set<EvaluationProcessComission> getEvaluationProcessComissions() {
		return this.evaluationProcessComissions;
	}
	
	public Teacher setEvaluationProcessComissions(Set<EvaluationProcessComission> evaluationProcessComissions) {
		this.evaluationProcessComissions = evaluationProcessComissions;
		return this;
	}
	public Set<TeacherProcessCritHistory> getTeacherProcessCritHistories() {
		return this.teacherProcessCritHistories;
	}
	
	public Teacher setTeacherProcessCritHistories(Set<TeacherProcessCritHistory> teacherProcessCritHistories) {
		this.teacherProcessCritHistories = teacherProcessCritHistories;
		return this;
	}
	public Set<TeacherProcessComment> getTeacherProcessComments() {
		return this.teacherProcessComments;
	}
	
	public Teacher setTeacherProcessComments(Set<TeacherProcessComment> teacherProcessComments) {
		this.teacherProcessComments = teacherProcessComments;
		return this;
	}
	public Set<TeacherProcessHistory> getTeacherProcessHistories() {
		return this.teacherProcessHistories;
	}
	
	public Teacher setTeacherProcessHistories(Set<TeacherProcessHistory> teacherProcessHistories) {
		this.teacherProcessHistories = teacherProcessHistories;
		return this;
	}
	/**
	 * Starts with the class name and the hexadecimal hash code, then lists only the five scalar
	 * fields, not the associations.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
			buffer.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
			buffer.append("id").append("='").append(getId()).append("' ");			buffer.append("name").append("='").append(getName()).append("' ");			buffer.append("email").append("='").append(getEmail()).append("' ");			buffer.append("businessKey").append("='").append(getBusinessKey()).append("' ");			buffer.append("department").append("='").append(getDepartment()).append("' ");			
		buffer.append("]");
		
		return buffer.toString();		
	}

	/**
	 * The parameter type is Teacher, so this overloads rather than overrides Object.equals, and
	 * collections calling equals(Object) will not reach it. It compares toString output, and a
	 * null argument throws NullPointerException.
	 */
	public boolean equals(Teacher other) {
		return this.toString().equals(other.toString());
	}
	
	
	public void setAttributeFromString(String attributeName, String attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {
			// A null or empty string gives a null id; "12" gives 12L, and a non-numeric string
			// throws NumberFormatException. Association names have no branch here and are ignored.
			this.id =  attributeValue != null && !"".equals(attributeValue)? Long.valueOf(attributeValue) : null;
		}
		if ("name".equalsIgnoreCase(attributeName)) {
			this.name =  attributeValue;
		}
		if ("email".equalsIgnoreCase(attributeName)) {
			this.email =  attributeValue;
		}
		if ("businessKey".equalsIgnoreCase(attributeName)) {
			this.businessKey =  attributeValue;
		}
		if ("department".equalsIgnoreCase(attributeName)) {
			this.department =  attributeValue;
		}
	}

	/**
	 * Returns the session bound to the current context, as configured for the "ADOC" factory.
	 */
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static Teacher getProxy(Session session, Long id) {
		if (id == null) return null;
		// session.load returns a proxy without necessarily querying. A missing row shows up only
		// when the proxy is first initialized.
		return (Teacher) session.load(Teacher.class, id);
	}

	public static Teacher getProxy(Long id) {
		if (id == null) return null;

				Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();

		
		// Begins a transaction only when none is active and commits only the one it began, so an
		// enclosing transaction stays under the caller's control.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) {
			session.beginTransaction();
		}
		
		Teacher result = (Teacher) session.load(Teacher.class, id);
		
		if (!wasActive) {
			session.getTransaction().commit();
		}
		
		return result;
	}
	
	public static Teacher getInstanceForSession(Session session, Long id) {
		if (id == null) return null;
		// Unlike getProxy, session.get returns null when no row has this id.
		return (Teacher) session.get(Teacher.class, id);
	}
	
	public static Teacher getInstance(Long id) {
		if (id == null) return null;
		 
		// Uses a newly built data set on the "ADOC" factory, not a session supplied by the caller.
		return (Teacher) getDataSetInstance().get(id);
	}
}
