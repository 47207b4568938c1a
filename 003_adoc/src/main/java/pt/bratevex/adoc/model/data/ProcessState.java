/*
 * Maps one row of the ADOC table PROCESS_STATE and gives the generic data layer access to its
 * properties by name. Each row holds a Long id, a keyword, three notification strings and four
 * sets of related teacher-process records. Property names are matched case-insensitively by plain
 * string comparison in getAttributeNoGraphNavigation, setAttribute and setAttributeFromString.
 * FieldAttributes supplies the column metadata, and the inner Relations class builds dotted alias
 * paths for queries that cross the relations. Persistence goes through the Hibernate session
 * factory named by SESSION_FACTORY_NAME, either directly (getProxy, getInstanceForSession) or
 * through a HibernateDataSet built with the single-column key list from getPKFieldList.
 */
package pt.bratevex.adoc.model.data;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 * Data model pojo for table <i>ProcessState</i>.
 */
@SuppressWarnings("unused")
public class ProcessState extends AbstractBeanRelationsAttributes implements java.io.Serializable, IBeanAttributesDataSet<ProcessState> {

	/**
	 * Key passed to HibernateUtil.getSessionFactory by getDataSetInstance, getSession and
	 * getProxy(Long); it is a public static that is not final, so reassigning it changes the
	 * factory all three use.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * Simple attribute wrapper class
	 */
	public static class Fields {

		/**
		 * Property names as spelled in the accessors and in the name checks below; they match the
		 * names registered in ProcessStateFieldAttributes.
		 */
		public static final String ID = "id";
		public static final String KEYWORD = "keyword";
		public static final String TEACHERNOTIFICATION = "teacherNotification";
		public static final String EVALUATORNOTIFICATION = "evaluatorNotification";
		public static final String COMISSIONNOTIFICATION = "comissionNotification";

		/**
		 * @return List<String> of all fields in class
		 */
		public static List<String> values() {
			// Builds a new list on each call, in declaration order, so a caller may change the
			// returned list without affecting later calls.
			ArrayList<String> fieldList = new ArrayList<String>();
			fieldList.add(ID);
			fieldList.add(KEYWORD);
			fieldList.add(TEACHERNOTIFICATION);
			fieldList.add(EVALUATORNOTIFICATION);
			fieldList.add(COMISSIONNOTIFICATION);
			return fieldList;
		}
	}

	/**
	 * This static attribute will hold several metadata information per attribute, such as attribute name,
	 * column name, if attribute it is part of PK, etc.
	 */
	public static ProcessStateFieldAttributes FieldAttributes = new ProcessStateFieldAttributes();

	/**
	 * Returns the FieldAttributes field definitions for this model bean.
	 */
	@Override
	public ProcessStateFieldAttributes getDefinitions()
	{
		// Returns the one shared static metadata instance, not a copy per bean.
		return FieldAttributes;
	}

/**
	 * This class contains several auxiliar methods to ease the creation of a graph of relations between this
	 * and other beans.
	 */
	public class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {

		/**
		 * @param aliasRelation the relation
		 */
		public Relations(String aliasRelation)
		{
			// Binds the helper to the enclosing bean; aliasRelation is the path prefix from the
			// parent helper, or null at the root, as FK() passes it.
			super(ProcessState.this,aliasRelation);
		}

		/**
		 * @return the dynamic sub graph under the relation teacherProcess
		 */
		public TeacherProcess.Relations teacherProcesses() {
			// A throwaway TeacherProcess exists only so its inner Relations can be created; the
			// new helper's prefix is this path extended with the relation name, so calls chain, as
			// in FK().teacherProcesses().ID().
			TeacherProcess dummyObj = new TeacherProcess();
			return dummyObj.new Relations(buildPath("teacherProcesses"));
		}
		/**
		 * @return the dynamic sub graph under the relation teacherProcessHistory
		 */
		public TeacherProcessHistory.Relations teacherProcessHistoriesForNewStateId() {
			// Two relations lead to TeacherProcessHistory; this one and
			// teacherProcessHistoriesForOldStateId differ only in the relation name put into the
			// path.
			TeacherProcessHistory dummyObj = new TeacherProcessHistory();
			return dummyObj.new Relations(buildPath("teacherProcessHistoriesForNewStateId"));
		}
		/**
		 * @return the dynamic sub graph under the relation teacherProcessCritHistory
		 */
		public TeacherProcessCritHistory.Relations teacherProcessCritHistories() {
			// Same pattern for TeacherProcessCritHistory: a dummy instance supplies the inner
			// Relations, prefixed by this helper's path.
			TeacherProcessCritHistory dummyObj = new TeacherProcessCritHistory();
			return dummyObj.new Relations(buildPath("teacherProcessCritHistories"));
		}
		/**
		 * @return the dynamic sub graph under the relation teacherProcessHistory
		 */
		public TeacherProcessHistory.Relations teacherProcessHistoriesForOldStateId() {
			TeacherProcessHistory dummyObj = new TeacherProcessHistory();
			return dummyObj.new Relations(buildPath("teacherProcessHistoriesForOldStateId"));
		}



