/*
 * Holds one ADOC profile row: an id, a description, an active flag and three sets of linked
 * process beans. Its fields can be read and written through typed chained setters or through
 * name-keyed accessors that match attribute names case-insensitively. Static helpers tie the class
 * to the session factory named by SESSION_FACTORY_NAME. getDataSetInstance builds a data set from
 * the class, that factory, the comma-joined key names and the shared FieldAttributes, and the
 * getProxy and getInstance helpers fetch rows by id. Relations, reached through FK(), builds
 * dotted attribute paths into linked beans. The key list is built lazily once and then shared by
 * every caller.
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

public class Profile
    extends AbstractBeanRelationsAttributes
    implements Serializable, IBeanAttributesDataSet<Profile> {

	/**
	 * Public, static and not final, and every helper reads it at call time, so changing it
	 * redirects getDataSetInstance, getSession and the proxy helpers to another factory.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	
	public static class Fields {

		public final static String ID = "id";
		public final static String DESCRIPTION = "description";
		public final static String ACTIVE = "active";

        /**
         * Builds a fresh list on each call, in declaration order: id, description, active. The
         * three collection names are not included.
         */
        public static List<String> values() {
            ArrayList<String> list = new ArrayList<String>();
            list.add(ID);
            list.add(DESCRIPTION);
            list.add(ACTIVE);
            return list;
        }

	}

	public static ProfileFieldAttributes FieldAttributes = new ProfileFieldAttributes();

	@Override
	public ProfileFieldAttributes getDefinitions() {
		return Profile.FieldAttributes;
	}


    /**
     * This is an inner class, so each instance is bound to a Profile, and every method extends the
     * current path through buildPath. The collection methods create a throwaway related bean only
     * because that bean's Relations is also an inner class and needs an enclosing instance.
     */
    public class Relations  extends AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(Profile.this, currentPath);
        }

        public EvaluationProcess.Relations evaluationProcesses() {
            EvaluationProcess c = new EvaluationProcess();
            return c.new Relations(this.buildPath("evaluationProcesses"));
        }

        public EvaluationProcessGroupProf.Relations evaluationProcessGroupProfs() {
            EvaluationProcessGroupProf c = new EvaluationProcessGroupProf();
            return c.new Relations(this.buildPath("evaluationProcessGroupProfs"));
        }

        public TeacherProcess.Relations teacherProcesses() {
            TeacherProcess c = new TeacherProcess();
            return c.new Relations(this.buildPath("teacherProcesses"));
        }

        public String ID() { return buildPath(Profile.Fields.ID); }

        public String DESCRIPTION() { return buildPath(Profile.Fields.DESCRIPTION); }

        public String ACTIVE() { return buildPath(Profile.Fields.ACTIVE); }

	}

    /**
     * Serves only as the enclosing instance that FK() needs; no data is ever put into it.
     */
    private static Profile dummyObj = new Profile();

    /**
     * Starts a path chain with a null current path. For example, FK().teacherProcesses().ID()
     * first passes "teacherProcesses" through buildPath and then extends that path with
     * TeacherProcess's own field name.
     */
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

	@Override
	public HibernateDataSet<Profile> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Builds a new data set on every call rather than caching one. For this class the key string
	 * is "id".
	 */
	public static HibernateDataSet<Profile> getDataSetInstance()
	{
		return	new HibernateDataSet<Profile>(
						Profile.class,
						HibernateUtil.getSessionFactory(Profile.SESSION_FACTORY_NAME),
						getPKFieldListAsString(),
						FieldAttributes);
	}

	/**
	 * Matching ignores case, so "ID" and "id" return the same field. An unknown name returns null,
	 * which cannot be told apart from an unset id or description. The primitive active is boxed
	 * into a Boolean.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName)
	{
		Object bean = null;
		if("id".equalsIgnoreCase(attributeName)) {
			bean = this.id;
		}
		else if("description".equalsIgnoreCase(attributeName)) {
			bean = this.description;
		}
		else if("active".equalsIgnoreCase(attributeName)) {
			bean = this.active;
		}
		else if("evaluationProcesses".equalsIgnoreCase(attributeName)) {
			bean = this.evaluationProcesses;
		}
		else if("evaluationProcessGroupProfs".equalsIgnoreCase(attributeName)) {
			bean = this.evaluationProcessGroupProfs;
		}
		else if("teacherProcesses".equalsIgnoreCase(attributeName)) {
			bean = this.teacherProcesses;
		}
		return bean;
	}

    @SuppressWarnings("unchecked")
	@Override
	public void setAttribute(String attributeName, Object attributeValue)
	{
		// The checks are separate ifs, but the names are distinct, so at most one matches and
		// unknown names are ignored. A value of the wrong type throws ClassCastException, and null
		// for active throws NullPointerException when it is unboxed. The set casts are unchecked,
		// so element types are not verified.
		if("id".equalsIgnoreCase(attributeName)) {
			this.id = (java.lang.Long) attributeValue;
		}
		if("description".equalsIgnoreCase(attributeName)) {
			this.description = (java.lang.String) attributeValue;
		}
		if("active".equalsIgnoreCase(attributeName)) {
			this.active = (java.lang.Boolean) attributeValue;
		}
		if("evaluationProcesses".equalsIgnoreCase(attributeName)) {
			this.evaluationProcesses = (java.util.Set<pt.bratevex.adoc.model.data.EvaluationProcess>) attributeValue;
		}
		if("evaluationProcessGroupProfs".equalsIgnoreCase(attributeName)) {
			this.evaluationProcessGroupProfs = (java.util.Set<pt.bratevex.adoc.model.data.EvaluationProcessGroupProf>) attributeValue;
		}
		if("teacherProcesses".equalsIgnoreCase(attributeName)) {
			this.teacherProcesses = (java.util.Set<pt.bratevex.adoc.model.data.TeacherProcess>) attributeValue;
		}
	}



     private java.lang.Long id;
     private java.lang.String description;
     private boolean active;
    /**
     * The sets start empty rather than null, so a bean made with the no-argument constructor can
     * be added to directly. The full constructor and the setters store whatever set is passed,
     * null included.
     */
    private Set<EvaluationProcess> evaluationProcesses = new HashSet<EvaluationProcess>(
            0);
    private Set<EvaluationProcessGroupProf> evaluationProcessGroupProfs = new HashSet<EvaluationProcessGroupProf>(
            0);
    private Set<TeacherProcess> teacherProcesses = new HashSet<TeacherProcess>(
            0);

	private static List<String> pkFieldList;

	/**
	 * Synchronized so that two threads cannot both see null and build separate lists. Every caller
	 * gets the same list, so adding to it would change the key string and isCompositePK for the
	 * whole class.
	 */
	public static synchronized List<String> getPKFieldList()
	{
		if(pkFieldList == null)
		{
	        pkFieldList = new ArrayList<String>();
	
			pkFieldList.add(Profile.Fields.ID);
		}

		return pkFieldList;
	}
	
	public static String getPKFieldListAsString()
	{
        // Joins key names with commas and puts no separator before the first. One key gives "id";
        // a list of "a" and "b" would give "a,b".
        StringBuffer buffer = new StringBuffer();
        
        for (int i = 0; i < Profile.getPKFieldList().size(); i++) {

            if (i != 0)
            {
                buffer.append(","); //Separator
            }

            buffer.append(Profile.getPKFieldList().get(i));
        }

        return buffer.toString();
	}

	public String getDescriptionField() {
		return ProfileFieldAttributes.getDescriptionField();
	}

	@Override
	public List<String> getPKFields() {
		return getPKFieldList();
	}

	@Override
	public boolean isCompositePK() {
		// Returns false here, since the list holds only id.
		return getPKFieldList().size() > 1;
	}

	@Override
	public String getAttributeAsString(String attributeName) {
		// Path in bean attribute?
		if (attributeName.contains(".")) {
			// A dot marks a path through related beans, and that case is handed to the inherited
			// path parser.
			return this.getAttributeAsStringParseBeanPath(attributeName);
		}
		else {
			Object value = this.getAttribute(attributeName);
			// Null becomes an empty string and other values are trimmed, so a description of "
			// Head " yields "Head" and active yields "true" or "false".
			return value == null ? "" : value.toString().trim();
		}

	}

    public Profile() {
    }

    /**
     * Leaves id null, and stores the given sets as they are.
     */
    public Profile(String description, boolean active,
            Set<EvaluationProcess> evaluationProcesses,
            Set<EvaluationProcessGroupProf> evaluationProcessGroupProfs,
            Set<TeacherProcess> teacherProcesses) {
       this.description = description;
       this.active = active;
       this.evaluationProcesses = evaluationProcesses;
       this.evaluationProcessGroupProfs = evaluationProcessGroupProfs;
       this.teacherProcesses = teacherProcesses;
    }
   
    public java.lang.Long getId() {
        return this.id;
    }
    
    /**
     * Each setter returns this so calls can chain, as in new
     * Profile().setDescription("x").setActive(true).
     */
    public Profile setId(java.lang.Long id) {
        this.id = id;
        return this;
    }
    public java.lang.String getDescription() {
        return this.description;
    }
    
    public Profile setDescription(java.lang.String description) {
        this.description = description;
        return this;
    }
    public boolean isActive() {
        return this.active;
    }
    
    public Profile setActive(boolean active) {
        this.active = active;
        return this;
    }
    public Set<EvaluationProcess> getEvaluationProcesses() {
        return this.evaluationProcesses;
    }
    
    public Profile setEvaluationProcesses(Set<EvaluationProcess> evaluationProcesses) {
        this.evaluationProcesses = evaluationProcesses;
        return this;
    }
    public Set<EvaluationProcessGroupProf> getEvaluationProcessGroupProfs() {
        return this.evaluationProcessGroupProfs;
    }
    
    public Profile setEvaluationProcessGroupProfs(Set<EvaluationProcessGroupProf> evaluationProcessGroupProfs) {
        this.evaluationProcessGroupProfs = evaluationProcessGroupProfs;
        return this;
    }
    public Set<TeacherProcess> getTeacherProcesses() {
        return this.teacherProcesses;
    }
    
    public Profile setTeacherProcesses(Set<TeacherProcess> teacherProcesses) {
        this.teacherProcesses = teacherProcesses;
        return this;
    }

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(this.getClass().getName()).append("@").append(
				Integer.toHexString(this.hashCode())).append(" [");

		buffer.append(Fields.ID).append("='").append(getId()).append("' ");
		buffer.append(Fields.DESCRIPTION).append("='").append(getDescription()).append("' ");
		buffer.append(Fields.ACTIVE).append("='").append(isActive()).append("' ");

		buffer.append("]");

		return buffer.toString();
	}

	public boolean equals(Profile other) {
		// Compares the two toString texts, including their hash-code prefixes. The parameter type
		// is Profile, so this method is chosen only when the argument's static type is Profile. A
		// null argument throws NullPointerException.
		return this.toString().equals(other.toString());
	}

	public void setAttributeFromString(String attributeName, String attributeValue) {

		if("id".equalsIgnoreCase(attributeName)) {
			
			// Null or empty text clears id. Any other text must parse as a long, for example "42"
			// gives 42L, or Long.valueOf throws NumberFormatException.
			this.id = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if("description".equalsIgnoreCase(attributeName)) {
			
			this.description = attributeValue;
		}
		if("active".equalsIgnoreCase(attributeName)) {
			
			// parseBoolean returns true only for "true" in any case; null, "" and "yes" all give
			// false. The collection names are ignored by this method.
			this.active = Boolean.parseBoolean(attributeValue);
		}

	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(Profile.SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static Profile getProxy(Session session, Long id) {
		
		// A null id returns null at once. Otherwise load may return an uninitialised proxy without
		// querying, so a missing row shows up only when the proxy is first used.
		if (id == null)
			return null;
		else
			return (Profile) session.load(Profile.class, id);
	}

	public static Profile getProxy(Long id) {
		
		if (id == null) {

			return null;
		} else {
			Session session = HibernateUtil.getSessionFactory(Profile.SESSION_FACTORY_NAME).getCurrentSession();
			// A transaction is begun only when none is active, and only that one is committed, so
			// a caller already inside a transaction keeps control of it.
			boolean wasActive = session.getTransaction().isActive();
			if (!wasActive)
				session.beginTransaction();
			
			Profile result = (Profile) session.load(Profile.class, id);
			
			if (!wasActive)
				session.getTransaction().commit();
			
			return result;
		}
	}

	public static Profile getInstanceForSession(Session session, Long id) {
		
		// Unlike load, get queries through the session and returns null when no row has that id.
		if (id == null)
			return null;
		else
			return (Profile) session.get(Profile.class, id);
	}

	public static Profile getInstance(Long id) {
		
		if (id == null) {

			return null;
		} else {
			// The lookup goes through a freshly built data set, not through any session the caller
			// holds.
			return (Profile) Profile.getDataSetInstance().get(id);
		}
	}

}
