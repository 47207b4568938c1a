/*
 * ProcessSignalling is a Hibernate entity with a Long id, a description and a set of
 * TeacherProcess links, together with by-name accessors and static lookup helpers. Attribute
 * access by name matches names with equalsIgnoreCase, and setAttributeFromString converts text
 * only for id and description. Metadata comes from the shared static
 * ProcessSignallingFieldAttributes, which getDataSetInstance passes to a HibernateDataSet together
 * with the comma-joined key list. The static getProxy and getInstance use the "ADOC" factory's
 * current session, and they begin and commit a transaction only when none is already active.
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

/**
 * Avôs assinaturas
 */
public class ProcessSignalling extends AbstractBeanRelationsAttributes implements Serializable,IBeanAttributesDataSet<ProcessSignalling> {
	/**
	 * Every session lookup in this class passes this name to HibernateUtil.getSessionFactory;
	 * because the field is public and not final, reassigning it redirects all later lookups.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * values() builds a new list on each call, in the order id then description, so callers may
	 * change the list without affecting anyone else.
	 */
	public static class Fields {
		public final static String ID = "id";
		public final static String DESCRIPTION = "description";

		public static List<String> values() {
			ArrayList<String> list = new ArrayList<String>();
			list.add(ID);
			list.add(DESCRIPTION);
			return list;
		}
	}

	/**
	 * One static instance is shared by getDefinitions on every object and by getDataSetInstance.
	 */
	public static ProcessSignallingFieldAttributes FieldAttributes = new ProcessSignallingFieldAttributes();

	@Override
	public ProcessSignallingFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Each method extends the current path with one attribute name through buildPath, and
	 * teacherProcesses() returns a TeacherProcess.Relations rooted at that longer path, so calls
	 * can chain through the association.
	 */
	public class Relations extends AbstractBeanRelationsAttributes.AbstractRelations {
		public Relations(String currentPath) {
			super(ProcessSignalling.this, currentPath);
		}

		public TeacherProcess.Relations teacherProcesses() {
			TeacherProcess obj = new TeacherProcess();
			// The TeacherProcess object exists only because an inner Relations instance needs an
			// enclosing object.
			return obj.new Relations(this.buildPath("teacherProcesses"));
		}

		public String ID() {
			return this.buildPath("id");
		}

		public String DESCRIPTION() {
			return this.buildPath("description");
		}
	}

	/**
	 * This instance carries no data; it is the enclosing object that static FK() needs to create
	 * the inner Relations class.
	 */
	private static ProcessSignalling dummyObj = new ProcessSignalling();

	public static Relations FK() {
		// A null starting path makes this entity the root of the relation chain.
		return dummyObj.new Relations(null);
	}

