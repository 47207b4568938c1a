/*
 * Holds one survey record: its scalar columns, an optional parent of the same type, and two child
 * sets. Values can be reached through typed fluent getters and setters, or by property name, which
 * is matched case-insensitively. String-based reads and writes convert numbers, single characters
 * and dates, and the date fields go through DateUtils. Static helpers bind the class to the "ADOC"
 * Hibernate session factory and to a primary key made of the single field "id". They build
 * HibernateDataSet instances and load rows either as lazy proxies or fully. The inner Relations
 * class, reached through FK(), builds property path strings that can be chained across the parent
 * and child relations.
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

/**
 * Serves as its own definitions provider (FieldAttributes) and data-set source (getDataSet), so
 * generic code can work with a survey using only the interfaces and the superclass.
 */
public class ComQuestSurvey extends AbstractBeanRelationsAttributes implements java.io.Serializable, IBeanAttributesDataSet<ComQuestSurvey> {

	/**
	 * Name of the session factory passed to HibernateUtil by getDataSetInstance, getSession and
	 * both getProxy overloads; the field is not final, so any reassignment changes the factory
	 * those methods use from then on.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	
	/**
	 * Property names of the scalar columns as constants; the parent reference and the two child
	 * sets are not listed here, although the name-based accessors do accept them.
	 */
	public static class Fields {
		public static final String ID = "id";
		public static final String SURVEYGROUPID = "surveyGroupId";
		public static final String FORMID = "formId";
		public static final String TARGETID = "targetId";
		public static final String GROUPID = "groupId";
		public static final String TITLE = "title";
		public static final String DESCRIPTION = "description";
		public static final String ISMANDATORY = "isMandatory";
		public static final String ISACTIVE = "isActive";
		public static final String STARTDATE = "startDate";
		public static final String ENDDATE = "endDate";
		public static final String AUTOREFRESHTIME = "autoRefreshTime";
		public static final String AUTOREFRESHLASTRUN = "autoRefreshLastRun";
		public static final String ACCOUNTID = "accountId";
		public static final String ISANONYMOUS = "isAnonymous";
		public static final String WELCOMETEXT = "welcomeText";
		public static final String THANKYOUMESSAGE = "thankYouMessage";
		public static final String ISRESTRICTED = "isRestricted";
		public static final String ISARCHIVED = "isArchived";
		public static final String BUSINESSUID = "businessUid";
		public static final String POSITION = "position";
		public static final String SURVEYTYPE = "surveyType";
		public static final String INDEXFORGENERATORS = "indexForGenerators";
		public static final String GROUPASONE = "groupAsOne";
		public static final String INSTANCEENDDATEEXP = "instanceEndDateExp";
		public static final String INSTANCEENDDATEINCEXP = "instanceEndDateIncExp";

		/**
		 * Builds a new list on every call, so callers may change it freely; it holds the same 26
		 * names as the constants, in the same order.
		 */
		public static List<String> values() {
			ArrayList<String> result = new ArrayList<String>();
			result.add("id");
			result.add("surveyGroupId");
			result.add("formId");
			result.add("targetId");
			result.add("groupId");
			result.add("title");
			result.add("description");
			result.add("isMandatory");
			result.add("isActive");
			result.add("startDate");
			result.add("endDate");
			result.add("autoRefreshTime");
			result.add("autoRefreshLastRun");
			result.add("accountId");
			result.add("isAnonymous");
			result.add("welcomeText");
			result.add("thankYouMessage");
			result.add("isRestricted");
			result.add("isArchived");
			result.add("businessUid");
			result.add("position");
			result.add("surveyType");
			result.add("indexForGenerators");
			result.add("groupAsOne");
			result.add("instanceEndDateExp");
			result.add("instanceEndDateIncExp");
			return result;
		}
	}
	
	/**
	 * Single shared instance returned by getDefinitions and passed to every data set this class
	 * creates; getDescriptionField also reads from it.
	 */
	public static ComQuestSurveyFieldAttributes FieldAttributes = new ComQuestSurveyFieldAttributes();

	public ComQuestSurveyFieldAttributes getDefinitions() {
		return ComQuestSurvey.FieldAttributes;
	}
	
