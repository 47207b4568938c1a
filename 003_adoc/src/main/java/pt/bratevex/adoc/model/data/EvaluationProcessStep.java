/*
 * Holds one step of an evaluation process as a Hibernate-mapped bean and exposes its fields by
 * name for the generic data framework. Fields supplies the attribute names. Relations turns them
 * into dotted paths across the associated process and teacher evaluator steps. The object and
 * string accessors read or write fields by those names, ignoring case. Persistence goes through
 * the session factory named by SESSION_FACTORY_NAME: getDataSetInstance builds a data set keyed by
 * the single id column, while getProxy and getInstance look rows up by id.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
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

public class EvaluationProcessStep extends AbstractBeanRelationsAttributes implements
		Serializable, IBeanAttributesDataSet<EvaluationProcessStep> {

	/**
	 * Public and not final, so reassigning it redirects every later session, data set and lookup
	 * in this class to another factory.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * Attribute-name constants shared by the reflective accessors, Relations and toString; the two
	 * association names are written as literals elsewhere and are not in this list.
	 */
	public static class Fields {

		public static final String ID = "id";

		public static final String DESCRIPTION = "description";

		public static final String ACTIVE = "active";

		public static final String STARTDATE = "startDate";

		public static final String ENDDATE = "endDate";

		public static final String STEPID = "stepId";

		/**
		 * Builds a fresh list on each call, in the order id, description, active, startDate,
		 * endDate, stepId, so one caller's changes never reach another's copy.
		 */
		public static List<String> values() {
			ArrayList<String> list = new ArrayList<String>();
			list.add(ID);
			list.add(DESCRIPTION);
			list.add(ACTIVE);
			list.add(STARTDATE);
			list.add(ENDDATE);
			list.add(STEPID);
			return list;
		}
	}

	/**
	 * One definitions object shared by all instances; getDefinitions and getDescriptionField both
	 * read from it.
	 */
	public static EvaluationProcessStepFieldAttributes FieldAttributes = new EvaluationProcessStepFieldAttributes();

	public EvaluationProcessStepFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Inner class, so each path builder is tied to an owning instance; buildPath appends a name to
	 * the current path to form expressions such as evaluationProcess.id.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String currentPath) {
			super(EvaluationProcessStep.this, currentPath);
		}

		/**
		 * Creates a throwaway EvaluationProcess only because its inner Relations class needs an
		 * enclosing instance; the returned builder continues the path from evaluationProcess.
		 */
		public EvaluationProcess.Relations evaluationProcess() {
			EvaluationProcess c = new EvaluationProcess();
			return c.new Relations(buildPath("evaluationProcess"));
		}

		public TeacherEvaluatorStep.Relations teacherEvaluatorSteps() {
			TeacherEvaluatorStep c = new TeacherEvaluatorStep();
			return c.new Relations(buildPath("teacherEvaluatorSteps"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String DESCRIPTION() {
			return buildPath(Fields.DESCRIPTION);
		}

		public String ACTIVE() {
			return buildPath(Fields.ACTIVE);
		}

		public String STARTDATE() {
			return buildPath(Fields.STARTDATE);
		}

		public String ENDDATE() {
			return buildPath(Fields.ENDDATE);
		}

		public String STEPID() {
			return buildPath(Fields.STEPID);
		}

	}

	/**
	 * Exists only to host the root Relations returned by FK; it is never populated.
	 */
	private static EvaluationProcessStep dummyObj = new EvaluationProcessStep();

	public static Relations FK() {
		// A null current path marks the root, so paths built from here start at this entity's own
		// fields.
		return dummyObj.new Relations(null);
	}

	private Long id;

	private EvaluationProcess evaluationProcess;

	private String description;

	private boolean active;

	private Date startDate;

	private Date endDate;

	private String stepId;

	/**
	 * Starts as an empty set rather than null, so a newly constructed step can be iterated without
	 * a null check.
	 */
	private Set<TeacherEvaluatorStep> teacherEvaluatorSteps = new HashSet<TeacherEvaluatorStep>(
			0);

	/**
	 * Built lazily by getPKFieldList and then shared by all callers.
	 */
	private static List<String> pkFieldList;

	public HibernateDataSet<EvaluationProcessStep> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Creates a new data set on each call, passing the primary key as a comma-joined string, which
	 * here is just id.
	 */
	public static HibernateDataSet<EvaluationProcessStep> getDataSetInstance() {
		return new HibernateDataSet<EvaluationProcessStep>(
				EvaluationProcessStep.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),
				getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Matches names ignoring case, so ACTIVE and active both resolve; unknown names return null,
	 * and active comes back boxed as a Boolean.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			return this.id;
		}
		if ("evaluationProcess".equalsIgnoreCase(attributeName)) {
			return this.evaluationProcess;
		}
		if (Fields.DESCRIPTION.equalsIgnoreCase(attributeName)) {
			return this.description;
		}
		if (Fields.ACTIVE.equalsIgnoreCase(attributeName)) {
			return this.active;
		}
		if (Fields.STARTDATE.equalsIgnoreCase(attributeName)) {
			return this.startDate;
		}
		if (Fields.ENDDATE.equalsIgnoreCase(attributeName)) {
			return this.endDate;
		}
		if (Fields.STEPID.equalsIgnoreCase(attributeName)) {
			return this.stepId;
		}
		if ("teacherEvaluatorSteps".equalsIgnoreCase(attributeName)) {
			return this.teacherEvaluatorSteps;
		}
		return null;
	}

	/**
	 * Assigns the field whose name matches ignoring case and ignores unknown names. A value of the
	 * wrong type throws ClassCastException, and a null value for active throws
	 * NullPointerException when unboxed into the primitive field.
	 */
	@SuppressWarnings("unchecked")
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			this.id = (Long) attributeValue;
		}
		if ("evaluationProcess".equalsIgnoreCase(attributeName)) {
			this.evaluationProcess = (EvaluationProcess) attributeValue;
		}
		if (Fields.DESCRIPTION.equalsIgnoreCase(attributeName)) {
			this.description = (String) attributeValue;
		}
		if (Fields.ACTIVE.equalsIgnoreCase(attributeName)) {
			this.active = (Boolean) attributeValue;
		}
		if (Fields.STARTDATE.equalsIgnoreCase(attributeName)) {
			this.startDate = (Date) attributeValue;
		}
		if (Fields.ENDDATE.equalsIgnoreCase(attributeName)) {
			this.endDate = (Date) attributeValue;
		}
		if (Fields.STEPID.equalsIgnoreCase(attributeName)) {
			this.stepId = (String) attributeValue;
		}
		if ("teacherEvaluatorSteps".equalsIgnoreCase(attributeName)) {
			this.teacherEvaluatorSteps = (Set<TeacherEvaluatorStep>) attributeValue;
		}
	}

	/**
	 * Synchronized so concurrent first calls cannot build two lists; the shared list is returned,
	 * so a caller that adds to it changes the key every later data set is given.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.ID);
		}
		return pkFieldList;
	}

	/**
	 * Joins key names with commas: [id] gives id, and a two-entry list [a, b] would give a,b.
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

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * With only id registered this returns false.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}

	public String getAttributeAsString(String attributeName) {

		// Checked before the general dotted-path branch so the process id comes straight from the
		// associated object. Both the exact name and the EvaluationProcess.id. prefix match
		// ignoring case, and null is returned when the process or its id is missing, unlike the
		// empty string used for plain fields. A null attributeName throws NullPointerException.
		if (attributeName.equalsIgnoreCase("EvaluationProcess.id") ||
			attributeName.toLowerCase().startsWith("EvaluationProcess.id.".toLowerCase())) {
				return (evaluationProcess == null || evaluationProcess.getId() == null) ? null : evaluationProcess.getId().toString();
		} else if (attributeName.contains(".")){
			return getAttributeAsStringParseBeanPath(attributeName);
		} else {
			Object value = getAttribute(attributeName);
			// Null plain values become an empty string, not null.
			if (value == null)
				return "";
			// Both dates are formatted with DateUtils.simpleDateToString; every other value is
			// trimmed toString text, so a description of "  Step 1 " comes back as "Step 1".
			if (Fields.STARTDATE.equalsIgnoreCase(attributeName)) {
				return (String) DateUtils.simpleDateToString((Date) value);
			}
			if (Fields.ENDDATE.equalsIgnoreCase(attributeName)) {
				return (String) DateUtils.simpleDateToString((Date) value);
			}
			return value.toString().trim();
		}

	}

	public EvaluationProcessStep() {
	}

	/**
	 * Sets every field except id, which stays null; passing a null set here replaces the default
	 * empty set.
	 */
	public EvaluationProcessStep(
			EvaluationProcess evaluationProcess
			, String description
			, boolean active
			, Date startDate
			, Date endDate
			, String stepId
			, Set<TeacherEvaluatorStep> teacherEvaluatorSteps
	) {
		this.evaluationProcess = evaluationProcess;
		this.description = description;
		this.active = active;
		this.startDate = startDate;
		this.endDate = endDate;
		this.stepId = stepId;
		this.teacherEvaluatorSteps = teacherEvaluatorSteps;
	}

	public Long getId() {
		return this.id;
	}

	public EvaluationProcessStep setId(Long id) {
		this.id = id;
		return this;
	}

	public EvaluationProcess getEvaluationProcess() {
		return this.evaluationProcess;
	}

	public EvaluationProcessStep setEvaluationProcess(EvaluationProcess evaluationProcess) {
		this.evaluationProcess = evaluationProcess;
		return this;
	}

	public String getDescription() {
		return this.description;
	}

	public EvaluationProcessStep setDescription(String description) {
		this.description = description;
		return this;
	}

	public boolean isActive() {
		return this.active;
	}

	public EvaluationProcessStep setActive(boolean active) {
		this.active = active;
		return this;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public EvaluationProcessStep setStartDate(Date startDate) {
		this.startDate = startDate;
		return this;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public EvaluationProcessStep setEndDate(Date endDate) {
		this.endDate = endDate;
		return this;
	}

	public String getStepId() {
		return this.stepId;
	}

	public EvaluationProcessStep setStepId(String stepId) {
		this.stepId = stepId;
		return this;
	}

	public Set<TeacherEvaluatorStep> getTeacherEvaluatorSteps() {
		return this.teacherEvaluatorSteps;
	}

	public EvaluationProcessStep setTeacherEvaluatorSteps(Set<TeacherEvaluatorStep> teacherEvaluatorSteps) {
		this.teacherEvaluatorSteps = teacherEvaluatorSteps;
		return this;
	}

	/**
	 * Excluded from JSON output by the annotation; returns null when no process is linked.
	 */
	@JSONIgnore
	public Long getEvaluationProcessId() {
		if (this.evaluationProcess == null)
			return null;
		return this.evaluationProcess.getId();
	}

    /**
     * Both null and -1 clear the link; any other id is resolved through
     * EvaluationProcess.getProxy.
     */
    public EvaluationProcessStep setEvaluationProcessProxyFromId(java.lang.Long id) {
    	if (id == null || id.equals(-1L))
			this.evaluationProcess = null;
		else
			this.evaluationProcess = EvaluationProcess.getProxy(id);
		return this;
	}

    /**
     * Same null and -1 handling as the proxy variant, but resolves through
     * EvaluationProcess.getInstance.
     */
    public EvaluationProcessStep setEvaluationProcessInstanceFromId(java.lang.Long id) {
    	if (id == null || id.equals(-1L))
			this.evaluationProcess = null;
		else
			this.evaluationProcess = EvaluationProcess.getInstance(id);
		return this;
	}

	/**
	 * Lists the class name, hashCode in hex and the six scalar fields; the associated process and
	 * teacher evaluator steps are left out.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(
				Integer.toHexString(hashCode())).append(" [");
		buffer.append(Fields.ID).append("='").append(getId()).append("' ");
		buffer.append(Fields.DESCRIPTION).append("='").append(getDescription())
				.append("' ");
		buffer.append(Fields.ACTIVE).append("='").append(isActive()).append(
				"' ");
		buffer.append(Fields.STARTDATE).append("='").append(getStartDate())
				.append("' ");
		buffer.append(Fields.ENDDATE).append("='").append(getEndDate())
				.append("' ");
		buffer.append(Fields.STEPID).append("='").append(getStepId()).append(
				"' ");
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Overloads rather than overrides equals(Object), so collections and other code calling
	 * equals(Object) do not reach it. Two steps match only when their toString texts match, and
	 * that text includes the hex hash code as well as the fields. A null argument throws
	 * NullPointerException.
	 */
	public boolean equals(EvaluationProcessStep other) {
		return (this.toString().equals(other.toString()));
	}

	/**
	 * Parses text into the scalar fields only; the two associations cannot be set this way, and
	 * unknown names are ignored.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {

		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			// Null or empty text gives a null id; non-numeric text throws NumberFormatException.
			this.id = attributeValue!= null && !"".equals(attributeValue) ?
					Long.valueOf(attributeValue): null;
		}
		if (Fields.DESCRIPTION.equalsIgnoreCase(attributeName)) {
			this.description = attributeValue;
		}
		if (Fields.ACTIVE.equalsIgnoreCase(attributeName)) {
			// Null or empty text gives false; otherwise Boolean.valueOf yields true only for
			// "true" in any case, so "TRUE" gives true and "yes" gives false.
			this.active = attributeValue!= null && !"".equals(attributeValue) ?
					Boolean.valueOf(attributeValue): false;
		}
		if (Fields.STARTDATE.equalsIgnoreCase(attributeName)) {
			// Unparsable text is caught and ignored, leaving the previous start date unchanged;
			// null or empty text clears it.
			try { this.startDate = attributeValue!= null && !"".equals(attributeValue) ?
					DateUtils.stringToSimpleDate(attributeValue): null;
			} catch (ParseException e) { }
		}
		if (Fields.ENDDATE.equalsIgnoreCase(attributeName)) {
			// Same rule as the start date: a parse failure keeps the old end date, and empty text
			// clears it.
			try { this.endDate = attributeValue!= null && !"".equals(attributeValue) ?
					DateUtils.stringToSimpleDate(attributeValue): null;
			} catch (ParseException e) { }
		}
		if (Fields.STEPID.equalsIgnoreCase(attributeName)) {
			this.stepId = attributeValue;
		}
	}

	/**
	 * Returns the current session of the named factory rather than opening a new one.
	 */
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Uses the caller's session and Session.load, which may return an uninitialised proxy without
	 * querying; a missing row shows up only when the proxy is first accessed.
	 */
	public static EvaluationProcessStep getProxy(Session session, Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcessStep) session.load(EvaluationProcessStep.class, id);
	}

	public static EvaluationProcessStep getProxy(Long id) {
		if (id == null) {
			return null;
		}

		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();

		// Records whether a transaction was already open, so this method commits only one it
		// started itself and leaves an outer transaction to its owner.
		boolean wasActive = session.getTransaction().isActive();

		if (!wasActive) {
			session.beginTransaction();
		}

		EvaluationProcessStep result = (EvaluationProcessStep) session.load(EvaluationProcessStep.class, id);

		if (!wasActive) {
			session.getTransaction().commit();
		}

		return result;
	}

	/**
	 * Session.get returns the cached or queried object, and null when no row has this id.
	 */
	public static EvaluationProcessStep getInstanceForSession(Session session, Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcessStep) session.get(EvaluationProcessStep.class, id);
	}

	/**
	 * Goes through a newly built data set rather than using the current session directly.
	 */
	public static EvaluationProcessStep getInstance(Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcessStep) getDataSetInstance().get(id);
	}

}
