/*
 * A persistent bean for the TeacherProcessCritHistory table: a Long id, a user id, two dates, five
 * BigDecimal values, and links to a ProcessState, a TeacherProcessCriterion and a Teacher. Generic
 * code reaches its fields by name through getAttributeNoGraphNavigation, setAttribute,
 * setAttributeFromString and getAttributeAsString, which all match the keys in Fields
 * case-insensitively. Relations and FK() build property paths for queries. getDataSetInstance,
 * getSession and the getProxy and getInstance methods load and query rows through the Hibernate
 * session factory named by SESSION_FACTORY_NAME. FieldAttributes, dummyObj and pkFieldList are
 * static, so every instance shares them.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;
import pt.bratevex.utils.common.DateUtils;

/**
 * Data class mapping data table TeacherProcessCritHistory.
 */
public class TeacherProcessCritHistory extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TeacherProcessCritHistory> {

	/**
	 * Read on every call to getDataSetInstance, getSession and the static getProxy, so reassigning
	 * it changes which session factory all of them use.
	 */
	public static String							SESSION_FACTORY_NAME		= "ADOC";

	/**
	 * Property-name keys used by the name-based accessors and by Relations; only the nine scalar
	 * properties are listed, so the three association names appear as literals elsewhere.
	 */
	public static class Fields {
		public final static String	ID	= "id";
		public final static String	USERID	= "userId";
		public final static String	FIRSTSAVEDATE	= "firstSaveDate";
		public final static String	SAVEDATE	= "saveDate";
		public final static String	QUANTITY	= "quantity";
		public final static String	WEIGHT	= "weight";
		public final static String	GRADE	= "grade";
		public final static String	BONIFOFMAX	= "bonifOfMax";
		public final static String	GRADEBONIF	= "gradeBonif";

		/**
		 * Builds a new list on each call, so a caller may modify it without affecting other
		 * callers; the order matches the order toString uses.
		 */
		public static java.util.List<String> values() {

			java.util.ArrayList<String> list = new java.util.ArrayList<String>();
			list.add(ID);
			list.add(USERID);
			list.add(FIRSTSAVEDATE);
			list.add(SAVEDATE);
			list.add(QUANTITY);
			list.add(WEIGHT);
			list.add(GRADE);
			list.add(BONIFOFMAX);
			list.add(GRADEBONIF);
			return list;

		}
	}

	/**
	 * One shared definitions object for all instances; getDefinitions, getDescriptionField and
	 * every data set built by getDataSetInstance read this same object.
	 */
	public static TeacherProcessCritHistoryFieldAttributes	FieldAttributes	= new TeacherProcessCritHistoryFieldAttributes();

	public TeacherProcessCritHistoryFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Inner class, so each Relations is bound to a bean instance; every method returns buildPath
	 * applied to a property name relative to the path this Relations was created with.
	 */
	public class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {

		public Relations(String currentPath) {
			super(TeacherProcessCritHistory.this, currentPath);
		}

		/**
		 * Creates a throwaway ProcessState only to reach its inner Relations, passing the extended
		 * path so chained calls such as FK().processState() keep adding segments.
		 */
		public ProcessState.Relations processState() {
			ProcessState c = new ProcessState();
			return c.new Relations(buildPath("processState"));
		}

		public TeacherProcessCriterion.Relations teacherProcessCriterion() {
			TeacherProcessCriterion c = new TeacherProcessCriterion();
			return c.new Relations(buildPath("teacherProcessCriterion"));
		}

