/*
 * Holds one ADOC qualitative grade row: an id, a description, lower and upper quantitative bounds
 * stored as BigDecimal, and sets of linked EvaluationProcessGroupFgf and TeacherProcess beans.
 * Values move through typed chained setters or through name-keyed accessors that match names
 * case-insensitively; the string setter also parses numbers. Static helpers bind the class to the
 * session factory named by SESSION_FACTORY_NAME. getDataSetInstance builds a data set from the
 * class, that factory, the comma-joined key names and the shared FieldAttributes, and other
 * helpers load rows by id. Relations, reached through FK(), builds dotted attribute paths into the
 * linked beans.
 */
package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

public class QualitativeGrade
    extends AbstractBeanRelationsAttributes
    implements Serializable, IBeanAttributesDataSet<QualitativeGrade> {

	/**
	 * Every lookup below reads this mutable static at call time, so reassigning it moves data
	 * sets, sessions and proxies to another factory.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	
	public static class Fields {

		public final static String ID = "id";
		public final static String DESCRIPTION = "description";
		public final static String MINQUANTGRADE = "minQuantGrade";
		public final static String MAXQUANTGRADE = "maxQuantGrade";

        /**
         * Returns a new list on each call with the four scalar names in declaration order. The two
         * set names are left out.
         */
        public static List<String> values() {
            ArrayList<String> list = new ArrayList<String>();
            list.add(ID);
            list.add(DESCRIPTION);
            list.add(MINQUANTGRADE);
            list.add(MAXQUANTGRADE);
            return list;
        }

	}

	/**
	 * A single instance shared by all grades; getDefinitions and every data set built here hand
	 * out this same object.
	 */
	public static QualitativeGradeFieldAttributes FieldAttributes = new QualitativeGradeFieldAttributes();

	@Override
	public QualitativeGradeFieldAttributes getDefinitions() {
		return QualitativeGrade.FieldAttributes;
	}


    /**
     * Each method appends one segment with buildPath. The collection methods build a throwaway
     * EvaluationProcessGroupFgf or TeacherProcess only to host that class's inner Relations.
     */
    public class Relations  extends AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(QualitativeGrade.this, currentPath);
        }

        public EvaluationProcessGroupFgf.Relations evaluationProcessGroupFgfs() {
            EvaluationProcessGroupFgf c = new EvaluationProcessGroupFgf();
            return c.new Relations(this.buildPath("evaluationProcessGroupFgfs"));
        }

        public TeacherProcess.Relations teacherProcesses() {
            TeacherProcess c = new TeacherProcess();
            return c.new Relations(this.buildPath("teacherProcesses"));
        }

        public String ID() { return buildPath(QualitativeGrade.Fields.ID); }

        public String DESCRIPTION() { return buildPath(QualitativeGrade.Fields.DESCRIPTION); }

        public String MINQUANTGRADE() { return buildPath(QualitativeGrade.Fields.MINQUANTGRADE); }

        public String MAXQUANTGRADE() { return buildPath(QualitativeGrade.Fields.MAXQUANTGRADE); }

	}

    /**
     * Exists only as the enclosing instance needed by FK(), and it never holds real data.
     */
    private static QualitativeGrade dummyObj = new QualitativeGrade();

    public static Relations FK() {
        // The chain starts from a null path. For example, FK().MINQUANTGRADE() is buildPath
        // applied to "minQuantGrade" on that empty start.
        return dummyObj.new Relations(null);
    }

	@Override
	public HibernateDataSet<QualitativeGrade> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Builds a new data set on each call. The key argument is "id", because the key list holds one
	 * name.
	 */
	public static HibernateDataSet<QualitativeGrade> getDataSetInstance()
	{
		return	new HibernateDataSet<QualitativeGrade>(
						QualitativeGrade.class,
						HibernateUtil.getSessionFactory(QualitativeGrade.SESSION_FACTORY_NAME),
						getPKFieldListAsString(),
						FieldAttributes);
	}

	/**
	 * Names are compared ignoring case, so "MinQuantGrade" reads minQuantGrade. Unknown names and
	 * unset fields both return null.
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
		else if("minQuantGrade".equalsIgnoreCase(attributeName)) {
			bean = this.minQuantGrade;
		}
		else if("maxQuantGrade".equalsIgnoreCase(attributeName)) {
			bean = this.maxQuantGrade;
		}
		else if("evaluationProcessGroupFgfs".equalsIgnoreCase(attributeName)) {
			bean = this.evaluationProcessGroupFgfs;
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
		// At most one branch can match, since the names differ. An unknown name changes nothing. A
		// value of another type throws ClassCastException; for example, a Double passed for
		// minQuantGrade fails because only BigDecimal is accepted. Set contents are not checked by
		// the unchecked casts.
		if("id".equalsIgnoreCase(attributeName)) {
			this.id = (java.lang.Long) attributeValue;
		}
		if("description".equalsIgnoreCase(attributeName)) {
			this.description = (java.lang.String) attributeValue;
		}
		if("minQuantGrade".equalsIgnoreCase(attributeName)) {
			this.minQuantGrade = (java.math.BigDecimal) attributeValue;
		}
		if("maxQuantGrade".equalsIgnoreCase(attributeName)) {
			this.maxQuantGrade = (java.math.BigDecimal) attributeValue;
		}
		if("evaluationProcessGroupFgfs".equalsIgnoreCase(attributeName)) {
			this.evaluationProcessGroupFgfs = (java.util.Set<pt.bratevex.adoc.model.data.EvaluationProcessGroupFgf>) attributeValue;
		}
		if("teacherProcesses".equalsIgnoreCase(attributeName)) {
			this.teacherProcesses = (java.util.Set<pt.bratevex.adoc.model.data.TeacherProcess>) attributeValue;
		}
	}



     /**
      * minQuantGrade and maxQuantGrade are independent fields, and nothing here enforces that one
      * is not above the other.
      */
     private java.lang.Long id;
     private java.lang.String description;
     private java.math.BigDecimal minQuantGrade;
     private java.math.BigDecimal maxQuantGrade;
    /**
     * The sets start empty so the no-argument constructor gives usable collections. The other
     * constructor and the setters may replace them with null.
     */
    private Set<EvaluationProcessGroupFgf> evaluationProcessGroupFgfs = new HashSet<EvaluationProcessGroupFgf>(
            0);
    private Set<TeacherProcess> teacherProcesses = new HashSet<TeacherProcess>(
            0);

	private static List<String> pkFieldList;

	/**
	 * The list is created once under the class lock and then returned to every caller. Changing it
	 * alters the key string and isCompositePK everywhere.
	 */
	public static synchronized List<String> getPKFieldList()
	{
		if(pkFieldList == null)
		{
	        pkFieldList = new ArrayList<String>();
	
			pkFieldList.add(QualitativeGrade.Fields.ID);
		}

		return pkFieldList;
	}
	
	public static String getPKFieldListAsString()
	{
        // With a single key the loop runs once and appends no comma, giving "id". With keys "a"
        // and "b" it would give "a,b".
        StringBuffer buffer = new StringBuffer();
        
        for (int i = 0; i < QualitativeGrade.getPKFieldList().size(); i++) {

            if (i != 0)
            {
                buffer.append(","); //Separator
            }

            buffer.append(QualitativeGrade.getPKFieldList().get(i));
        }

        return buffer.toString();
	}

	public String getDescriptionField() {
		return QualitativeGradeFieldAttributes.getDescriptionField();
	}

	@Override
	public List<String> getPKFields() {
		return getPKFieldList();
	}

	@Override
	public boolean isCompositePK() {
		// The list has one entry, so this is false.
		return getPKFieldList().size() > 1;
	}

	@Override
	public String getAttributeAsString(String attributeName) {
		// Path in bean attribute?
		if (attributeName.contains(".")) {
			// Dotted names such as a path into a linked bean go to the inherited path parser
			// instead of the flat lookup.
			return this.getAttributeAsStringParseBeanPath(attributeName);
		}
		else {
			Object value = this.getAttribute(attributeName);
			// Null maps to an empty string and other values are trimmed. BigDecimal keeps its
			// scale, so a bound of 9.50 yields "9.50", not "9.5".
			return value == null ? "" : value.toString().trim();
		}

	}

    public QualitativeGrade() {
    }

    /**
     * The id stays null. The sets are stored as given, not copied.
     */
    public QualitativeGrade(String description, BigDecimal minQuantGrade,
            BigDecimal maxQuantGrade,
            Set<EvaluationProcessGroupFgf> evaluationProcessGroupFgfs,
            Set<TeacherProcess> teacherProcesses) {
       this.description = description;
       this.minQuantGrade = minQuantGrade;
       this.maxQuantGrade = maxQuantGrade;
       this.evaluationProcessGroupFgfs = evaluationProcessGroupFgfs;
       this.teacherProcesses = teacherProcesses;
    }
   
    public java.lang.Long getId() {
        return this.id;
    }
    
    /**
     * Setters return this, so a grade can be built in one expression, as in new
     * QualitativeGrade().setMinQuantGrade(a).setMaxQuantGrade(b).
     */
    public QualitativeGrade setId(java.lang.Long id) {
        this.id = id;
        return this;
    }
    public java.lang.String getDescription() {
        return this.description;
    }
    
    public QualitativeGrade setDescription(java.lang.String description) {
        this.description = description;
        return this;
    }
    public java.math.BigDecimal getMinQuantGrade() {
        return this.minQuantGrade;
    }
    
    public QualitativeGrade setMinQuantGrade(java.math.BigDecimal minQuantGrade) {
        this.minQuantGrade = minQuantGrade;
        return this;
    }
    public java.math.BigDecimal getMaxQuantGrade() {
        return this.maxQuantGrade;
    }
    
    public QualitativeGrade setMaxQuantGrade(java.math.BigDecimal maxQuantGrade) {
        this.maxQuantGrade = maxQuantGrade;
        return this;
    }
    public Set<EvaluationProcessGroupFgf> getEvaluationProcessGroupFgfs() {
        return this.evaluationProcessGroupFgfs;
    }
    
    public QualitativeGrade setEvaluationProcessGroupFgfs(Set<EvaluationProcessGroupFgf> evaluationProcessGroupFgfs) {
        this.evaluationProcessGroupFgfs = evaluationProcessGroupFgfs;
        return this;
    }
    public Set<TeacherProcess> getTeacherProcesses() {
        return this.teacherProcesses;
    }
    
    public QualitativeGrade setTeacherProcesses(Set<TeacherProcess> teacherProcesses) {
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
		buffer.append(Fields.MINQUANTGRADE).append("='").append(getMinQuantGrade()).append("' ");
		buffer.append(Fields.MAXQUANTGRADE).append("='").append(getMaxQuantGrade()).append("' ");

		buffer.append("]");

		return buffer.toString();
	}

	public boolean equals(QualitativeGrade other) {
		// Equal only when the whole toString texts match, hash-code prefix included. Reached only
		// when the argument's static type is QualitativeGrade. A null argument throws
		// NullPointerException.
		return this.toString().equals(other.toString());
	}

	public void setAttributeFromString(String attributeName, String attributeValue) {

		if("id".equalsIgnoreCase(attributeName)) {
			
			// Null or empty text clears id. Other text goes to Long.valueOf, so "7" gives 7L and
			// "7.0" throws NumberFormatException.
			this.id = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if("description".equalsIgnoreCase(attributeName)) {
			
			this.description = attributeValue;
		}
		if("minQuantGrade".equalsIgnoreCase(attributeName)) {
			
			// Null or empty text clears the bound. Other text goes to the BigDecimal constructor,
			// which keeps the written scale ("9.50" gives scale 2) and throws
			// NumberFormatException for text such as "9,5" or " 9".
			this.minQuantGrade = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if("maxQuantGrade".equalsIgnoreCase(attributeName)) {
			
			this.maxQuantGrade = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}

	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(QualitativeGrade.SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static QualitativeGrade getProxy(Session session, Long id) {
		
		// A null id gives null without touching the session. Otherwise load may return a proxy
		// whose row is not read until it is first used.
		if (id == null)
			return null;
		else
			return (QualitativeGrade) session.load(QualitativeGrade.class, id);
	}

	public static QualitativeGrade getProxy(Long id) {
		
		if (id == null) {

			return null;
		} else {
			Session session = HibernateUtil.getSessionFactory(QualitativeGrade.SESSION_FACTORY_NAME).getCurrentSession();
			// Records whether a transaction was already running, so that only a transaction
			// started here is committed. An outer transaction is left for its owner to finish.
			boolean wasActive = session.getTransaction().isActive();
			if (!wasActive)
				session.beginTransaction();
			
			QualitativeGrade result = (QualitativeGrade) session.load(QualitativeGrade.class, id);
			
			if (!wasActive)
				session.getTransaction().commit();
			
			return result;
		}
	}

	public static QualitativeGrade getInstanceForSession(Session session, Long id) {
		
		// get reads through the given session and returns null if no row matches, rather than
		// handing back a proxy.
		if (id == null)
			return null;
		else
			return (QualitativeGrade) session.get(QualitativeGrade.class, id);
	}

	public static QualitativeGrade getInstance(Long id) {
		
		if (id == null) {

			return null;
		} else {
			// Delegates the lookup to a newly built data set for this class.
			return (QualitativeGrade) QualitativeGrade.getDataSetInstance().get(id);
		}
	}

}