	/**
	 * Inner, non-static class: each instance is bound to an outer ComQuestSurvey and to the path
	 * it was built with, and that path is given to the superclass constructor.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String currentPath) {
			super(ComQuestSurvey.this, currentPath);
		}

		/**
		 * Creates a throwaway survey only to supply an outer instance for the nested Relations;
		 * its path comes from buildPath applied to the relation name, so calls can be chained, for
		 * example FK().comQuestSurvey().TITLE().
		 */
		public ComQuestSurvey.Relations comQuestSurvey() {
			ComQuestSurvey obj = new ComQuestSurvey();
			return obj.new Relations(buildPath( "comQuestSurvey" ));
		}

		
		public ComQuestSurvey.Relations comQuestSurveys() {
			ComQuestSurvey obj = new ComQuestSurvey();
			return obj.new Relations(buildPath( "comQuestSurveys" ));
		}

		
		/**
		 * Same chaining step as above, but it moves into EvaluationProcessSurvey's own Relations,
		 * so that type's column methods can come next in the chain.
		 */
		public EvaluationProcessSurvey.Relations evaluationProcessSurveys() {
			EvaluationProcessSurvey obj = new EvaluationProcessSurvey();
			return obj.new Relations(buildPath( "evaluationProcessSurveys" ));
		}

		
		/**
		 * Each column method returns buildPath's result for one property name, spelled exactly
		 * like the matching Fields constant.
		 */
		public String ID() {
			return buildPath( "id" );
		}
			
		public String SURVEYGROUPID() {
			return buildPath( "surveyGroupId" );
		}
			
		public String FORMID() {
			return buildPath( "formId" );
		}
			
		public String TARGETID() {
			return buildPath( "targetId" );
		}
			
		public String GROUPID() {
			return buildPath( "groupId" );
		}
			
		public String TITLE() {
			return buildPath( "title" );
		}
			
		public String DESCRIPTION() {
			return buildPath( "description" );
		}
			
		public String ISMANDATORY() {
			return buildPath( "isMandatory" );
		}
			
		public String ISACTIVE() {
			return buildPath( "isActive" );
		}
			
		public String STARTDATE() {
			return buildPath( "startDate" );
		}
			
		public String ENDDATE() {
			return buildPath( "endDate" );
		}
			
		public String AUTOREFRESHTIME() {
			return buildPath( "autoRefreshTime" );
		}
			
		public String AUTOREFRESHLASTRUN() {
			return buildPath( "autoRefreshLastRun" );
		}
			
		public String ACCOUNTID() {
			return buildPath( "accountId" );
		}
			
		public String ISANONYMOUS() {
			return buildPath( "isAnonymous" );
		}
			
		public String WELCOMETEXT() {
			return buildPath( "welcomeText" );
		}
			
		public String THANKYOUMESSAGE() {
			return buildPath( "thankYouMessage" );
		}
			
		public String ISRESTRICTED() {
			return buildPath( "isRestricted" );
		}
			
		public String ISARCHIVED() {
			return buildPath( "isArchived" );
		}
			
		public String BUSINESSUID() {
			return buildPath( "businessUid" );
		}
			
		public String POSITION() {
			return buildPath( "position" );
		}
			
		public String SURVEYTYPE() {
			return buildPath( "surveyType" );
		}
			
		public String INDEXFORGENERATORS() {
			return buildPath( "indexForGenerators" );
		}
			
		public String GROUPASONE() {
			return buildPath( "groupAsOne" );
		}
			
		public String INSTANCEENDDATEEXP() {
			return buildPath( "instanceEndDateExp" );
		}
			