		/**
		 * @return the alias for the column id
		 */
		public String ID() {
			// Each column helper passes the property name through buildPath, so the name is
			// qualified by this helper's relation prefix.
			return buildPath( "id");
		}

		/**
		 * @return the alias for the column keyword
		 */
		public String KEYWORD() {
			return buildPath( "keyword");
		}

		/**
		 * @return the alias for the column teacherNotification
		 */
		public String TEACHERNOTIFICATION() {
			return buildPath( "teacherNotification");
		}

		/**
		 * @return the alias for the column evaluatorNotification
		 */
		public String EVALUATORNOTIFICATION() {
			return buildPath( "evaluatorNotification");
		}

		/**
		 * @return the alias for the column comissionNotification
		 */
		public String COMISSIONNOTIFICATION() {
			return buildPath( "comissionNotification");
		}
	}


	/**
	 * Auxiliar object for calls to static methods.
	 */
	@SuppressWarnings("all")
	private static ProcessState dummyObj = new ProcessState();

	/**
	 * @return the Relations object with all FK relations in this bean
	 */
	public static Relations FK() {
		// Root of the relation graph, with a null prefix; it is created from the static dummy
		// instance because the inner class needs an enclosing ProcessState.
		return dummyObj.new Relations(null);
	}

	/**
	 * @return The dataset instance for this model bean
	 */
	@Override
	public HibernateDataSet<ProcessState> getDataSet() {
		// Each call builds a fresh HibernateDataSet; no instance is cached.
		return getDataSetInstance();

	}

