/*
 * A Hibernate bean for one row of EVALUATION_PROCESS_GROUP_PROF, which links an
 * EvaluationProcessGroup to a Profile and owns a set of EvaluationProcessGroupPrcrt children under
 * a single Long key, id. Generic access by attribute name goes through
 * getAttributeNoGraphNavigation, setAttribute, setAttributeFromString and getAttributeAsString,
 * and each of these matches names without regard to case. Metadata comes from the shared
 * FieldAttributes instance. The Relations inner class, reached from FK(), builds dotted paths to
 * related beans. All persistence work uses the session factory named by SESSION_FACTORY_NAME.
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
import pt.bratevex.dif.utils.annotations.JSONIgnore;

/**
 * The BEAN class for table EVALUATION_PROCESS_GROUP_PROF
 */
public class EvaluationProcessGroupProf extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EvaluationProcessGroupProf> {

	/**
	 * This field is not final, so reassigning it redirects every later session and data-set lookup
	 * in this class.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC" ;

	/**
	 * Holds the primary-key field names; values() builds a new list on each call.
	 */
	public static class Fields
	{
		public static final String ID = "id" ;
		/**
		 * @return The list of strings with all the field names that are part of the primary key
		 */
		public static List<String> values() {
			ArrayList<String> pkList = new ArrayList<String>() ;
			pkList.add(ID) ; // Single Key
			return pkList ;
		}
	}
	/**
	 * A single instance shared by getDefinitions, getDataSetInstance and getDescriptionField.
	 */
	public static EvaluationProcessGroupProfFieldAttributes FieldAttributes = new EvaluationProcessGroupProfFieldAttributes();

	@Override
	public EvaluationProcessGroupProfFieldAttributes getDefinitions()
	{
		return FieldAttributes;
	}

	/**
	 * An inner class, so each Relations object is created through an enclosing bean instance. Its
	 * methods compose paths through buildPath from the path it was given.
	 */
	public class Relations extends AbstractRelations
	{
		public Relations(String currentPath) {
			super(EvaluationProcessGroupProf.this, currentPath);
		}

	    /**
	     * Relationship field
	     */
	    public EvaluationProcessGroup.Relations evaluationProcessGroup()
	    {
	    	// A throwaway bean exists only to serve as the enclosing instance of the related
	    	// Relations, which extends this path with "evaluationProcessGroup".
	    	EvaluationProcessGroup c = new EvaluationProcessGroup();
	    	return c.new Relations(buildPath("evaluationProcessGroup"));
	    }

	    /**
	     * Relationship field
	     */
	    public Profile.Relations profile()
	    {
	    	Profile c = new Profile();
	    	return c.new Relations(buildPath("profile"));
	    }

	    /**
	     * One to many relationship field
	     */
	    public EvaluationProcessGroupPrcrt.Relations evaluationProcessGroupPrcrts()
	    {
	    	// Does the same for the one-to-many collection; the path segment is the collection's
	    	// attribute name.
	    	EvaluationProcessGroupPrcrt c = new EvaluationProcessGroupPrcrt();
	    	return c.new Relations(buildPath("evaluationProcessGroupPrcrts"));
	    }

		/**
		 * @return Field representing this relation's path
		 */
		public String ID()
		{
			// Returns the current path joined with "id", for use as the key field of this
			// relation.
			return super.buildPath(Fields.ID);
		}
	}

    /**
     * dummyObj serves only as the enclosing instance for FK(). FK() passes a null path, which
     * makes it the root from which relation paths are built.
     */
    private static EvaluationProcessGroupProf dummyObj = new EvaluationProcessGroupProf();
    public static EvaluationProcessGroupProf.Relations FK()
    {
    	return dummyObj.new Relations(null);
    }

    @Override
    public HibernateDataSet<EvaluationProcessGroupProf> getDataSet() {
    	return getDataSetInstance();
    }

    /**
     * Builds a new HibernateDataSet on every call, passing the key list string, which is "id"
     * here, and the shared attribute definitions.
     */
    public static HibernateDataSet<EvaluationProcessGroupProf> getDataSetInstance() {
    	return new HibernateDataSet<EvaluationProcessGroupProf>(EvaluationProcessGroupProf.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

	@SuppressWarnings("deprecation")
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			return id;
		}
		if ("evaluationProcessGroup".equalsIgnoreCase(attributeName)) {
			return evaluationProcessGroup;
		}
		if ("profile".equalsIgnoreCase(attributeName)) {
			return profile;
		}
		if ("evaluationProcessGroupPrcrts".equalsIgnoreCase(attributeName)) {
			return evaluationProcessGroupPrcrts;
		}
		return null;
	}	

