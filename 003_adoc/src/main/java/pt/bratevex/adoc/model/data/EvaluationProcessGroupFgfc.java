/*
 * Holds one row that links an EvaluationProcessGroupFgf to an EvaluationProcessGroupCrit with a
 * BigDecimal minGrade, and exposes its fields to a generic framework by attribute name. Names are
 * matched case-insensitively in the name-based getters and setters, and getAttributeAsString
 * resolves the two related ids itself before handing other dotted paths to the superclass.
 * Persistence uses Hibernate on the session factory named by SESSION_FACTORY_NAME, either through
 * a HibernateDataSet built from the primary-key list and FieldAttributes, or through the static
 * getProxy and getInstance lookups by id. The Relations inner class builds query paths starting
 * from the shared dummy instance that FK() wraps.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class EvaluationProcessGroupFgfc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EvaluationProcessGroupFgfc> {

	/**
	 * Public and not final: every Hibernate lookup in this class reads it at call time, so
	 * reassigning it redirects all of them.
	 */
	public static String												SESSION_FACTORY_NAME	= "ADOC";
	
	public static class Fields {
		
		public final static String										ID								= "id";
		public final static String										MINGRADE 						  = "minGrade";
		
		/**
		 * Builds a new list on each call, in the order ID then MINGRADE, so callers may change it
		 * freely; the two relation fields are not included.
		 */
		public static List<String> values() {
		    ArrayList<String> result=new ArrayList<String>();
		    result.add(ID);
		    result.add(MINGRADE);
		    return result;
		}
	} 

	/**
	 * One shared definitions object, returned by getDefinitions and passed to each
	 * HibernateDataSet this class creates.
	 */
	public static EvaluationProcessGroupFgfcFieldAttributes		FieldAttributes			    = new EvaluationProcessGroupFgfcFieldAttributes();

	@Override
	public EvaluationProcessGroupFgfcFieldAttributes getDefinitions()
	{
		 return FieldAttributes;
	}

	/**
	 * Starts a path chain with a null path on the shared dummy instance, so the result describes
	 * the root entity rather than any loaded row.
	 */
	public static Relations FK(){return dummyObj.new Relations(null);}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(EvaluationProcessGroupFgfc.this, path);
		}

		/**
		 * Each navigation creates a throwaway target object only to instantiate its inner
		 * Relations, passing the path that buildPath extended with the relation name.
		 */
		public EvaluationProcessGroupFgf.Relations evaluationProcessGroupFgf() {
			EvaluationProcessGroupFgf b= new EvaluationProcessGroupFgf();
			return b.new Relations(buildPath("evaluationProcessGroupFgf"));}

		public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrit() {
			EvaluationProcessGroupCrit b= new EvaluationProcessGroupCrit();
			return b.new Relations(buildPath("evaluationProcessGroupCrit"));}

		/**
		 * Returns the column path under whatever prefix this Relations was built with; from FK()
		 * the prefix is null.
		 */
		public String ID()				  {return buildPath("id");}

		public String MINGRADE() 					  	{return buildPath("minGrade"); }

	}

	/**
	 * Exists only as the outer instance that FK() needs for the non-static Relations class.
	 */
	private static EvaluationProcessGroupFgfc dummyObj=new EvaluationProcessGroupFgfc();

	private Long									  id;
	private EvaluationProcessGroupFgf 				  evaluationProcessGroupFgf;
	private EvaluationProcessGroupCrit 				  evaluationProcessGroupCrit;
	private BigDecimal								  minGrade;
	
	/**
	 * Has no initializer and is filled lazily by getPKFieldList; the same list object is handed to
	 * every caller.
	 */
	private static List<String>						  pkFieldList;


	public IDataSet<EvaluationProcessGroupFgfc> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Builds a new HibernateDataSet on every call with the key string "id"; nothing is cached
	 * between calls.
	 */
	public static IDataSet<EvaluationProcessGroupFgfc> getDataSetInstance() {
		return new HibernateDataSet(
				EvaluationProcessGroupFgfc.class,
				HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),
				getPKFieldListAsString(),
				FieldAttributes
		);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * pt.bratevex.dif.model.utils.AbstractBeanAttributes#getAttributeNoGraphNavigation
	 * (java.lang.String)
	 */
	@Override
	protected Object getAttributeNoGraphNavigation(String name) {
		// Comparison ignores case, so "ID" and "Id" both return id; an unknown name returns null,
		// the same as a field that holds null.
		if ("id".equalsIgnoreCase(name))
			return id;
		if ("evaluationProcessGroupFgf".equalsIgnoreCase(name))
			return evaluationProcessGroupFgf;
		if ("evaluationProcessGroupCrit".equalsIgnoreCase(name))
			return evaluationProcessGroupCrit;
		if ("minGrade".equalsIgnoreCase(name))
			return minGrade;

		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * pt.bratevex.dif.model.utils.AbstractBeanAttributes#setAttribute(java.
	 * lang.String, java.lang.Object)
	 */
	@Override
	public void setAttribute(String name, Object value) {
		// Casts without checking, so a value of the wrong type throws ClassCastException; an
		// unknown name changes nothing and raises no error.
		if ("id".equalsIgnoreCase(name))
			id = (Long) value;
		if ("evaluationProcessGroupFgf".equalsIgnoreCase(name))
			evaluationProcessGroupFgf = (EvaluationProcessGroupFgf) value;
		if ("evaluationProcessGroupCrit".equalsIgnoreCase(name))
			evaluationProcessGroupCrit = (EvaluationProcessGroupCrit) value;
		if ("minGrade".equalsIgnoreCase(name))
			minGrade = (BigDecimal) value;

	}
	
	/**
	 * Synchronized so two threads can't both see null and build separate lists; the list holds
	 * only "id", and because it is returned directly, a caller that changes it changes it for
	 * every later caller.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.ID);
		}

		return pkFieldList;
	}

	/**
	 * Joins the key names with commas and no spaces; with the single key this yields "id".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0)
				result.append(",");

			result.append(getPKFieldList().get(i));
		}

		return result.toString();
	}
	
	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * Always false here, since getPKFieldList holds exactly one entry.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * pt.bratevex.dif.model.utils.AbstractBeanAttributes#getAttributeAsString
	 * (java.lang.String)
	 */
	@Override
	public String getAttributeAsString(String name) {

		// A name equal to "EvaluationProcessGroupFgf.id", or starting with
		// "evaluationprocessgroupfgf.id." in any case, returns the related id as text or null
		// without further navigation; for example "evaluationProcessGroupFgf.id.x" also yields
		// that id. Any other name reaches the empty statement and falls through. A null name
		// throws NullPointerException.
		if (!name.equalsIgnoreCase("EvaluationProcessGroupFgf.id")
				&& !name.toLowerCase().startsWith(("EvaluationProcessGroupFgf.id.").toLowerCase()))
			;

		else {
			
			if (evaluationProcessGroupFgf != null && evaluationProcessGroupFgf.getId() != null)
				return evaluationProcessGroupFgf.getId().toString();
			else
				return null;
			
		}
		// Same handling for the criterion relation, checked only after the first relation's check
		// has failed.
		if (!name.equalsIgnoreCase("EvaluationProcessGroupCrit.id")
				&& !name.toLowerCase().startsWith(("EvaluationProcessGroupCrit.id.").toLowerCase()))
			;

		else {
			
			if (evaluationProcessGroupCrit != null && evaluationProcessGroupCrit.getId() != null)
				return evaluationProcessGroupCrit.getId().toString();
			else
				return null;

		}
		// Dotted names go to the superclass path parser; plain names are read through
		// getAttribute, and a null value gives "" here, whereas the two relation-id cases above
		// give null.
		if (name.contains("."))
			return getAttributeAsStringParseBeanPath(name);
		else {
			// Non-null values are trimmed after toString; a minGrade of 12.50 gives "12.50",
			// because BigDecimal keeps its scale.
			Object value = getAttribute(name);
			if (value == null)
				return "";
			else
				return value.toString().trim();
		}
	}

	/**
	 *  Constructor
	 */
	public EvaluationProcessGroupFgfc() {
		super();
	}

	/**
	 *  Constructor
	 */
	public EvaluationProcessGroupFgfc(EvaluationProcessGroupFgf evaluationProcessGroupFgf, EvaluationProcessGroupCrit evaluationProcessGroupCrit, BigDecimal minGrade) {
		// Leaves id null, so the id must come later from setId or from persistence.
		super();
		this.evaluationProcessGroupFgf = evaluationProcessGroupFgf;
		this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
		this.minGrade = minGrade;
	}

	/**
	 *  ID - ID
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Setters return this so that calls can be chained.
	 */
	public EvaluationProcessGroupFgfc setId(Long id) {
		this.id = id;
		return this;
	}
	/**
	 *  EVAL_PROC_GRP_FGF_ID - EVAL_PROC_GRP_FGF_ID
	 */
	public EvaluationProcessGroupFgf getEvaluationProcessGroupFgf() {
		return evaluationProcessGroupFgf;
	}

	public EvaluationProcessGroupFgfc setEvaluationProcessGroupFgf(EvaluationProcessGroupFgf evaluationProcessGroupFgf) {
		this.evaluationProcessGroupFgf = evaluationProcessGroupFgf;
		return this;
	}
	/**
	 *  EVAL_PROC_GRP_CRIT_ID - EVAL_PROC_GRP_CRIT_ID
	 */
	public EvaluationProcessGroupCrit getEvaluationProcessGroupCrit() {
		return evaluationProcessGroupCrit;
	}

	public EvaluationProcessGroupFgfc setEvaluationProcessGroupCrit(EvaluationProcessGroupCrit evaluationProcessGroupCrit) {
		this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
		return this;
	}
	/**
	 *  MIN_GRADE - MIN_GRADE
	 */
	public BigDecimal getMinGrade() {
		return minGrade;
	}

	public EvaluationProcessGroupFgfc setMinGrade(BigDecimal minGrade) {
		this.minGrade = minGrade;
		return this;
	}
	
	
	@JSONIgnore
	public Long getEvaluationProcessGroupFgfId() {
		// Returns null when no relation is set; otherwise it returns the related object's id,
		// which may itself be null.
		return (evaluationProcessGroupFgf == null ? null
                : evaluationProcessGroupFgf.getId());
	}
	/**
	 * Both null and -1 clear the relation; any other value stores what
	 * EvaluationProcessGroupFgf.getProxy returns for it.
	 */
	public EvaluationProcessGroupFgfc setEvaluationProcessGroupFgfProxyFromId(Long gid) {
		if (gid == null || gid.equals(-1L))
			this.evaluationProcessGroupFgf = null;
		else
			this.evaluationProcessGroupFgf = EvaluationProcessGroupFgf.getProxy(gid);
		return this;
	}

	/**
	 * Same rule as the proxy setter, but stores the result of
	 * EvaluationProcessGroupFgf.getInstance.
	 */
	public EvaluationProcessGroupFgfc setEvaluationProcessGroupFgfInstanceFromId(Long gid) {
		if (gid == null || gid.equals(-1L))
			this.evaluationProcessGroupFgf = null;
		else
			this.evaluationProcessGroupFgf = EvaluationProcessGroupFgf.getInstance(gid);
		return this;
	}
	
	@JSONIgnore
	public Long getEvaluationProcessGroupCritId() {
		return (evaluationProcessGroupCrit == null ? null
                : evaluationProcessGroupCrit.getId());
	}
	/**
	 * Same null and -1 handling for the criterion relation, using
	 * EvaluationProcessGroupCrit.getProxy.
	 */
	public EvaluationProcessGroupFgfc setEvaluationProcessGroupCritProxyFromId(Long gid) {
		if (gid == null || gid.equals(-1L))
			this.evaluationProcessGroupCrit = null;
		else
			this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getProxy(gid);
		return this;
	}

	/**
	 * Same null and -1 handling for the criterion relation, using
	 * EvaluationProcessGroupCrit.getInstance.
	 */
	public EvaluationProcessGroupFgfc setEvaluationProcessGroupCritInstanceFromId(Long gid) {
		if (gid == null || gid.equals(-1L))
			this.evaluationProcessGroupCrit = null;
		else
			this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getInstance(gid);
		return this;
	}
	
	
	@Override
	public String toString() {

		StringBuffer ret = new StringBuffer();
		// The text begins with the class name and the hex of hashCode(), then lists only id and
		// minGrade; the two relations are left out.
		ret.append(this.getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		ret.append("id").append("='").append(getId()).append("' ");
		ret.append("minGrade").append("='").append(getMinGrade()).append("' ");
		ret.append("]");		

		return ret.toString();
	}

	/**
	 * Compares the toString texts, so the result depends on hashCode(), id and minGrade, and on
	 * nothing else.
	 */
	public boolean equals(EvaluationProcessGroupFgfc obj) {
		return this.toString().equals(obj.toString());
	}


	@Override
	public void setAttributeFromString(String name, String value) {

		// Only id and minGrade can be set from text; relation names are ignored. Null or "" gives
		// null, "12.5" gives BigDecimal 12.5, and text that can't be parsed throws
		// NumberFormatException.
		if ("id".equalsIgnoreCase(name))
			id = (value == null || "".equals(value)) ? null : Long.valueOf(value);

		if ("minGrade".equalsIgnoreCase(name))
			minGrade = (value == null || "".equals(value)) ? null : new BigDecimal(value);
	}


	/**
	 * Returns the factory's current session, the same session that the lookups without a session
	 * argument use.
	 */
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static EvaluationProcessGroupFgfc getProxy(Session session, Long id) {
		if (id == null) {
			return null;
		}

		// Hibernate's load returns a proxy without querying the database, so a missing row only
		// shows up when the proxy is first used.
		return (EvaluationProcessGroupFgfc) session.load(EvaluationProcessGroupFgfc.class, id);
	}

	public static EvaluationProcessGroupFgfc getProxy(Long id) {
		if (id == null) {
			return null;
		}

		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// If no transaction is active, one is begun and committed around the load; if one is
		// already active, it is joined, and committing it is left to the caller.
		boolean transactionStarted = session.getTransaction().isActive();
		if (!transactionStarted) {
			session.beginTransaction();
		}

		EvaluationProcessGroupFgfc instance = (EvaluationProcessGroupFgfc) session.load(EvaluationProcessGroupFgfc.class, id);

		if (!transactionStarted) {
			session.getTransaction().commit();
		}

		return instance;
	}

	public static EvaluationProcessGroupFgfc getInstanceForSession(Session session, Long id) {
		if (id == null) {
			return null;
		}

		// Hibernate's get queries the database, or uses the session cache, and returns null when
		// no row has that id.
		return (EvaluationProcessGroupFgfc) session.get(EvaluationProcessGroupFgfc.class, id);
	}

	public static EvaluationProcessGroupFgfc getInstance(Long id) {
		if (id == null) {
			return null;
		}

		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// Uses the same rule for joining or opening a transaction as getProxy(Long).
		boolean transactionStarted = session.getTransaction().isActive();
		if (!transactionStarted) {
			session.beginTransaction();
		}

		EvaluationProcessGroupFgfc instance = (EvaluationProcessGroupFgfc) session.get(EvaluationProcessGroupFgfc.class, id);

		if (!transactionStarted) {
			session.getTransaction().commit();
		}

		return instance;
	}

}