	/**
	 * @return the DataSet instance for this model bean
	 */
	public static HibernateDataSet<ProcessState> getDataSetInstance() { 
		// The dataset receives the bean class, the ADOC session factory, the key columns joined
		// into one string ("id") and the shared metadata.
		return new HibernateDataSet<ProcessState>(
			ProcessState.class,
			HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),
			getPKFieldListAsString(),
			FieldAttributes
		);
	}



	/**
	 * the id
	 */
	private Long id;

	/**
	 * the keyword
	 */
	private String keyword;

	/**
	 * the teacherNotification
	 */
	private String teacherNotification;

	/**
	 * the evaluatorNotification
	 */
	private String evaluatorNotification;

	/**
	 * the comissionNotification
	 */
	private String comissionNotification;




	/**
	 * @return the requested property 
	 */
	protected Object getAttributeNoGraphNavigation(String property) {
		// Scalar properties are checked first, ignoring case, so "KEYWORD" returns keyword; any
		// other name falls through to the collection checks and then yields null.
		if      ( "id".equalsIgnoreCase( property ) ) return this.id;
		else if ( "keyword".equalsIgnoreCase( property ) ) return this.keyword;
		else if ( "teacherNotification".equalsIgnoreCase( property ) ) return this.teacherNotification;
		else if ( "evaluatorNotification".equalsIgnoreCase( property ) ) return this.evaluatorNotification;
		else if ( "comissionNotification".equalsIgnoreCase( property ) ) return this.comissionNotification;
		// Collection properties return the sets held by this bean itself, not copies.
		if      ( "teacherProcesses".equalsIgnoreCase( property ) ) return this.teacherProcesses; 
		if      ( "teacherProcessHistoriesForNewStateId".equalsIgnoreCase( property ) ) return this.teacherProcessHistoriesForNewStateId; 
		if      ( "teacherProcessCritHistories".equalsIgnoreCase( property ) ) return this.teacherProcessCritHistories; 
		if      ( "teacherProcessHistoriesForOldStateId".equalsIgnoreCase( property ) ) return this.teacherProcessHistoriesForOldStateId; 
		else return null;
	}

	/**
	 * set a value to the wanted property
	 */
	public void setAttribute(String property,Object value) {
		// Each check is independent and casts the value to the field's type. A value of the wrong
		// type throws ClassCastException, a null clears the field, and an unknown name changes
		// nothing.
		if      ( "id".equalsIgnoreCase( property ) ) this.id=(Long)value;
		if      ( "keyword".equalsIgnoreCase( property ) ) this.keyword=(String)value;
		if      ( "teacherNotification".equalsIgnoreCase( property ) ) this.teacherNotification=(String)value;
		if      ( "evaluatorNotification".equalsIgnoreCase( property ) ) this.evaluatorNotification=(String)value;
		if      ( "comissionNotification".equalsIgnoreCase( property ) ) this.comissionNotification=(String)value;
		// At run time these casts check only that the value is a Set; element types are erased and
		// are not verified here.
		if      ( "teacherProcesses".equalsIgnoreCase( property ) ) this.teacherProcesses= (java.util.Set<pt.bratevex.adoc.model.data.TeacherProcess>)value; 
		if      ( "teacherProcessHistoriesForNewStateId".equalsIgnoreCase( property ) ) this.teacherProcessHistoriesForNewStateId= (java.util.Set<pt.bratevex.adoc.model.data.TeacherProcessHistory>)value; 
		if      ( "teacherProcessCritHistories".equalsIgnoreCase( property ) ) this.teacherProcessCritHistories= (java.util.Set<pt.bratevex.adoc.model.data.TeacherProcessCritHistory>)value; 
		if      ( "teacherProcessHistoriesForOldStateId".equalsIgnoreCase( property ) ) this.teacherProcessHistoriesForOldStateId= (java.util.Set<pt.bratevex.adoc.model.data.TeacherProcessHistory>)value; 

	}


		/**
		 * @see ProcessState#getTeacherProcesses
		 */
		private java.util.Set<TeacherProcess> teacherProcesses = new java.util.HashSet<TeacherProcess>(0);
		/**
		 * @see ProcessState#getTeacherProcessHistoriesForNewStateId
		 */
		private java.util.Set<TeacherProcessHistory> teacherProcessHistoriesForNewStateId = new java.util.HashSet<TeacherProcessHistory>(0);
		/**
		 * @see ProcessState#getTeacherProcessCritHistories
		 */
		private java.util.Set<TeacherProcessCritHistory> teacherProcessCritHistories = new java.util.HashSet<TeacherProcessCritHistory>(0);
		/**
		 * @see ProcessState#getTeacherProcessHistoriesForOldStateId
		 */
		private java.util.Set<TeacherProcessHistory> teacherProcessHistoriesForOldStateId = new java.util.HashSet<TeacherProcessHistory>(0);

	/**
	 * Built lazily with the single entry "id". getPKFieldList is synchronized, so concurrent first
	 * calls build it once, and later calls return that same list object.
	 */
	private static java.util.List<String> pkFieldList; 
	public static synchronized java.util.List<String> getPKFieldList() {
		if (pkFieldList==null) {
			pkFieldList = new java.util.ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}

	/**
	 * Joins the key names with a comma before every entry except the first; with the one entry
	 * "id", the result is just "id".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer pkFields = new StringBuffer();
		for (int i=0;i<getPKFieldList().size();i++) {
			if (i!=0) pkFields.append(",");
			pkFields.append( getPKFieldList().get(i) );
		}
		return pkFields.toString();
	}

	/**
	 * Delegates to the static method of the metadata class, which returns "keyword".
	 */
	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	public java.util.List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * False here, since the key list holds only id.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	

	/**
	 * Returns the attribute value as a string, resolving bean paths for nested attributes.
	 */
	public String getAttributeAsString(String property) {

		// A name that contains a dot is treated as a bean path and passed to the inherited path
		// parser instead of a direct lookup.
		if (property.contains(".")) {
			return getAttributeAsStringParseBeanPath(property);
		}

		Object obj = getAttribute(property);
		// Null becomes the empty string and other values are trimmed, so an id of 42 yields "42".
		return (obj==null?"":obj.toString().trim());
	}

	/*
	 * Constractors 
	 */
	public ProcessState() {}


	/**
	 * Constructor that sets all attributes except the id
	 */
	public ProcessState (

	    String keyword,
        String teacherNotification,
        String evaluatorNotification,
        String comissionNotification,
    java.util.Set<TeacherProcess>teacherProcesses,
    java.util.Set<TeacherProcessHistory>teacherProcessHistoriesForNewStateId,
    java.util.Set<TeacherProcessCritHistory>teacherProcessCritHistories,
    java.util.Set<TeacherProcessHistory>teacherProcessHistoriesForOldStateId) {
        // id stays null; passing null for any of the sets replaces its empty default HashSet with
        // null.
        this.keyword=keyword;
        this.teacherNotification=teacherNotification;
        this.evaluatorNotification=evaluatorNotification;
        this.comissionNotification=comissionNotification;
        this.teacherProcesses = teacherProcesses;
        this.teacherProcessHistoriesForNewStateId = teacherProcessHistoriesForNewStateId;
        this.teacherProcessCritHistories = teacherProcessCritHistories;
        this.teacherProcessHistoriesForOldStateId = teacherProcessHistoriesForOldStateId;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return this.id;
	}


	/**
	 * Setters return this so calls chain, as in new ProcessState().setId(1L).setKeyword(k).
	 */
	public ProcessState setId(Long value) {
 		this.id = value;
 		return this;
	}



	/**
	 * @return the keyword
	 */
	public String getKeyword() {
		return this.keyword;
	}


	public ProcessState setKeyword(String value) {
 		this.keyword = value;
 		return this;
	}



	/**
	 * @see ProcessState#getTeacherNotification
	 */
	public String getTeacherNotification() {
		return this.teacherNotification;
	}


	public ProcessState setTeacherNotification(String value) {
 		this.teacherNotification = value;
 		return this;
	}



	/**
	 * @see ProcessState#getEvaluatorNotification
	 */
	public String getEvaluatorNotification() {
		return this.evaluatorNotification;
	}


	public ProcessState setEvaluatorNotification(String value) {
 		this.evaluatorNotification = value;
 		return this;
	}



	/**
	 * @see ProcessState#getComissionNotification
	 */
	public String getComissionNotification() {
		return this.comissionNotification;
	}


	public ProcessState setComissionNotification(String value) {
 		this.comissionNotification = value;
 		return this;
	}


	/**
	 * @see ProcessState#getTeacherProcesses
	 */
	public java.util.Set<TeacherProcess> getTeacherProcesses() {
		// Returns the held set itself, so elements added through it change this bean's relation.
		return this.teacherProcesses;
	}

	/**
	 * @see ProcessState#setTeacherProcesses
	 */
	public ProcessState setTeacherProcesses(java.util.Set<TeacherProcess> teacherProcesses) {
		this.teacherProcesses = teacherProcesses;
		return this;
	}
	/**
	 * @see ProcessState#getTeacherProcessHistoriesForNewStateId
	 */
	public java.util.Set<TeacherProcessHistory> getTeacherProcessHistoriesForNewStateId() {
		return this.teacherProcessHistoriesForNewStateId;
	}

	/**
	 * @see ProcessState#setTeacherProcessHistoriesForNewStateId
	 */
	public ProcessState setTeacherProcessHistoriesForNewStateId(java.util.Set<TeacherProcessHistory> teacherProcessHistoriesForNewStateId) {
		this.teacherProcessHistoriesForNewStateId = teacherProcessHistoriesForNewStateId;
		return this;
	}
	/**
	 * @see ProcessState#getTeacherProcessCritHistories
	 */
	public java.util.Set<TeacherProcessCritHistory> getTeacherProcessCritHistories() {
		return this.teacherProcessCritHistories;
	}

	/**
	 * @see ProcessState#setTeacherProcessCritHistories
	 */
	public ProcessState setTeacherProcessCritHistories(java.util.Set<TeacherProcessCritHistory> teacherProcessCritHistories) {
		this.teacherProcessCritHistories = teacherProcessCritHistories;
		return this;
	}
	/**
	 * @see ProcessState#getTeacherProcessHistoriesForOldStateId
	 */
	public java.util.Set<TeacherProcessHistory> getTeacherProcessHistoriesForOldStateId() {
		return this.teacherProcessHistoriesForOldStateId;
	}

	/**
	 * @see ProcessState#setTeacherProcessHistoriesForOldStateId
	 */
	public ProcessState setTeacherProcessHistoriesForOldStateId(java.util.Set<TeacherProcessHistory> teacherProcessHistoriesForOldStateId) {
		this.teacherProcessHistoriesForOldStateId = teacherProcessHistoriesForOldStateId;
		return this;
	}

	/**
	 * toString method: creates a String representation of the object
	 * @return the String representation
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Prints only the id and the four scalar columns, so the related sets are never walked.
		// The prefix is the class name followed by hashCode in hex.
		buffer.append( getClass().getName() ).append("@").append( Integer.toHexString(hashCode())).append(" [");
		buffer.append("id").append("='").append( getId() ).append("' ");
			buffer.append("keyword").append("='").append( getKeyword() ).append("' ");
			buffer.append("teacherNotification").append("='").append( getTeacherNotification() ).append("' ");
			buffer.append("evaluatorNotification").append("='").append( getEvaluatorNotification() ).append("' ");
			buffer.append("comissionNotification").append("='").append( getComissionNotification() ).append("' ");
		buffer.append("]");
		
		return buffer.toString();
	}
	
	// ------------------------------------------
	
	public boolean equals(ProcessState otherObj) {
        // Compares the two toString renderings; a null argument throws NullPointerException. This
        // method takes a ProcessState parameter, so it is chosen only where the argument's static
        // type is ProcessState.
        return this.toString().equals(otherObj.toString());
    }

	public void setAttributeFromString(String property, String value)
	{

		// Null or empty text clears id. Any other text must parse as a long, so "17" gives 17L,
		// while "abc" makes Long.valueOf throw NumberFormatException.
		if 		( "id".equalsIgnoreCase( property) ) {
			this.id = (value == null || "".equals(value) ? null : Long.valueOf(value));
		}
		// String properties are stored as given, without trimming; relation set names match no
		// branch and are ignored.
		if 		( "keyword".equalsIgnoreCase( property) ) {
			this.keyword = value;
		}
		if 		( "teacherNotification".equalsIgnoreCase( property) ) {
			this.teacherNotification = value;
		}
		if 		( "evaluatorNotification".equalsIgnoreCase( property) ) {
			this.evaluatorNotification = value;
		}
		if 		( "comissionNotification".equalsIgnoreCase( property) ) {
			this.comissionNotification = value;
		}
	}
	// ------------------------------------------

	/**
	 * @return the session for the session factory name
	 */
	public Session getSession()
	{
		// Returns the session bound to the current context of the ADOC factory; transaction
		// handling is left to the caller.
		return HibernateUtil.getSessionFactory(ProcessState.SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static ProcessState getProxy(Session session, Long objId)
	{
		// A null id returns null at once. session.load returns a proxy without necessarily reading
		// the row, so a missing id shows up only when the proxy is first used.
		if (objId==null) return null;
		return (ProcessState) session.load(ProcessState.class, objId);
	}

	public static ProcessState getProxy(Long objId)
	{
		if (objId==null) return null;

		Session session = HibernateUtil.getSessionFactory(ProcessState.SESSION_FACTORY_NAME).getCurrentSession();
		// If no transaction is active, one is opened only around the load and committed right
		// after; an active transaction is reused and left open.
		boolean open = session.getTransaction().isActive();
		if (!open) session.beginTransaction();
		ProcessState tmpObj = (ProcessState) session.load(ProcessState.class, objId);
		if (!open) session.getTransaction().commit();

		return tmpObj;
	}

	public static ProcessState getInstanceForSession(Session session, Long objId)
	{
		if (objId==null) return null;

		// Unlike load, session.get reads the row and returns null when no row has this id.
		return (ProcessState) session.get(ProcessState.class, objId);
	}

	public static ProcessState getInstance(Long objId)
	{
		if (objId==null) return null;

		// Looks the row up by key through a newly built dataset rather than through a session
		// supplied by the caller.
		HibernateDataSet<ProcessState> ds = getDataSetInstance();
		return (ProcessState) ds.get(objId);
	}

}
