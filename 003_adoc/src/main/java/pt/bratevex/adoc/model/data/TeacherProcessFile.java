/*
 * Persistent bean that links a teacher process to an evaluation process group file and a document
 * id, served by the "ADOC" Hibernate session factory. Static helpers build datasets, lazy proxies
 * and loaded instances by id. Instance methods read and write fields by name for the generic code
 * in the base class, including string conversion of related ids. FK() and the inner Relations
 * class build property paths that start at this entity and continue into the related types' own
 * Relations. The primary key is the single field "id", and its list is cached in pkFieldList on
 * first use.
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

public class TeacherProcessFile extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TeacherProcessFile> {

	/**
	 * values() holds only the two scalar properties; the relation names are not listed.
	 */
	public static class Fields {
		public final static String ID = "id";
		public final static String DOCUMENTID = "documentId";

		public static List<String> values() {
			ArrayList<String> list = new ArrayList<String>();
			list.add(ID);
			list.add(DOCUMENTID);
			return list;
		}
	}
	/**
	 * HibernateUtil uses this name to pick the session factory, so every session and dataset in
	 * this class depends on it.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * One shared static object: getDefinitions returns it for every instance, and each new dataset
	 * receives it too.
	 */
	public static TeacherProcessFileFieldAttributes FieldAttributes = new TeacherProcessFileFieldAttributes();	

	public TeacherProcessFileFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Declared as an inner class so it can hand the enclosing bean to AbstractRelations. Each
	 * navigation method creates a throwaway related bean only to reach that bean's Relations, and
	 * passes on the path extended by the property name.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String currentPath) {
			super(TeacherProcessFile.this, currentPath);
		}

		public EvaluationProcessGroupFile.Relations evaluationProcessGroupFile() {
			EvaluationProcessGroupFile c = new EvaluationProcessGroupFile();
			return c.new Relations(buildPath("evaluationProcessGroupFile"));
		}

		public TeacherProcess.Relations teacherProcess() {
			TeacherProcess c = new TeacherProcess();
			return c.new Relations(buildPath("teacherProcess"));
		}

		public String ID() {
			return buildPath("id");
		}

		public String DOCUMENTID() {
			return buildPath("documentId");
		}
	}

	/**
	 * Relations needs an enclosing object, so this shared dummy serves FK(), which starts every
	 * path with a null current path.
	 */
	private static TeacherProcessFile dummyObj = new TeacherProcessFile();
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public HibernateDataSet<TeacherProcessFile> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Each call builds a new dataset keyed by the comma-joined PK list, which is "id" here.
	 */
	public static HibernateDataSet<TeacherProcessFile> getDataSetInstance() {
		return new HibernateDataSet(TeacherProcessFile.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), TeacherProcessFile.FieldAttributes);	
	}

	
	private static List<String> pkFieldList;
	
	/**
	 * The three-argument constructor does not set id, so it stays null until setId or setAttribute
	 * assigns it.
	 */
	private Long id;
	private EvaluationProcessGroupFile evaluationProcessGroupFile;
	private TeacherProcess teacherProcess;
	private Long documentId;
	
	

	public TeacherProcessFile() {
	}

	public TeacherProcessFile(EvaluationProcessGroupFile evaluationProcessGroupFile, TeacherProcess teacherProcess, Long documentId) {
		this.evaluationProcessGroupFile = evaluationProcessGroupFile;
		this.teacherProcess = teacherProcess;
		this.documentId = documentId;
	}

	
	public Long getId() {
		return this.id;
	}
	
	public TeacherProcessFile setId(Long id) {
		this.id = id;
		return this;
	}
	

	public EvaluationProcessGroupFile getEvaluationProcessGroupFile() {
		return this.evaluationProcessGroupFile;
	}
	
	public TeacherProcessFile setEvaluationProcessGroupFile(EvaluationProcessGroupFile evaluationProcessGroupFile) {
		this.evaluationProcessGroupFile = evaluationProcessGroupFile;
		return this;
	}
	

	public TeacherProcess getTeacherProcess() {
		return this.teacherProcess;
	}
	
	public TeacherProcessFile setTeacherProcess(TeacherProcess teacherProcess) {
		this.teacherProcess = teacherProcess;
		return this;
	}
	

	public Long getDocumentId() {
		return this.documentId;
	}
	
	public TeacherProcessFile setDocumentId(Long documentId) {
		this.documentId = documentId;
		return this;
	}
	


	

	/**
	 * Derived value kept out of JSON output; it is null when no group file is attached.
	 */
	@JSONIgnore
	public Long getEvaluationProcessGroupFileId() {
		if (evaluationProcessGroupFile == null) return null;
		else return evaluationProcessGroupFile.getId();
	}

	/**
	 * Both null and -1 clear the relation. Any other id is resolved through the related class's
	 * getProxy, whereas the Instance variant below uses getInstance.
	 */
	public TeacherProcessFile setEvaluationProcessGroupFileProxyFromId(Long id) {
		if (id != null && !id.equals(-1L))
			evaluationProcessGroupFile = EvaluationProcessGroupFile.getProxy(id);
		else
			evaluationProcessGroupFile = null;
		
		return this;
	}

	public TeacherProcessFile setEvaluationProcessGroupFileInstanceFromId(Long id) {
		if (id != null && !id.equals(-1L))
			evaluationProcessGroupFile = EvaluationProcessGroupFile.getInstance(id);
		else
			evaluationProcessGroupFile = null;
		
		return this;
	}
	/**
	 * Follows the same null rule as getEvaluationProcessGroupFileId.
	 */
	@JSONIgnore
	public Long getTeacherProcessId() {
		if (teacherProcess == null) return null;
		else return teacherProcess.getId();
	}

	/**
	 * Treats null and -1 as no process, like the group-file setters.
	 */
	public TeacherProcessFile setTeacherProcessProxyFromId(Long id) {
		if (id != null && !id.equals(-1L))
			teacherProcess = TeacherProcess.getProxy(id);
		else
			teacherProcess = null;
		
		return this;
	}

	public TeacherProcessFile setTeacherProcessInstanceFromId(Long id) {
		if (id != null && !id.equals(-1L))
			teacherProcess = TeacherProcess.getInstance(id);
		else
			teacherProcess = null;
		
		return this;
	}

	@Override
	public String toString() {
		// The string holds the class name, the hash code in hex, id and documentId; both relations
		// are left out.
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName())
		.append("@")
		.append(Integer.toHexString(hashCode()))
		.append(" [");
		buffer.append("id").append("='").append(getId()).append("' ");			
		buffer.append("documentId").append("='").append(getDocumentId()).append("' ");			
		buffer.append("]");
		
		return buffer.toString();
	}

	/**
	 * Takes a TeacherProcessFile parameter, so it overloads Object.equals instead of overriding
	 * it. It compares the two toString results, and a null argument throws NullPointerException.
	 */
	public boolean equals(TeacherProcessFile other) {
		return ( toString().equals(other.toString()) );
	}
	

	/**
	 * Names match case-insensitively, so "ID" and "id" give the same value. Relations come back as
	 * objects, and an unknown name returns null instead of failing.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName)) {
			return this.id;
		}
		if ("evaluationProcessGroupFile".equalsIgnoreCase(attributeName)) {
			return this.evaluationProcessGroupFile;
		}
		if ("teacherProcess".equalsIgnoreCase(attributeName)) {
			return this.teacherProcess;
		}
		if ("documentId".equalsIgnoreCase(attributeName)) {
			return this.documentId;
		}
		return null;
	}
	

	/**
	 * Each cast is unchecked, so a value of the wrong type throws ClassCastException. Unknown
	 * names are ignored without any error.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {
			this.id = (Long) attributeValue;
		}
		if ("evaluationProcessGroupFile".equalsIgnoreCase(attributeName)) {
			this.evaluationProcessGroupFile = (EvaluationProcessGroupFile) attributeValue;
		}
		if ("teacherProcess".equalsIgnoreCase(attributeName)) {
			this.teacherProcess = (TeacherProcess) attributeValue;
		}
		if ("documentId".equalsIgnoreCase(attributeName)) {
			this.documentId = (Long) attributeValue;
		}
	}
	
	/**
	 * Only the two Long fields can be set from text; relation names are ignored. Null or "" clears
	 * the field, while text such as "12a" makes Long.valueOf throw NumberFormatException.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {
			this.id = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("documentId".equalsIgnoreCase(attributeName)) {
			this.documentId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
	}
	
	/**
	 * Synchronized so that concurrent first calls build the list only once. Every caller then gets
	 * the same mutable list.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList==null) {
			pkFieldList = new ArrayList<String>();
				
			pkFieldList.add("id");

		}
		
		return pkFieldList;
	}
	
	/**
	 * Joins the fields with commas: the list ["id"] gives "id".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer buffer = new StringBuffer();
	
		for (int i=0; i<getPKFieldList().size(); i++) {
			if (i!=0) buffer.append(",");
			buffer.append(getPKFieldList().get(i));
		}
		
		return buffer.toString();
	}
	
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}
	
	/**
	 * Hibernate's load returns a reference without checking that the row exists. A missing row
	 * only shows up as an ObjectNotFoundException when the proxy is first used.
	 */
	public static TeacherProcessFile getProxy(Session session, Long id) {
		if (id == null) return null;
		
		return (TeacherProcessFile) session.load(TeacherProcessFile.class, id);
	}
	
	public static TeacherProcessFile getProxy(Long id) {
		if (id == null) return null;
		
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();				
		// If no transaction is open, one is started for the load and committed at once. An
		// existing transaction is left open for its owner.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) session.beginTransaction();
		
		TeacherProcessFile result = (TeacherProcessFile) session.load(TeacherProcessFile.class, id);
		
		if (!wasActive) session.getTransaction().commit();
		
		return result;
	}

	/**
	 * Unlike load, get reads through the session and returns null when no row has this id.
	 */
	public static TeacherProcessFile getInstanceForSession(Session session, Long id) {
		if (id == null) return null;
		
		return (TeacherProcessFile) session.get(TeacherProcessFile.class, id);
	}
	
	public static TeacherProcessFile getInstance(Long id) {
		if (id == null) return null;
		
		// Goes through a new dataset instead of a caller's session.
		return getDataSetInstance().get(id);
	}
	
	public String getDescriptionField() {
		return TeacherProcessFile.FieldAttributes.getDescriptionField();
	}
	
	public List<String> getPKFields() {
		return getPKFieldList();
	}
	
	/**
	 * Returns false for this class, since the list holds only "id".
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}
	
	/**
	 * Related ids are checked first. "TeacherProcess.id", or any name starting with
	 * "teacherprocess.id." in any case, returns the process id as text. It returns null when the
	 * relation or its id is missing.
	 */
	public String getAttributeAsString(String attributeName) {
		String result = null;
		
		if (attributeName.equalsIgnoreCase("EvaluationProcessGroupFile.id") ||
			attributeName.toLowerCase().startsWith("EvaluationProcessGroupFile.id.".toLowerCase())) {
					if (this.evaluationProcessGroupFile != null && this.evaluationProcessGroupFile.getId() != null) 
						result = this.evaluationProcessGroupFile.getId().toString(); 
						
					return result;
		}

		if (attributeName.equalsIgnoreCase("TeacherProcess.id") ||
			attributeName.toLowerCase().startsWith("TeacherProcess.id.".toLowerCase())) {
					if (this.teacherProcess != null && this.teacherProcess.getId() != null) 
						result = this.teacherProcess.getId().toString(); 
						
					return result;
		}


		// Other dotted names are resolved by the base class. A plain name returns its trimmed
		// text, or "" when the value is null, unlike the null returned for a missing related id
		// above.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		} else {
			Object value = getAttribute(attributeName);
		
			if (value == null) 
            	return "";
            else  
                return value.toString().trim();
         }
	}	
}