		public String INSTANCEENDDATEINCEXP() {
			return buildPath( "instanceEndDateIncExp" );
		}
			
	}

	/**
	 * Only serves as the outer instance needed to create the root Relations in FK(); no field data
	 * is read from it.
	 */
	private static ComQuestSurvey dummyObj = new ComQuestSurvey();

	/**
	 * Entry point for path building; the root Relations is created with a null path, and every
	 * later step builds on what buildPath returns from there.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	
	/**
	 * Instance form of getDataSetInstance, so callers that only hold an object can reach the data
	 * set; a new data set is returned on every call.
	 */
	public HibernateDataSet<ComQuestSurvey> getDataSet() {
		return getDataSetInstance();
	}
	
	public static HibernateDataSet<ComQuestSurvey> getDataSetInstance() {
		// Reads the session factory for SESSION_FACTORY_NAME at call time and passes the key text
		// from getPKFieldListAsString, which is "id" here, together with the shared
		// FieldAttributes.
		return new HibernateDataSet<ComQuestSurvey>(ComQuestSurvey.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes );
	}

	
	/** --- Private Attributes --- **/
	private Long id;
	/**
	 * Parent survey of the same type; getComQuestSurveyId reads its id, and the two setters ending
	 * in FromId fill it in from a key.
	 */
	private ComQuestSurvey comQuestSurvey;
	private Long surveyGroupId;
	private Long formId;
	private Long targetId;
	private String groupId;
	private String title;
	private String description;
	/**
	 * Flag-like values are kept as Character, not Boolean; setAttributeFromString stores only the
	 * first character of the text it receives.
	 */
	private Character isMandatory;
	private Character isActive;
	private Date startDate;
	private Date endDate;
	/**
	 * Kept as a plain Long without any conversion; setAttributeFromString parses it with
	 * Long.valueOf like the id fields.
	 */
	private Long autoRefreshTime;
	private Date autoRefreshLastRun;
	private Long accountId;
	private Character isAnonymous;
	private String welcomeText;
	private String thankYouMessage;
	private Character isRestricted;
	private Character isArchived;
	private String businessUid;
	private Long position;
	private Character surveyType;
	private Character indexForGenerators;
	private Character groupAsOne;
	/**
	 * Both expression fields are opaque strings to this class: they are stored and returned
	 * without any parsing.
	 */
	private String instanceEndDateExp;
	private String instanceEndDateIncExp;

	
	/** --- OneToMany Collection --- **/
	private Set<ComQuestSurvey> comQuestSurveys = new HashSet<ComQuestSurvey>(0);
	/**
	 * Both child sets start out empty rather than null, but the full constructor and the setters
	 * can replace them with any set, including null.
	 */
	private Set<EvaluationProcessSurvey> evaluationProcessSurveys = new HashSet<EvaluationProcessSurvey>(0);

	/**
	 * Compares the name with each property in turn, ignoring case, and returns at the first match,
	 * so "TITLE" and "title" give the same field. Unlike Fields.values, it also covers the parent
	 * and both child sets.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName)) {
			return this.id;
		}
		if ("comQuestSurvey".equalsIgnoreCase(attributeName)) {
			return this.comQuestSurvey;
		}
		if ("surveyGroupId".equalsIgnoreCase(attributeName)) {
			return this.surveyGroupId;
		}
		if ("formId".equalsIgnoreCase(attributeName)) {
			return this.formId;
		}
		if ("targetId".equalsIgnoreCase(attributeName)) {
			return this.targetId;
		}
		if ("groupId".equalsIgnoreCase(attributeName)) {
			return this.groupId;
		}
		if ("title".equalsIgnoreCase(attributeName)) {
			return this.title;
		}
		if ("description".equalsIgnoreCase(attributeName)) {
			return this.description;
		}
		if ("isMandatory".equalsIgnoreCase(attributeName)) {
			return this.isMandatory;
		}
		if ("isActive".equalsIgnoreCase(attributeName)) {
			return this.isActive;
		}
		if ("startDate".equalsIgnoreCase(attributeName)) {
			return this.startDate;
		}
		if ("endDate".equalsIgnoreCase(attributeName)) {
			return this.endDate;
		}
		if ("autoRefreshTime".equalsIgnoreCase(attributeName)) {
			return this.autoRefreshTime;
		}
		if ("autoRefreshLastRun".equalsIgnoreCase(attributeName)) {
			return this.autoRefreshLastRun;
		}
		if ("accountId".equalsIgnoreCase(attributeName)) {
			return this.accountId;
		}
		if ("isAnonymous".equalsIgnoreCase(attributeName)) {
			return this.isAnonymous;
		}
		if ("welcomeText".equalsIgnoreCase(attributeName)) {
			return this.welcomeText;
		}
		if ("thankYouMessage".equalsIgnoreCase(attributeName)) {
			return this.thankYouMessage;
		}
		if ("isRestricted".equalsIgnoreCase(attributeName)) {
			return this.isRestricted;
		}
		if ("isArchived".equalsIgnoreCase(attributeName)) {
			return this.isArchived;
		}
		if ("businessUid".equalsIgnoreCase(attributeName)) {
			return this.businessUid;
		}
		if ("position".equalsIgnoreCase(attributeName)) {
			return this.position;
		}
		if ("surveyType".equalsIgnoreCase(attributeName)) {
			return this.surveyType;
		}
		if ("indexForGenerators".equalsIgnoreCase(attributeName)) {
			return this.indexForGenerators;
		}
		if ("groupAsOne".equalsIgnoreCase(attributeName)) {
			return this.groupAsOne;
		}
		if ("instanceEndDateExp".equalsIgnoreCase(attributeName)) {
			return this.instanceEndDateExp;
		}
		if ("instanceEndDateIncExp".equalsIgnoreCase(attributeName)) {
			return this.instanceEndDateIncExp;
		}
		if ("comQuestSurveys".equalsIgnoreCase(attributeName)) {
			return this.comQuestSurveys;
		}
		if ("evaluationProcessSurveys".equalsIgnoreCase(attributeName)) {
			return this.evaluationProcessSurveys;
		}
		// An unknown name returns null, exactly as a known field that holds null does, so callers
		// cannot tell the two apart from the result.
		return null;
	}

	/**
	 * Every branch is tested, with no else, but the names differ even when case is ignored, so at
	 * most one assignment happens. Unknown names are ignored silently, and a value of the wrong
	 * runtime type throws ClassCastException at the cast.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {
			this.id = (Long) attributeValue;
		}
		if ("comQuestSurvey".equalsIgnoreCase(attributeName)) {
			this.comQuestSurvey = (ComQuestSurvey) attributeValue;
		}
		if ("surveyGroupId".equalsIgnoreCase(attributeName)) {
			this.surveyGroupId = (Long) attributeValue;
		}
		if ("formId".equalsIgnoreCase(attributeName)) {
			this.formId = (Long) attributeValue;
		}
		if ("targetId".equalsIgnoreCase(attributeName)) {
			this.targetId = (Long) attributeValue;
		}
		if ("groupId".equalsIgnoreCase(attributeName)) {
			this.groupId = (String) attributeValue;
		}
		if ("title".equalsIgnoreCase(attributeName)) {
			this.title = (String) attributeValue;
		}
		if ("description".equalsIgnoreCase(attributeName)) {
			this.description = (String) attributeValue;
		}
		if ("isMandatory".equalsIgnoreCase(attributeName)) {
			this.isMandatory = (Character) attributeValue;
		}
		if ("isActive".equalsIgnoreCase(attributeName)) {
			this.isActive = (Character) attributeValue;
		}
		if ("startDate".equalsIgnoreCase(attributeName)) {
			this.startDate = (Date) attributeValue;
		}
		if ("endDate".equalsIgnoreCase(attributeName)) {
			this.endDate = (Date) attributeValue;
		}
		if ("autoRefreshTime".equalsIgnoreCase(attributeName)) {
			this.autoRefreshTime = (Long) attributeValue;
		}
		if ("autoRefreshLastRun".equalsIgnoreCase(attributeName)) {
			this.autoRefreshLastRun = (Date) attributeValue;
		}
		if ("accountId".equalsIgnoreCase(attributeName)) {
			this.accountId = (Long) attributeValue;
		}
		if ("isAnonymous".equalsIgnoreCase(attributeName)) {
			this.isAnonymous = (Character) attributeValue;
		}
		if ("welcomeText".equalsIgnoreCase(attributeName)) {
			this.welcomeText = (String) attributeValue;
		}
		if ("thankYouMessage".equalsIgnoreCase(attributeName)) {
			this.thankYouMessage = (String) attributeValue;
		}
		if ("isRestricted".equalsIgnoreCase(attributeName)) {
			this.isRestricted = (Character) attributeValue;
		}
		if ("isArchived".equalsIgnoreCase(attributeName)) {
			this.isArchived = (Character) attributeValue;
		}
		if ("businessUid".equalsIgnoreCase(attributeName)) {
			this.businessUid = (String) attributeValue;
		}
		if ("position".equalsIgnoreCase(attributeName)) {
			this.position = (Long) attributeValue;
		}
		if ("surveyType".equalsIgnoreCase(attributeName)) {
			this.surveyType = (Character) attributeValue;
		}
		if ("indexForGenerators".equalsIgnoreCase(attributeName)) {
			this.indexForGenerators = (Character) attributeValue;
		}
		if ("groupAsOne".equalsIgnoreCase(attributeName)) {
			this.groupAsOne = (Character) attributeValue;
		}
		if ("instanceEndDateExp".equalsIgnoreCase(attributeName)) {
			this.instanceEndDateExp = (String) attributeValue;
		}
		if ("instanceEndDateIncExp".equalsIgnoreCase(attributeName)) {
			this.instanceEndDateIncExp = (String) attributeValue;
		}
		if ("comQuestSurveys".equalsIgnoreCase(attributeName)) {
			// The cast to a generic Set is unchecked: only the raw Set type is verified at
			// runtime, so a set holding other element types is accepted here without error.
			this.comQuestSurveys = (Set<ComQuestSurvey>) attributeValue;
		}
		if ("evaluationProcessSurveys".equalsIgnoreCase(attributeName)) {
			this.evaluationProcessSurveys = (Set<EvaluationProcessSurvey>) attributeValue;
		}
	}
	
	/**
	 * Filled lazily on the first call to getPKFieldList and shared by all callers after that.
	 */
	private static List<String> pkFieldList;
	
	/**
	 * Synchronized so that two threads calling first at the same time cannot each create and add
	 * to the list; the same list object is returned every time, not a copy.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}
	
	/**
	 * Joins the key names with commas and no spaces; with the single key "id", the loop adds no
	 * separator and the result is "id".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0) {
				result.append(",");
			}
			result.append(getPKFieldList().get(i));
		}
		return result.toString();
	}
	
	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	@Override
	public List<String> getPKFields() {
		return getPKFieldList();
	}
	
	/**
	 * With the one key field "id", this is always false.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}
    
	/**
	 * Resolves a name or a dotted path to display text. A null attributeId throws
	 * NullPointerException at the first comparison.
	 */
	public String getAttributeAsString(String attributeId) {
		
		// Matched without case for the parent's key: "ComQuestSurvey.id" or any path starting with
		// "comquestsurvey.id." returns the parent's id as text, and the rest of the path is
		// ignored. A missing parent here gives null, not the empty string.
		if (attributeId.equalsIgnoreCase("ComQuestSurvey.id") || attributeId.toLowerCase().startsWith("ComQuestSurvey.id.".toLowerCase())) {
			if (this.comQuestSurvey != null && this.comQuestSurvey.getId() != null) {
				return this.comQuestSurvey.getId().toString();
			} else {
				return null;
			}
		}
		// Any other dotted path is handled by the superclass's bean-path parser rather than by the
		// flat lookup below.
		if (attributeId.contains("."))
			return this.getAttributeAsStringParseBeanPath(attributeId);
		else {
			Object value = getAttribute(attributeId);
			// For a plain name, an unknown attribute and a null value both give "" instead of
			// null.
			if (value == null) {
				return "";
			} else if ("startDate".equalsIgnoreCase(attributeId)) {
				return DateUtils.simpleDateToString((Date) value);
			} else if ("endDate".equalsIgnoreCase(attributeId)) {
				return DateUtils.simpleDateToString((Date) value);
			} else if ("autoRefreshLastRun".equalsIgnoreCase(attributeId)) {
				return DateUtils.simpleDateToString((Date) value);
			}
			// Any other value is converted with toString and then trimmed, so a title of "  Intro
			// " comes back as "Intro"; the child sets are turned into text the same way.
			return value.toString().trim();
		}
	}
	

	public ComQuestSurvey() {
	}

	
	/**
	 * Sets only six columns; id stays null, and the child sets keep their empty defaults.
	 */
	public ComQuestSurvey(Long surveyGroupId, String title, Long accountId, Character surveyType, Character indexForGenerators, Character groupAsOne) {
		this.surveyGroupId = surveyGroupId;
		this.title = title;
		this.accountId = accountId;
		this.surveyType = surveyType;
		this.indexForGenerators = indexForGenerators;
		this.groupAsOne = groupAsOne;
	}
	
	/**
	 * Sets every column except id, and takes the child sets by reference, so a null set passed
	 * here stays null.
	 */
	public ComQuestSurvey(ComQuestSurvey comQuestSurvey, Long surveyGroupId, Long formId, Long targetId, String groupId, String title, String description, Character isMandatory, Character isActive, Date startDate, Date endDate, Long autoRefreshTime, Date autoRefreshLastRun, Long accountId, Character isAnonymous, String welcomeText, String thankYouMessage, Character isRestricted, Character isArchived, String businessUid, Long position, Character surveyType, Character indexForGenerators, Character groupAsOne, String instanceEndDateExp, String instanceEndDateIncExp, Set<ComQuestSurvey> comQuestSurveys, Set<EvaluationProcessSurvey> evaluationProcessSurveys) {
		this.comQuestSurvey = comQuestSurvey;
		this.surveyGroupId = surveyGroupId;
		this.formId = formId;
		this.targetId = targetId;
		this.groupId = groupId;
		this.title = title;
		this.description = description;
		this.isMandatory = isMandatory;
		this.isActive = isActive;
		this.startDate = startDate;
		this.endDate = endDate;
		this.autoRefreshTime = autoRefreshTime;
		this.autoRefreshLastRun = autoRefreshLastRun;
		this.accountId = accountId;
		this.isAnonymous = isAnonymous;
		this.welcomeText = welcomeText;
		this.thankYouMessage = thankYouMessage;
		this.isRestricted = isRestricted;
		this.isArchived = isArchived;
		this.businessUid = businessUid;
		this.position = position;
		this.surveyType = surveyType;
		this.indexForGenerators = indexForGenerators;
		this.groupAsOne = groupAsOne;
		this.instanceEndDateExp = instanceEndDateExp;
		this.instanceEndDateIncExp = instanceEndDateIncExp;
		this.comQuestSurveys = comQuestSurveys;
		this.evaluationProcessSurveys = evaluationProcessSurveys;
	}

	public Long getId() {
		return this.id;
	}
	
	/**
	 * Each setter returns this, so calls can be chained, for example new
	 * ComQuestSurvey().setTitle(t).setIsActive('Y').
	 */
	public ComQuestSurvey setId(Long id) {
		this.id = id;
		return this;
	}

	public ComQuestSurvey getComQuestSurvey() {
		return this.comQuestSurvey;
	}
	
	public ComQuestSurvey setComQuestSurvey(ComQuestSurvey comQuestSurvey) {
		this.comQuestSurvey = comQuestSurvey;
		return this;
	}

	public Long getSurveyGroupId() {
		return this.surveyGroupId;
	}
	
	public ComQuestSurvey setSurveyGroupId(Long surveyGroupId) {
		this.surveyGroupId = surveyGroupId;
		return this;
	}

	public Long getFormId() {
		return this.formId;
	}
	
	public ComQuestSurvey setFormId(Long formId) {
		this.formId = formId;
		return this;
	}

	public Long getTargetId() {
		return this.targetId;
	}
	
	public ComQuestSurvey setTargetId(Long targetId) {
		this.targetId = targetId;
		return this;
	}

	public String getGroupId() {
		return this.groupId;
	}
	
	public ComQuestSurvey setGroupId(String groupId) {
		this.groupId = groupId;
		return this;
	}

	public String getTitle() {
		return this.title;
	}
	
	public ComQuestSurvey setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getDescription() {
		return this.description;
	}
	
	public ComQuestSurvey setDescription(String description) {
		this.description = description;
		return this;
	}

	public Character getIsMandatory() {
		return this.isMandatory;
	}
	
	public ComQuestSurvey setIsMandatory(Character isMandatory) {
		this.isMandatory = isMandatory;
		return this;
	}

	public Character getIsActive() {
		return this.isActive;
	}
	
	public ComQuestSurvey setIsActive(Character isActive) {
		this.isActive = isActive;
		return this;
	}

	public Date getStartDate() {
		return this.startDate;
	}
	
	public ComQuestSurvey setStartDate(Date startDate) {
		this.startDate = startDate;
		return this;
	}

	public Date getEndDate() {
		return this.endDate;
	}
	
	public ComQuestSurvey setEndDate(Date endDate) {
		this.endDate = endDate;
		return this;
	}

	public Long getAutoRefreshTime() {
		return this.autoRefreshTime;
	}
	
	public ComQuestSurvey setAutoRefreshTime(Long autoRefreshTime) {
		this.autoRefreshTime = autoRefreshTime;
		return this;
	}

	public Date getAutoRefreshLastRun() {
		return this.autoRefreshLastRun;
	}
	
	public ComQuestSurvey setAutoRefreshLastRun(Date autoRefreshLastRun) {
		this.autoRefreshLastRun = autoRefreshLastRun;
		return this;
	}

	public Long getAccountId() {
		return this.accountId;
	}
	
	public ComQuestSurvey setAccountId(Long accountId) {
		this.accountId = accountId;
		return this;
	}

	public Character getIsAnonymous() {
		return this.isAnonymous;
	}
	
	public ComQuestSurvey setIsAnonymous(Character isAnonymous) {
		this.isAnonymous = isAnonymous;
		return this;
	}
	

	public String getWelcomeText() {
		return welcomeText;
	}

	public ComQuestSurvey setWelcomeText(String welcomeText) {
		this.welcomeText = welcomeText;
		return this;
	}

	public String getThankYouMessage() {
		return thankYouMessage;
	}
	
	public ComQuestSurvey setThankYouMessage(String thankYouMessage) {
		this.thankYouMessage = thankYouMessage;
		return this;
	}

	public Character getIsRestricted() {
		return this.isRestricted;
	}
	
	public ComQuestSurvey setIsRestricted(Character isRestricted) {
		this.isRestricted = isRestricted;
		return this;
	}

	public Character getIsArchived() {
		return this.isArchived;
	}
	
	public ComQuestSurvey setIsArchived(Character isArchived) {
		this.isArchived = isArchived;
		return this;
	}

	public String getBusinessUid() {
		return this.businessUid;
	}
	
	public ComQuestSurvey setBusinessUid(String businessUid) {
		this.businessUid = businessUid;
		return this;
	}

	public Long getPosition() {
		return this.position;
	}
	
	public ComQuestSurvey setPosition(Long position) {
		this.position = position;
		return this;
	}

	public Character getSurveyType() {
		return this.surveyType;
	}
	
	public ComQuestSurvey setSurveyType(Character surveyType) {
		this.surveyType = surveyType;
		return this;
	}

	public Character getIndexForGenerators() {
		return this.indexForGenerators;
	}
	
	public ComQuestSurvey setIndexForGenerators(Character indexForGenerators) {
		this.indexForGenerators = indexForGenerators;
		return this;
	}

	public Character getGroupAsOne() {
		return this.groupAsOne;
	}
	
	public ComQuestSurvey setGroupAsOne(Character groupAsOne) {
		this.groupAsOne = groupAsOne;
		return this;
	}

	public String getInstanceEndDateExp() {
		return this.instanceEndDateExp;
	}
	
	public ComQuestSurvey setInstanceEndDateExp(String instanceEndDateExp) {
		this.instanceEndDateExp = instanceEndDateExp;
		return this;
	}

	public String getInstanceEndDateIncExp() {
		return this.instanceEndDateIncExp;
	}
	
	public ComQuestSurvey setInstanceEndDateIncExp(String instanceEndDateIncExp) {
		this.instanceEndDateIncExp = instanceEndDateIncExp;
		return this;
	}

	/**
	 * Returns the stored set itself, so adding to or removing from the result changes this
	 * object's children directly.
	 */
	public Set<ComQuestSurvey> getComQuestSurveys() {
		return this.comQuestSurveys;
	}
	
	public ComQuestSurvey setComQuestSurveys(Set<ComQuestSurvey> comQuestSurveys) {
		this.comQuestSurveys = comQuestSurveys;
		return this;
	}

	public Set<EvaluationProcessSurvey> getEvaluationProcessSurveys() {
		return this.evaluationProcessSurveys;
	}
	
	public ComQuestSurvey setEvaluationProcessSurveys(Set<EvaluationProcessSurvey> evaluationProcessSurveys) {
		this.evaluationProcessSurveys = evaluationProcessSurveys;
		return this;
	}

	
	@JSONIgnore
	public Long getComQuestSurveyId() {
		// Returns null when there is no parent; otherwise it returns the parent's id, which can
		// also be null if the parent is unsaved.
		if (this.comQuestSurvey == null) {
			return null;
		}
		
		return this.comQuestSurvey.getId();
	}
	
	public ComQuestSurvey setComQuestSurveyProxyFromId(Long id) {
		// A null key or the value -1 both clear the parent; any other key installs a lazy proxy
		// through getProxy(Long) and does not check that the row exists.
		if (id == null || id.equals(-1L)) {
			this.comQuestSurvey = null;
		} else {
			this.comQuestSurvey = ComQuestSurvey.getProxy(id);
		}
		return this;
	}

	public ComQuestSurvey setComQuestSurveyInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.comQuestSurvey = null;
		} else {
			// Same -1 and null handling, but the parent is fetched through the data set's get
			// method instead of a proxy.
			this.comQuestSurvey = ComQuestSurvey.getInstance(id);
		}
		return this;
	}

	

	/**
	 * Prints the class name, the hash code in hex and every scalar column as name='value'; the
	 * parent and the child sets are left out, and a null field prints as 'null'.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(this.getClass().getName());
		result.append("@");
		result.append(Integer.toHexString(hashCode()));
		result.append(" [");
		result.append("id").append("='").append(getId()).append("' ");			
		result.append("surveyGroupId").append("='").append(getSurveyGroupId()).append("' ");			
		result.append("formId").append("='").append(getFormId()).append("' ");			
		result.append("targetId").append("='").append(getTargetId()).append("' ");			
		result.append("groupId").append("='").append(getGroupId()).append("' ");			
		result.append("title").append("='").append(getTitle()).append("' ");			
		result.append("description").append("='").append(getDescription()).append("' ");			
		result.append("isMandatory").append("='").append(getIsMandatory()).append("' ");			
		result.append("isActive").append("='").append(getIsActive()).append("' ");			
		result.append("startDate").append("='").append(getStartDate()).append("' ");			
		result.append("endDate").append("='").append(getEndDate()).append("' ");			
		result.append("autoRefreshTime").append("='").append(getAutoRefreshTime()).append("' ");			
		result.append("autoRefreshLastRun").append("='").append(getAutoRefreshLastRun()).append("' ");			
		result.append("accountId").append("='").append(getAccountId()).append("' ");			
		result.append("isAnonymous").append("='").append(getIsAnonymous()).append("' ");			
		result.append("welcomeText").append("='").append(getWelcomeText()).append("' ");			
		result.append("thankYouMessage").append("='").append(getThankYouMessage()).append("' ");			
		result.append("isRestricted").append("='").append(getIsRestricted()).append("' ");			
		result.append("isArchived").append("='").append(getIsArchived()).append("' ");			
		result.append("businessUid").append("='").append(getBusinessUid()).append("' ");			
		result.append("position").append("='").append(getPosition()).append("' ");			
		result.append("surveyType").append("='").append(getSurveyType()).append("' ");			
		result.append("indexForGenerators").append("='").append(getIndexForGenerators()).append("' ");			
		result.append("groupAsOne").append("='").append(getGroupAsOne()).append("' ");			
		result.append("instanceEndDateExp").append("='").append(getInstanceEndDateExp()).append("' ");			
		result.append("instanceEndDateIncExp").append("='").append(getInstanceEndDateIncExp()).append("' ");			
		result.append("]");		
		return result.toString();
	}
	
	/**
	 * Compares the two toString results, so they match only when the hash-code text and every
	 * printed column are identical; a null argument throws NullPointerException.
	 */
	public boolean equals(ComQuestSurvey obj) {
		return this.toString().equals(obj.toString());
	}

	/**
	 * Converts text for one property at a time. For Long fields, null or "" gives null and any
	 * other text goes to Long.valueOf, which throws NumberFormatException on text like "12a". Text
	 * fields are stored as given.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {
			// Example: "42" sets id to 42L, "" sets it to null, and " 42" throws, because the text
			// is not trimmed first.
			this.id = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("surveyGroupId".equalsIgnoreCase(attributeName)) {
			this.surveyGroupId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("formId".equalsIgnoreCase(attributeName)) {
			this.formId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("targetId".equalsIgnoreCase(attributeName)) {
			this.targetId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("groupId".equalsIgnoreCase(attributeName)) {
			this.groupId = attributeValue;
		}
		if ("title".equalsIgnoreCase(attributeName)) {
			this.title = attributeValue;
		}
		if ("description".equalsIgnoreCase(attributeName)) {
			this.description = attributeValue;
		}
		// For Character fields, null or "" leaves the current value in place instead of clearing
		// it, and longer text keeps only its first character, so "Yes" stores 'Y'.
		if ("isMandatory".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.isMandatory = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("isActive".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.isActive = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("startDate".equalsIgnoreCase(attributeName)) {
			try {
				// A ParseException from DateUtils is caught and ignored, so text that cannot be
				// parsed leaves the previous date unchanged, while null or "" clears it.
				this.startDate = attributeValue != null && !"".equals(attributeValue) ? DateUtils.stringToSimpleDate(attributeValue) : null;
			} catch (ParseException e) {}
		}
		if ("endDate".equalsIgnoreCase(attributeName)) {
			try {
				this.endDate = attributeValue != null && !"".equals(attributeValue) ? DateUtils.stringToSimpleDate(attributeValue) : null;
			} catch (ParseException e) {}
		}
		if ("autoRefreshTime".equalsIgnoreCase(attributeName)) {
			this.autoRefreshTime = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("autoRefreshLastRun".equalsIgnoreCase(attributeName)) {
			try {
				this.autoRefreshLastRun = attributeValue != null && !"".equals(attributeValue) ? DateUtils.stringToSimpleDate(attributeValue) : null;
			} catch (ParseException e) {}
		}
		if ("accountId".equalsIgnoreCase(attributeName)) {
			this.accountId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("isAnonymous".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.isAnonymous = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("welcomeText".equalsIgnoreCase(attributeName)) {
			this.welcomeText = attributeValue;
		}
		if ("thankYouMessage".equalsIgnoreCase(attributeName)) {
			this.thankYouMessage = attributeValue;
		}
		if ("isRestricted".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.isRestricted = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("isArchived".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.isArchived = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("businessUid".equalsIgnoreCase(attributeName)) {
			this.businessUid = attributeValue;
		}
		if ("position".equalsIgnoreCase(attributeName)) {
			this.position = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("surveyType".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.surveyType = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("indexForGenerators".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.indexForGenerators = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("groupAsOne".equalsIgnoreCase(attributeName) && attributeValue != null && attributeValue.length() > 0) {
			this.groupAsOne = Character.valueOf( attributeValue.charAt(0) );
		}
		if ("instanceEndDateExp".equalsIgnoreCase(attributeName)) {
			this.instanceEndDateExp = attributeValue;
		}
		if ("instanceEndDateIncExp".equalsIgnoreCase(attributeName)) {
			this.instanceEndDateIncExp = attributeValue;
		}
	}

	/**
	 * Returns the current session of the "ADOC" factory; how long that session lives depends on
	 * how the factory's current-session context is set up.
	 */
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static ComQuestSurvey getProxy(Session session, Long id) {
		if (id == null)
			return null;
		// Hibernate's load can return an uninitialised proxy without querying the database, so a
		// missing row may only fail later, when the proxy is first used.
		return (ComQuestSurvey) session.load(ComQuestSurvey.class, id);
	}

	/**
	 * Variant for callers with no session of their own: it takes the current session of the "ADOC"
	 * factory.
	 */
	public static ComQuestSurvey getProxy(Long id) {
		if (id == null)
			return null;

		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// Notes whether a transaction was already open, so this method commits only a transaction
		// it began itself and leaves a caller's transaction alone.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) {
			session.beginTransaction();
		}
		ComQuestSurvey instance = (ComQuestSurvey) session.load(ComQuestSurvey.class, id);
		// Commits right after load; the returned proxy may still be uninitialised, so reading its
		// fields afterwards depends on the session still being usable.
		if (!wasActive) {
			session.getTransaction().commit();
		}
		return instance;
	}

	public static ComQuestSurvey getInstanceForSession(Session session, Long id) {
		if (id == null)
			return null;
		// Uses Hibernate's get, which reads the row at once and returns null when no row has that
		// id, unlike the proxies from getProxy.
		return (ComQuestSurvey) session.get(ComQuestSurvey.class, id);
	}

	public static ComQuestSurvey getInstance(Long id) {
		if (id == null)
			return null;

		// Creates a new data set through getDataSetInstance on every call and asks it for the row;
		// a null id returns null before any data set is created.
		return getDataSetInstance().get(id);
	}

}
