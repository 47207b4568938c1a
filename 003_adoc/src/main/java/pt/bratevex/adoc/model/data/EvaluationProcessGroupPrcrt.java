/*
 * Hibernate-mapped bean for a row that ties one EvaluationProcessGroupProf to one
 * EvaluationProcessGroupCrit and stores a weight, a quantity unit value and description, and
 * min/max pond and grade values. Callers can read and write every column by name through the
 * Fields constants, either as typed objects or parsed from strings. The nested Relations class
 * builds property paths that start from FK(). The static helpers load rows through the session
 * factory named by SESSION_FACTORY_NAME, either as lazy proxies, through a given session, or
 * through a HibernateDataSet built from the key list and FieldAttributes.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class EvaluationProcessGroupPrcrt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EvaluationProcessGroupPrcrt> {

	/**
	 * getDataSetInstance, getSession and both getProxy overloads pass this name to
	 * HibernateUtil.getSessionFactory. It is not final, so reassigning it changes which factory
	 * all of them use.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * These strings are the attribute names that the by-name methods below accept, and they are
	 * matched case-insensitively. The two association names are not listed here and are written as
	 * literals where needed.
	 */
	public static class Fields {

		public final static String ID="id";
		public final static String WEIGHT="weight";
		public final static String QUANTITYUNITVALUE="quantityUnitValue";
		public final static String QUANTITYUNITDESC="quantityUnitDesc";
		public final static String MINPOND="minPond";
		public final static String MAXPOND="maxPond";
		public final static String MINGRADE="minGrade";
		public final static String MAXGRADE="maxGrade";


		/**
		 * Builds a new list on each call with the eight scalar column names in declaration order.
		 * It leaves out the two associations.
		 */
		public final static List<String> values() {
			ArrayList<String> fieldList = new ArrayList<String>();
			
			fieldList.add(ID);
			fieldList.add(WEIGHT);
			fieldList.add(QUANTITYUNITVALUE);
			fieldList.add(QUANTITYUNITDESC);
			fieldList.add(MINPOND);
			fieldList.add(MAXPOND);
			fieldList.add(MINGRADE);
			fieldList.add(MAXGRADE);
			return fieldList;
		}
	}

	/**
	 * A single static definitions object shared by every instance and every data set created by
	 * getDataSetInstance; getDefinitions returns that same object.
	 */
	public static EvaluationProcessGroupPrcrtFieldAttributes FieldAttributes = new EvaluationProcessGroupPrcrtFieldAttributes();
	public EvaluationProcessGroupPrcrtFieldAttributes getDefinitions(){
		return FieldAttributes;
	}

	/**
	 * As an inner class, each Relations is bound to an outer instance and passes its path to the
	 * superclass. Each accessor extends that path through buildPath, so chained calls such as
	 * FK().evaluationProcessGroupProf().ID() produce a nested property path.
	 */
	public class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
		
		public Relations(String path) {
			super(EvaluationProcessGroupPrcrt.this, path);
		}

		/**
		 * A throwaway EvaluationProcessGroupProf is created only so that its inner Relations class
		 * can be instantiated. The new Relations continues the path from this one.
		 */
		public EvaluationProcessGroupProf.Relations evaluationProcessGroupProf() {
			EvaluationProcessGroupProf obj = new EvaluationProcessGroupProf();
			return obj.new Relations(buildPath("evaluationProcessGroupProf"));
		}
		public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrit() {
			EvaluationProcessGroupCrit obj = new EvaluationProcessGroupCrit();
			return obj.new Relations(buildPath("evaluationProcessGroupCrit"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String WEIGHT() {
			return buildPath(Fields.WEIGHT);
		}

		public String QUANTITYUNITVALUE() {
			return buildPath(Fields.QUANTITYUNITVALUE);
		}

		public String QUANTITYUNITDESC() {
			return buildPath(Fields.QUANTITYUNITDESC);
		}

		public String MINPOND() {
			return buildPath(Fields.MINPOND);
		}

		public String MAXPOND() {
			return buildPath(Fields.MAXPOND);
		}

		public String MINGRADE() {
			return buildPath(Fields.MINGRADE);
		}

		public String MAXGRADE() {
			return buildPath(Fields.MAXGRADE);
		}

	}

	/**
	 * Creating an inner Relations needs an enclosing instance, and FK() uses this static object to
	 * provide one.
	 */
	private static EvaluationProcessGroupPrcrt dummyObj = new EvaluationProcessGroupPrcrt();

	private Long id;
	private EvaluationProcessGroupProf evaluationProcessGroupProf;
	private EvaluationProcessGroupCrit evaluationProcessGroupCrit;
	private BigDecimal weight;
	private BigDecimal quantityUnitValue;
	private String quantityUnitDesc;
	private BigDecimal minPond;
	private BigDecimal maxPond;
	private BigDecimal minGrade;
	private BigDecimal maxGrade;
	/**
	 * Filled lazily by getPKFieldList and then reused, so every caller shares the same list
	 * object.
	 */
	private static List<String> pkFieldList;

	/**
	 * A null path marks the root, so the first accessor called on the result starts the path.
	 */
	public static Relations FK(){
		return dummyObj.new Relations(null);
	}

	public HibernateDataSet<EvaluationProcessGroupPrcrt> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Returns a new data set on each call. It combines the Hibernate entity class, the factory
	 * chosen by SESSION_FACTORY_NAME, the comma-joined key names and the shared FieldAttributes.
	 */
	public static HibernateDataSet<EvaluationProcessGroupPrcrt> getDataSetInstance() {
		return new HibernateDataSet<EvaluationProcessGroupPrcrt>(EvaluationProcessGroupPrcrt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Names are compared case-insensitively, so "MINGRADE" returns minGrade. An unknown name
	 * returns null, which a caller cannot tell apart from a null field value.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ( Fields.ID.equalsIgnoreCase(attributeName) )			return id;
		if ( "evaluationProcessGroupProf".equalsIgnoreCase(attributeName) )			return evaluationProcessGroupProf;
		if ( "evaluationProcessGroupCrit".equalsIgnoreCase(attributeName) )			return evaluationProcessGroupCrit;
		if ( Fields.WEIGHT.equalsIgnoreCase(attributeName) )			return weight;
		if ( Fields.QUANTITYUNITVALUE.equalsIgnoreCase(attributeName) )			return quantityUnitValue;
		if ( Fields.QUANTITYUNITDESC.equalsIgnoreCase(attributeName) )			return quantityUnitDesc;
		if ( Fields.MINPOND.equalsIgnoreCase(attributeName) )			return minPond;
		if ( Fields.MAXPOND.equalsIgnoreCase(attributeName) )			return maxPond;
		if ( Fields.MINGRADE.equalsIgnoreCase(attributeName) )			return minGrade;
		if ( Fields.MAXGRADE.equalsIgnoreCase(attributeName) )			return maxGrade;
		return null;
	}

	/**
	 * Every test runs rather than stopping at the first match, but at most one can match because
	 * the names differ even ignoring case. An unknown name changes nothing. A value of the wrong
	 * type throws ClassCastException, and a null value clears the field.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ( Fields.ID.equalsIgnoreCase(attributeName) )			id = (Long) attributeValue;
		if ( "evaluationProcessGroupProf".equalsIgnoreCase(attributeName) )			evaluationProcessGroupProf = (EvaluationProcessGroupProf) attributeValue;
		if ( "evaluationProcessGroupCrit".equalsIgnoreCase(attributeName) )			evaluationProcessGroupCrit = (EvaluationProcessGroupCrit) attributeValue;
		if ( Fields.WEIGHT.equalsIgnoreCase(attributeName) )			weight = (BigDecimal) attributeValue;
		if ( Fields.QUANTITYUNITVALUE.equalsIgnoreCase(attributeName) )			quantityUnitValue = (BigDecimal) attributeValue;
		if ( Fields.QUANTITYUNITDESC.equalsIgnoreCase(attributeName) )			quantityUnitDesc = (String) attributeValue;
		if ( Fields.MINPOND.equalsIgnoreCase(attributeName) )			minPond = (BigDecimal) attributeValue;
		if ( Fields.MAXPOND.equalsIgnoreCase(attributeName) )			maxPond = (BigDecimal) attributeValue;
		if ( Fields.MINGRADE.equalsIgnoreCase(attributeName) )			minGrade = (BigDecimal) attributeValue;
		if ( Fields.MAXGRADE.equalsIgnoreCase(attributeName) )			maxGrade = (BigDecimal) attributeValue;
	}

	/**
	 * Synchronized so that two threads calling it for the first time cannot both create the list.
	 * As built here it holds only "id".
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null ) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.ID);
		}
		return pkFieldList;
	}

	/**
	 * Joins the key names with commas, so a single key yields "id", and keys a and b would yield
	 * "a,b".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0)
				sb.append(",");
			sb.append(getPKFieldList().get(i));
		}
		return sb.toString();
	}

	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * With only "id" in the key list, this returns false.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}

	public String getAttributeAsString(String name) {
		// The match ignores case, and any name that begins with "evaluationProcessGroupProf.id."
		// also lands here with its remainder ignored. A missing association or id returns null
		// rather than the empty string returned on the plain-name path.
		if ( name.equalsIgnoreCase("EvaluationProcessGroupProf.id") || name.toLowerCase().startsWith("EvaluationProcessGroupProf.id.".toLowerCase()) ){
			return (evaluationProcessGroupProf != null && evaluationProcessGroupProf.getId() != null)?evaluationProcessGroupProf.getId().toString():null;
		}
		else	if ( name.equalsIgnoreCase("EvaluationProcessGroupCrit.id") || name.toLowerCase().startsWith("EvaluationProcessGroupCrit.id.".toLowerCase()) ){
			return (evaluationProcessGroupCrit != null && evaluationProcessGroupCrit.getId() != null)?evaluationProcessGroupCrit.getId().toString():null;
		}
		else	if ( name.contains(".")) return getAttributeAsStringParseBeanPath(name);
		else {
			// A plain name reads the value through the inherited getAttribute. A null value
			// becomes "", and any other value is returned trimmed.
			Object obj = getAttribute(name);
			if ( obj == null )
				return "";
			else
				return obj.toString().trim();
		}
	}

	/**
	 * Hibernate needs a no-argument constructor, and the constructor also serves dummyObj and
	 * Relations.evaluationProcessGroupProf/Crit.
	 */
	public EvaluationProcessGroupPrcrt() {
	}

	/**
	 * Constructor for all fields but the id
	 */
	public EvaluationProcessGroupPrcrt(
		EvaluationProcessGroupProf evaluationProcessGroupProf,
		EvaluationProcessGroupCrit evaluationProcessGroupCrit,
		BigDecimal weight,
		BigDecimal quantityUnitValue,
		String quantityUnitDesc,
		BigDecimal minPond,
		BigDecimal maxPond,
		BigDecimal minGrade,
		BigDecimal maxGrade) {

		// id is left null here; it is set later with setId or setAttribute.
		this.evaluationProcessGroupProf = evaluationProcessGroupProf;
		this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
		this.weight = weight;
		this.quantityUnitValue = quantityUnitValue;
		this.quantityUnitDesc = quantityUnitDesc;
		this.minPond = minPond;
		this.maxPond = maxPond;
		this.minGrade = minGrade;
		this.maxGrade = maxGrade;
	}

	public Long getId() {
		return this.id;
	}

	/**
	 * Setter for id
	 */
	public EvaluationProcessGroupPrcrt setId(Long id) {
		// Each setter returns this, so calls can be chained, for example new
		// EvaluationProcessGroupPrcrt().setWeight(w).setMinGrade(g).
		this.id = id;
		return this;
	}

	public EvaluationProcessGroupProf getEvaluationProcessGroupProf() {
		return this.evaluationProcessGroupProf;
	}

	/**
	 * Setter for evaluationProcessGroupProf
	 */
	public EvaluationProcessGroupPrcrt setEvaluationProcessGroupProf(EvaluationProcessGroupProf evaluationProcessGroupProf) {
		this.evaluationProcessGroupProf = evaluationProcessGroupProf;
		return this;
	}

	public EvaluationProcessGroupCrit getEvaluationProcessGroupCrit() {
		return this.evaluationProcessGroupCrit;
	}

	/**
	 * Setter for evaluationProcessGroupCrit
	 */
	public EvaluationProcessGroupPrcrt setEvaluationProcessGroupCrit(EvaluationProcessGroupCrit evaluationProcessGroupCrit) {
		this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
		return this;
	}

	public BigDecimal getWeight() {
		return this.weight;
	}

	/**
	 * Setter for weight
	 */
	public EvaluationProcessGroupPrcrt setWeight(BigDecimal weight) {
		this.weight = weight;
		return this;
	}

	public BigDecimal getQuantityUnitValue() {
		return this.quantityUnitValue;
	}

	/**
	 * Setter for quantityUnitValue
	 */
	public EvaluationProcessGroupPrcrt setQuantityUnitValue(BigDecimal quantityUnitValue) {
		this.quantityUnitValue = quantityUnitValue;
		return this;
	}

	public String getQuantityUnitDesc() {
		return this.quantityUnitDesc;
	}

	/**
	 * Setter for quantityUnitDesc
	 */
	public EvaluationProcessGroupPrcrt setQuantityUnitDesc(String quantityUnitDesc) {
		this.quantityUnitDesc = quantityUnitDesc;
		return this;
	}

	public BigDecimal getMinPond() {
		return this.minPond;
	}

	/**
	 * Setter for minPond
	 */
	public EvaluationProcessGroupPrcrt setMinPond(BigDecimal minPond) {
		this.minPond = minPond;
		return this;
	}

	public BigDecimal getMaxPond() {
		return this.maxPond;
	}

	/**
	 * Setter for maxPond
	 */
	public EvaluationProcessGroupPrcrt setMaxPond(BigDecimal maxPond) {
		this.maxPond = maxPond;
		return this;
	}

	public BigDecimal getMinGrade() {
		return this.minGrade;
	}

	/**
	 * Setter for minGrade
	 */
	public EvaluationProcessGroupPrcrt setMinGrade(BigDecimal minGrade) {
		this.minGrade = minGrade;
		return this;
	}

	public BigDecimal getMaxGrade() {
		return this.maxGrade;
	}

	/**
	 * Setter for maxGrade
	 */
	public EvaluationProcessGroupPrcrt setMaxGrade(BigDecimal maxGrade) {
		this.maxGrade = maxGrade;
		return this;
	}

	/**
	 * Excluded from JSON output; it returns null when no Prof is linked, instead of throwing.
	 */
	@JSONIgnore
	public Long getEvaluationProcessGroupProfId() {
		if (this.evaluationProcessGroupProf == null)
			return null;
		else
			return this.evaluationProcessGroupProf.getId();
	}

	public EvaluationProcessGroupPrcrt setEvaluationProcessGroupProfProxyFromId(Long evaluationProcessGroupProfId) {
		// Both null and -1 clear the association; any other id is passed to
		// EvaluationProcessGroupProf.getProxy.
		if (evaluationProcessGroupProfId == null || evaluationProcessGroupProfId.equals(-1L))
			this.evaluationProcessGroupProf = null;
		else
			this.evaluationProcessGroupProf = EvaluationProcessGroupProf.getProxy(evaluationProcessGroupProfId);
		return this;
	}

	/**
	 * Same rule as the proxy variant, but this one calls EvaluationProcessGroupProf.getInstance.
	 */
	public EvaluationProcessGroupPrcrt setEvaluationProcessGroupProfInstanceFromId(Long evaluationProcessGroupProfId) {
		if (evaluationProcessGroupProfId == null || evaluationProcessGroupProfId.equals(-1L))
			this.evaluationProcessGroupProf = null;
		else
			this.evaluationProcessGroupProf = EvaluationProcessGroupProf.getInstance(evaluationProcessGroupProfId);
		return this;
	}

	@JSONIgnore
	public Long getEvaluationProcessGroupCritId() {
		if (this.evaluationProcessGroupCrit == null)
			return null;
		else
			return this.evaluationProcessGroupCrit.getId();
	}

	public EvaluationProcessGroupPrcrt setEvaluationProcessGroupCritProxyFromId(Long evaluationProcessGroupCritId) {
		// Both null and -1 clear the association; any other id is passed to
		// EvaluationProcessGroupCrit.getProxy.
		if (evaluationProcessGroupCritId == null || evaluationProcessGroupCritId.equals(-1L))
			this.evaluationProcessGroupCrit = null;
		else
			this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getProxy(evaluationProcessGroupCritId);
		return this;
	}

	public EvaluationProcessGroupPrcrt setEvaluationProcessGroupCritInstanceFromId(Long evaluationProcessGroupCritId) {
		// Same null and -1 rule as above, using EvaluationProcessGroupCrit.getInstance.
		if (evaluationProcessGroupCritId == null || evaluationProcessGroupCritId.equals(-1L))
			this.evaluationProcessGroupCrit = null;
		else
			this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getInstance(evaluationProcessGroupCritId);
		return this;
	}

	/**
	 * Lists only the scalar columns, not the two associations. The prefix contains the class name
	 * and the hex form of hashCode().
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		ret.append(Fields.ID).append("='").append(getId()).append("' ");		
		ret.append(Fields.WEIGHT).append("='").append(getWeight()).append("' ");		
		ret.append(Fields.QUANTITYUNITVALUE).append("='").append(getQuantityUnitValue()).append("' ");		
		ret.append(Fields.QUANTITYUNITDESC).append("='").append(getQuantityUnitDesc()).append("' ");		
		ret.append(Fields.MINPOND).append("='").append(getMinPond()).append("' ");		
		ret.append(Fields.MAXPOND).append("='").append(getMaxPond()).append("' ");		
		ret.append(Fields.MINGRADE).append("='").append(getMinGrade()).append("' ");		
		ret.append(Fields.MAXGRADE).append("='").append(getMaxGrade()).append("' ");		
		ret.append("]");
		return ret.toString();
	}

	/**
	 * This takes an EvaluationProcessGroupPrcrt and so overloads rather than overrides
	 * Object.equals(Object). The result depends on hashCode() as well as the eight scalar values,
	 * associations are not compared, and a null argument throws NullPointerException.
	 */
	public boolean equals(EvaluationProcessGroupPrcrt other) {
		return this.toString().equals(other.toString());
	}

	public void setAttributeFromString(String propertyName, String propertyValueStr) {
		// For numeric columns, null or "" stores null, and text that does not parse throws
		// NumberFormatException. quantityUnitDesc stores the string as given, including "". The
		// associations cannot be set through this method.
		if ( Fields.ID.equalsIgnoreCase(propertyName) ) 	id = propertyValueStr != null && !"".equals(propertyValueStr)?Long.valueOf(propertyValueStr):null;
		if ( Fields.WEIGHT.equalsIgnoreCase(propertyName) ) 	weight = propertyValueStr != null && !"".equals(propertyValueStr)?new BigDecimal(propertyValueStr):null;
		if ( Fields.QUANTITYUNITVALUE.equalsIgnoreCase(propertyName) ) 	quantityUnitValue = propertyValueStr != null && !"".equals(propertyValueStr)?new BigDecimal(propertyValueStr):null;
		if ( Fields.QUANTITYUNITDESC.equalsIgnoreCase(propertyName) ) 	quantityUnitDesc = propertyValueStr;
		if ( Fields.MINPOND.equalsIgnoreCase(propertyName) ) 	minPond = propertyValueStr != null && !"".equals(propertyValueStr)?new BigDecimal(propertyValueStr):null;
		if ( Fields.MAXPOND.equalsIgnoreCase(propertyName) ) 	maxPond = propertyValueStr != null && !"".equals(propertyValueStr)?new BigDecimal(propertyValueStr):null;
		if ( Fields.MINGRADE.equalsIgnoreCase(propertyName) ) 	minGrade = propertyValueStr != null && !"".equals(propertyValueStr)?new BigDecimal(propertyValueStr):null;
		if ( Fields.MAXGRADE.equalsIgnoreCase(propertyName) ) 	maxGrade = propertyValueStr != null && !"".equals(propertyValueStr)?new BigDecimal(propertyValueStr):null;
	}

	public Session getSession() {
		// Returns the factory's current session, which depends on how that factory's session
		// context is configured.
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static EvaluationProcessGroupPrcrt getProxy(Session session, Long id) {
		if (id == null)
			return null;
		// session.load can return an uninitialized proxy without querying the database. A missing
		// row then shows up only when the proxy is first accessed.
		return (EvaluationProcessGroupPrcrt) session.load(EvaluationProcessGroupPrcrt.class, id);
	}

	public static EvaluationProcessGroupPrcrt getProxy(Long id) {
		if (id == null)
			return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// A transaction is begun only when none is active, and only that one is committed, so a
		// caller's own transaction is left open.
		boolean transactionStarted = session.getTransaction().isActive();
		if (!transactionStarted)
			session.beginTransaction();
		EvaluationProcessGroupPrcrt result = (EvaluationProcessGroupPrcrt) session.load(EvaluationProcessGroupPrcrt.class, id);
		if (!transactionStarted)
			session.getTransaction().commit();
		return result;
	}

	public static EvaluationProcessGroupPrcrt getInstanceForSession(Session session, Long id) {
		if (id == null)
			return null;
		// session.get queries the session or the database and returns null when no row has this
		// id.
		return (EvaluationProcessGroupPrcrt) session.get(EvaluationProcessGroupPrcrt.class, id);
	}

	public static EvaluationProcessGroupPrcrt getInstance(Long id) {
		if (id == null)
			return null;
		// Loads the row through a new HibernateDataSet from getDataSetInstance rather than through
		// a session passed in by the caller.
		return EvaluationProcessGroupPrcrt.getDataSetInstance().get(id);
	}

}
