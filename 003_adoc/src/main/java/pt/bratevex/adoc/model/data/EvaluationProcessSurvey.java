/*
 * Holds the link between an evaluation process and a ComQuestSurvey as a Hibernate-mapped bean
 * with its own id, and exposes it by name for the generic data framework. Fields lists only id.
 * Relations builds dotted paths through the two associations, and the attribute accessors read or
 * write fields by name, ignoring case. Persistence uses the session factory named by
 * SESSION_FACTORY_NAME, with a data set keyed by id and static proxy and instance lookups. Each
 * association can also be set from an id, either as a proxy or as a loaded instance.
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

public class EvaluationProcessSurvey extends AbstractBeanRelationsAttributes implements
		Serializable, IBeanAttributesDataSet<EvaluationProcessSurvey> {

	/**
	 * Public and not final; reassigning it moves every later session, data set and lookup in this
	 * class to another factory.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	public static class Fields {

		public static final String ID = "id";

		/**
		 * Returns a new list holding only id; the two associations are not listed.
		 */
		public static List<String> values() {
			ArrayList<String> list = new ArrayList<String>();
			list.add(ID);
			return list;
		}
	}

	public static EvaluationProcessSurveyFieldAttributes FieldAttributes = new EvaluationProcessSurveyFieldAttributes();

	public EvaluationProcessSurveyFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Builds dotted attribute paths; each association method creates a throwaway target instance
	 * because that class's inner Relations needs an enclosing object.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String currentPath) {
			super(EvaluationProcessSurvey.this, currentPath);
		}

		public EvaluationProcess.Relations evaluationProcess() {
			EvaluationProcess c = new EvaluationProcess();
			return c.new Relations(buildPath("evaluationProcess"));
		}

		public ComQuestSurvey.Relations comQuestSurvey() {
			ComQuestSurvey c = new ComQuestSurvey();
			return c.new Relations(buildPath("comQuestSurvey"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

	}

	/**
	 * Only hosts the root Relations returned by FK, whose null path starts at this entity; it is
	 * never populated.
	 */
	private static EvaluationProcessSurvey dummyObj = new EvaluationProcessSurvey();

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	private Long id;

	private EvaluationProcess evaluationProcess;

	private ComQuestSurvey comQuestSurvey;

	private static List<String> pkFieldList;

	public HibernateDataSet<EvaluationProcessSurvey> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Creates a new data set on each call, keyed by the comma-joined key list, which here is just
	 * id.
	 */
	public static HibernateDataSet<EvaluationProcessSurvey> getDataSetInstance() {
		return new HibernateDataSet<EvaluationProcessSurvey>(
				EvaluationProcessSurvey.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),
				getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Matches id, evaluationProcess or comQuestSurvey ignoring case; any other name gives null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			return this.id;
		}
		if ("evaluationProcess".equalsIgnoreCase(attributeName)) {
			return this.evaluationProcess;
		}
		if ("comQuestSurvey".equalsIgnoreCase(attributeName)) {
			return this.comQuestSurvey;
		}
		return null;
	}

	/**
	 * Ignores unknown names; a value of the wrong type throws ClassCastException.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			this.id = (Long) attributeValue;
		}
		if ("evaluationProcess".equalsIgnoreCase(attributeName)) {
			this.evaluationProcess = (EvaluationProcess) attributeValue;
		}
		if ("comQuestSurvey".equalsIgnoreCase(attributeName)) {
			this.comQuestSurvey = (ComQuestSurvey) attributeValue;
		}
	}

	/**
	 * Built once under the class lock and shared, so changes to the returned list affect every
	 * data set built afterwards.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.ID);
		}
		return pkFieldList;
	}

	/**
	 * Comma-joins the key names; with the single entry this yields id.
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

	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}

	public String getAttributeAsString(String attributeName) {

		// Both foreign-key forms are tested before the generic dotted-path branch.
		// EvaluationProcess.id and ComQuestSurvey.id, and names starting with either followed by a
		// dot, return the linked id directly, ignoring case. Null comes back when the link or its
		// id is missing, and a null attributeName throws NullPointerException.
		if (attributeName.equalsIgnoreCase("EvaluationProcess.id") ||
			attributeName.toLowerCase().startsWith("EvaluationProcess.id.".toLowerCase())) {
				return (evaluationProcess == null || evaluationProcess.getId() == null) ? null : evaluationProcess.getId().toString();
		} else
		if (attributeName.equalsIgnoreCase("ComQuestSurvey.id") ||
			attributeName.toLowerCase().startsWith("ComQuestSurvey.id.".toLowerCase())) {
				return (comQuestSurvey == null || comQuestSurvey.getId() == null) ? null : comQuestSurvey.getId().toString();
		} else if (attributeName.contains(".")){
			// Any other dotted name goes to the superclass path parser.
			return getAttributeAsStringParseBeanPath(attributeName);
		} else {
			// Plain names give an empty string for null and trimmed toString text otherwise; no
			// date formatting is needed since the only scalar is id.
			Object value = getAttribute(attributeName);
			if (value == null)
				return "";
			return value.toString().trim();
		}

	}

	public EvaluationProcessSurvey() {
	}

	/**
	 * Leaves id null; only the two links are set.
	 */
	public EvaluationProcessSurvey(
			EvaluationProcess evaluationProcess
			, ComQuestSurvey comQuestSurvey
	) {
		this.evaluationProcess = evaluationProcess;
		this.comQuestSurvey = comQuestSurvey;
	}

	public Long getId() {
		return this.id;
	}

	public EvaluationProcessSurvey setId(Long id) {
		this.id = id;
		return this;
	}

	public EvaluationProcess getEvaluationProcess() {
		return this.evaluationProcess;
	}

	public EvaluationProcessSurvey setEvaluationProcess(EvaluationProcess evaluationProcess) {
		this.evaluationProcess = evaluationProcess;
		return this;
	}

	public ComQuestSurvey getComQuestSurvey() {
		return this.comQuestSurvey;
	}

	public EvaluationProcessSurvey setComQuestSurvey(ComQuestSurvey comQuestSurvey) {
		this.comQuestSurvey = comQuestSurvey;
		return this;
	}

	/**
	 * Excluded from JSON output; null when no process is linked.
	 */
	@JSONIgnore
	public Long getEvaluationProcessId() {
		if (this.evaluationProcess == null)
			return null;
		return this.evaluationProcess.getId();
	}

    /**
     * Null and -1 both clear the process link; other ids go through EvaluationProcess.getProxy.
     */
    public EvaluationProcessSurvey setEvaluationProcessProxyFromId(java.lang.Long id) {
    	if (id == null || id.equals(-1L))
			this.evaluationProcess = null;
		else
			this.evaluationProcess = EvaluationProcess.getProxy(id);
		return this;
	}

    /**
     * Same null and -1 rule, but resolves a loaded instance through EvaluationProcess.getInstance.
     */
    public EvaluationProcessSurvey setEvaluationProcessInstanceFromId(java.lang.Long id) {
    	if (id == null || id.equals(-1L))
			this.evaluationProcess = null;
		else
			this.evaluationProcess = EvaluationProcess.getInstance(id);
		return this;
	}

	/**
	 * Excluded from JSON output; null when no survey is linked.
	 */
	@JSONIgnore
	public Long getComQuestSurveyId() {
		if (this.comQuestSurvey == null)
			return null;
		return this.comQuestSurvey.getId();
	}

    /**
     * Same null and -1 rule for the survey link, resolving through ComQuestSurvey.getProxy; the
     * InstanceFromId variant below uses getInstance instead.
     */
    public EvaluationProcessSurvey setComQuestSurveyProxyFromId(java.lang.Long id) {
    	if (id == null || id.equals(-1L))
			this.comQuestSurvey = null;
		else
			this.comQuestSurvey = ComQuestSurvey.getProxy(id);
		return this;
	}

    public EvaluationProcessSurvey setComQuestSurveyInstanceFromId(java.lang.Long id) {
    	if (id == null || id.equals(-1L))
			this.comQuestSurvey = null;
		else
			this.comQuestSurvey = ComQuestSurvey.getInstance(id);
		return this;
	}

	/**
	 * Shows only the class name, hex hashCode and id; both links are omitted.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(
				Integer.toHexString(hashCode())).append(" [");
		buffer.append(Fields.ID).append("='").append(getId()).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Overloads equals(Object) rather than overriding it, and compares toString texts, which
	 * include the hex hash code and id; a null argument throws NullPointerException.
	 */
	public boolean equals(EvaluationProcessSurvey other) {
		return (this.toString().equals(other.toString()));
	}

	/**
	 * Only id can be set from text: null or empty gives null, non-numeric text throws
	 * NumberFormatException, and other names are ignored.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {

		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			this.id = attributeValue!= null && !"".equals(attributeValue) ?
					Long.valueOf(attributeValue): null;
		}
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Session.load on the caller's session may return an uninitialised proxy, so a missing row
	 * shows up only on first access.
	 */
	public static EvaluationProcessSurvey getProxy(Session session, Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcessSurvey) session.load(EvaluationProcessSurvey.class, id);
	}

	/**
	 * Opens a transaction on the current session only if none is active and commits only that one,
	 * leaving an outer transaction to its owner.
	 */
	public static EvaluationProcessSurvey getProxy(Long id) {
		if (id == null) {
			return null;
		}

		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();

		boolean wasActive = session.getTransaction().isActive();

		if (!wasActive) {
			session.beginTransaction();
		}

		EvaluationProcessSurvey result = (EvaluationProcessSurvey) session.load(EvaluationProcessSurvey.class, id);

		if (!wasActive) {
			session.getTransaction().commit();
		}

		return result;
	}

	/**
	 * Session.get returns null when no row has this id.
	 */
	public static EvaluationProcessSurvey getInstanceForSession(Session session, Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcessSurvey) session.get(EvaluationProcessSurvey.class, id);
	}

	/**
	 * Looks the id up through a newly built data set rather than the current session.
	 */
	public static EvaluationProcessSurvey getInstance(Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcessSurvey) getDataSetInstance().get(id);
	}

}
