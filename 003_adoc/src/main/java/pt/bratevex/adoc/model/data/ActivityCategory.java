/*
 * Maps a row of the ADOC activity category table to a Hibernate entity with an id, a description,
 * an integrator identifier and a set of linked EvaluationProcessGroupCrit records. Besides typed
 * getters and chaining setters, it offers case-insensitive access by attribute name and field name
 * constants in Fields. Relations and FK() build paths to related entities. Static loaders open a
 * transaction on the "ADOC" session factory only when none is active. The shared
 * ActivityCategoryFieldAttributes instance supplies the field definitions and also feeds the
 * HibernateDataSet built by getDataSetInstance.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

@SuppressWarnings({"all"})
public class ActivityCategory extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ActivityCategory>{

    // Names the session factory used by getSession, getDataSetInstance and the static loaders that
    // take no Session argument. Changing ADOCFactory's name does not change this field.
    public static String SESSION_FACTORY_NAME = "ADOC";
    
    
	public static class Fields {

		public static final String ID = "id";
		public static final String DESCRIPTION = "description";
		public static final String INTEGRATORID = "integratorId";	
		
		/**
		 * Builds a new list on each call, so callers may modify it. The order is ID, DESCRIPTION,
		 * INTEGRATORID.
		 */
		public static List<String> values() {
			ArrayList<String> list = new ArrayList();
			list.add(ID);
			list.add(DESCRIPTION);
			list.add(INTEGRATORID);			
			return list;
		}
	}
	
	public static ActivityCategoryFieldAttributes FieldAttributes = new ActivityCategoryFieldAttributes();

	public ActivityCategoryFieldAttributes getDefinitions(){
	    return FieldAttributes;
	}
	
	// Each method returns buildPath applied to a property name, relative to the path this instance
	// was created with. Following a relation yields that entity's own Relations at the extended
	// path, so paths can be chained across entities.
	public class Relations  extends AbstractRelations {

		public Relations(String currentPath) {
		  super(ActivityCategory.this, currentPath);
		}

		public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrits() {
			// This instance exists only because Relations is an inner class and must be created
			// from an enclosing object.
			EvaluationProcessGroupCrit obj = new EvaluationProcessGroupCrit();
			return obj.new Relations(buildPath("evaluationProcessGroupCrits"));
		}
		
		public String ID() {
			return buildPath("id");
		}
		
		public String DESCRIPTION() {
			return buildPath("description");
		}
		
		public String INTEGRATORID() {
			return buildPath("integratorId");
		}
	}
	
	// Serves as the enclosing instance for the Relations that FK() creates; its fields are never
	// set.
	private static ActivityCategory dummyObj = new ActivityCategory();
	
	// Starts a Relations chain with a null current path, as the root of paths built from this
	// entity.
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	
	public IDataSet<ActivityCategory> getDataSet(){
	    return getDataSetInstance();
	}
	
	public static IDataSet<ActivityCategory> getDataSetInstance(){
	    // Each call creates a new dataset, passing the key field string "id" and the shared field
	    // definitions.
	    return new HibernateDataSet<ActivityCategory>(ActivityCategory.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}
	
	/*
	 * Fields
	 */	
	private Long id;
	
	private String description;
	
	private String integratorId;

	private Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits = new HashSet<EvaluationProcessGroupCrit>(0);

	/*
	 * Generic attribute access
	 */
	
	@Override
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		// Names are matched case-insensitively, so "ID" returns id. An unknown name returns null,
		// the same as a field whose value is null.
		if("id".equalsIgnoreCase(attributeName))
			return id;
		if("description".equalsIgnoreCase(attributeName))
			return description;
		if("integratorId".equalsIgnoreCase(attributeName))
			return integratorId;
		if("evaluationProcessGroupCrits".equalsIgnoreCase(attributeName))
			return evaluationProcessGroupCrits;
		return null;
	}
	
	// Casts the value to the field's type, so a wrong type such as an Integer for "id" throws
	// ClassCastException. Unknown names are ignored. The four names differ, so at most one branch
	// runs.
	@Override
	public void setAttribute(String attributeName, Object attributeValue) {
		if("id".equalsIgnoreCase(attributeName))
			id = (Long)attributeValue;
		if("description".equalsIgnoreCase(attributeName))
			description = (String)attributeValue;
		if("integratorId".equalsIgnoreCase(attributeName))
			integratorId = (String)attributeValue;
		if("evaluationProcessGroupCrits".equalsIgnoreCase(attributeName))
			evaluationProcessGroupCrits = (Set<EvaluationProcessGroupCrit>)attributeValue;
	}
	
	/**
	 * The names of the fields that make up the primary key
	 */
	private static List<String> pkFieldList;
	
	// Fills the list lazily on the first call. The method is synchronized so that concurrent first
	// calls cannot both create and fill it. The same list object is returned on every call.
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList();
		    pkFieldList.add("id");
	    }
		return pkFieldList;
	}
	
	// Joins the key field names with commas. Here ["id"] gives "id"; a two-field key ["a","b"]
	// would give "a,b".
	public static String getPKFieldListAsString() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0)
				buffer.append(",");
			buffer.append((String)getPKFieldList().get(i));
		}
		return buffer.toString();
	}
	
	public String getDescriptionField() {
	  return ActivityCategoryFieldAttributes.getDescriptionField();
	}
	
	public List<String> getPKFields() {
		return getPKFieldList();
	}

	// Returns false here, because the key list holds only "id".
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}
	
	// A name containing a dot is treated as a path and delegated. Otherwise a null value becomes
	// the empty string and any other value is trimmed, so "  Teaching " returns "Teaching". A null
	// name throws NullPointerException.
	public String getAttributeAsString(String attributeName) {
		if (attributeName.contains("."))
			return getAttributeAsStringParseBeanPath(attributeName);
		Object value = getAttribute(attributeName);
		if (value == null)
			return "";
		return value.toString().trim();
	}
	
	/***********************************************************
	 * Constructors
	 * 
	 */
	public ActivityCategory(){
	}

	// Leaves id null. The passed set replaces the empty default set and is stored as given.
	public ActivityCategory(String description, String integratorId, Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits) {
		this.description = description;
		this.integratorId = integratorId;
		this.evaluationProcessGroupCrits = evaluationProcessGroupCrits;
	}

	/**
	 * Returns the field ID
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * Sets the field ID
	 */
	public ActivityCategory setId(Long id) {
		this.id = id;
		return this;
	}

	/**
	 * Returns the field DESCRIPTION
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets the field DESCRIPTION
	 */
	public ActivityCategory setDescription(String description) {
		this.description = description;
		return this;
	}

	/**
	 * Returns the field INTEGRATORID
	 */
	public String getIntegratorId() {
		return this.integratorId;
	}

	/**
	 * Sets the field INTEGRATORID
	 */
	public ActivityCategory setIntegratorId(String integratorId) {
		this.integratorId = integratorId;
		return this;
	}

	/**
	 * Returns the field EVALUATIONPROCESSGROUPCRITS
	 */
	public Set<EvaluationProcessGroupCrit> getEvaluationProcessGroupCrits(){
		return this.evaluationProcessGroupCrits;
	}
	
	/**
	 * Sets the field EVALUATIONPROCESSGROUPCRITS
	 */
	public ActivityCategory setEvaluationProcessGroupCrits(Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits) {
		this.evaluationProcessGroupCrits = evaluationProcessGroupCrits;
		return this;
	}


	// Lists the class name, the hexadecimal hashCode and the three scalar fields. The
	// evaluationProcessGroupCrits set is not included.
	@Override
    public String toString() {
	  StringBuffer buffer = new StringBuffer();
	  buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("id").append("='").append(getId()).append("' ");			
		buffer.append("description").append("='").append(getDescription()).append("' ");			
		buffer.append("integratorId").append("='").append(getIntegratorId()).append("' ");			
		buffer.append("]");
		return buffer.toString();
    }
	
	// Compares the toString output, which includes the hexadecimal hashCode, so equality also
	// depends on the hash codes matching. A null argument throws NullPointerException.
	public boolean equals(ActivityCategory obj){
	    return this.toString().equals(obj.toString());
	}

	/**
	 * Sets a property value trying to cast the String based on attribute type
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		// A null or empty string sets id to null and "42" gives 42L; non-numeric text throws
		// NumberFormatException from Long.valueOf. The set field cannot be set this way.
		if("id".equalsIgnoreCase(attributeName))
			id = (attributeValue != null && !"".equals(attributeValue)?Long.valueOf(attributeValue):null);
		if("description".equalsIgnoreCase(attributeName))
			description = attributeValue;
		if("integratorId".equalsIgnoreCase(attributeName))
			integratorId = attributeValue;
	}

    // Returns the current-context session of the "ADOC" factory, without the closed-session
    // replacement that ADOCFactory.getSession performs.
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }
    
    // Uses the caller's session and transaction. Hibernate's load returns a reference without
    // necessarily querying, so a missing row only surfaces when the proxy is first used. A null id
    // returns null.
    public static ActivityCategory getProxy(Session session, Long id){
        if (id != null)
            return (ActivityCategory)session.load(ActivityCategory.class, id);
        return null;
    }
    
    // Begins a transaction only if none is active and commits only the one it began, so an outer
    // transaction stays open.
    public static ActivityCategory getProxy(Long id){
        if (id != null){
            Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
            boolean transactionWasActive = session.getTransaction().isActive();
            if (!transactionWasActive){
                session.beginTransaction();
            }
            ActivityCategory result = (ActivityCategory)session.load(ActivityCategory.class, id);
            if (!transactionWasActive){
                session.getTransaction().commit();
            }
            return result;
        }
        return null;
    }
    
    // Unlike load, get queries at once and returns null when no row has this id.
    public static ActivityCategory getInstanceForSession(Session session, Long id){
        if (id != null)
            return (ActivityCategory)session.get(ActivityCategory.class, id);
        return null;
    }  
    
    // Uses the same transaction handling as getProxy(Long), but returns a loaded instance, or null
    // when the row is absent.
    public static ActivityCategory getInstance(Long id){
        if (id != null){
            Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
            boolean transactionWasActive = session.getTransaction().isActive();
            if (!transactionWasActive){
                session.beginTransaction();
            }
            ActivityCategory result = (ActivityCategory)session.get(ActivityCategory.class, id);
            if (!transactionWasActive){
                session.getTransaction().commit();
            }
            return result;
        }
        return null;
    }
}