	public IDataSet<ProcessSignalling> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<ProcessSignalling> getDataSetInstance() {
		// A new data set is built on every call; the key string passed here is "id".
		return new HibernateDataSet(ProcessSignalling.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Only direct fields are read; an unknown name returns null, the same result as a known
	 * attribute whose value is null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName))
		  return this.id;
		if ("description".equalsIgnoreCase(attributeName))
		  return this.description;
		if ("teacherProcesses".equalsIgnoreCase(attributeName))
		  return this.teacherProcesses;
		return null;
	}

	/**
	 * Each branch casts without a check, so a value of the wrong type throws ClassCastException,
	 * and an unknown name is ignored without any error.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {
		  this.id = (java.lang.Long) attributeValue;
		}
		if ("description".equalsIgnoreCase(attributeName)) {
		  this.description = (java.lang.String) attributeValue;
		}
		if ("teacherProcesses".equalsIgnoreCase(attributeName)) {
		  this.teacherProcesses = (java.util.Set<TeacherProcess>) attributeValue;
		}
	}

	/**
	 * getPKFieldList creates this list on first use, and callers receive this shared list itself.
	 */
	private static List<String> pkFieldList = null;

	/**
	 * Because the method is synchronized, two first calls running at once cannot each create a
	 * list.
	 */
	public synchronized static List<String> getPKFieldList() {
		if (pkFieldList == null) {
		  pkFieldList = new ArrayList<String>();
		  pkFieldList.add(ProcessSignalling.Fields.ID);
		}
		return pkFieldList;
	}

	/**
	 * Commas go only between names: the single key here gives "id", and a list of "a" and "b"
	 * would give "a,b".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer fields = new StringBuffer();
		for (int i=0; i < getPKFieldList().size(); i++) {
		  if (i != 0)
		    fields.append(",");
		  fields.append(getPKFieldList().get(i));
		}
		return fields.toString();
	}
	
	/** @return Gets ProcessSignalling.Fields.DESCRIPTION */
	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	public boolean isCompositePK() {
		// This is false here, since the list only ever holds id.
		return (getPKFieldList().size() > 1);
	}
	
	/**
	 * A name containing a dot is resolved as a path; otherwise null becomes an empty string and
	 * other values are trimmed, so a description of " Late " returns "Late".
	 */
	public String getAttributeAsString(String attributeName) {
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}
		Object value = getAttribute(attributeName);
		if (value == null) {
		  return "";
		}
		return value.toString().trim();
	}


	private Long id;
	private String description;

	/**
	 * Starting with an empty set means a default-constructed object returns a non-null set, but
	 * the two-argument constructor or the setter can still store null.
	 */
	private Set<TeacherProcess> teacherProcesses = new HashSet<TeacherProcess>(0);


	public ProcessSignalling() {
	}



	/**
	 * The id stays null until setId or setAttribute assigns it.
	 */
	public ProcessSignalling(String description, Set<TeacherProcess> teacherProcesses) {
		this.description = description;
		this.teacherProcesses = teacherProcesses;
	}


	/**
	 * @return The ID column
	 */
	
	public Long getId() {
		return this.id;
	}

	/**
	 * Setters return this so that calls can be chained.
	 */
	public ProcessSignalling setId(Long id) {
		this.id = id;
		return this;
	}

	/**
	 * @return The description column
	 */
	
	public String getDescription() {
		return this.description;
	}

	public ProcessSignalling setDescription(String description) {
		this.description = description;
		return this;
	}

	/**
	 * @return Is possible for this signalling
	 */
	
	public Set<TeacherProcess> getTeacherProcesses() {
		return this.teacherProcesses;
	}

	public ProcessSignalling setTeacherProcesses(Set<TeacherProcess> teacherProcesses) {
		this.teacherProcesses = teacherProcesses;
		return this;

}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("id").append("='").append(getId()).append("' ");
		buffer.append("description").append("='").append(getDescription()).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * This overloads rather than overrides equals(Object), so it is chosen only when the
	 * argument's static type is ProcessSignalling; the result compares toString output, and other
	 * must be non-null.
	 */
	public boolean equals(ProcessSignalling other) {
		return this.toString().equals(other.toString());
	}
	public void setAttributeFromString(String attributeName, String value) {
		if ("id".equalsIgnoreCase(attributeName)) {
		  // Null or empty text sets id to null; non-numeric text makes Long.valueOf throw
		  // NumberFormatException.
		  this.id = (value == null || "".equals(value) ? null : Long.valueOf(value));
		}
		if ("description".equalsIgnoreCase(attributeName)) {
		  this.description = value;
		}
	}
	public Session getSession() {
		// Which session counts as current depends on how Hibernate is configured for the "ADOC"
		// factory.
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * @return A Proxy ProcessSignalling with only its id set (half-navigation).
	 * @param session
	 * @param id
	 */
	public static ProcessSignalling getProxy(Session session, Long id) {
		if (id == null) {
		  return null;
		}
		// session.load can return an uninitialised proxy without reading the database, so a
		// missing row may only show up when the proxy is first used.
		return (ProcessSignalling) session.load(ProcessSignalling.class, id);
	}

	/**
	 * @return A Proxy ProcessSignalling with only its id set (half-navigation).
	 * @param id
	 */
	public static ProcessSignalling getProxy(Long id) {
		if (id == null) {
		  return null;
		}
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// Recording whether a transaction was already open means this method commits only a
		// transaction it began itself and leaves an outer one to its owner.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) {
		  session.beginTransaction();
		}
		ProcessSignalling result = (ProcessSignalling) session.load(ProcessSignalling.class, id);
		if (!wasActive) {
		  session.getTransaction().commit();
		}
		return result;
	}

	/**
	 * Loads a ProcessSignalling object before returning it.
	 * @param session
	 * @param id
	 */
	public static ProcessSignalling getInstanceForSession(Session session, Long id) {
		if (id == null) {
		  return null;
		}
		// Unlike load, session.get returns null when no row has this id.
		return (ProcessSignalling) session.get(ProcessSignalling.class, id);
	}

	/**
	 * Loads a ProcessSignalling object before returning it.
	 * @param id
	 */
	public static ProcessSignalling getInstance(Long id) {
		if (id == null) {
		  return null;
		}
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// Uses the same transaction rule as getProxy: it commits only if it began the transaction.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) {
		  session.beginTransaction();
		}
		ProcessSignalling result = (ProcessSignalling) session.get(ProcessSignalling.class, id);
		if (!wasActive) {
		  session.getTransaction().commit();
		}
		return result;
	}

}