		public Teacher.Relations teacher() {
			Teacher c = new Teacher();
			return c.new Relations(buildPath("teacher"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}
		public String USERID() {
			return buildPath(Fields.USERID);
		}
		public String FIRSTSAVEDATE() {
			return buildPath(Fields.FIRSTSAVEDATE);
		}
		public String SAVEDATE() {
			return buildPath(Fields.SAVEDATE);
		}
		public String QUANTITY() {
			return buildPath(Fields.QUANTITY);
		}
		public String WEIGHT() {
			return buildPath(Fields.WEIGHT);
		}
		public String GRADE() {
			return buildPath(Fields.GRADE);
		}
		public String BONIFOFMAX() {
			return buildPath(Fields.BONIFOFMAX);
		}
		public String GRADEBONIF() {
			return buildPath(Fields.GRADEBONIF);
		}
	}

	/**
	 * Exists only so the static FK() has an outer instance for creating the inner Relations class.
	 */
	private static TeacherProcessCritHistory dummyObj = new TeacherProcessCritHistory();

	/**
	 * Root of a path chain: the null path means no prefix before the first property name.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public HibernateDataSet<TeacherProcessCritHistory> getDataSet() {
		return getDataSetInstance();
	}
	/**
	 * Builds a new data set on each call from this class, the "ADOC" factory, the primary-key
	 * string "id" and the shared FieldAttributes.
	 */
	public static HibernateDataSet<TeacherProcessCritHistory> getDataSetInstance() {
		return new HibernateDataSet<TeacherProcessCritHistory>(TeacherProcessCritHistory.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}
	
	/**
	 * Returns the field whose name matches case-insensitively, including the three association
	 * objects; an unknown name also returns null, so callers cannot tell it apart from a field
	 * that holds null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			return id;
		}
		if ("processState".equalsIgnoreCase(attributeName)) {
			return processState;
		}
		if ("teacherProcessCriterion".equalsIgnoreCase(attributeName)) {
			return teacherProcessCriterion;
		}
		if ("teacher".equalsIgnoreCase(attributeName)) {
			return teacher;
		}
		if (Fields.USERID.equalsIgnoreCase(attributeName)) {
			return userId;
		}
		if (Fields.FIRSTSAVEDATE.equalsIgnoreCase(attributeName)) {
			return firstSaveDate;
		}
		if (Fields.SAVEDATE.equalsIgnoreCase(attributeName)) {
			return saveDate;
		}
		if (Fields.QUANTITY.equalsIgnoreCase(attributeName)) {
			return quantity;
		}
		if (Fields.WEIGHT.equalsIgnoreCase(attributeName)) {
			return weight;
		}
		if (Fields.GRADE.equalsIgnoreCase(attributeName)) {
			return grade;
		}
		if (Fields.BONIFOFMAX.equalsIgnoreCase(attributeName)) {
			return bonifOfMax;
		}
		if (Fields.GRADEBONIF.equalsIgnoreCase(attributeName)) {
			return gradeBonif;
		}
		return null;
	}

	/**
	 * Field names are distinct, so at most one branch runs; an unknown name is ignored, null
	 * clears the field, and a value of the wrong type throws ClassCastException.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			id = (java.lang.Long) attributeValue;
		}
		if ("processState".equalsIgnoreCase(attributeName)) {
			processState = (ProcessState) attributeValue;
		}
		if ("teacherProcessCriterion".equalsIgnoreCase(attributeName)) {
			teacherProcessCriterion = (TeacherProcessCriterion) attributeValue;
		}
		if ("teacher".equalsIgnoreCase(attributeName)) {
			teacher = (Teacher) attributeValue;
		}
		if (Fields.USERID.equalsIgnoreCase(attributeName)) {
			userId = (java.lang.String) attributeValue;
		}
		if (Fields.FIRSTSAVEDATE.equalsIgnoreCase(attributeName)) {
			firstSaveDate = (java.util.Date) attributeValue;
		}
		if (Fields.SAVEDATE.equalsIgnoreCase(attributeName)) {
			saveDate = (java.util.Date) attributeValue;
		}
		if (Fields.QUANTITY.equalsIgnoreCase(attributeName)) {
			quantity = (java.math.BigDecimal) attributeValue;
		}
		if (Fields.WEIGHT.equalsIgnoreCase(attributeName)) {
			weight = (java.math.BigDecimal) attributeValue;
		}
		if (Fields.GRADE.equalsIgnoreCase(attributeName)) {
			grade = (java.math.BigDecimal) attributeValue;
		}
		if (Fields.BONIFOFMAX.equalsIgnoreCase(attributeName)) {
			bonifOfMax = (java.math.BigDecimal) attributeValue;
		}
		if (Fields.GRADEBONIF.equalsIgnoreCase(attributeName)) {
			gradeBonif = (java.math.BigDecimal) attributeValue;
		}
	}

	private java.lang.Long		id;
	private ProcessState processState;
	private TeacherProcessCriterion teacherProcessCriterion;
	private Teacher teacher;
	private java.lang.String		userId;
	private java.util.Date		firstSaveDate;
	private java.util.Date		saveDate;
	private java.math.BigDecimal quantity;
	private java.math.BigDecimal weight;
	private java.math.BigDecimal grade;
	private java.math.BigDecimal bonifOfMax;
	private java.math.BigDecimal gradeBonif;

	/**
	 * Created on first use by getPKFieldList; the same list object is handed to every caller, so
	 * adding to it would change the key for the whole class.
	 */
	private static List<String>	pkFieldList;

	/**
	 * Synchronized so that concurrent first calls create only one list.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}

	/**
	 * Joins the key names with commas, so with the single entry "id" it returns "id"; two keys a
	 * and b would give "a,b".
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

	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	public java.util.List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * Always false here, because the key list holds only "id".
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}

	/**
	 * The first three checks answer "ProcessState.id", "TeacherProcessCriterion.id" and
	 * "Teacher.id" (and names that start with those plus a dot) from the association already held,
	 * returning null when the association or its id is null. A plain scalar that is null gives ""
	 * instead.
	 */
	public String getAttributeAsString(String attributeName) {
		if (attributeName.equalsIgnoreCase("ProcessState.id") || attributeName.toLowerCase().startsWith("ProcessState.id.".toLowerCase())) {
			return processState == null ||  processState.getId() == null ? null : processState.getId().toString();
		}
		if (attributeName.equalsIgnoreCase("TeacherProcessCriterion.id") || attributeName.toLowerCase().startsWith("TeacherProcessCriterion.id.".toLowerCase())) {
			return teacherProcessCriterion == null ||  teacherProcessCriterion.getId() == null ? null : teacherProcessCriterion.getId().toString();
		}
		if (attributeName.equalsIgnoreCase("Teacher.id") || attributeName.toLowerCase().startsWith("Teacher.id.".toLowerCase())) {
			return teacher == null ||  teacher.getId() == null ? null : teacher.getId().toString();
		}

		// Any other dotted name is resolved by the inherited bean-path parser.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}

		java.lang.Object value = getAttribute(attributeName);

		// Dates go through DateUtils.simpleDateToString; other values use toString and are
		// trimmed, so a quantity of new BigDecimal("1.50") gives "1.50".
		if (value == null) {
			return "";
		} else if (Fields.FIRSTSAVEDATE.equalsIgnoreCase(attributeName)) {
			return DateUtils.simpleDateToString((java.util.Date) value);
		} else if (Fields.SAVEDATE.equalsIgnoreCase(attributeName)) {
			return DateUtils.simpleDateToString((java.util.Date) value);
		} else {
			return value.toString().trim();
		}
	}

	/**
	 * No-argument constructor, which Hibernate needs to create instances when loading rows.
	 */
	public TeacherProcessCritHistory() {
	} // default constructor

	/**
	 * Sets everything except id, which stays null until assigned.
	 */
	public TeacherProcessCritHistory(ProcessState processState, TeacherProcessCriterion teacherProcessCriterion, Teacher teacher, String userId, Date firstSaveDate, Date saveDate, BigDecimal quantity, BigDecimal weight, BigDecimal grade, BigDecimal bonifOfMax, BigDecimal gradeBonif) {
		
		this.processState = processState;
		this.teacherProcessCriterion = teacherProcessCriterion;
		this.teacher = teacher;
		this.userId = userId;
		this.firstSaveDate = firstSaveDate;
		this.saveDate = saveDate;
		this.quantity = quantity;
		this.weight = weight;
		this.grade = grade;
		this.bonifOfMax = bonifOfMax;
		this.gradeBonif = gradeBonif;
	}

	public Long getId() {
		return this.id;
	}
	
	/**
	 * Setters return this so calls can be chained.
	 */
	public TeacherProcessCritHistory setId(Long id) {
		this.id = id;
		return this;
	}
	public ProcessState getProcessState() {
		return this.processState;
	}
	
	public TeacherProcessCritHistory setProcessState(ProcessState processState) {
		this.processState = processState;
		return this;
	}
	public TeacherProcessCriterion getTeacherProcessCriterion() {
		return this.teacherProcessCriterion;
	}
	
	public TeacherProcessCritHistory setTeacherProcessCriterion(TeacherProcessCriterion teacherProcessCriterion) {
		this.teacherProcessCriterion = teacherProcessCriterion;
		return this;
	}
	public Teacher getTeacher() {
		return this.teacher;
	}
	
	public TeacherProcessCritHistory setTeacher(Teacher teacher) {
		this.teacher = teacher;
		return this;
	}
	public String getUserId() {
		return this.userId;
	}
	
	public TeacherProcessCritHistory setUserId(String userId) {
		this.userId = userId;
		return this;
	}
	public Date getFirstSaveDate() {
		return this.firstSaveDate;
	}
	
	public TeacherProcessCritHistory setFirstSaveDate(Date firstSaveDate) {
		this.firstSaveDate = firstSaveDate;
		return this;
	}
	public Date getSaveDate() {
		return this.saveDate;
	}
	
	public TeacherProcessCritHistory setSaveDate(Date saveDate) {
		this.saveDate = saveDate;
		return this;
	}
	public BigDecimal getQuantity() {
		return this.quantity;
	}
	
	public TeacherProcessCritHistory setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}
	public BigDecimal getWeight() {
		return this.weight;
	}
	
	public TeacherProcessCritHistory setWeight(BigDecimal weight) {
		this.weight = weight;
		return this;
	}
	public BigDecimal getGrade() {
		return this.grade;
	}
	
	public TeacherProcessCritHistory setGrade(BigDecimal grade) {
		this.grade = grade;
		return this;
	}
	public BigDecimal getBonifOfMax() {
		return this.bonifOfMax;
	}
	
	public TeacherProcessCritHistory setBonifOfMax(BigDecimal bonifOfMax) {
		this.bonifOfMax = bonifOfMax;
		return this;
	}
	public BigDecimal getGradeBonif() {
		return this.gradeBonif;
	}
	
	public TeacherProcessCritHistory setGradeBonif(BigDecimal gradeBonif) {
		this.gradeBonif = gradeBonif;
		return this;
	}

	@JSONIgnore
	public Long getProcessStateId() {
		if (this.processState == null) {
			return null;
		}
		return this.processState.getId();
	}

	/**
	 * null and -1 both clear the association, so -1 serves as the "no value" marker from forms or
	 * other string input.
	 */
	public TeacherProcessCritHistory setProcessStateProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.processState = null;
		} else {
			this.processState = ProcessState.getProxy(id);
		}
		return this;
	}