	/**
	* Sets the value of a given field
	*/
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			id = (java.lang.Long)attributeValue;
		}
		if ("evaluationProcessGroup".equalsIgnoreCase(attributeName)) {
			evaluationProcessGroup = (EvaluationProcessGroup)attributeValue;
		}
		if ("profile".equalsIgnoreCase(attributeName)) {
			profile = (Profile)attributeValue;
		}
		if ("evaluationProcessGroupPrcrts".equalsIgnoreCase(attributeName)) {
			evaluationProcessGroupPrcrts = (Set<EvaluationProcessGroupPrcrt>)attributeValue;
		}
	}


	 /**
	  * Persistent Fields
	  */


	
	    private Long id;
	    private EvaluationProcessGroup evaluationProcessGroup;
	    private Profile profile;
	    /**
	     * Starts as an empty set, so a bean made with the default constructor returns a non-null
	     * collection; the three-argument constructor may replace it with whatever it is passed.
	     */
	    private Set<EvaluationProcessGroupPrcrt> evaluationProcessGroupPrcrts = new HashSet<EvaluationProcessGroupPrcrt>(0);
	

	 /**
	 * @return List<String> The primary key field list (attributes)
	 */
	private static List<String> pkFieldList;
	/**
	 * The list is built lazily on first use, and the method is synchronized so that concurrent
	 * first calls do not both create it.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			 pkFieldList = new ArrayList<String>() ;
			 pkFieldList.add(Fields.ID) ; // Composite primary keys will have several rows
	
		}
		return pkFieldList ;
	}

	/**
	 * @return String The primary key field list (attributes) as a comma delimited string
	 */
	public static String getPKFieldListAsString() {
		// Joins the key names with commas, as in "a,b" for two keys; the single key here gives
		// "id".
		StringBuffer ids = new StringBuffer() ;
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0)
				ids.append(",") ;
			ids.append(getPKFieldList().get(i)) ;
		}

		return ids.toString() ;
	}

	public String getDescriptionField()
	{
		return FieldAttributes.getDescriptionField();
	}

	/**
	 * @return The list of strings with all the field names that are part of the primary key
	 */
	public List<String> getPKFields() {
		return getPKFieldList() ; // Single PK
	}

	/**
	 * @return boolean True if this bean has a composite primary key; False otherwise
	 */
	public boolean isCompositePK() {
		// Returns false here, because the key list holds one entry.
		return getPKFieldList().size() > 1 ;
	}

	public String getAttributeAsString(String attributeName) {
			// Shortcut: "EvaluationProcessGroup.id", or any path that begins with
			// "EvaluationProcessGroup.id." (ignoring case), returns the related id directly
			// without navigating the bean graph. An unset relation or id gives null.
			if (attributeName.equalsIgnoreCase("EvaluationProcessGroup.id") || attributeName.toLowerCase().startsWith("EvaluationProcessGroup.id.".toLowerCase())) {
		 		return (evaluationProcessGroup == null || evaluationProcessGroup.getId() == null) ? null : evaluationProcessGroup.getId().toString();
			}
			if (attributeName.equalsIgnoreCase("Profile.id") || attributeName.toLowerCase().startsWith("Profile.id.".toLowerCase())) {
		 		return (profile == null || profile.getId() == null) ? null : profile.getId().toString();
			}
	
		
		// Other dotted paths are parsed by getAttributeAsStringParseBeanPath. Plain names give ""
		// for null and the trimmed toString() otherwise, unlike the shortcuts above, which give
		// null.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		} else {
			Object value = getAttribute(attributeName);
			if (value == null) {
				return "" ;	
			} else {
				return value.toString().trim() ;
			}
		}

	}

    public EvaluationProcessGroupProf() {
    }

    
    /**
     * This constructor leaves id null.
     */
    public EvaluationProcessGroupProf(EvaluationProcessGroup evaluationProcessGroup, Profile profile, Set<EvaluationProcessGroupPrcrt> evaluationProcessGroupPrcrts) {
        this.evaluationProcessGroup = evaluationProcessGroup;
        this.profile = profile;
        this.evaluationProcessGroupPrcrts = evaluationProcessGroupPrcrts;
    }
    

	    /**
	    * @return Long id
	    */
	    public Long getId() {
	        return this.id;
	    }

	    /**
	     * Each setter returns this, so calls can be chained.
	     */
	    public EvaluationProcessGroupProf setId(Long id) {
	        this.id = id;
	        return this;
	    }
	
	    /**
	    * @return EvaluationProcessGroup evaluationProcessGroup
	    */
	    public EvaluationProcessGroup getEvaluationProcessGroup() {
	        return this.evaluationProcessGroup;
	    }
	
	    public EvaluationProcessGroupProf setEvaluationProcessGroup(EvaluationProcessGroup evaluationProcessGroup) {
	        this.evaluationProcessGroup = evaluationProcessGroup;
	        return this;
	    }
	
	    /**
	    * @return Profile profile
	    */
	    public Profile getProfile() {
	        return this.profile;
	    }
	
	    public EvaluationProcessGroupProf setProfile(Profile profile) {
	        this.profile = profile;
	        return this;
	    }
	
	    /**
	    * @return Set<EvaluationProcessGroupPrcrt> evaluationProcessGroupPrcrts
	    */
	    public Set<EvaluationProcessGroupPrcrt> getEvaluationProcessGroupPrcrts() {
	        return this.evaluationProcessGroupPrcrts;
	    }
	
	    public EvaluationProcessGroupProf setEvaluationProcessGroupPrcrts(Set<EvaluationProcessGroupPrcrt> evaluationProcessGroupPrcrts) {
	        this.evaluationProcessGroupPrcrts = evaluationProcessGroupPrcrts;
	        return this;
	    }
	

	
	/**
	* Gets the id of the related instance of EvaluationProcessGroup used in the relation evaluationProcessGroup.
	*/
	@JSONIgnore
	public Long getEvaluationProcessGroupId() {
		// Returns null when the relation is unset rather than throwing.
		if (evaluationProcessGroup == null) {
			return null ;
		}
		return evaluationProcessGroup.getId() ;
	}

	/**
	* Sets a new proxy instance of EvaluationProcessGroup  used in the relation evaluationProcessGroup using the specified instance ID.
	*/
	public EvaluationProcessGroupProf setEvaluationProcessGroupProxyFromId(Long id) {
		// Both null and -1L clear the relation. Any other id is resolved through
		// EvaluationProcessGroup.getProxy, whereas the Instance variant below uses getInstance.
		if (id == null || id.equals(-1L)) {
			this.evaluationProcessGroup = null ;
		} else {
			 this.evaluationProcessGroup = EvaluationProcessGroup.getProxy( id);
		}

		return this ;
	}
	

	/**
	* Loads the instance of EvaluationProcessGroup used in the relation evaluationProcessGroup using the specified instance ID.
	*/
	public EvaluationProcessGroupProf setEvaluationProcessGroupInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.evaluationProcessGroup = null ;
		} else {
			 this.evaluationProcessGroup = EvaluationProcessGroup.getInstance( id);
		}

		return this ;
	}

	/**
	* Gets the id of the related instance of Profile used in the relation profile.
	*/
	@JSONIgnore
	public Long getProfileId() {
		if (profile == null) {
			return null ;
		}
		return profile.getId() ;
	}

	/**
	* Sets a new proxy instance of Profile  used in the relation profile using the specified instance ID.
	*/
	public EvaluationProcessGroupProf setProfileProxyFromId(Long id) {
		// The same rule applies to the profile: null or -1L clears it, and any other id is
		// resolved through Profile.getProxy.
		if (id == null || id.equals(-1L)) {
			this.profile = null ;
		} else {
			 this.profile = Profile.getProxy( id);
		}

		return this ;
	}
	

	/**
	* Loads the instance of Profile used in the relation profile using the specified instance ID.
	*/
	public EvaluationProcessGroupProf setProfileInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.profile = null ;
		} else {
			 this.profile = Profile.getInstance( id);
		}

		return this ;
	}


	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer() ;
		// The output embeds the class name, the hash code in hexadecimal and the id, for example
		// "...EvaluationProcessGroupProf@1b6d3586 [id='42' ]".
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("id").append("='").append(getId()).append("' ");			
		buffer.append("]");

		return buffer.toString() ;
	}

	/**
	 * This method overloads equals rather than overriding Object.equals. It compares the toString
	 * texts, so the result depends on both hashCode() and id, and a null argument throws
	 * NullPointerException.
	 */
	public boolean equals(EvaluationProcessGroupProf other) {
	    return this.toString().equals(other.toString()) ;
	}



	@SuppressWarnings("deprecation")
	public void setAttributeFromString(String attributeName, String attributeValue) {
		// Only id can be set from text. A null or empty string gives null, non-numeric text throws
		// NumberFormatException, and any other name is ignored.
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			this.id = (attributeValue == null || "".equals(attributeValue) ? null : java.lang.Long.valueOf(attributeValue)) ;
		}
	}


	public Session getSession() {
		// Uses the current session of the factory, so the result depends on how that factory binds
		// sessions.
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static EvaluationProcessGroupProf getProxy(Session session, Long id) {
		if (id == null)
			return null;
		// session.load returns a proxy without necessarily querying the database; a missing row
		// surfaces only when the proxy is first accessed.
		return (EvaluationProcessGroupProf) session.load(EvaluationProcessGroupProf.class, id);
	}

	public static EvaluationProcessGroupProf getProxy(Long id) {
		if (id == null) {
			return null ;
		} else {
			Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
			// A transaction is begun only if none is active, and only that transaction is
			// committed here, so a caller's transaction is left open.
			boolean wasActive = session.getTransaction().isActive() ;
			if (!wasActive) {
				session.beginTransaction() ;
			}
			EvaluationProcessGroupProf result = (EvaluationProcessGroupProf) session.load(EvaluationProcessGroupProf.class, id) ;
			if (!wasActive) {
				session.getTransaction().commit() ;
			}
			return result;
		}
	}

	public static EvaluationProcessGroupProf getInstanceForSession(Session session, Long id) {
		if (id == null)
			return null;
		// session.get returns null when no row has this id.
		return (EvaluationProcessGroupProf) session.get(EvaluationProcessGroupProf.class, id);
	}

	public static EvaluationProcessGroupProf getInstance(Long id) {
		if (id == null)
			return null;

		// Loads through a fresh data set; a null id returns null before any data set is created.
		return getDataSetInstance().get(id);
	}

}
