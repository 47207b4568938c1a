/*
 * Maps one Hibernate-persisted record that links two ProcessState rows (old and new), a
 * TeacherProcess and a Teacher, and also holds a user id, a save date, evaluation months,
 * comments, two decimal grades and a qualitative grade id. Besides typed getters and fluent
 * setters, it lets generic code read and write fields by case-insensitive name, as objects or as
 * strings, and build dotted property paths through Relations. Static state is shared by every
 * instance: FieldAttributes, the dummyObj used by FK(), and the lazily built primary-key list.
 * Data sets, sessions and proxies all come from the session factory named by SESSION_FACTORY_NAME.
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

public class TeacherProcessHistory extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TeacherProcessHistory> {
	/**
	 * Session factory name read by getDataSetInstance, getSession and getProxy(Long); it is not
	 * final, so reassigning it redirects every later lookup of this class.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	/**
	 * The list of attribute names.
	 */
	public static class Fields {
		public static final String ID = "id";

		public static final String USERID = "userId";

		public static final String SAVEDATE = "saveDate";

		public static final String EVALUATIONMONTHS = "evaluationMonths";

		public static final String COMMENTS = "comments";

		public static final String GRADE = "grade";

		public static final String QUALITATIVEGRADEID = "qualitativeGradeId";

		public static final String TEACHERGRADE = "teacherGrade";

		/**
		 * Builds a new list on each call, in declaration order, so a caller may change it without
		 * affecting others; it lists only the scalar fields, not the four relations.
		 */
		public static List<String> values() {
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(USERID);
			values.add(SAVEDATE);
			values.add(EVALUATIONMONTHS);
			values.add(COMMENTS);
			values.add(GRADE);
			values.add(QUALITATIVEGRADEID);
			values.add(TEACHERGRADE);
			return values;
		}
	}

	/**
	 * One shared definitions object that every instance returns from getDefinitions and that each
	 * data set receives.
	 */
	public static TeacherProcessHistoryFieldAttributes FieldAttributes = new TeacherProcessHistoryFieldAttributes();
	@Override
	public TeacherProcessHistoryFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Each method adds one segment to the current path through the inherited buildPath; relation
	 * methods return the related bean's Relations rooted at the extended path, so calls chain,
	 * e.g. FK().teacher().ID().
	 */
	public class Relations extends AbstractRelations {

		public Relations(String currentPath) {
			super(TeacherProcessHistory.this, currentPath);
		}

		public ProcessState.Relations processStateByOldStateId() {
			// A fresh ProcessState is created only as the enclosing instance the inner Relations
			// class needs; its own fields stay unset.
			ProcessState.Relations relation = new ProcessState().new Relations(buildPath("processStateByOldStateId"));
			return relation;
		}

		public ProcessState.Relations processStateByNewStateId() {
			ProcessState.Relations relation = new ProcessState().new Relations(buildPath("processStateByNewStateId"));
			return relation;
		}

		public TeacherProcess.Relations teacherProcess() {
			TeacherProcess.Relations relation = new TeacherProcess().new Relations(buildPath("teacherProcess"));
			return relation;
		}

		public Teacher.Relations teacher() {
			Teacher.Relations relation = new Teacher().new Relations(buildPath("teacher"));
			return relation;
		}

		public String ID() {
			return buildPath("id");
		}

		public String USERID() {
			return buildPath("userId");
		}

		public String SAVEDATE() {
			return buildPath("saveDate");
		}

		public String EVALUATIONMONTHS() {
			return buildPath("evaluationMonths");
		}

		public String COMMENTS() {
			return buildPath("comments");
		}

		public String GRADE() {
			return buildPath("grade");
		}

		public String QUALITATIVEGRADEID() {
			return buildPath("qualitativeGradeId");
		}

		public String TEACHERGRADE() {
			return buildPath("teacherGrade");
		}

	}
	/**
	 * Returns new instance of a class that provides easy navigation through the foreign keys of this bean.
	 */
	public static Relations FK() {
		// Starts from no path on the shared dummyObj, so no new bean is built per call.
		return dummyObj.new Relations(null);
	}

	/**
	 * Exists only as the enclosing instance for FK(); it is created at class load with the no-arg
	 * constructor, so all its fields are null.
	 */
	private static TeacherProcessHistory dummyObj = new TeacherProcessHistory();

	private Long id;

	private ProcessState processStateByOldStateId;

	private ProcessState processStateByNewStateId;

	private TeacherProcess teacherProcess;

	private Teacher teacher;

	private String userId;

	private Date saveDate;

	private Long evaluationMonths;

	private String comments;

	private BigDecimal grade;

	private Long qualitativeGradeId;

	private BigDecimal teacherGrade;

	/**
	 * Left null until getPKFieldList first runs, then shared by all callers.
	 */
	private static List<String> pkFieldList;

	@Override
	public HibernateDataSet<TeacherProcessHistory> getDataSet() {
		return getDataSetInstance();
	}

	public static HibernateDataSet<TeacherProcessHistory> getDataSetInstance() {
		// A new data set is built on each call from the class, the named session factory, the
		// joined key names ("id") and the shared FieldAttributes.
		return new HibernateDataSet<TeacherProcessHistory>(TeacherProcessHistory.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	@Override
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName))
			return id;
		if ("processStateByOldStateId".equalsIgnoreCase(attributeName))
			return processStateByOldStateId;
		if ("processStateByNewStateId".equalsIgnoreCase(attributeName))
			return processStateByNewStateId;
		if ("teacherProcess".equalsIgnoreCase(attributeName))
			return teacherProcess;
		if ("teacher".equalsIgnoreCase(attributeName))
			return teacher;
		if ("userId".equalsIgnoreCase(attributeName))
			return userId;
		if ("saveDate".equalsIgnoreCase(attributeName))
			return saveDate;
		if ("evaluationMonths".equalsIgnoreCase(attributeName))
			return evaluationMonths;
		if ("comments".equalsIgnoreCase(attributeName))
			return comments;
		if ("grade".equalsIgnoreCase(attributeName))
			return grade;
		if ("qualitativeGradeId".equalsIgnoreCase(attributeName))
			return qualitativeGradeId;
		if ("teacherGrade".equalsIgnoreCase(attributeName))
			return teacherGrade;
		return null;
	}

	@Override
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName))
			this.id = (Long) attributeValue;
		if ("processStateByOldStateId".equalsIgnoreCase(attributeName))
			this.processStateByOldStateId = (ProcessState) attributeValue;
		if ("processStateByNewStateId".equalsIgnoreCase(attributeName))
			this.processStateByNewStateId = (ProcessState) attributeValue;
		if ("teacherProcess".equalsIgnoreCase(attributeName))
			this.teacherProcess = (TeacherProcess) attributeValue;
		if ("teacher".equalsIgnoreCase(attributeName))
			this.teacher = (Teacher) attributeValue;
		if ("userId".equalsIgnoreCase(attributeName))
			this.userId = (String) attributeValue;
		if ("saveDate".equalsIgnoreCase(attributeName))
			this.saveDate = (Date) attributeValue;
		if ("evaluationMonths".equalsIgnoreCase(attributeName))
			this.evaluationMonths = (Long) attributeValue;
		if ("comments".equalsIgnoreCase(attributeName))
			this.comments = (String) attributeValue;
		if ("grade".equalsIgnoreCase(attributeName))
			this.grade = (BigDecimal) attributeValue;
		if ("qualitativeGradeId".equalsIgnoreCase(attributeName))
			this.qualitativeGradeId = (Long) attributeValue;
		if ("teacherGrade".equalsIgnoreCase(attributeName))
			this.teacherGrade = (BigDecimal) attributeValue;
	}

	/**
	 * Synchronized so that two first callers cannot each build a list; the shared list itself is
	 * returned, so adding to it changes the key used by every data set and by isCompositePK.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}

	public static String getPKFieldListAsString() {
		// Joins the key names with commas: ["id"] gives "id", and a two-name list ["a","b"] would
		// give "a,b"; each loop step asks getPKFieldList again, which returns the same list.
		StringBuffer fieldList = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0)
				fieldList.append(",");
			fieldList.append(getPKFieldList().get(i));
		}
		return fieldList.toString();
	}

	@Override
	public String getDescriptionField() {
		return TeacherProcessHistory.FieldAttributes.getDescriptionField();
	}

	@Override
	public List<String> getPKFields() {
		return TeacherProcessHistory.getPKFieldList();
	}

	@Override
	public boolean isCompositePK() {
		// With the single "id" key this gives false.
		return TeacherProcessHistory.getPKFieldList().size() > 1;
	}

	public String getAttributeAsString(String attributeName) {
		// The four foreign-key id paths are answered from the related object already held, and a
		// longer path starting with, e.g., "Teacher.id." still returns that id. They return null
		// when the relation or its id is missing, unlike the "" given for a null plain attribute
		// below.
		if (attributeName.equalsIgnoreCase("ProcessStateByOldStateId.id") || attributeName.toLowerCase().startsWith("ProcessStateByOldStateId.id.".toLowerCase())) {
			return (processStateByOldStateId != null && processStateByOldStateId.getId() != null) ? processStateByOldStateId.getId().toString() : null;
		}
		if (attributeName.equalsIgnoreCase("ProcessStateByNewStateId.id") || attributeName.toLowerCase().startsWith("ProcessStateByNewStateId.id.".toLowerCase())) {
			return (processStateByNewStateId != null && processStateByNewStateId.getId() != null) ? processStateByNewStateId.getId().toString() : null;
		}
		if (attributeName.equalsIgnoreCase("TeacherProcess.id") || attributeName.toLowerCase().startsWith("TeacherProcess.id.".toLowerCase())) {
			return (teacherProcess != null && teacherProcess.getId() != null) ? teacherProcess.getId().toString() : null;
		}
		if (attributeName.equalsIgnoreCase("Teacher.id") || attributeName.toLowerCase().startsWith("Teacher.id.".toLowerCase())) {
			return (teacher != null && teacher.getId() != null) ? teacher.getId().toString() : null;
		}
		// Any other dotted path goes to the inherited bean-path parser.
		if (attributeName.contains("."))
			return getAttributeAsStringParseBeanPath(attributeName);
		// Plain names go through the inherited getAttribute; saveDate is formatted with DateUtils,
		// and every other value is its toString with the outer whitespace trimmed, e.g. a
		// BigDecimal grade 12.50 gives "12.50".
		Object attr = getAttribute(attributeName);
		if (attr == null)
			return "";
		if ("saveDate".equalsIgnoreCase(attributeName))
			return DateUtils.simpleDateToString((Date) attr);
		return attr.toString().trim();
	}

	/**
	 * Hibernate needs a no-arg constructor to build instances; dummyObj and the Relations helpers
	 * also use it.
	 */
	public TeacherProcessHistory() {
	}

	/**
	 * Sets every field except id, which stays null until set or assigned on save.
	 */
	public TeacherProcessHistory(ProcessState processStateByOldStateId, ProcessState processStateByNewStateId, TeacherProcess teacherProcess, Teacher teacher, String userId, Date saveDate, Long evaluationMonths, String comments, BigDecimal grade, Long qualitativeGradeId, BigDecimal teacherGrade) {
		this.processStateByOldStateId = processStateByOldStateId;
		this.processStateByNewStateId = processStateByNewStateId;
		this.teacherProcess = teacherProcess;
		this.teacher = teacher;
		this.userId = userId;
		this.saveDate = saveDate;
		this.evaluationMonths = evaluationMonths;
		this.comments = comments;
		this.grade = grade;
		this.qualitativeGradeId = qualitativeGradeId;
		this.teacherGrade = teacherGrade;
	}

	public Long getId() {
		return this.id;
	}

	/**
	 * Setters return this so calls can chain, e.g. new
	 * TeacherProcessHistory().setUserId(u).setGrade(g).
	 */
	public TeacherProcessHistory setId(Long id) {
		this.id = id;
		return this;
	}

	public ProcessState getProcessStateByOldStateId() {
		return this.processStateByOldStateId;
	}

	public TeacherProcessHistory setProcessStateByOldStateId(ProcessState processStateByOldStateId) {
		this.processStateByOldStateId = processStateByOldStateId;
		return this;
	}

	public ProcessState getProcessStateByNewStateId() {
		return this.processStateByNewStateId;
	}

	public TeacherProcessHistory setProcessStateByNewStateId(ProcessState processStateByNewStateId) {
		this.processStateByNewStateId = processStateByNewStateId;
		return this;
	}

	public TeacherProcess getTeacherProcess() {
		return this.teacherProcess;
	}

	public TeacherProcessHistory setTeacherProcess(TeacherProcess teacherProcess) {
		this.teacherProcess = teacherProcess;
		return this;
	}

	public Teacher getTeacher() {
		return this.teacher;
	}

	public TeacherProcessHistory setTeacher(Teacher teacher) {
		this.teacher = teacher;
		return this;
	}

	public String getUserId() {
		return this.userId;
	}

	public TeacherProcessHistory setUserId(String userId) {
		this.userId = userId;
		return this;
	}

	public Date getSaveDate() {
		return this.saveDate;
	}

	public TeacherProcessHistory setSaveDate(Date saveDate) {
		this.saveDate = saveDate;
		return this;
	}

	public Long getEvaluationMonths() {
		return this.evaluationMonths;
	}

	public TeacherProcessHistory setEvaluationMonths(Long evaluationMonths) {
		this.evaluationMonths = evaluationMonths;
		return this;
	}

	public String getComments() {
		return this.comments;
	}

	public TeacherProcessHistory setComments(String comments) {
		this.comments = comments;
		return this;
	}

	public BigDecimal getGrade() {
		return this.grade;
	}

	public TeacherProcessHistory setGrade(BigDecimal grade) {
		this.grade = grade;
		return this;
	}

	public Long getQualitativeGradeId() {
		return this.qualitativeGradeId;
	}

	public TeacherProcessHistory setQualitativeGradeId(Long qualitativeGradeId) {
		this.qualitativeGradeId = qualitativeGradeId;
		return this;
	}

	public BigDecimal getTeacherGrade() {
		return this.teacherGrade;
	}

	public TeacherProcessHistory setTeacherGrade(BigDecimal teacherGrade) {
		this.teacherGrade = teacherGrade;
		return this;
	}

	@JSONIgnore
	public Long getProcessStateByOldStateIdId() {
		if (this.processStateByOldStateId == null) {
			return null;
		} else {
			return this.processStateByOldStateId.getId();
		}
	}

	/**
	 * Both null and -1 clear the relation; any other id is resolved through ProcessState.getProxy,
	 * whereas the Instance variant below uses ProcessState.getInstance.
	 */
	public TeacherProcessHistory setProcessStateByOldStateIdProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.processStateByOldStateId = null;
		} else {
			this.processStateByOldStateId = ProcessState.getProxy(id);
		}
		return this;
	}

	/**
	 * Same null and -1 rule as the proxy setter above, so the two setters differ only in how a
	 * real id is resolved.
	 */
	public TeacherProcessHistory setProcessStateByOldStateIdInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.processStateByOldStateId = null;
		} else {
			this.processStateByOldStateId = ProcessState.getInstance(id);
		}
		return this;
	}

	@JSONIgnore
	public Long getProcessStateByNewStateIdId() {
		if (this.processStateByNewStateId == null) {
			return null;
		} else {
			return this.processStateByNewStateId.getId();
		}
	}

	/**
	 * Follows the same null and -1 rule as the old-state proxy setter.
	 */
	public TeacherProcessHistory setProcessStateByNewStateIdProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.processStateByNewStateId = null;
		} else {
			this.processStateByNewStateId = ProcessState.getProxy(id);
		}
		return this;
	}

	public TeacherProcessHistory setProcessStateByNewStateIdInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.processStateByNewStateId = null;
		} else {
			this.processStateByNewStateId = ProcessState.getInstance(id);
		}
		return this;
	}

	@JSONIgnore
	public Long getTeacherProcessId() {
		if (this.teacherProcess == null) {
			return null;
		} else {
			return this.teacherProcess.getId();
		}
	}

	/**
	 * Follows the same null and -1 rule; a real id goes through TeacherProcess.getProxy.
	 */
	public TeacherProcessHistory setTeacherProcessProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacherProcess = null;
		} else {
			this.teacherProcess = TeacherProcess.getProxy(id);
		}
		return this;
	}

	public TeacherProcessHistory setTeacherProcessInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacherProcess = null;
		} else {
			this.teacherProcess = TeacherProcess.getInstance(id);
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
	 * Follows the same null and -1 rule; a real id goes through Teacher.getProxy.
	 */
	public TeacherProcessHistory setTeacherProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacher = null;
		} else {
			this.teacher = Teacher.getProxy(id);
		}
		return this;
	}

	public TeacherProcessHistory setTeacherInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacher = null;
		} else {
			this.teacher = Teacher.getInstance(id);
		}
		return this;
	}

	/**
	 * toString builder.
	 */
	public String toString() {
		// Output holds the class name, hashCode in hex and the scalar fields; the four relations
		// are left out, so printing never touches related objects.
		StringBuffer retValue = new StringBuffer();
		retValue.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");

		retValue.append("id").append("='").append(getId()).append("' ");
		retValue.append("userId").append("='").append(getUserId()).append("' ");
		retValue.append("saveDate").append("='").append(getSaveDate()).append("' ");
		retValue.append("evaluationMonths").append("='").append(getEvaluationMonths()).append("' ");
		retValue.append("comments").append("='").append(getComments()).append("' ");
		retValue.append("grade").append("='").append(getGrade()).append("' ");
		retValue.append("qualitativeGradeId").append("='").append(getQualitativeGradeId()).append("' ");
		retValue.append("teacherGrade").append("='").append(getTeacherGrade()).append("' ");

		retValue.append("]");
		return retValue.toString();
	}

	/**
	 * This overloads rather than overrides Object.equals, so it runs only when the argument's
	 * static type is TeacherProcessHistory. It compares toString output, which includes the
	 * hashCode hex as well as the scalar fields, and a null argument throws NullPointerException.
	 */
	public boolean equals(TeacherProcessHistory other) {
		return this.toString().equals(other.toString());
	}

	/**
	 * Method that receives a String with the property name and the property value in a String format
	 * and tries to parse the value to the adequate Java type, then sets the value at the attribute
	 * with the corresponding name. For this to be possible it's necessary that the value Strings are
	 * formated according to the default format of the corresponding types.
	 */
	public void setAttributeFromString(String attrName, String attrValue) {
		// For the numeric fields, null or "" clears the field and other text is parsed, e.g. "12"
		// gives 12L; text that is not a number throws NumberFormatException from Long.valueOf or
		// the BigDecimal constructor.
		if ("id".equalsIgnoreCase(attrName))
			id = attrValue == null || "".equals(attrValue) ? null : Long.valueOf(attrValue);
		// userId and comments are stored exactly as given, including null or "".
		if ("userId".equalsIgnoreCase(attrName))
			userId = attrValue;
		// A ParseException is caught and ignored, so on bad date text saveDate keeps its previous
		// value.
		if ("saveDate".equalsIgnoreCase(attrName))
			try {
				saveDate = attrValue == null || "".equals(attrValue) ? null : DateUtils.stringToSimpleDate(attrValue);
			} catch (ParseException e) {
			}
		if ("evaluationMonths".equalsIgnoreCase(attrName))
			evaluationMonths = attrValue == null || "".equals(attrValue) ? null : Long.valueOf(attrValue);
		if ("comments".equalsIgnoreCase(attrName))
			comments = attrValue;
		if ("grade".equalsIgnoreCase(attrName))
			grade = attrValue == null || "".equals(attrValue) ? null : new BigDecimal(attrValue);
		if ("qualitativeGradeId".equalsIgnoreCase(attrName))
			qualitativeGradeId = attrValue == null || "".equals(attrValue) ? null : Long.valueOf(attrValue);
		if ("teacherGrade".equalsIgnoreCase(attrName))
			teacherGrade = attrValue == null || "".equals(attrValue) ? null : new BigDecimal(attrValue);
	}

	/**
	 * Returns the session that the named factory binds to the current context, as set up in its
	 * configuration.
	 */
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * The caller supplies the session; Hibernate's load may return an uninitialized proxy without
	 * a query, so a missing row only surfaces when the proxy is first used.
	 */
	public static TeacherProcessHistory getProxy(Session session, Long id) {
		if (id == null) {
			return null;
		}
		return (TeacherProcessHistory) session.load(TeacherProcessHistory.class, id);
	}

	public static TeacherProcessHistory getProxy(Long id) {
		if (id == null) {
			return null;
		}
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// A transaction is begun only if none is active, and only the one begun here is committed,
		// so a caller's transaction is left open.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive)
			session.beginTransaction();
		TeacherProcessHistory result = (TeacherProcessHistory) session.load(TeacherProcessHistory.class, id);
		if (!wasActive)
			session.getTransaction().commit();
		return result;
	}

	public static TeacherProcessHistory getInstanceForSession(Session session, Long id) {
		if (id == null) {
			return null;
		}
		// Hibernate's get returns the persistent instance from the session or the database, and
		// null when no row has this id.
		return (TeacherProcessHistory) session.get(TeacherProcessHistory.class, id);
	}

	public static TeacherProcessHistory getInstance(Long id) {
		if (id == null) {
			return null;
		}
		// Looks the row up through a newly built data set rather than a session passed in by the
		// caller.
		return TeacherProcessHistory.getDataSetInstance().get(id);
	}
}
