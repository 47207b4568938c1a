/*
 * Hibernate-mapped bean for an evaluation process: scalar fields, a link to one Profile and five
 * child sets. Generic code reads and writes it by property name through
 * getAttributeNoGraphNavigation, setAttribute, getAttributeAsString and setAttributeFromString,
 * which match names case-insensitively. Relations and FK() build property paths for queries across
 * related beans. Database access uses the session factory named by SESSION_FACTORY_NAME, either
 * through a HibernateDataSet or through the static getProxy/getInstance lookups. The primary key
 * is the single field "id".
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
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;
import pt.bratevex.utils.common.DateUtils;

public class EvaluationProcess extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EvaluationProcess> {

	/**
	 * Read at call time by getDataSetInstance, getSession, getProxy and getInstance. It is not
	 * final, so assigning it changes which session factory all of them use.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	
	/**
	 * Holds the property-name constants used by Relations; profile, reportTemplateId and the five
	 * collections have no constant here.
	 */
	public static class Fields {
		public final static String ID = "id";
		public final static String TITLE = "title";
		public final static String STARTDATE = "startDate";
		public final static String ENDDATE = "endDate";
		public final static String FINALGRADECALCTYPE = "finalGradeCalcType";
		public final static String CALCQUALGRADEBYFORMULA = "calcQualGradeByFormula";
		public final static String BUSINESSUID = "businessUid";
		public final static String ENDDATETOALTERPROFILE = "endDateToAlterProfile";
		public final static String CANHOMOLOGATOREDITGRADES = "canHomologatorEditGrades";
		@SuppressWarnings("unchecked")
		public static List<String> values() {
			java.util.ArrayList<String> list = new java.util.ArrayList<String>();
			list.add(ID);
			list.add(TITLE);
			list.add(STARTDATE);
			list.add(ENDDATE);
			list.add(FINALGRADECALCTYPE);
			list.add(CALCQUALGRADEBYFORMULA);
			list.add(BUSINESSUID);
			list.add(ENDDATETOALTERPROFILE);
			list.add(CANHOMOLOGATOREDITGRADES);
			return list;
		}
	}
	/**
	 * One shared instance for the whole class; getDefinitions and getDescriptionField both read
	 * it, and getDataSetInstance hands it to each data set it creates.
	 */
	public static EvaluationProcessFieldAttributes FieldAttributes = new EvaluationProcessFieldAttributes();
	public EvaluationProcessFieldAttributes getDefinitions()  {
		return FieldAttributes;
	}
	
	/**
	 * Path builder bound to an enclosing EvaluationProcess. Each relation method makes a new
	 * instance of the target bean only to get an enclosing object for that bean's own Relations,
	 * and passes it the result of buildPath, so chains such as FK().profile().ID() build on the
	 * path of each earlier step.
	 */
	public class Relations extends AbstractRelations {
	
		public Relations(String fieldName) {
			super(EvaluationProcess.this, fieldName);
		}
		public Profile.Relations profile() {
			Profile x = new Profile();
			return x.new Relations(buildPath("profile"));
		}
		public EvaluationProcessGroup.Relations evaluationProcessGroups() {
			EvaluationProcessGroup x = new EvaluationProcessGroup();
			return x.new Relations(buildPath("evaluationProcessGroups"));
		}
		public EvaluationProcessStep.Relations evaluationProcessSteps() {
			EvaluationProcessStep x = new EvaluationProcessStep();
			return x.new Relations(buildPath("evaluationProcessSteps"));
		}
		public EvaluationProcessComission.Relations evaluationProcessComissions() {
			EvaluationProcessComission x = new EvaluationProcessComission();
			return x.new Relations(buildPath("evaluationProcessComissions"));
		}
		public EvaluationProcessEvaluator.Relations evaluationProcessEvaluators() {
			EvaluationProcessEvaluator x = new EvaluationProcessEvaluator();
			return x.new Relations(buildPath("evaluationProcessEvaluators"));
		}
		public EvaluationProcessSurvey.Relations evaluationProcessSurveys() {
			EvaluationProcessSurvey x = new EvaluationProcessSurvey();
			return x.new Relations(buildPath("evaluationProcessSurveys"));
		}
		
		/**
		 * These accessors return buildPath applied to the matching Fields constant, for use as
		 * property names in queries.
		 */
		public String ID() {
			return buildPath(Fields.ID);
		}
		public String TITLE() {
			return buildPath(Fields.TITLE);
		}
		public String STARTDATE() {
			return buildPath(Fields.STARTDATE);
		}
		public String ENDDATE() {
			return buildPath(Fields.ENDDATE);
		}
		public String FINALGRADECALCTYPE() {
			return buildPath(Fields.FINALGRADECALCTYPE);
		}
		public String CALCQUALGRADEBYFORMULA() {
			return buildPath(Fields.CALCQUALGRADEBYFORMULA);
		}
		public String BUSINESSUID() {
			return buildPath(Fields.BUSINESSUID);
		}
		public String ENDDATETOALTERPROFILE() {
			return buildPath(Fields.ENDDATETOALTERPROFILE);
		}
		public String CANHOMOLOGATOREDITGRADES() {
			return buildPath(Fields.CANHOMOLOGATOREDITGRADES);
		}
	}

	/**
	 * Enclosing instance for the Relations created by FK(); it holds no data that the paths use.
	 */
	private static EvaluationProcess dummyObj = new EvaluationProcess();
	
	private Long id;
	private Profile profile;
	private String title;
	private Date startDate;
	private Date endDate;
	private String finalGradeCalcType;
	private boolean calcQualGradeByFormula;
	private String businessUid;
	private Date endDateToAlterProfile;
	private boolean canHomologatorEditGrades;
	/**
	 * Has no Fields constant, is not set by the full constructor and is left out of toString, but
	 * both attribute setters and getAttributeNoGraphNavigation handle it.
	 */
	private Long reportTemplateId;
	/**
	 * Root of every path chain: the Relations it returns has a null field name.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	public IDataSet<EvaluationProcess> getDataSet() {
		return getDataSetInstance();
	}
	/**
	 * Creates a new HibernateDataSet on each call, passing the comma-joined key names ("id") and
	 * the shared FieldAttributes.
	 */
	public static IDataSet<EvaluationProcess> getDataSetInstance() {
		return new HibernateDataSet(EvaluationProcess.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), EvaluationProcess.getPKFieldListAsString(), FieldAttributes);
	}
	/**
	 * Compares names case-insensitively, so "TITLE" and "title" both return title. A name that
	 * matches no branch returns null, as does a field that is null. The two boolean fields are
	 * returned autoboxed as Boolean.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName))
			return id;
		if ("profile".equalsIgnoreCase(attributeName))
			return profile;
		if ("title".equalsIgnoreCase(attributeName))
			return title;
		if ("startDate".equalsIgnoreCase(attributeName))
			return startDate;
		if ("endDate".equalsIgnoreCase(attributeName))
			return endDate;
		if ("finalGradeCalcType".equalsIgnoreCase(attributeName))
			return finalGradeCalcType;
		if ("calcQualGradeByFormula".equalsIgnoreCase(attributeName))
			return calcQualGradeByFormula;
		if ("businessUid".equalsIgnoreCase(attributeName))
			return businessUid;
		if ("endDateToAlterProfile".equalsIgnoreCase(attributeName))
			return endDateToAlterProfile;
		if ("canHomologatorEditGrades".equalsIgnoreCase(attributeName))
			return canHomologatorEditGrades;
		if ("reportTemplateId".equalsIgnoreCase(attributeName))
			return reportTemplateId;
		if ("evaluationProcessGroups".equalsIgnoreCase(attributeName))
			return evaluationProcessGroups;
		if ("evaluationProcessSteps".equalsIgnoreCase(attributeName))
			return evaluationProcessSteps;
		if ("evaluationProcessComissions".equalsIgnoreCase(attributeName))
			return evaluationProcessComissions;
		if ("evaluationProcessEvaluators".equalsIgnoreCase(attributeName))
			return evaluationProcessEvaluators;
		if ("evaluationProcessSurveys".equalsIgnoreCase(attributeName))
			return evaluationProcessSurveys;
		return null;
	}
	/**
	 * Each cast runs only on its own branch, so a value of the wrong type throws
	 * ClassCastException. A null value for either boolean field throws NullPointerException when
	 * it is unboxed. The set casts are unchecked, so element types are not verified here. Unknown
	 * names are ignored. Every if is tested, but the names are distinct, so at most one branch
	 * assigns.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName))
			id = (Long)attributeValue;
		if ("profile".equalsIgnoreCase(attributeName))
			profile = (Profile)attributeValue;
		if ("title".equalsIgnoreCase(attributeName))
			title = (String)attributeValue;
		if ("startDate".equalsIgnoreCase(attributeName))
			startDate = (Date)attributeValue;
		if ("endDate".equalsIgnoreCase(attributeName))
			endDate = (Date)attributeValue;
		if ("finalGradeCalcType".equalsIgnoreCase(attributeName))
			finalGradeCalcType = (String)attributeValue;
		if ("calcQualGradeByFormula".equalsIgnoreCase(attributeName))
			calcQualGradeByFormula = (Boolean)attributeValue;
		if ("businessUid".equalsIgnoreCase(attributeName))
			businessUid = (String)attributeValue;
		if ("endDateToAlterProfile".equalsIgnoreCase(attributeName))
			endDateToAlterProfile = (Date)attributeValue;
		if ("canHomologatorEditGrades".equalsIgnoreCase(attributeName))
			canHomologatorEditGrades = (Boolean)attributeValue;
		if ("reportTemplateId".equalsIgnoreCase(attributeName))
			reportTemplateId = (Long)attributeValue;
		if ("evaluationProcessGroups".equalsIgnoreCase(attributeName))
			evaluationProcessGroups = (Set<EvaluationProcessGroup>)attributeValue;
		if ("evaluationProcessSteps".equalsIgnoreCase(attributeName))
			evaluationProcessSteps = (Set<EvaluationProcessStep>)attributeValue;
		if ("evaluationProcessComissions".equalsIgnoreCase(attributeName))
			evaluationProcessComissions = (Set<EvaluationProcessComission>)attributeValue;
		if ("evaluationProcessEvaluators".equalsIgnoreCase(attributeName))
			evaluationProcessEvaluators = (Set<EvaluationProcessEvaluator>)attributeValue;
		if ("evaluationProcessSurveys".equalsIgnoreCase(attributeName))
			evaluationProcessSurveys = (Set<EvaluationProcessSurvey>)attributeValue;
	}
	/**
	 * Start as empty sets so that a bean made with the no-argument constructor never returns null
	 * from these getters. The full constructor and the setters store whatever they are given,
	 * including null.
	 */
	private Set<EvaluationProcessGroup> evaluationProcessGroups = new HashSet<EvaluationProcessGroup>(0);
	private Set<EvaluationProcessStep> evaluationProcessSteps = new HashSet<EvaluationProcessStep>(0);
	private Set<EvaluationProcessComission> evaluationProcessComissions = new HashSet<EvaluationProcessComission>(0);
	private Set<EvaluationProcessEvaluator> evaluationProcessEvaluators = new HashSet<EvaluationProcessEvaluator>(0);
	private Set<EvaluationProcessSurvey> evaluationProcessSurveys = new HashSet<EvaluationProcessSurvey>(0);
	
	/**
	 * Built on first use. Because getPKFieldList is synchronized, concurrent first calls create
	 * only one list. The same mutable list is returned to every caller, including through
	 * getPKFields.
	 */
	private static List<String> pkFieldList;
	public synchronized static List<String> getPKFieldList() {
		if ( pkFieldList == null ) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}
	/**
	 * Joins the key names with commas and no spaces, so a single key gives "id" and two keys a and
	 * b would give "a,b". With an empty list it returns "".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer buffer = new StringBuffer();
		for ( int i = 0; i < getPKFieldList().size(); i++ ) {
			if ( i != 0 ) 
				buffer.append(",");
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
	 * Always false here, because the key list holds only "id".
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}
	/**
	 * "Profile.id", and any name starting with "profile.id.", is answered from the profile's own
	 * id without path navigation; any case is accepted. It returns null when there is no profile
	 * or no id. Other dotted names go to getAttributeAsStringParseBeanPath. A missing value
	 * becomes "" rather than null. The three date fields are formatted with
	 * DateUtils.simpleDateToString. Anything else is trimmed, so a title of "  Q1 " comes back as
	 * "Q1". A null name throws NullPointerException.
	 */
	public String getAttributeAsString(String attributeName) {
		if (attributeName.equalsIgnoreCase("Profile.id") || attributeName.toLowerCase().startsWith("Profile.id.".toLowerCase())) { 
    		if ((profile == null) || (profile.getId() == null)) return null;
			return profile.getId().toString();
		}
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}
		Object value = getAttribute(attributeName);
		if (value == null) {
			return new String("");
		}
		if ("startDate".equalsIgnoreCase(attributeName))
			return DateUtils.simpleDateToString((Date)value);
		if ("endDate".equalsIgnoreCase(attributeName))
			return DateUtils.simpleDateToString((Date)value);
		if ("endDateToAlterProfile".equalsIgnoreCase(attributeName))
			return DateUtils.simpleDateToString((Date)value);
		return value.toString().trim();
	}
	/**
	 * Leaves every scalar null or false and the collections as empty sets; FK uses it through
	 * dummyObj.
	 */
	public EvaluationProcess() {
	}
	/**
	 * Sets everything except id and reportTemplateId, which stay null. The sets are stored as
	 * given, not copied.
	 */
	public EvaluationProcess(Profile profile,String title,Date startDate,Date endDate,String finalGradeCalcType,boolean calcQualGradeByFormula,String businessUid,Date endDateToAlterProfile,boolean canHomologatorEditGrades,Set<EvaluationProcessGroup> evaluationProcessGroups,Set<EvaluationProcessStep> evaluationProcessSteps,Set<EvaluationProcessComission> evaluationProcessComissions,Set<EvaluationProcessEvaluator> evaluationProcessEvaluators,Set<EvaluationProcessSurvey> evaluationProcessSurveys) {
		this.profile = profile;
		this.title = title;
		this.startDate = startDate;
		this.endDate = endDate;
		this.finalGradeCalcType = finalGradeCalcType;
		this.calcQualGradeByFormula = calcQualGradeByFormula;
		this.businessUid = businessUid;
		this.endDateToAlterProfile = endDateToAlterProfile;
		this.canHomologatorEditGrades = canHomologatorEditGrades;
		this.evaluationProcessGroups = evaluationProcessGroups;
		this.evaluationProcessSteps = evaluationProcessSteps;
		this.evaluationProcessComissions = evaluationProcessComissions;
		this.evaluationProcessEvaluators = evaluationProcessEvaluators;
		this.evaluationProcessSurveys = evaluationProcessSurveys;
	}
	
	public Long getId() {
		return this.id;
	}
	
	/**
	 * Each setter returns this so calls can be chained, e.g. new
	 * EvaluationProcess().setTitle(t).setStartDate(d).
	 */
	public EvaluationProcess setId(Long id) {
	    this.id = id;
        return this;
	}
	public Profile getProfile() {
		return this.profile;
	}
	
	public EvaluationProcess setProfile(Profile profile) {
	    this.profile = profile;
        return this;
	}
	public String getTitle() {
		return this.title;
	}
	
	public EvaluationProcess setTitle(String title) {
	    this.title = title;
        return this;
	}
	public Date getStartDate() {
		return this.startDate;
	}
	
	public EvaluationProcess setStartDate(Date startDate) {
	    this.startDate = startDate;
        return this;
	}
	public Date getEndDate() {
		return this.endDate;
	}
	
	public EvaluationProcess setEndDate(Date endDate) {
	    this.endDate = endDate;
        return this;
	}
	public String getFinalGradeCalcType() {
		return this.finalGradeCalcType;
	}
	
	public EvaluationProcess setFinalGradeCalcType(String finalGradeCalcType) {
	    this.finalGradeCalcType = finalGradeCalcType;
        return this;
	}
	public boolean isCalcQualGradeByFormula() {
		return this.calcQualGradeByFormula;
	}
	
	public EvaluationProcess setCalcQualGradeByFormula(boolean calcQualGradeByFormula) {
	    this.calcQualGradeByFormula = calcQualGradeByFormula;
        return this;
	}
	public String getBusinessUid() {
		return this.businessUid;
	}
	
	public EvaluationProcess setBusinessUid(String businessUid) {
	    this.businessUid = businessUid;
        return this;
	}
	public Date getEndDateToAlterProfile() {
		return this.endDateToAlterProfile;
	}
	
	public EvaluationProcess setEndDateToAlterProfile(Date endDateToAlterProfile) {
	    this.endDateToAlterProfile = endDateToAlterProfile;
        return this;
	}
	public boolean isCanHomologatorEditGrades() {
		return this.canHomologatorEditGrades;
	}
	
	public EvaluationProcess setCanHomologatorEditGrades(boolean canHomologatorEditGrades) {
	    this.canHomologatorEditGrades = canHomologatorEditGrades;
        return this;
	}
	public Long getReportTemplateId() {
		return this.reportTemplateId;
	}

	public EvaluationProcess setReportTemplateId(Long reportTemplateId) {
	    this.reportTemplateId = reportTemplateId;
        return this;
	}
	public Set<EvaluationProcessGroup> getEvaluationProcessGroups() {
		return this.evaluationProcessGroups;
	}
	
	public EvaluationProcess setEvaluationProcessGroups(Set<EvaluationProcessGroup> evaluationProcessGroups) {
	    this.evaluationProcessGroups = evaluationProcessGroups;
        return this;
	}
	public Set<EvaluationProcessStep> getEvaluationProcessSteps() {
		return this.evaluationProcessSteps;
	}
	
	public EvaluationProcess setEvaluationProcessSteps(Set<EvaluationProcessStep> evaluationProcessSteps) {
	    this.evaluationProcessSteps = evaluationProcessSteps;
        return this;
	}
	public Set<EvaluationProcessComission> getEvaluationProcessComissions() {
		return this.evaluationProcessComissions;
	}
	
	public EvaluationProcess setEvaluationProcessComissions(Set<EvaluationProcessComission> evaluationProcessComissions) {
	    this.evaluationProcessComissions = evaluationProcessComissions;
        return this;
	}
	public Set<EvaluationProcessEvaluator> getEvaluationProcessEvaluators() {
		return this.evaluationProcessEvaluators;
	}
	
	public EvaluationProcess setEvaluationProcessEvaluators(Set<EvaluationProcessEvaluator> evaluationProcessEvaluators) {
	    this.evaluationProcessEvaluators = evaluationProcessEvaluators;
        return this;
	}
	public Set<EvaluationProcessSurvey> getEvaluationProcessSurveys() {
		return this.evaluationProcessSurveys;
	}
	
	public EvaluationProcess setEvaluationProcessSurveys(Set<EvaluationProcessSurvey> evaluationProcessSurveys) {
	    this.evaluationProcessSurveys = evaluationProcessSurveys;
        return this;
	}
	/**
	 * Returns null when no profile is set, instead of throwing.
	 */
	@JSONIgnore
	public Long getProfileId() {
		if (profile == null)
			return null;
		return profile.getId(); 
	}
	
	/**
	 * Treats both null and -1 as "no profile" and clears the field. Otherwise it stores the result
	 * of Profile.getProxy; setProfileInstanceFromId below differs only in calling
	 * Profile.getInstance.
	 */
	public EvaluationProcess setProfileProxyFromId(Long profileId) {
	    if ( (profileId == null) || (profileId.equals(new Long(-1))) ) {
	        profile = null;
	    } else {
            profile = Profile.getProxy(profileId);
    	}
        return this;
	}
	
	public EvaluationProcess setProfileInstanceFromId(Long profileId) {
	    if ( (profileId == null) || (profileId.equals(new Long(-1))) ) {
            profile = null;
        } else {
            profile = Profile.getInstance(profileId);
    	}
        return this;
	}
	
	/**
	 * Lists the id and the eight other scalar fields but not profile, reportTemplateId or the
	 * collections. Dates are printed with Date.toString, not the DateUtils format used by
	 * getAttributeAsString.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("id").append("='").append(getId()).append("' ");			
		buffer.append("title").append("='").append(getTitle()).append("' ");			
		buffer.append("startDate").append("='").append(getStartDate()).append("' ");			
		buffer.append("endDate").append("='").append(getEndDate()).append("' ");			
		buffer.append("finalGradeCalcType").append("='").append(getFinalGradeCalcType()).append("' ");			
		buffer.append("calcQualGradeByFormula").append("='").append(isCalcQualGradeByFormula()).append("' ");			
		buffer.append("businessUid").append("='").append(getBusinessUid()).append("' ");			
		buffer.append("endDateToAlterProfile").append("='").append(getEndDateToAlterProfile()).append("' ");			
		buffer.append("canHomologatorEditGrades").append("='").append(isCanHomologatorEditGrades()).append("' ");			
		buffer.append("]");
		
		return buffer.toString();
	}
	/**
	 * This overloads rather than overrides Object.equals, so collections and any call made through
	 * an Object reference do not use it. It compares toString output, which starts with the
	 * hashCode in hex, so two beans match only if their hash codes match and the listed fields
	 * print the same. A null argument throws NullPointerException.
	 */
	public boolean equals(EvaluationProcess other) {
		return this.toString().equals(other.toString());
	}
	/**
	 * A null or empty value clears Long and Date fields to null and sets the boolean fields to
	 * false. Boolean.valueOf gives true only for "true" in any case, so "yes" or "1" gives false.
	 * A non-numeric id or reportTemplateId throws NumberFormatException. A date that fails to
	 * parse is ignored and the old value is kept. profile and the collections cannot be set this
	 * way.
	 */
	public void setAttributeFromString(String attributeName, String atributeValue) {
		if ("id".equalsIgnoreCase(attributeName))
			id = atributeValue != null && !"".equals(atributeValue) ? Long.valueOf(atributeValue) : null;
		if ("title".equalsIgnoreCase(attributeName))
			title = atributeValue;
		if ("startDate".equalsIgnoreCase(attributeName))
			try {startDate = atributeValue != null && !"".equals(atributeValue) ? DateUtils.stringToSimpleDate(atributeValue) : null;} catch (ParseException e) {}
		if ("endDate".equalsIgnoreCase(attributeName))
			try {endDate = atributeValue != null && !"".equals(atributeValue) ? DateUtils.stringToSimpleDate(atributeValue) : null;} catch (ParseException e) {}
		if ("finalGradeCalcType".equalsIgnoreCase(attributeName))
			finalGradeCalcType = atributeValue;
		if ("calcQualGradeByFormula".equalsIgnoreCase(attributeName))
			calcQualGradeByFormula = atributeValue != null && !"".equals(atributeValue) ? Boolean.valueOf(atributeValue) : false;
		if ("businessUid".equalsIgnoreCase(attributeName))
			businessUid = atributeValue;
		if ("endDateToAlterProfile".equalsIgnoreCase(attributeName))
			try {endDateToAlterProfile = atributeValue != null && !"".equals(atributeValue) ? DateUtils.stringToSimpleDate(atributeValue) : null;} catch (ParseException e) {}
		if ("canHomologatorEditGrades".equalsIgnoreCase(attributeName))
			canHomologatorEditGrades = atributeValue != null && !"".equals(atributeValue) ? Boolean.valueOf(atributeValue) : false;
		if ("reportTemplateId".equalsIgnoreCase(attributeName))
			reportTemplateId = atributeValue != null && !"".equals(atributeValue) ? Long.valueOf(atributeValue) : null;
	}
	
	/**
	 * Returns the factory's current session; which session that is depends on how the factory is
	 * configured.
	 */
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * session.load may return an uninitialised proxy without reading the database. An id with no
	 * row fails only when the proxy is first used, not here.
	 */
	public static EvaluationProcess getProxy(org.hibernate.Session session, Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcess)session.load(EvaluationProcess.class, id);
	}
	public static EvaluationProcess getProxy(Long id) {
		if ((id == null)) {
			return null;
		}
		// Joins a transaction the caller already has open. It begins one, and commits it
		// afterwards, only when none was active, so it never commits a caller's transaction.
		org.hibernate.Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive)
			session.beginTransaction();
		// The proxy may still be uninitialised after the commit, so its data loads on first
		// access, and that access needs an open session.
		EvaluationProcess result = (EvaluationProcess)session.load(EvaluationProcess.class, id);
		if (!wasActive)
			session.getTransaction().commit();
		return result;
	}
	/**
	 * session.get returns a loaded object, or null when no row has that id.
	 */
	public static EvaluationProcess getInstanceForSession(org.hibernate.Session session, Long id) {
		if (id == null) {
			return null;
		}
		return (EvaluationProcess)session.get(EvaluationProcess.class, id);
	}
	public static EvaluationProcess getInstance(Long id) {
		if ((id == null)) {
			return null;
		}
		// Uses the same begin-if-needed and commit-if-begun pattern as getProxy(Long), but returns
		// a loaded object or null instead of a proxy.
		org.hibernate.Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive)
			session.beginTransaction();
		EvaluationProcess result = (EvaluationProcess)session.get(EvaluationProcess.class, id);
		if (!wasActive)
			session.getTransaction().commit();
		return result;
	}
	
}
