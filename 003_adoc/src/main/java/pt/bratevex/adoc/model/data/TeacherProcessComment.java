/*
 * Holds one comment record (title, date, type, two flags and body) linked to a TeacherProcess and
 * a Teacher, and exposes its fields both through chained typed setters and through
 * case-insensitive field-name lookups used by the generic base class. Static helpers build a
 * HibernateDataSet over the "ADOC" session factory, keyed by the single "id" primary key. Rows are
 * loaded either as lazy proxies through Session.load or as full instances through that data set.
 * The Relations inner class composes property paths across the teacherProcess and teacher
 * associations, starting from FK().
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

/**
 * Bean that abstracts table TeacherProcessComment accessible through Hibernate
 */
public class TeacherProcessComment extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TeacherProcessComment> {

	/**
	 * Not final, and every session factory lookup in this class reads it, so reassigning it
	 * redirects data sets, sessions and proxies alike.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	
    public static class Fields {
      public static final String ID = "id";
      public static final String CMNTTITLE = "cmntTitle";
      public static final String CMNTDATE = "cmntDate";
      public static final String CMNTTYPE = "cmntType";
      public static final String INPROGRESS = "inProgress";
      public static final String ISPRIVATE = "isPrivate";
      public static final String CMNTBODY = "cmntBody";
      
      /**
       * Builds a new list on each call, in declaration order, holding only the seven scalar
       * columns; the teacherProcess and teacher associations are not included.
       */
      public static List<String> values() {
        ArrayList<String> values = new ArrayList<String>();
        values.add(ID);
        values.add(CMNTTITLE);
        values.add(CMNTDATE);
        values.add(CMNTTYPE);
        values.add(INPROGRESS);
        values.add(ISPRIVATE);
        values.add(CMNTBODY);
        return values;
      }
    }  /*  End of class Fields        */
    
	/**
	 * One static instance shared by every bean; getDefinitions, getDescriptionField and each new
	 * data set all use it.
	 */
	public static TeacherProcessCommentFieldAttributes FieldAttributes = new TeacherProcessCommentFieldAttributes();
	public TeacherProcessCommentFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
      
    /**
     * Each accessor extends this object's currentPath through buildPath, so chained calls such as
     * FK().teacher() yield a Teacher.Relations whose own accessors build paths beneath "teacher".
     */
    public class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
        
        public Relations(String currentPath) {
            super(TeacherProcessComment.this, currentPath);
        }
        

	    public pt.bratevex.adoc.model.data.TeacherProcess.Relations teacherProcess() {  
	    	// A throwaway bean is created only because Relations is an inner class and needs an
	    	// enclosing instance; the bean's own data is never read.
	    	TeacherProcess bean = new TeacherProcess();
	        return bean.new Relations(buildPath("teacherProcess"));
	    }

	    public pt.bratevex.adoc.model.data.Teacher.Relations teacher() {  
	    	Teacher bean = new Teacher();
	        return bean.new Relations(buildPath("teacher"));
	    }

	    public String ID() { return buildPath("id"); }

	    public String CMNTTITLE() { return buildPath("cmntTitle"); }

	    public String CMNTDATE() { return buildPath("cmntDate"); }

	    public String CMNTTYPE() { return buildPath("cmntType"); }

	    public String INPROGRESS() { return buildPath("inProgress"); }

	    public String ISPRIVATE() { return buildPath("isPrivate"); }

	    public String CMNTBODY() { return buildPath("cmntBody"); }

    }
    /**
     * Exists only to give FK() an enclosing instance; FK starts every path chain with a null
     * currentPath.
     */
    private static TeacherProcessComment dummyObj = new TeacherProcessComment();
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
    

    private Long id;
    private TeacherProcess teacherProcess;
    private Teacher teacher;
    private String cmntTitle;
    private Timestamp cmntDate;
    private String cmntType;
    private boolean inProgress;
    private boolean isPrivate;
    private String cmntBody;

    /**
     * Filled lazily by getPKFieldList and then returned directly, so callers share this one
     * mutable list.
     */
    private static List<String> pkFieldList;

	public HibernateDataSet<TeacherProcessComment> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * @return an HibernateDataSet for this bean
	 */
	public static HibernateDataSet<TeacherProcessComment> getDataSetInstance() {
		// A new data set is built on each call; the primary key is passed as the joined string
		// "id".
		HibernateDataSet<TeacherProcessComment> ds = new HibernateDataSet<TeacherProcessComment>(TeacherProcessComment.class, HibernateUtil.getSessionFactory(TeacherProcessComment.SESSION_FACTORY_NAME),
	            TeacherProcessComment.getPKFieldListAsString(), TeacherProcessComment.FieldAttributes);	
	
		return ds;
	}
	
	@Override
	protected Object getAttributeNoGraphNavigation(String fieldName){
		// Names match case-insensitively, and booleans are boxed. An unknown name returns null,
		// the same result as a known field whose value is null.
		if ("id".equalsIgnoreCase(fieldName)) return id;
		if ("teacherProcess".equalsIgnoreCase(fieldName)) return teacherProcess;
		if ("teacher".equalsIgnoreCase(fieldName)) return teacher;
		if ("cmntTitle".equalsIgnoreCase(fieldName)) return cmntTitle;
		if ("cmntDate".equalsIgnoreCase(fieldName)) return cmntDate;
		if ("cmntType".equalsIgnoreCase(fieldName)) return cmntType;
		if ("inProgress".equalsIgnoreCase(fieldName)) return Boolean.valueOf(inProgress);
		if ("isPrivate".equalsIgnoreCase(fieldName)) return Boolean.valueOf(isPrivate);
		if ("cmntBody".equalsIgnoreCase(fieldName)) return cmntBody;
		return null;
	};

	/**
	 * All nine checks run; there is no else. A value of the wrong type throws ClassCastException.
	 * A null for inProgress or isPrivate throws NullPointerException on unboxing. Unknown names
	 * are ignored.
	 */
	public void setAttribute(String field, Object value){
		if ("id".equalsIgnoreCase(field)) id = (Long) value;
		if ("teacherProcess".equalsIgnoreCase(field)) teacherProcess = (TeacherProcess) value;
		if ("teacher".equalsIgnoreCase(field)) teacher = (Teacher) value;
		if ("cmntTitle".equalsIgnoreCase(field)) cmntTitle = (String) value;
		if ("cmntDate".equalsIgnoreCase(field)) cmntDate = (Timestamp) value;
		if ("cmntType".equalsIgnoreCase(field)) cmntType = (String) value;
		if ("inProgress".equalsIgnoreCase(field)) inProgress = ((Boolean) value).booleanValue();
		if ("isPrivate".equalsIgnoreCase(field)) isPrivate = ((Boolean) value).booleanValue();
		if ("cmntBody".equalsIgnoreCase(field)) cmntBody = (String) value;
	};

	/**
	 * Synchronized so that concurrent first calls create and fill the list only once.
	 */
	public static synchronized List<String> getPKFieldList() {  
		if (pkFieldList==null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}
	
	/**
	 * Joins the key names with commas and no trailing separator, e.g. ["a","b"] gives "a,b"; this
	 * bean's single key gives "id".
	 */
	public static String getPKFieldListAsString() {  
			StringBuffer sb = new StringBuffer();
			for (int i = 0 ; i < getPKFieldList().size(); i++) {
				if (i!=0) sb.append(",");
				sb.append(getPKFieldList().get(i));
			}
			return sb.toString();
	}
	
	public String getDescriptionField() {  
		return FieldAttributes.getDescriptionField(); 
	}
	
	public List<String> getPKFields(){
		return TeacherProcessComment.getPKFieldList();
	}
	
	/**
	 * Always false for this bean, because getPKFieldList holds one entry.
	 */
	public boolean isCompositePK(){
		return TeacherProcessComment.getPKFieldList().size() > 1;
	}

	/**
	 * "TeacherProcess.id" and "Teacher.id", in any case and with or without further segments, are
	 * answered from the association's id without navigating into it, and give null when the
	 * association or its id is missing. A plain field whose value is null gives "" instead, and
	 * other plain values are trimmed.
	 */
	public String getAttributeAsString(String attribute) {
		if (attribute.equalsIgnoreCase("TeacherProcess.id") || 
				attribute.toLowerCase().startsWith("TeacherProcess.id.".toLowerCase())) {
			if (teacherProcess!=null && teacherProcess.getId()!=null)
				return teacherProcess.getId().toString();
			else 
				return null;
		}
		if (attribute.equalsIgnoreCase("Teacher.id") || 
				attribute.toLowerCase().startsWith("Teacher.id.".toLowerCase())) {
			if (teacher!=null && teacher.getId()!=null)
				return teacher.getId().toString();
			else 
				return null;
		}
		// Any other dotted path is resolved by the base class.
		if (attribute.contains(".")) return getAttributeAsStringParseBeanPath(attribute);
		Object obj = getAttribute(attribute);
			if (obj == null) return "";
			else return obj.toString().trim();	
	}

	public TeacherProcessComment() {
	}
	/**
	 * Leaves id null; only setId or setAttribute assign it.
	 */
	public TeacherProcessComment(TeacherProcess teacherProcess ,Teacher teacher ,String cmntTitle ,Timestamp cmntDate ,String cmntType, boolean inProgress, boolean isPrivate, String cmntBody) {
		super();
		this.teacherProcess = teacherProcess;
		this.teacher = teacher;
		this.cmntTitle = cmntTitle;
		this.cmntDate = cmntDate;
		this.cmntType = cmntType;
		this.inProgress = inProgress;
		this.isPrivate = isPrivate;
		this.cmntBody = cmntBody;
	}


	public Long getId() {
		return this.id;
	}
	
	public TeacherProcessComment setId(Long id) {
		this.id = id;
		return this;
	}

	public TeacherProcess getTeacherProcess() {
		return this.teacherProcess;
	}
	
	public TeacherProcessComment setTeacherProcess(TeacherProcess teacherProcess) {
		this.teacherProcess = teacherProcess;
		return this;
	}

	public Teacher getTeacher() {
		return this.teacher;
	}
	
	public TeacherProcessComment setTeacher(Teacher teacher) {
		this.teacher = teacher;
		return this;
	}

	public String getCmntTitle() {
		return this.cmntTitle;
	}
	
	public TeacherProcessComment setCmntTitle(String cmntTitle) {
		this.cmntTitle = cmntTitle;
		return this;
	}

	public Timestamp getCmntDate() {
		return this.cmntDate;
	}
	
	public TeacherProcessComment setCmntDate(Timestamp cmntDate) {
		this.cmntDate = cmntDate;
		return this;
	}

	public String getCmntType() {
		return this.cmntType;
	}
	
	public TeacherProcessComment setCmntType(String cmntType) {
		this.cmntType = cmntType;
		return this;
	}

	public boolean isInProgress() {
		return this.inProgress;
	}
	
	public TeacherProcessComment setInProgress(boolean inProgress) {
		this.inProgress = inProgress;
		return this;
	}

	public boolean isIsPrivate() {
		return this.isPrivate;
	}
	
	public TeacherProcessComment setIsPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
		return this;
	}

	public String getCmntBody() {
		return this.cmntBody;
	}
	
	public TeacherProcessComment setCmntBody(String cmntBody) {
		this.cmntBody = cmntBody;
		return this;
	}

	
	/**
	 * Gives null when no teacherProcess is set, rather than throwing.
	 */
	@JSONIgnore
	public Long getTeacherProcessId() {
		if (teacherProcess == null)
			return null;
		else
			return teacherProcess.getId();
	}

	/**
	 * A null id or -1 clears the association. Any other id is resolved through
	 * TeacherProcess.getProxy, whereas the method below uses TeacherProcess.getInstance.
	 */
	public TeacherProcessComment setTeacherProcessProxyFromId(Long id) {
		if (id == null || id.equals(-1L))
			teacherProcess = null;
		else
			teacherProcess = TeacherProcess.getProxy(id);
		return this;
	}
	public TeacherProcessComment setTeacherProcessInstanceFromId(Long id) {
		if (id == null || id.equals(-1L))
			teacherProcess = null;
		else
			teacherProcess = TeacherProcess.getInstance(id);
		return this;
	}

	@JSONIgnore
	public Long getTeacherId() {
		if (teacher == null)
			return null;
		else
			return teacher.getId();
	}

	/**
	 * Same rule as for teacherProcess: null or -1 clears the association, and any other id goes
	 * through Teacher.getProxy.
	 */
	public TeacherProcessComment setTeacherProxyFromId(Long id) {
		if (id == null || id.equals(-1L))
			teacher = null;
		else
			teacher = Teacher.getProxy(id);
		return this;
	}
	public TeacherProcessComment setTeacherInstanceFromId(Long id) {
		if (id == null || id.equals(-1L))
			teacher = null;
		else
			teacher = Teacher.getInstance(id);
		return this;
	}

	/**
	 * Prefixes the class name and identity hash code, then lists the scalar fields only; the two
	 * associations are left out.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
        ret.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		ret.append("id").append("='").append(getId()).append("' ");
		ret.append("cmntTitle").append("='").append(getCmntTitle()).append("' ");
		ret.append("cmntDate").append("='").append(getCmntDate()).append("' ");
		ret.append("cmntType").append("='").append(getCmntType()).append("' ");
		ret.append("inProgress").append("='").append(isInProgress()).append("' ");
		ret.append("isPrivate").append("='").append(isIsPrivate()).append("' ");
		ret.append("cmntBody").append("='").append(getCmntBody()).append("' ");		ret.append("]");
		return ret.toString();
	}

	/**
	 * Because the parameter type is TeacherProcessComment, this overload is chosen only when the
	 * argument's static type matches. It compares the toString renderings, and a null argument
	 * throws NullPointerException.
	 */
	public boolean equals(TeacherProcessComment obj) {
		if (this.toString().equals(obj.toString()))
           return true;
		else
           return false;
	}

	/**
	 * A null or empty value sets id and cmntDate to null and the flags to false. Long.valueOf
	 * throws NumberFormatException on non-numeric text, and Timestamp.valueOf needs "yyyy-mm-dd
	 * hh:mm:ss[.f]". Only "true", in any case, sets a flag, so "yes" gives false. The associations
	 * cannot be set from here.
	 */
	public void setAttributeFromString(String attribute, String value) {
		if ("id".equalsIgnoreCase(attribute)) id = value != null && !"".equals(value) ? Long.valueOf(value) : null;
		if ("cmntTitle".equalsIgnoreCase(attribute)) cmntTitle = value;
		if ("cmntDate".equalsIgnoreCase(attribute)) cmntDate = value != null && !"".equals(value) ? Timestamp.valueOf(value) : null;
		if ("cmntType".equalsIgnoreCase(attribute)) cmntType = value;
		if ("inProgress".equalsIgnoreCase(attribute)) inProgress = value != null && !"".equals(value) ? Boolean.valueOf(value).booleanValue() : false;
		if ("isPrivate".equalsIgnoreCase(attribute)) isPrivate = value != null && !"".equals(value) ? Boolean.valueOf(value).booleanValue() : false;
		if ("cmntBody".equalsIgnoreCase(attribute)) cmntBody = value;	}

	
    /**
     * Returns the session bound to the current context by the factory's configuration, not a new
     * one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
     }
    
    /**
     * Session.load can return an uninitialised proxy without querying; if no row exists, the
     * failure appears only when the proxy is first accessed.
     */
    public static TeacherProcessComment getProxy(Session session, Long id) {
        if (id==null) return null;
        return (TeacherProcessComment) session.load(TeacherProcessComment.class, id);
    }
    
    
    public static TeacherProcessComment getProxy(Long id) {
    	if (id == null)
    		return null;
    	SessionFactory sessionFactory =	HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME);
    	Session session = sessionFactory.getCurrentSession();
    	// A transaction is begun and committed only when none is active, so inside a caller's
    	// transaction its boundaries are left untouched.
    	boolean activeTransaction = session.getTransaction().isActive();
    	if (!activeTransaction) {
    		session.beginTransaction();
    	}
    	TeacherProcessComment bean = getProxy(session,id);
    	if (!activeTransaction) {
    		session.getTransaction().commit();
    	}
    	return bean;
    }
    
    public static TeacherProcessComment getInstanceForSession(Session session, Long id) {
    	if (id == null)
    		return null;
        // Unlike load, Session.get returns null when no row has this id.
        return (TeacherProcessComment) session.get(TeacherProcessComment.class, id);
    }
    
    public static TeacherProcessComment getInstance(Long id) {
    	if (id == null)
    		return null;
        // Loads through a fresh data set rather than through the given or current session
        // directly.
        return getDataSetInstance().get(id);
    }
    
}
