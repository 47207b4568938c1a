/*
 * Maps one table row, through the Hibernate session factory named by SESSION_FACTORY_NAME, to a
 * bean with scalar columns, one EvaluationProcess link and five sets of child rows. Callers read
 * and write it through fluent setters that return this, through name-keyed access
 * (getAttributeNoGraphNavigation, setAttribute, setAttributeFromString, getAttributeAsString) and
 * through Relations path builders rooted at FK(). Loading goes either through the HibernateDataSet
 * built by getDataSetInstance or straight through a Session in getProxy and getInstanceForSession.
 * Static state shared by all instances is the FieldAttributes object, the lazily built primary key
 * list and the dummy instance behind FK().
 */
package pt.bratevex.adoc.model.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class EvaluationProcessGroup extends AbstractBeanRelationsAttributes implements java.io.Serializable, IBeanAttributesDataSet<EvaluationProcessGroup>
{
	/**
	 * Not final, so reassigning it changes which factory getDataSetInstance, getSession and both
	 * getProxy overloads use for every later call.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	
	/**
	 * Constant property names as the mapping spells them, for code that names columns by string
	 * instead of by getter.
	 */
	public static class Fields {
		public static final String ID = "id";
		public static final String DESCRIPTION = "description";
		public static final String TARGETID = "targetId";
		public static final String CANTEACHERSEEGRADES = "canTeacherSeeGrades";
		public static final String SYNCPROCESSATIVE = "syncProcessAtive";
		public static final String JSCODETOADDTOPAGE = "jscodeToAddToPage";
		
		/**
		 * Builds a new list on each call with the six scalar names in declaration order.
		 * reportTemplateId, the evaluationProcess link and the collections are not included, even
		 * though the name-keyed accessors accept them.
		 */
		public static List<String> values() {
			ArrayList<String> list = new ArrayList<String>();
			list.add(ID);
			list.add(DESCRIPTION);
			list.add(TARGETID);
			list.add(CANTEACHERSEEGRADES);
			list.add(SYNCPROCESSATIVE);
			list.add(JSCODETOADDTOPAGE);
			return list;
		}
	} 

	/**
	 * One shared instance for the whole class; getDefinitions, getDescriptionField and
	 * getDataSetInstance all hand out this same object.
	 */
	public static EvaluationProcessGroupFieldAttributes FieldAttributes = new EvaluationProcessGroupFieldAttributes();
	
	public EvaluationProcessGroupFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
	
	/**
	 * Inner class, so each Relations holds the outer instance it was created from and passes it to
	 * AbstractRelations together with the parent path.
	 */
	public class Relations extends AbstractRelations
	{
		
		public Relations(String parent) {									
			super(EvaluationProcessGroup.this, parent);
		}
				
		/**
		 * Each navigation method creates a throwaway instance of the target entity only to reach
		 * its inner Relations class, seeding it with buildPath of this step. That lets calls chain
		 * from FK() across entities, for example FK().evaluationProcess().ID().
		 */
		public EvaluationProcess.Relations evaluationProcess(){
			EvaluationProcess evaluationProcess = new EvaluationProcess();
			return evaluationProcess.new Relations(buildPath("evaluationProcess"));			
		}
		public EvaluationProcessGroupFile.Relations evaluationProcessGroupFiles(){
			EvaluationProcessGroupFile evaluationProcessGroupFile = new EvaluationProcessGroupFile();
			return evaluationProcessGroupFile.new Relations(buildPath("evaluationProcessGroupFiles"));			
		}
		public EvaluationProcessGroupFgf.Relations evaluationProcessGroupFgfs(){
			EvaluationProcessGroupFgf evaluationProcessGroupFgf = new EvaluationProcessGroupFgf();
			return evaluationProcessGroupFgf.new Relations(buildPath("evaluationProcessGroupFgfs"));			
		}
		public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrits(){
			EvaluationProcessGroupCrit evaluationProcessGroupCrit = new EvaluationProcessGroupCrit();
			return evaluationProcessGroupCrit.new Relations(buildPath("evaluationProcessGroupCrits"));			
		}
		public EvaluationProcessGroupProf.Relations evaluationProcessGroupProfs(){
			EvaluationProcessGroupProf evaluationProcessGroupProf = new EvaluationProcessGroupProf();
			return evaluationProcessGroupProf.new Relations(buildPath("evaluationProcessGroupProfs"));			
		}
		public TeacherProcess.Relations teacherProcesses(){
			TeacherProcess teacherProcess = new TeacherProcess();
			return teacherProcess.new Relations(buildPath("teacherProcesses"));			
		}
		/**
		 * These return buildPath applied to the property name, so the result depends on the parent
		 * path this Relations was built with.
		 */
		public String ID() {
		   return buildPath("id");
		}		
		public String DESCRIPTION() {
		   return buildPath("description");
		}		
		public String TARGETID() {
		   return buildPath("targetId");
		}		
		public String CANTEACHERSEEGRADES() {
		   return buildPath("canTeacherSeeGrades");
		}		
		public String SYNCPROCESSATIVE() {
		   return buildPath("syncProcessAtive");
		}		
		public String JSCODETOADDTOPAGE() {
		   return buildPath("jscodeToAddToPage");
		}		
				
	}
	/**
	 * Exists only so the static FK() has an outer instance for the inner Relations class; it
	 * carries no data.
	 */
	private static EvaluationProcessGroup dummyObj = new EvaluationProcessGroup();
	/**
	 * A null parent starts a path at this entity, with no earlier navigation step.
	 */
	public static Relations FK(){
	   return dummyObj.new Relations(null);
	}
	public HibernateDataSet<EvaluationProcessGroup> getDataSet() {
		return getDataSetInstance();
	}
	/**
	 * A new data set on each call, built with the ADOC factory, the primary key names joined by
	 * commas ("id" here) and the shared FieldAttributes.
	 */
	public static HibernateDataSet<EvaluationProcessGroup> getDataSetInstance() {
		return new HibernateDataSet<EvaluationProcessGroup>(EvaluationProcessGroup.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),getPKFieldListAsString(),FieldAttributes);
	}

	/**
	 * Compares the name against each property without regard to case and returns the first match,
	 * so "ID" and "id" give the same value. The two boolean flags come back autoboxed. An unknown
	 * name returns null, which callers cannot tell apart from a property whose value is null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName){
		if ("id".equalsIgnoreCase(attributeName)) { 
			return id;
		}
		if ("evaluationProcess".equalsIgnoreCase(attributeName)) { 
			return evaluationProcess;
		}
		if ("description".equalsIgnoreCase(attributeName)) { 
			return description;
		}
		if ("targetId".equalsIgnoreCase(attributeName)) { 
			return targetId;
		}
		if ("reportTemplateId".equalsIgnoreCase(attributeName)) { 
			return reportTemplateId;
		}
		if ("canTeacherSeeGrades".equalsIgnoreCase(attributeName)) { 
			return canTeacherSeeGrades;
		}
		if ("syncProcessAtive".equalsIgnoreCase(attributeName)) { 
			return syncProcessAtive;
		}
		if ("jscodeToAddToPage".equalsIgnoreCase(attributeName)) { 
			return jscodeToAddToPage;
		}
		if ("evaluationProcessGroupFiles".equalsIgnoreCase(attributeName)) { 
			return evaluationProcessGroupFiles;
		}
		if ("evaluationProcessGroupFgfs".equalsIgnoreCase(attributeName)) { 
			return evaluationProcessGroupFgfs;
		}
		if ("evaluationProcessGroupCrits".equalsIgnoreCase(attributeName)) { 
			return evaluationProcessGroupCrits;
		}
		if ("evaluationProcessGroupProfs".equalsIgnoreCase(attributeName)) { 
			return evaluationProcessGroupProfs;
		}
		if ("teacherProcesses".equalsIgnoreCase(attributeName)) { 
			return teacherProcesses;
		}
		return null;	
	}
	
	/**
	 * The names are distinct, so at most one branch assigns, and an unknown name changes nothing
	 * without any error. Each value is cast to the field's type, so a value of the wrong type
	 * raises ClassCastException. The two boolean flags are primitives, so their value must be a
	 * non-null Boolean. The set casts are unchecked, and their element types are not verified
	 * here.
	 */
	public void setAttribute(String attributeName, Object attributeValue){
		if ("id".equalsIgnoreCase(attributeName)) { 
			 this.id = (java.lang.Long)attributeValue ;
		}
		if ("evaluationProcess".equalsIgnoreCase(attributeName)) { 
			 this.evaluationProcess = (pt.bratevex.adoc.model.data.EvaluationProcess)attributeValue ;
		}
		if ("description".equalsIgnoreCase(attributeName)) { 
			 this.description = (java.lang.String)attributeValue ;
		}
		if ("targetId".equalsIgnoreCase(attributeName)) { 
			 this.targetId = (java.lang.Long)attributeValue ;
		}
		if ("reportTemplateId".equalsIgnoreCase(attributeName)) { 
			 this.reportTemplateId = (java.lang.Long)attributeValue ;
		}
		if ("canTeacherSeeGrades".equalsIgnoreCase(attributeName)) { 
			 this.canTeacherSeeGrades = (java.lang.Boolean)attributeValue ;
		}
		if ("syncProcessAtive".equalsIgnoreCase(attributeName)) { 
			 this.syncProcessAtive = (java.lang.Boolean)attributeValue ;
		}
		if ("jscodeToAddToPage".equalsIgnoreCase(attributeName)) { 
			 this.jscodeToAddToPage = (java.lang.String)attributeValue ;
		}
		if ("evaluationProcessGroupFiles".equalsIgnoreCase(attributeName)) { 
			 this.evaluationProcessGroupFiles = (java.util.Set<EvaluationProcessGroupFile>)attributeValue ;
		}
		if ("evaluationProcessGroupFgfs".equalsIgnoreCase(attributeName)) { 
			 this.evaluationProcessGroupFgfs = (java.util.Set<EvaluationProcessGroupFgf>)attributeValue ;
		}
		if ("evaluationProcessGroupCrits".equalsIgnoreCase(attributeName)) { 
			 this.evaluationProcessGroupCrits = (java.util.Set<EvaluationProcessGroupCrit>)attributeValue ;
		}
		if ("evaluationProcessGroupProfs".equalsIgnoreCase(attributeName)) { 
			 this.evaluationProcessGroupProfs = (java.util.Set<EvaluationProcessGroupProf>)attributeValue ;
		}
		if ("teacherProcesses".equalsIgnoreCase(attributeName)) { 
			 this.teacherProcesses = (java.util.Set<TeacherProcess>)attributeValue ;
		}
	}
	private java.lang.Long id;
	private pt.bratevex.adoc.model.data.EvaluationProcess evaluationProcess;
	private java.lang.String description;
	private java.lang.Long targetId;
	private java.lang.Long reportTemplateId;
	private boolean canTeacherSeeGrades;
	private boolean syncProcessAtive;
	private java.lang.String jscodeToAddToPage;
	
	/**
	 * Starting every collection as an empty set means a bean built with the no-argument
	 * constructor never returns null from these getters until a setter or the full constructor
	 * replaces the set.
	 */
	private java.util.Set<EvaluationProcessGroupFile> evaluationProcessGroupFiles = new HashSet<EvaluationProcessGroupFile>(0);
	private java.util.Set<EvaluationProcessGroupFgf> evaluationProcessGroupFgfs = new HashSet<EvaluationProcessGroupFgf>(0);
	private java.util.Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits = new HashSet<EvaluationProcessGroupCrit>(0);
	private java.util.Set<EvaluationProcessGroupProf> evaluationProcessGroupProfs = new HashSet<EvaluationProcessGroupProf>(0);
	private java.util.Set<TeacherProcess> teacherProcesses = new HashSet<TeacherProcess>(0);
	/**
	 * Built lazily by getPKFieldList and then shared; the same mutable list object is returned to
	 * every caller.
	 */
	private static List<String> pkFieldList;

	/**
	 * Synchronized so two threads reaching the null check together cannot both build the list.
	 * After the first call it always holds the single entry "id".
	 */
	public static synchronized List<String> getPKFieldList(){
		if (pkFieldList == null){
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}

	/**
	 * Joins the key names with commas and no separator before the first one. A list of "id" gives
	 * "id"; a list of "a" and "b" would give "a,b".
	 */
	public static String getPKFieldListAsString(){
		StringBuffer str = new StringBuffer();
		for (int i=0; i<getPKFieldList().size(); i++){
			if (i!=0)
				str.append(",");
			str.append(getPKFieldList().get(i));
		}
		return str.toString();
	}

	public String getDescriptionField(){
		return FieldAttributes.getDescriptionField();
	}
	
	public List<String> getPKFields(){
		return getPKFieldList();			
	}
	
	/**
	 * Always false while the key list holds only "id".
	 */
	public boolean isCompositePK(){
		return getPKFieldList().size()>1;
	}
	
	
	/**
	 * The EvaluationProcess id case is matched without regard to case, both as the exact path and
	 * as a prefix followed by a dot. It reads the id straight from the linked object and returns
	 * null when there is no link or no id. Other dotted paths go to the inherited bean-path
	 * parser. A plain name returns "" for null, or else the trimmed toString, so a description of
	 * "  Group A " gives "Group A".
	 */
	public String getAttributeAsString(String attributeName) {
		if(attributeName.equalsIgnoreCase("EvaluationProcess.id") ||
		  (attributeName.toLowerCase().startsWith("EvaluationProcess.id.".toLowerCase()))){
			return (evaluationProcess!=null && evaluationProcess.getId()!=null ? evaluationProcess.getId().toString() : null);
		}
		if(attributeName.contains("."))
			return getAttributeAsStringParseBeanPath(attributeName);
		else{
			Object attribute = getAttribute(attributeName);
			return attribute == null ? "" : attribute.toString().trim();
		}
	}
	public EvaluationProcessGroup() {
	}
	
	/**
	 * Neither id nor reportTemplateId is set here. The given sets are stored as passed, replacing
	 * the empty defaults, so a null argument leaves that collection null.
	 */
	public EvaluationProcessGroup(
		pt.bratevex.adoc.model.data.EvaluationProcess evaluationProcess
		,java.lang.String description
		,java.lang.Long targetId
		,boolean canTeacherSeeGrades
		,boolean syncProcessAtive
		,java.lang.String jscodeToAddToPage
		,java.util.Set<EvaluationProcessGroupFile> evaluationProcessGroupFiles
		,java.util.Set<EvaluationProcessGroupFgf> evaluationProcessGroupFgfs
		,java.util.Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits
		,java.util.Set<EvaluationProcessGroupProf> evaluationProcessGroupProfs
		,java.util.Set<TeacherProcess> teacherProcesses
	) {
		this.evaluationProcess = evaluationProcess;
		this.description = description;
		this.targetId = targetId;
		this.canTeacherSeeGrades = canTeacherSeeGrades;
		this.syncProcessAtive = syncProcessAtive;
		this.jscodeToAddToPage = jscodeToAddToPage;
		this.evaluationProcessGroupFiles = evaluationProcessGroupFiles;
		this.evaluationProcessGroupFgfs = evaluationProcessGroupFgfs;
		this.evaluationProcessGroupCrits = evaluationProcessGroupCrits;
		this.evaluationProcessGroupProfs = evaluationProcessGroupProfs;
		this.teacherProcesses = teacherProcesses;
	}
	public java.lang.Long getId() {
		return this.id;
	}
	
	public EvaluationProcessGroup setId(java.lang.Long id) {
		this.id = id;
		return this;
	}
	public pt.bratevex.adoc.model.data.EvaluationProcess getEvaluationProcess() {
		return this.evaluationProcess;
	}
	
	public EvaluationProcessGroup setEvaluationProcess(pt.bratevex.adoc.model.data.EvaluationProcess evaluationProcess) {
		this.evaluationProcess = evaluationProcess;
		return this;
	}
	public java.lang.String getDescription() {
		return this.description;
	}
	
	public EvaluationProcessGroup setDescription(java.lang.String description) {
		this.description = description;
		return this;
	}
	public java.lang.Long getTargetId() {
		return this.targetId;
	}
	
	public EvaluationProcessGroup setTargetId(java.lang.Long targetId) {
		this.targetId = targetId;
		return this;
	}
	public java.lang.Long getReportTemplateId() {
		return this.reportTemplateId;
	}
	
	public EvaluationProcessGroup setReportTemplateId(java.lang.Long reportTemplateId) {
		this.reportTemplateId = reportTemplateId;
		return this;
	}
	public boolean isCanTeacherSeeGrades() {
		return this.canTeacherSeeGrades;
	}
	
	public EvaluationProcessGroup setCanTeacherSeeGrades(boolean canTeacherSeeGrades) {
		this.canTeacherSeeGrades = canTeacherSeeGrades;
		return this;
	}
	public boolean isSyncProcessAtive() {
		return this.syncProcessAtive;
	}
	
	public EvaluationProcessGroup setSyncProcessAtive(boolean syncProcessAtive) {
		this.syncProcessAtive = syncProcessAtive;
		return this;
	}
	public java.lang.String getJscodeToAddToPage() {
		return this.jscodeToAddToPage;
	}
	
	public EvaluationProcessGroup setJscodeToAddToPage(java.lang.String jscodeToAddToPage) {
		this.jscodeToAddToPage = jscodeToAddToPage;
		return this;
	}
	public java.util.Set<EvaluationProcessGroupFile> getEvaluationProcessGroupFiles() {
		return this.evaluationProcessGroupFiles;
	}
	
	public EvaluationProcessGroup setEvaluationProcessGroupFiles(java.util.Set<EvaluationProcessGroupFile> evaluationProcessGroupFiles) {
		this.evaluationProcessGroupFiles = evaluationProcessGroupFiles;
		return this;
	}
	public java.util.Set<EvaluationProcessGroupFgf> getEvaluationProcessGroupFgfs() {
		return this.evaluationProcessGroupFgfs;
	}
	
	public EvaluationProcessGroup setEvaluationProcessGroupFgfs(java.util.Set<EvaluationProcessGroupFgf> evaluationProcessGroupFgfs) {
		this.evaluationProcessGroupFgfs = evaluationProcessGroupFgfs;
		return this;
	}
	public java.util.Set<EvaluationProcessGroupCrit> getEvaluationProcessGroupCrits() {
		return this.evaluationProcessGroupCrits;
	}
	
	public EvaluationProcessGroup setEvaluationProcessGroupCrits(java.util.Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits) {
		this.evaluationProcessGroupCrits = evaluationProcessGroupCrits;
		return this;
	}
	public java.util.Set<EvaluationProcessGroupProf> getEvaluationProcessGroupProfs() {
		return this.evaluationProcessGroupProfs;
	}
	
	public EvaluationProcessGroup setEvaluationProcessGroupProfs(java.util.Set<EvaluationProcessGroupProf> evaluationProcessGroupProfs) {
		this.evaluationProcessGroupProfs = evaluationProcessGroupProfs;
		return this;
	}
	public java.util.Set<TeacherProcess> getTeacherProcesses() {
		return this.teacherProcesses;
	}
	
	public EvaluationProcessGroup setTeacherProcesses(java.util.Set<TeacherProcess> teacherProcesses) {
		this.teacherProcesses = teacherProcesses;
		return this;
	}

	/**
	 * The id of the linked EvaluationProcess, or null when no process is linked.
	 */
	@JSONIgnore
	public Long getEvaluationProcessId() {
		if(evaluationProcess == null)
			return null;
		return evaluationProcess.getId();
	}
	
	/**
	 * Both null and -1 clear the link; any other id is resolved through
	 * EvaluationProcess.getProxy. The sibling method below follows the same rule but uses
	 * EvaluationProcess.getInstance.
	 */
	public EvaluationProcessGroup setEvaluationProcessProxyFromId(Long evaluationProcessId) {
		if(evaluationProcessId != null && !evaluationProcessId.equals(-1L))
			this.evaluationProcess = EvaluationProcess.getProxy(evaluationProcessId);
		else
			this.evaluationProcess = null;
		return this;
	}
	
	public EvaluationProcessGroup setEvaluationProcessInstanceFromId(Long evaluationProcessId) {
		if(evaluationProcessId != null && !evaluationProcessId.equals(-1L))
			this.evaluationProcess = EvaluationProcess.getInstance(evaluationProcessId);
		else
			this.evaluationProcess = null;
		return this;
	}

	/**
	 * Includes the class name, the hex of hashCode() and the six scalar fields. reportTemplateId,
	 * the EvaluationProcess link and the collections are left out.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		ret.append("id").append("='").append(getId()).append("' ");
		ret.append("description").append("='").append(getDescription()).append("' ");
		ret.append("targetId").append("='").append(getTargetId()).append("' ");
		ret.append("canTeacherSeeGrades").append("='").append(isCanTeacherSeeGrades()).append("' ");
		ret.append("syncProcessAtive").append("='").append(isSyncProcessAtive()).append("' ");
		ret.append("jscodeToAddToPage").append("='").append(getJscodeToAddToPage()).append("' ");
		ret.append("]");
		return ret.toString();
	}

	/**
	 * Takes an EvaluationProcessGroup parameter, so it overloads equals(Object) and does not
	 * override it; code that calls equals(Object) does not reach this method. It compares the full
	 * toString text, so the result depends on hashCode() as well as on the six printed fields. A
	 * null argument raises NullPointerException.
	 */
	public boolean equals(EvaluationProcessGroup castOther) {
		return (this.toString()).equals(castOther.toString());
	}
	
	/**
	 * Only scalar properties are handled, and names are matched without regard to case. Unknown
	 * names, the EvaluationProcess link and the collections are ignored. For the Long fields, null
	 * or "" stores null, and text that is not a number throws NumberFormatException from the Long
	 * constructor.
	 */
	public void setAttributeFromString(String attributeName, String value) {
		if ("id".equalsIgnoreCase(attributeName)) { 
			this.id = (value != null && !"".equals(value) ? new Long(value) : null);
		}
		if ("description".equalsIgnoreCase(attributeName)) { 
			this.description = value;
		}
		if ("targetId".equalsIgnoreCase(attributeName)) { 
			this.targetId = (value != null && !"".equals(value) ? new Long(value) : null);
		}
		if ("reportTemplateId".equalsIgnoreCase(attributeName)) { 
			this.reportTemplateId = (value != null && !"".equals(value) ? new Long(value) : null);
		}
		if ("canTeacherSeeGrades".equalsIgnoreCase(attributeName)) { 
			// A null or empty value clears the flag to false; any other non-"true" text
			// (ignoring case) also gives false.
			this.canTeacherSeeGrades = (value != null && !"".equals(value) ? new Boolean(value) : false);
		}
		if ("syncProcessAtive".equalsIgnoreCase(attributeName)) { 
			// Same rule as above: null or empty input clears the flag to false, and any text
			// other than "true" (ignoring case) stores false.
			this.syncProcessAtive = (value != null && !"".equals(value) ? new Boolean(value) : false);
		}
		if ("jscodeToAddToPage".equalsIgnoreCase(attributeName)) { 
			this.jscodeToAddToPage = value;
		}
	}
	
	/**
	 * Returns the current session of the ADOC factory; which session that is depends on how that
	 * factory binds its current session.
	 */
	public org.hibernate.Session getSession()
	{
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Session.load may return an uninitialised proxy without querying the database. A missing row
	 * then shows up only when the proxy is first used, not here.
	 */
	public static EvaluationProcessGroup getProxy(org.hibernate.Session session, java.lang.Long id)
	{
		if (id == null)
			return null;

		return (EvaluationProcessGroup) session.load(EvaluationProcessGroup.class, id);
	}
	
	/**
	 * Opens a transaction only when none is active and commits only the one it opened, so a
	 * caller's own transaction is left running. The proxy is taken from the current session, as in
	 * the overload above.
	 */
	public static EvaluationProcessGroup getProxy(java.lang.Long id)
	{
		if (id == null)
			return null;

		org.hibernate.Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTransaction = session.getTransaction().isActive();
		if(!activeTransaction)
			session.beginTransaction();
		EvaluationProcessGroup toReturn = (EvaluationProcessGroup) session.load(EvaluationProcessGroup.class, id);
		if(!activeTransaction)
			session.getTransaction().commit();
		
		return toReturn;
	}
	
	
	/**
	 * Session.get queries the database or the session cache and returns null when no row has this
	 * id, unlike load.
	 */
	public static EvaluationProcessGroup getInstanceForSession( org.hibernate.Session session, java.lang.Long id)
	{
		if (id == null)
		return null;
		
		return (EvaluationProcessGroup) session.get(EvaluationProcessGroup.class, id);
	}
	
	/**
	 * Goes through a new HibernateDataSet rather than a session passed in by the caller; a null id
	 * returns null before any data set is built.
	 */
	public static EvaluationProcessGroup getInstance(java.lang.Long id)
	{
		if (id == null)
		return null;
		
		 return (EvaluationProcessGroup)getDataSetInstance().get(id); 
	}
	
}