	/**
	 * Same null and -1 handling as the proxy variant, but resolves the association through
	 * ProcessState.getInstance.
	 */
	public TeacherProcessCritHistory setProcessStateInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.processState = null;
		} else {
			this.processState = ProcessState.getInstance(id);
		}
		return this;
	}

	@JSONIgnore
	public Long getTeacherProcessCriterionId() {
		if (this.teacherProcessCriterion == null) {
			return null;
		}
		return this.teacherProcessCriterion.getId();
	}

	/**
	 * null or -1 clears the association; any other id goes to TeacherProcessCriterion.getProxy.
	 */
	public TeacherProcessCritHistory setTeacherProcessCriterionProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacherProcessCriterion = null;
		} else {
			this.teacherProcessCriterion = TeacherProcessCriterion.getProxy(id);
		}
		return this;
	}

	public TeacherProcessCritHistory setTeacherProcessCriterionInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacherProcessCriterion = null;
		} else {
			this.teacherProcessCriterion = TeacherProcessCriterion.getInstance(id);
		}
		return this;
	}

	@JSONIgnore
	public Long getTeacherId() {
		if (this.teacher == null) {
			return null;
		}
		return this.teacher.getId();
	}

	/**
	 * null or -1 clears the teacher; any other id goes to Teacher.getProxy.
	 */
	public TeacherProcessCritHistory setTeacherProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacher = null;
		} else {
			this.teacher = Teacher.getProxy(id);
		}
		return this;
	}

	public TeacherProcessCritHistory setTeacherInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacher = null;
		} else {
			this.teacher = Teacher.getInstance(id);
		}
		return this;
	}

	/**
	 * Lists only the scalar fields, not the associations, and is prefixed with the class name and
	 * the hex hash code.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append(Fields.ID).append("='").append(getId()).append("' ");
		buffer.append(Fields.USERID).append("='").append(getUserId()).append("' ");
		buffer.append(Fields.FIRSTSAVEDATE).append("='").append(getFirstSaveDate()).append("' ");
		buffer.append(Fields.SAVEDATE).append("='").append(getSaveDate()).append("' ");
		buffer.append(Fields.QUANTITY).append("='").append(getQuantity()).append("' ");
		buffer.append(Fields.WEIGHT).append("='").append(getWeight()).append("' ");
		buffer.append(Fields.GRADE).append("='").append(getGrade()).append("' ");
		buffer.append(Fields.BONIFOFMAX).append("='").append(getBonifOfMax()).append("' ");
		buffer.append(Fields.GRADEBONIF).append("='").append(getGradeBonif()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Overloads equals rather than overriding equals(Object), and compares toString output, so the
	 * hash code and every scalar field must match; a null argument throws NullPointerException.
	 */
	public boolean equals(TeacherProcessCritHistory other) {
		if (this.toString().equals(other.toString())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * null or "" sets a field to null. An id or number that cannot be parsed throws
	 * NumberFormatException, for example from new BigDecimal("abc"), while "2.5" becomes 2.5. A
	 * ParseException on a date is caught, so that date keeps its previous value. Associations
	 * cannot be set through this method.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			this.id = attributeValue != null && !"".equals(attributeValue) ? java.lang.Long.valueOf(attributeValue) : null;
		}
		if (Fields.USERID.equalsIgnoreCase(attributeName)) {
			this.userId = attributeValue;
		}
		if (Fields.FIRSTSAVEDATE.equalsIgnoreCase(attributeName)) {
			try {
				this.firstSaveDate = attributeValue != null && !"".equals(attributeValue) ? DateUtils.stringToSimpleDate(attributeValue) : null;
			} catch (java.text.ParseException e) {
			}
		}
		if (Fields.SAVEDATE.equalsIgnoreCase(attributeName)) {
			try {
				this.saveDate = attributeValue != null && !"".equals(attributeValue) ? DateUtils.stringToSimpleDate(attributeValue) : null;
			} catch (java.text.ParseException e) {
			}
		}
		if (Fields.QUANTITY.equalsIgnoreCase(attributeName)) {
			this.quantity = attributeValue != null && !"".equals(attributeValue) ? new java.math.BigDecimal(attributeValue) : null;
		}
		if (Fields.WEIGHT.equalsIgnoreCase(attributeName)) {
			this.weight = attributeValue != null && !"".equals(attributeValue) ? new java.math.BigDecimal(attributeValue) : null;
		}
		if (Fields.GRADE.equalsIgnoreCase(attributeName)) {
			this.grade = attributeValue != null && !"".equals(attributeValue) ? new java.math.BigDecimal(attributeValue) : null;
		}
		if (Fields.BONIFOFMAX.equalsIgnoreCase(attributeName)) {
			this.bonifOfMax = attributeValue != null && !"".equals(attributeValue) ? new java.math.BigDecimal(attributeValue) : null;
		}
		if (Fields.GRADEBONIF.equalsIgnoreCase(attributeName)) {
			this.gradeBonif = attributeValue != null && !"".equals(attributeValue) ? new java.math.BigDecimal(attributeValue) : null;
		}
	}

	/**
	 * Returns the factory's current session, so callers share whatever session is bound to the
	 * current context.
	 */
	public org.hibernate.Session getSession() {
		org.hibernate.SessionFactory sessionFactory = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME);
		return sessionFactory.getCurrentSession();
	}

	/**
	 * session.load returns a reference without necessarily querying; the row is read when the
	 * proxy is first used, which fails if no row has that id.
	 */
	public static TeacherProcessCritHistory getProxy(org.hibernate.Session session, java.lang.Long id) {
		if (id == null) {
			return null;
		} else {
			return (TeacherProcessCritHistory) session.load(TeacherProcessCritHistory.class, id);
		}
	}

	/**
	 * Begins a transaction only when none is active and commits only that one, so a caller already
	 * inside a transaction keeps control of it.
	 */
	public static TeacherProcessCritHistory getProxy(java.lang.Long id) {
		if (id == null) {
			return null;
		} else {
			org.hibernate.Session session = null;
			org.hibernate.SessionFactory sessionFactory = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME);
			session = sessionFactory.getCurrentSession();
			boolean wasActive = session.getTransaction().isActive();
			if (!wasActive) {
				session.beginTransaction();
			}
			TeacherProcessCritHistory result = (TeacherProcessCritHistory) session.load(TeacherProcessCritHistory.class, id);
			if (!wasActive) {
				session.getTransaction().commit();
			}
			return result;
		}
	}

	/**
	 * session.get queries immediately and returns null when no row has this id.
	 */
	public static TeacherProcessCritHistory getInstanceForSession(org.hibernate.Session session, java.lang.Long id) {
		if (id == null) {
			return null;
		} else {
			return (TeacherProcessCritHistory) session.get(TeacherProcessCritHistory.class, id);
		}
	}

	/**
	 * Delegates to a newly built data set; a null id returns null without touching the database.
	 */
	public static TeacherProcessCritHistory getInstance(java.lang.Long id) {
		if (id == null) {
			return null;
		} else {
			return (TeacherProcessCritHistory) getDataSetInstance().get(id);
		}
	}
}
