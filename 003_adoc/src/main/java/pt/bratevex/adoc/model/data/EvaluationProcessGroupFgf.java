/*
 * Holds one row of the ADOC evaluation-process-group "Fgf" table as a Hibernate-mapped bean, with
 * its scalar fields (id, description, formulaOrder), two many-to-one links and a set of child Fgfc
 * rows. Generic code reads and writes it by attribute name through getAttributeNoGraphNavigation,
 * setAttribute, setAttributeFromString and getAttributeAsString, while static Fields and Relations
 * give property names and chained relation paths. Static helpers load rows through the "ADOC"
 * session factory's current session, opening and committing a transaction only when none is
 * active. Metadata about each column comes from the shared FieldAttributes instance, which
 * getDataSetInstance hands to a HibernateDataSet together with the primary-key list.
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
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class EvaluationProcessGroupFgf extends AbstractBeanRelationsAttributes
			implements Serializable, IBeanAttributesDataSet<EvaluationProcessGroupFgf> {

	/**
	 * Key passed to HibernateUtil.getSessionFactory by every session lookup in this class; it is a
	 * mutable static, so changing it redirects all of them.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	public static class Fields {
		
		public final static String DESCRIPTION = "description";
		public final static String FORMULAORDER = "formulaOrder";
		public final static String ID = "id";
	
		
		/**
		 * Returns a fresh list on each call in the order id, description, formulaOrder; only
		 * scalar columns are listed, not the relations or the child set.
		 */
		public static List<String> values() {
			ArrayList<String> fieldList = new ArrayList<String>();
			fieldList.add(ID); 
			fieldList.add(DESCRIPTION); 
			fieldList.add(FORMULAORDER); 
			return fieldList;
		}
	}

	/**
	 * One shared definitions object, also passed to every HibernateDataSet built by
	 * getDataSetInstance.
	 */
	public static EvaluationProcessGroupFgfFieldAttributes FieldAttributes = new EvaluationProcessGroupFgfFieldAttributes();
	
	@Override
	public EvaluationProcessGroupFgfFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
	
	/**
	 * Inner, non-static class, so each instance needs an enclosing bean; every relation method
	 * creates a new bean of the target type only to build that type's Relations with this path
	 * extended, which lets calls chain across entities.
	 */
	public class Relations extends AbstractRelations {
		
		public Relations(String path) {
			super(EvaluationProcessGroupFgf.this, path);
		}
					
		public QualitativeGrade.Relations qualitativeGrade() {
			QualitativeGrade instance = new QualitativeGrade();
			return instance.new Relations(buildPath("qualitativeGrade"));
		}
			
		public EvaluationProcessGroup.Relations evaluationProcessGroup() {
			EvaluationProcessGroup instance = new EvaluationProcessGroup();
			return instance.new Relations(buildPath("evaluationProcessGroup"));
		}
			
		public EvaluationProcessGroupFgfc.Relations evaluationProcessGroupFgfcs() {
			EvaluationProcessGroupFgfc instance = new EvaluationProcessGroupFgfc();
			return instance.new Relations(buildPath("evaluationProcessGroupFgfcs")); 
		}
			
		public String ID() {
			return buildPath("id"); 
		}
			
		public String DESCRIPTION() {
			return buildPath("description"); 
		}
			
		public String FORMULAORDER() {
			return buildPath("formulaOrder"); 
		}
		
	}

	/**
	 * Gives FK() the enclosing instance that the inner Relations class needs; it carries no data.
	 */
	private static EvaluationProcessGroupFgf dummyObj = new EvaluationProcessGroupFgf();	    

	/**
	 * Entry point for path building: starts with a null path, so chains such as
	 * FK().evaluationProcessGroup() begin at this entity.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}	
	 
	public IDataSet<EvaluationProcessGroupFgf> getDataSet() {
		return getDataSetInstance();
	}
	
	/**
	 * Builds a new data set on every call, keyed by the comma-joined primary-key string ("id").
	 */
	public static IDataSet<EvaluationProcessGroupFgf> getDataSetInstance() {
		return new HibernateDataSet(EvaluationProcessGroupFgf.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),getPKFieldListAsString(), FieldAttributes);
	}
	
	/**
	 * Matches names case-insensitively, so "ID" and "id" both return the id; unknown names return
	 * null, as does a known field that is unset.
	 */
	protected Object getAttributeNoGraphNavigation(String name) {
		if ("id".equalsIgnoreCase(name)) {
			return id;
		}
		if ("qualitativeGrade".equalsIgnoreCase(name)) {
			return qualitativeGrade;
		}
		if ("evaluationProcessGroup".equalsIgnoreCase(name)) {
			return evaluationProcessGroup;
		}
		if ("description".equalsIgnoreCase(name)) {
			return description;
		}
		if ("formulaOrder".equalsIgnoreCase(name)) {
			return formulaOrder;
		}
		if ("evaluationProcessGroupFgfcs".equalsIgnoreCase(name)) {
			return evaluationProcessGroupFgfcs;
		}
		return null;
	}
	
	/**
	 * Each check is independent and unmatched names are silently ignored; a value of the wrong
	 * type throws ClassCastException at the cast, and null clears the field.
	 */
	public void setAttribute(String name, Object value) {
		if ("id".equalsIgnoreCase(name)) {
			this.id = (Long) value;
		}
		if ("qualitativeGrade".equalsIgnoreCase(name)) {
			this.qualitativeGrade = (QualitativeGrade) value;
		}
		if ("evaluationProcessGroup".equalsIgnoreCase(name)) {
			this.evaluationProcessGroup = (EvaluationProcessGroup) value;
		}
		if ("description".equalsIgnoreCase(name)) {
			this.description = (String) value;
		}
		if ("formulaOrder".equalsIgnoreCase(name)) {
			this.formulaOrder = (Long) value;
		}
		if ("evaluationProcessGroupFgfcs".equalsIgnoreCase(name)) {
			this.evaluationProcessGroupFgfcs = (Set<EvaluationProcessGroupFgfc>) value;
		}
	}

	private Long id;
	private QualitativeGrade qualitativeGrade;
	private EvaluationProcessGroup evaluationProcessGroup;
	private String description;
	private Long formulaOrder;
	/**
	 * Starts as an empty set so a default-constructed bean never returns null here; the secondary
	 * constructor and setter can still store null.
	 */
	private Set<EvaluationProcessGroupFgfc> evaluationProcessGroupFgfcs = new HashSet<EvaluationProcessGroupFgfc>(0);

	private static List<String> pkFieldList;
    /**
     * Synchronized lazy build of a single shared list; callers get that same list object, so
     * adding to it changes the key for every caller, including isCompositePK.
     */
    public static synchronized List<String> getPKFieldList() {
        if (pkFieldList == null) {
		    pkFieldList = new ArrayList<String>();
		    pkFieldList.add("id");
        }
        return pkFieldList;    
    }
	
	/**
	 * Joins the key names with commas, e.g. ["id"] gives "id", and a two-field key ["a","b"] would
	 * give "a,b".
	 */
	public static String getPKFieldListAsString() {
       StringBuffer sb = new StringBuffer();
       for (int i = 0 ; i < EvaluationProcessGroupFgf.getPKFieldList().size() ; i++) {
          if (i != 0) {
              sb.append(",");
          }
          sb.append(EvaluationProcessGroupFgf.getPKFieldList().get(i));
       }       
       return sb.toString();
	}
	
	public String getDescriptionField() {
     return EvaluationProcessGroupFgfFieldAttributes.getDescriptionField();
	}
	
	public List<String> getPKFields() {
		return getPKFieldList();
	}
	
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}
	
	public String getAttributeAsString(String id) {
		// The id argument must be non-null because it is lower-cased. "QualitativeGrade.id" or any
		// longer path under it, such as "qualitativegrade.id.x", short-circuits to the linked
		// row's id, so no object graph is walked.
		if (id.equalsIgnoreCase("QualitativeGrade.id") || id.toLowerCase().startsWith("QualitativeGrade.id.".toLowerCase())) {
			if (qualitativeGrade != null && qualitativeGrade.getId() != null) {
				return "" + qualitativeGrade.getId(); 
			} 
			// Unlike the plain-attribute branch below, an unset link yields null here, not "".
			return null;
		} 
		if (id.equalsIgnoreCase("EvaluationProcessGroup.id") || id.toLowerCase().startsWith("EvaluationProcessGroup.id.".toLowerCase())) {
			if (evaluationProcessGroup != null && evaluationProcessGroup.getId() != null) {
				return "" + evaluationProcessGroup.getId(); 
			} 
			return null;
		} 
		// Other dotted paths go to the inherited bean-path parser; plain names read the attribute
		// and trim it, so a description of " Math " returns "Math" and a null value returns "".
		if (id.contains(".")) {
			return getAttributeAsStringParseBeanPath(id);
		} else {
			Object value = getAttribute(id);
			if (value == null) {
				return "";
			} 
			return value.toString().trim();
		}
	}

	public EvaluationProcessGroupFgf() {
	}
	
	// secondary constructors
	public EvaluationProcessGroupFgf(QualitativeGrade qualitativeGrade, EvaluationProcessGroup evaluationProcessGroup, String description, Long formulaOrder, Set<EvaluationProcessGroupFgfc> evaluationProcessGroupFgfcs) {
		this.qualitativeGrade = qualitativeGrade;
		this.evaluationProcessGroup = evaluationProcessGroup;
		this.description = description;
		this.formulaOrder = formulaOrder;
		this.evaluationProcessGroupFgfcs = evaluationProcessGroupFgfcs;
	}
	
	// getters and setters 
	public Long getId() {
		return this.id;
	}
	
	// fluent setter
	public EvaluationProcessGroupFgf setId(Long id) {
		this.id = id;
		return this;
	}
	
	public QualitativeGrade getQualitativeGrade() {
		return this.qualitativeGrade;
	}
	
	// fluent setter
	public EvaluationProcessGroupFgf setQualitativeGrade(QualitativeGrade qualitativeGrade) {
		this.qualitativeGrade = qualitativeGrade;
		return this;
	}
	
	public EvaluationProcessGroup getEvaluationProcessGroup() {
		return this.evaluationProcessGroup;
	}
	
	// fluent setter
	public EvaluationProcessGroupFgf setEvaluationProcessGroup(EvaluationProcessGroup evaluationProcessGroup) {
		this.evaluationProcessGroup = evaluationProcessGroup;
		return this;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	// fluent setter
	public EvaluationProcessGroupFgf setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public Long getFormulaOrder() {
		return this.formulaOrder;
	}
	
	// fluent setter
	public EvaluationProcessGroupFgf setFormulaOrder(Long formulaOrder) {
		this.formulaOrder = formulaOrder;
		return this;
	}
	
	public Set<EvaluationProcessGroupFgfc> getEvaluationProcessGroupFgfcs() {
		return this.evaluationProcessGroupFgfcs;
	}
	
	// fluent setter
	public EvaluationProcessGroupFgf setEvaluationProcessGroupFgfcs(Set<EvaluationProcessGroupFgfc> evaluationProcessGroupFgfcs) {
		this.evaluationProcessGroupFgfcs = evaluationProcessGroupFgfcs;
		return this;
	}
	
	@JSONIgnore
	public Long getQualitativeGradeId() {
        if (qualitativeGrade == null) {
        	return null;
        }
    	return qualitativeGrade.getId();
    }
	
	public EvaluationProcessGroupFgf setQualitativeGradeProxyFromId(Long id) {
		// Null and -1 both clear the link; any other id gets an unloaded Hibernate proxy, so no
		// row is read at this point.
		if (id == null || id.equals(Long.valueOf(-1L))) {
			this.qualitativeGrade = null;
		} else {
			this.qualitativeGrade = QualitativeGrade.getProxy(id);
		}
		return this;
	}
	
	/**
	 * Unlike the proxy variant, QualitativeGrade.getInstance is used, which may load the row now
	 * and can give null when none exists.
	 */
	public EvaluationProcessGroupFgf setQualitativeGradeInstanceFromId(Long id) {
		if (id == null || id.equals(Long.valueOf(-1L))) {
			this.qualitativeGrade = null;
		} else {
			this.qualitativeGrade = QualitativeGrade.getInstance(id);
		}
		return this;
	}
	
	@JSONIgnore
	public Long getEvaluationProcessGroupId() {
        if (evaluationProcessGroup == null) {
        	return null;
        }
    	return evaluationProcessGroup.getId();
    }
	
	/**
	 * Same null and -1 handling as the qualitative-grade setters, applied to the mandatory
	 * evaluation-process-group link.
	 */
	public EvaluationProcessGroupFgf setEvaluationProcessGroupProxyFromId(Long id) {
		if (id == null || id.equals(Long.valueOf(-1L))) {
			this.evaluationProcessGroup = null;
		} else {
			this.evaluationProcessGroup = EvaluationProcessGroup.getProxy(id);
		}
		return this;
	}
	
	public EvaluationProcessGroupFgf setEvaluationProcessGroupInstanceFromId(Long id) {
		if (id == null || id.equals(Long.valueOf(-1L))) {
			this.evaluationProcessGroup = null;
		} else {
			this.evaluationProcessGroup = EvaluationProcessGroup.getInstance(id);
		}
		return this;
	}

    public String toString() {
		StringBuffer ret = new StringBuffer();
        // Prefixes class name and hex hash code, then only the three scalar fields; relations and
        // the child set are left out.
        ret.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		ret.append("id").append("='").append(getId()).append("' ");			
		ret.append("description").append("='").append(getDescription()).append("' ");			
		ret.append("formulaOrder").append("='").append(getFormulaOrder()).append("' ");			
        ret.append("]");
        return ret.toString();    
    }
    
    /**
     * Compares toString output, so the result depends on the hash code as well as on id,
     * description and formulaOrder; other must be non-null.
     */
    public boolean equals(EvaluationProcessGroupFgf other) {
    	return this.toString().equals(other.toString());
    }
    
    /**
     * Only the three scalar fields are handled; null or "" gives a null number, and a non-numeric
     * string throws NumberFormatException from Long.valueOf.
     */
    public void setAttributeFromString(String attributeId, String value) {
    	if ("id".equalsIgnoreCase(attributeId)) {
    		id = value == null || "".equals(value) ? null : Long.valueOf(value); 
		}
    	if ("description".equalsIgnoreCase(attributeId)) {
    		description = value; 
		}
    	if ("formulaOrder".equalsIgnoreCase(attributeId)) {
    		formulaOrder = value == null || "".equals(value) ? null : Long.valueOf(value); 
		}
    }
	
	public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

	/**
	 * Session.load gives a proxy without hitting the database; a missing row surfaces only when
	 * the proxy is first used.
	 */
	public static EvaluationProcessGroupFgf getProxy(Session session, Long id) { 
		if (id == null) {
			return null;
		}
		return (EvaluationProcessGroupFgf) session.load(EvaluationProcessGroupFgf.class, id);
    }  
    
	public static EvaluationProcessGroupFgf getProxy(Long id) {
		if (id == null) {
			return null;
		}
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// Tracks whether the caller already had a transaction, so only a transaction begun here is
		// committed and an outer one is left running.
		boolean transactionActive = session.getTransaction().isActive();
		if (!transactionActive) {
			session.beginTransaction();
		}
		EvaluationProcessGroupFgf ret = (EvaluationProcessGroupFgf)session.load(EvaluationProcessGroupFgf.class, id);
		if (!transactionActive) {
			session.getTransaction().commit();
		}
		return ret;
    }  

	public static EvaluationProcessGroupFgf getInstanceForSession(Session session, Long id) {
		if (id == null) {
			return null;
		}
		// Session.get returns null when no row has this id, instead of a proxy.
		return (EvaluationProcessGroupFgf) session.get(EvaluationProcessGroupFgf.class, id);
    }  
    
	/**
	 * Same transaction handling as getProxy(Long), but reads the row through Session.get and
	 * returns null if it does not exist.
	 */
	public static EvaluationProcessGroupFgf getInstance(Long id) {
		if (id == null) {
			return null;
		}
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean transactionActive = session.getTransaction().isActive();
		if (!transactionActive) {
			session.beginTransaction();
		}
		EvaluationProcessGroupFgf ret = (EvaluationProcessGroupFgf)session.get(EvaluationProcessGroupFgf.class, id);
		if (!transactionActive) {
			session.getTransaction().commit();
		}
		return ret;
    }  

}
