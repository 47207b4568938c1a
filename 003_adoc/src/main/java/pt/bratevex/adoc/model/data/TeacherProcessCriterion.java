/*
 * Holds one persisted row of decimal grading values, two Long ids, two text fields, two
 * many-to-one references and a set of history records, all mapped through Hibernate. Callers reach
 * properties either through typed getters and chainable setters or by name through the
 * string-keyed attribute methods. The Fields constants and the Relations builder supply property
 * names and paths, and FK() is the root of those paths. Data access goes through a new
 * HibernateDataSet or through the current Hibernate session of the factory looked up by
 * SESSION_FACTORY_NAME.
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
import pt.bratevex.dif.utils.annotations.JSONIgnore;

public class TeacherProcessCriterion
    extends AbstractBeanRelationsAttributes
    implements Serializable, IBeanAttributesDataSet<TeacherProcessCriterion>
 {
	/**
	 * Key passed to HibernateUtil.getSessionFactory by getDataSetInstance, getSession and
	 * getProxy(Long). It is public, static and not final, so assigning it changes which factory
	 * all three of them use.
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";
	
	/**
	 * Names of the 15 scalar properties. The two references and the history set are not listed, so
	 * code that iterates values() never touches related objects.
	 */
	public static class Fields
	{
		public final static	String   ID = "id";
		public final static	String   GRADE = "grade";
		public final static	String   TEACHERCOMMENT = "teacherComment";
		public final static	String   CONTENT = "content";
		public final static	String   REPORTINSTANCEAREAID = "reportInstanceAreaId";
		public final static	String   DOCUMENTID = "documentId";
		public final static	String   TEACHERQUANTITY = "teacherQuantity";
		public final static	String   TEACHERGRADE = "teacherGrade";
		public final static	String   WEIGHT = "weight";
		public final static	String   QUANTITY = "quantity";
		public final static	String   TEACHERWEIGHT = "teacherWeight";
		public final static	String   BONIFOFMAX = "bonifOfMax";
		public final static	String   TEACHERBONIFOFMAX = "teacherBonifOfMax";
		public final static	String   GRADEBONIF = "gradeBonif";
		public final static	String   TEACHERGRADEBONIF = "teacherGradeBonif";
		
		/**
		 * Builds a fresh list in declaration order on every call, so a caller may change its copy
		 * without affecting any other caller.
		 */
		public static List<String> values()
		{
			ArrayList<String> fieldsList = new ArrayList<String>();
			
						fieldsList.add(Fields.ID);
						fieldsList.add(Fields.GRADE);
						fieldsList.add(Fields.TEACHERCOMMENT);
						fieldsList.add(Fields.CONTENT);
						fieldsList.add(Fields.REPORTINSTANCEAREAID);
						fieldsList.add(Fields.DOCUMENTID);
						fieldsList.add(Fields.TEACHERQUANTITY);
						fieldsList.add(Fields.TEACHERGRADE);
						fieldsList.add(Fields.WEIGHT);
						fieldsList.add(Fields.QUANTITY);
						fieldsList.add(Fields.TEACHERWEIGHT);
						fieldsList.add(Fields.BONIFOFMAX);
						fieldsList.add(Fields.TEACHERBONIFOFMAX);
						fieldsList.add(Fields.GRADEBONIF);
						fieldsList.add(Fields.TEACHERGRADEBONIF);
						
			
			
			return fieldsList;
		}
	}
	
		
	/**
	 * One definitions object shared by every instance. It is returned by getDefinitions, handed to
	 * each HibernateDataSet from getDataSetInstance, and consulted by getDescriptionField.
	 */
	public  static  TeacherProcessCriterionFieldAttributes FieldAttributes = new TeacherProcessCriterionFieldAttributes();
	
	@Override
	public TeacherProcessCriterionFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	
	/**
	 * Non-static inner class, so each Relations is tied to an enclosing bean and passes it to the
	 * superclass together with the path built so far. Each method extends that path with one
	 * property name through buildPath, so chained calls such as FK().teacherProcess() yield paths
	 * rooted at this class.
	 */
	public class Relations
	extends AbstractBeanRelationsAttributes.AbstractRelations {
		
		public Relations(String currentPath) {
			super(TeacherProcessCriterion.this, currentPath);
		}

		/**
		 * The new EvaluationProcessGroupCrit only serves as the enclosing instance its inner
		 * Relations class needs. Its state is never read here.
		 */
		public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrit() {
			EvaluationProcessGroupCrit c = new EvaluationProcessGroupCrit();
			return c.new Relations(buildPath("evaluationProcessGroupCrit"));
		}

		
		public TeacherProcess.Relations teacherProcess() {
			TeacherProcess c = new TeacherProcess();
			return c.new Relations(buildPath("teacherProcess"));
		}

		
		public TeacherProcessCritHistory.Relations teacherProcessCritHistories() {
			TeacherProcessCritHistory c = new TeacherProcessCritHistory();
			return c.new Relations(buildPath("teacherProcessCritHistories"));
		}

		
		/**
		 * Each scalar accessor returns the current path extended by the property name, matching
		 * the corresponding Fields constant.
		 */
		public String ID() { return buildPath("id"); }
		public String GRADE() { return buildPath("grade"); }
		public String TEACHERCOMMENT() { return buildPath("teacherComment"); }
		public String CONTENT() { return buildPath("content"); }
		public String REPORTINSTANCEAREAID() { return buildPath("reportInstanceAreaId"); }
		public String DOCUMENTID() { return buildPath("documentId"); }
		public String TEACHERQUANTITY() { return buildPath("teacherQuantity"); }
		public String TEACHERGRADE() { return buildPath("teacherGrade"); }
		public String WEIGHT() { return buildPath("weight"); }
		public String QUANTITY() { return buildPath("quantity"); }
		public String TEACHERWEIGHT() { return buildPath("teacherWeight"); }
		public String BONIFOFMAX() { return buildPath("bonifOfMax"); }
		public String TEACHERBONIFOFMAX() { return buildPath("teacherBonifOfMax"); }
		public String GRADEBONIF() { return buildPath("gradeBonif"); }
		public String TEACHERGRADEBONIF() { return buildPath("teacherGradeBonif"); }
		
	}
	
	/**
	 * Static instance whose only job is to own the Relations objects that FK() creates. Nothing
	 * here persists or modifies it.
	 */
	private static TeacherProcessCriterion dummyObj = new TeacherProcessCriterion();
	
	/**
	 * Starts a path chain with null as the current path, the root from which every later buildPath
	 * call extends.
	 */
	public  static Relations FK()
	{
		return dummyObj.new Relations(null);
	}
	
	public HibernateDataSet<TeacherProcessCriterion> getDataSet() {
		return getDataSetInstance();
	}
	
	/**
	 * Builds a new data set on every call, passing this class, its session factory, the
	 * primary-key string from getPKFieldListAsString ("id") and the shared FieldAttributes.
	 */
	public static HibernateDataSet<TeacherProcessCriterion> getDataSetInstance() {
		return new HibernateDataSet<TeacherProcessCriterion>(TeacherProcessCriterion.class , HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(),FieldAttributes);
	}
	
	/**
	 * Matches names case-insensitively against 18 properties, including both references and the
	 * history set. An unknown name returns null, the same result as a known property whose value
	 * is null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName)) {return this.id;}
		if ("evaluationProcessGroupCrit".equalsIgnoreCase(attributeName)) {return this.evaluationProcessGroupCrit;}
		if ("teacherProcess".equalsIgnoreCase(attributeName)) {return this.teacherProcess;}
		if ("grade".equalsIgnoreCase(attributeName)) {return this.grade;}
		if ("teacherComment".equalsIgnoreCase(attributeName)) {return this.teacherComment;}
		if ("content".equalsIgnoreCase(attributeName)) {return this.content;}
		if ("reportInstanceAreaId".equalsIgnoreCase(attributeName)) {return this.reportInstanceAreaId;}
		if ("documentId".equalsIgnoreCase(attributeName)) {return this.documentId;}
		if ("teacherQuantity".equalsIgnoreCase(attributeName)) {return this.teacherQuantity;}
		if ("teacherGrade".equalsIgnoreCase(attributeName)) {return this.teacherGrade;}
		if ("weight".equalsIgnoreCase(attributeName)) {return this.weight;}
		if ("quantity".equalsIgnoreCase(attributeName)) {return this.quantity;}
		if ("teacherWeight".equalsIgnoreCase(attributeName)) {return this.teacherWeight;}
		if ("bonifOfMax".equalsIgnoreCase(attributeName)) {return this.bonifOfMax;}
		if ("teacherBonifOfMax".equalsIgnoreCase(attributeName)) {return this.teacherBonifOfMax;}
		if ("gradeBonif".equalsIgnoreCase(attributeName)) {return this.gradeBonif;}
		if ("teacherGradeBonif".equalsIgnoreCase(attributeName)) {return this.teacherGradeBonif;}
		if ("teacherProcessCritHistories".equalsIgnoreCase(attributeName)) {return this.teacherProcessCritHistories;}

		return null;			
	}
	
	/**
	 * Casts the raw value to the field's type, so a value of the wrong type throws
	 * ClassCastException. For example, an Integer for "id" fails, while setAttribute("GRADE", new
	 * BigDecimal("4.5")) sets grade because case is ignored. The names are all distinct, so at
	 * most one branch matches, and an unknown name changes nothing.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) {this.id = (Long) attributeValue; }
		if ("evaluationProcessGroupCrit".equalsIgnoreCase(attributeName)) {this.evaluationProcessGroupCrit = (EvaluationProcessGroupCrit) attributeValue; }
		if ("teacherProcess".equalsIgnoreCase(attributeName)) {this.teacherProcess = (TeacherProcess) attributeValue; }
		if ("grade".equalsIgnoreCase(attributeName)) {this.grade = (BigDecimal) attributeValue; }
		if ("teacherComment".equalsIgnoreCase(attributeName)) {this.teacherComment = (String) attributeValue; }
		if ("content".equalsIgnoreCase(attributeName)) {this.content = (String) attributeValue; }
		if ("reportInstanceAreaId".equalsIgnoreCase(attributeName)) {this.reportInstanceAreaId = (Long) attributeValue; }
		if ("documentId".equalsIgnoreCase(attributeName)) {this.documentId = (Long) attributeValue; }
		if ("teacherQuantity".equalsIgnoreCase(attributeName)) {this.teacherQuantity = (BigDecimal) attributeValue; }
		if ("teacherGrade".equalsIgnoreCase(attributeName)) {this.teacherGrade = (BigDecimal) attributeValue; }
		if ("weight".equalsIgnoreCase(attributeName)) {this.weight = (BigDecimal) attributeValue; }
		if ("quantity".equalsIgnoreCase(attributeName)) {this.quantity = (BigDecimal) attributeValue; }
		if ("teacherWeight".equalsIgnoreCase(attributeName)) {this.teacherWeight = (BigDecimal) attributeValue; }
		if ("bonifOfMax".equalsIgnoreCase(attributeName)) {this.bonifOfMax = (BigDecimal) attributeValue; }
		if ("teacherBonifOfMax".equalsIgnoreCase(attributeName)) {this.teacherBonifOfMax = (BigDecimal) attributeValue; }
		if ("gradeBonif".equalsIgnoreCase(attributeName)) {this.gradeBonif = (BigDecimal) attributeValue; }
		if ("teacherGradeBonif".equalsIgnoreCase(attributeName)) {this.teacherGradeBonif = (BigDecimal) attributeValue; }
		if ("teacherProcessCritHistories".equalsIgnoreCase(attributeName)) {this.teacherProcessCritHistories = (Set<TeacherProcessCritHistory>) attributeValue; }

	}
    
	
      	private Long id;
      	private EvaluationProcessGroupCrit evaluationProcessGroupCrit;
      	private TeacherProcess teacherProcess;
      	private BigDecimal grade;
      	private String teacherComment;
      	private String content;
      	private Long reportInstanceAreaId;
      	private Long documentId;
      	private BigDecimal teacherQuantity;
      	private BigDecimal teacherGrade;
      	private BigDecimal weight;
      	private BigDecimal quantity;
      	private BigDecimal teacherWeight;
      	private BigDecimal bonifOfMax;
      	private BigDecimal teacherBonifOfMax;
      	private BigDecimal gradeBonif;
      	private BigDecimal teacherGradeBonif;
      	/**
      	 * Starts as an empty set so beans made with the no-arg constructor never return null here.
      	 * The full constructor and the setter replace it with whatever they are given, null
      	 * included.
      	 */
      	private Set<TeacherProcessCritHistory> teacherProcessCritHistories = new HashSet<TeacherProcessCritHistory>(0);

	/**
	 * Lazily built cache of primary-key property names, filled on the first getPKFieldList call.
	 */
	private static List<String> pkFieldList;

	/**
	 * Synchronized so that concurrent first calls build the list only once. Every call returns
	 * that same list object, which all callers share.
	 */
	public static synchronized List<String> getPKFieldList()
	{
		if (pkFieldList == null) {
	  		pkFieldList = new ArrayList<String>();
						
			pkFieldList.add("id");
					}

      	return pkFieldList;
	}
    
	/**
	 * Joins the key names with commas, putting a comma before every entry except the first. With
	 * the single entry "id" the result is "id"; entries "a" and "b" would give "a,b".
	 */
	public static String getPKFieldListAsString()
	{
		StringBuffer sb = new StringBuffer();
      	for (int i = 0; i < getPKFieldList().size(); i++) {
      		if (i != 0) {
      			sb.append(",");
      		}
      		sb.append(getPKFieldList().get(i));
      	}
		
      	return sb.toString();
	}
    
  	public String getDescriptionField()
	{
		return FieldAttributes.getDescriptionField();
    }

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	public boolean isCompositePK() {
		// The list holds only "id", so this returns false.
		return getPKFieldList().size() > 1;
	}

	
	/**
	 * Dotted names are resolved in three steps. "EvaluationProcessGroupCrit.id" or
	 * "TeacherProcess.id", matched case-insensitively and with any further ".suffix", returns the
	 * referenced object's id, or null when the reference or its id is missing. Any other dotted
	 * name goes to getAttributeAsStringParseBeanPath. A plain name goes through getAttribute and
	 * yields "" for null, otherwise the trimmed text: a teacherComment of " ok " gives "ok". A
	 * null name throws NullPointerException at the first comparison.
	 */
	public String getAttributeAsString(String attributeName) { 
		if (attributeName.equalsIgnoreCase("EvaluationProcessGroupCrit.id")
			|| attributeName.toLowerCase().startsWith("EvaluationProcessGroupCrit.id.".toLowerCase())) {
			if (this.evaluationProcessGroupCrit != null && this.evaluationProcessGroupCrit.getId() != null)
				return this.evaluationProcessGroupCrit.getId().toString();
			else
				return null;
		}
			
		
		if (attributeName.equalsIgnoreCase("TeacherProcess.id")
			|| attributeName.toLowerCase().startsWith("TeacherProcess.id.".toLowerCase())) {
			if (this.teacherProcess != null && this.teacherProcess.getId() != null)
				return this.teacherProcess.getId().toString();
			else
				return null;
		}
			
		
		
		if ( attributeName.contains (".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}
		Object value = getAttribute(attributeName);
		
		if (value == null) {
			return "";
		}
		
		return value.toString().trim();
	}
	
	/**
	 * Hibernate needs a no-arg constructor to build entities; dummyObj also uses it, and so do the
	 * Relations builders for their target beans.
	 */
	public TeacherProcessCriterion() {
	}

	
  
	/**
	 * Sets every field except id, which stays null until setId, setAttribute or
	 * setAttributeFromString assigns it. The history set is stored as passed, not copied here.
	 */
	public TeacherProcessCriterion(EvaluationProcessGroupCrit evaluationProcessGroupCrit,TeacherProcess teacherProcess,BigDecimal grade,String teacherComment,String content,Long reportInstanceAreaId,Long documentId,BigDecimal teacherQuantity,BigDecimal teacherGrade,BigDecimal weight,BigDecimal quantity,BigDecimal teacherWeight,BigDecimal bonifOfMax,BigDecimal teacherBonifOfMax,BigDecimal gradeBonif,BigDecimal teacherGradeBonif,Set<TeacherProcessCritHistory> teacherProcessCritHistories) {
		this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
		this.teacherProcess = teacherProcess;
		this.grade = grade;
		this.teacherComment = teacherComment;
		this.content = content;
		this.reportInstanceAreaId = reportInstanceAreaId;
		this.documentId = documentId;
		this.teacherQuantity = teacherQuantity;
		this.teacherGrade = teacherGrade;
		this.weight = weight;
		this.quantity = quantity;
		this.teacherWeight = teacherWeight;
		this.bonifOfMax = bonifOfMax;
		this.teacherBonifOfMax = teacherBonifOfMax;
		this.gradeBonif = gradeBonif;
		this.teacherGradeBonif = teacherGradeBonif;
		this.teacherProcessCritHistories = teacherProcessCritHistories;
	}

	

	
	public Long getId() {
		return this.id;
	}
	
	/**
	 * Every setter returns this so calls can be chained, as in new
	 * TeacherProcessCriterion().setGrade(g).setWeight(w).
	 */
	public TeacherProcessCriterion setId(Long id) {
		this.id = id;
		return this;
	}
	
	public EvaluationProcessGroupCrit getEvaluationProcessGroupCrit() {
		return this.evaluationProcessGroupCrit;
	}
	
	public TeacherProcessCriterion setEvaluationProcessGroupCrit(EvaluationProcessGroupCrit evaluationProcessGroupCrit) {
		this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
		return this;
	}
	public TeacherProcess getTeacherProcess() {
		return this.teacherProcess;
	}
	
	public TeacherProcessCriterion setTeacherProcess(TeacherProcess teacherProcess) {
		this.teacherProcess = teacherProcess;
		return this;
	}
	
	public BigDecimal getGrade() {
		return this.grade;
	}
	
	public TeacherProcessCriterion setGrade(BigDecimal grade) {
		this.grade = grade;
		return this;
	}
	
	public String getTeacherComment() {
		return this.teacherComment;
	}
	
	public TeacherProcessCriterion setTeacherComment(String teacherComment) {
		this.teacherComment = teacherComment;
		return this;
	}
	
	public String getContent() {
		return this.content;
	}
	
	public TeacherProcessCriterion setContent(String content) {
		this.content = content;
		return this;
	}
	
	public Long getReportInstanceAreaId() {
		return this.reportInstanceAreaId;
	}
	
	public TeacherProcessCriterion setReportInstanceAreaId(Long reportInstanceAreaId) {
		this.reportInstanceAreaId = reportInstanceAreaId;
		return this;
	}
	
	public Long getDocumentId() {
		return this.documentId;
	}
	
	public TeacherProcessCriterion setDocumentId(Long documentId) {
		this.documentId = documentId;
		return this;
	}
	
	public BigDecimal getTeacherQuantity() {
		return this.teacherQuantity;
	}
	
	public TeacherProcessCriterion setTeacherQuantity(BigDecimal teacherQuantity) {
		this.teacherQuantity = teacherQuantity;
		return this;
	}
	
	public BigDecimal getTeacherGrade() {
		return this.teacherGrade;
	}
	
	public TeacherProcessCriterion setTeacherGrade(BigDecimal teacherGrade) {
		this.teacherGrade = teacherGrade;
		return this;
	}
	
	public BigDecimal getWeight() {
		return this.weight;
	}
	
	public TeacherProcessCriterion setWeight(BigDecimal weight) {
		this.weight = weight;
		return this;
	}
	
	public BigDecimal getQuantity() {
		return this.quantity;
	}
	
	public TeacherProcessCriterion setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}
	
	public BigDecimal getTeacherWeight() {
		return this.teacherWeight;
	}
	
	public TeacherProcessCriterion setTeacherWeight(BigDecimal teacherWeight) {
		this.teacherWeight = teacherWeight;
		return this;
	}
	
	public BigDecimal getBonifOfMax() {
		return this.bonifOfMax;
	}
	
	public TeacherProcessCriterion setBonifOfMax(BigDecimal bonifOfMax) {
		this.bonifOfMax = bonifOfMax;
		return this;
	}
	
	public BigDecimal getTeacherBonifOfMax() {
		return this.teacherBonifOfMax;
	}
	
	public TeacherProcessCriterion setTeacherBonifOfMax(BigDecimal teacherBonifOfMax) {
		this.teacherBonifOfMax = teacherBonifOfMax;
		return this;
	}
	
	public BigDecimal getGradeBonif() {
		return this.gradeBonif;
	}
	
	public TeacherProcessCriterion setGradeBonif(BigDecimal gradeBonif) {
		this.gradeBonif = gradeBonif;
		return this;
	}
	
	public BigDecimal getTeacherGradeBonif() {
		return this.teacherGradeBonif;
	}
	
	public TeacherProcessCriterion setTeacherGradeBonif(BigDecimal teacherGradeBonif) {
		this.teacherGradeBonif = teacherGradeBonif;
		return this;
	}
	
	public Set<TeacherProcessCritHistory> getTeacherProcessCritHistories() {
		return this.teacherProcessCritHistories;
	}
	
	public TeacherProcessCriterion setTeacherProcessCritHistories(Set<TeacherProcessCritHistory> teacherProcessCritHistories) {
		this.teacherProcessCritHistories = teacherProcessCritHistories;
		return this;
	}
	
	@JSONIgnore
	public Long getEvaluationProcessGroupCritId() {
		if (this.evaluationProcessGroupCrit == null) {
			return null;
		} else {
			return this.evaluationProcessGroupCrit.getId();
		}
	}
	
	/**
	 * Both null and -1 clear the reference. Any other id is turned into a reference through
	 * EvaluationProcessGroupCrit.getProxy, whereas the InstanceFromId variant below uses
	 * getInstance.
	 */
	public TeacherProcessCriterion setEvaluationProcessGroupCritProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.evaluationProcessGroupCrit = null;
		} else {
			this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getProxy(id);
		}
		
		return this;
	}
	
	public TeacherProcessCriterion setEvaluationProcessGroupCritInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.evaluationProcessGroupCrit = null;
		} else {
			this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getInstance(id);
		}
		
		return this;
	}
	
	@JSONIgnore
	public Long getTeacherProcessId() {
		if (this.teacherProcess == null) {
			return null;
		} else {
			return this.teacherProcess.getId();
		}
	}
	
	/**
	 * Same rule as the EvaluationProcessGroupCrit variant: null or -1 clears the reference, and
	 * any other id goes through TeacherProcess.getProxy.
	 */
	public TeacherProcessCriterion setTeacherProcessProxyFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacherProcess = null;
		} else {
			this.teacherProcess = TeacherProcess.getProxy(id);
		}
		
		return this;
	}
	
	public TeacherProcessCriterion setTeacherProcessInstanceFromId(Long id) {
		if (id == null || id.equals(-1L)) {
			this.teacherProcess = null;
		} else {
			this.teacherProcess = TeacherProcess.getInstance(id);
		}
		
		return this;
	}

	/**
	 * Lists the class name, hashCode() in hex and all 15 scalar fields. Both references and the
	 * history set are left out, so building the string reads none of them. A null field prints as
	 * 'null'.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		sb.append("id").append("='").append(getId()).append("' ");			
		sb.append("grade").append("='").append(getGrade()).append("' ");			
		sb.append("teacherComment").append("='").append(getTeacherComment()).append("' ");			
		sb.append("content").append("='").append(getContent()).append("' ");			
		sb.append("reportInstanceAreaId").append("='").append(getReportInstanceAreaId()).append("' ");			
		sb.append("documentId").append("='").append(getDocumentId()).append("' ");			
		sb.append("teacherQuantity").append("='").append(getTeacherQuantity()).append("' ");			
		sb.append("teacherGrade").append("='").append(getTeacherGrade()).append("' ");			
		sb.append("weight").append("='").append(getWeight()).append("' ");			
		sb.append("quantity").append("='").append(getQuantity()).append("' ");			
		sb.append("teacherWeight").append("='").append(getTeacherWeight()).append("' ");			
		sb.append("bonifOfMax").append("='").append(getBonifOfMax()).append("' ");			
		sb.append("teacherBonifOfMax").append("='").append(getTeacherBonifOfMax()).append("' ");			
		sb.append("gradeBonif").append("='").append(getGradeBonif()).append("' ");			
		sb.append("teacherGradeBonif").append("='").append(getTeacherGradeBonif()).append("' ");			
		sb.append("]");
		
		return sb.toString();
	}

	/**
	 * This overload is picked only when the argument's static type is TeacherProcessCriterion;
	 * calls made through Object, as collections do, use the inherited equals(Object). It compares
	 * toString output, which includes hashCode() in hex, so the hash codes must match as well as
	 * the fields. A null argument throws NullPointerException.
	 */
	public boolean equals(TeacherProcessCriterion other) {
		return this.toString().equals(other.toString());
	}
	
	
  	/**
  	 * Parses text into the 15 scalar fields and ignores every other name. For numeric fields, null
  	 * or "" stores null, "7" for id stores 7L, and "12.50" for weight stores a BigDecimal with
  	 * scale 2. Text such as "abc" or " 7" throws NumberFormatException. The two string fields
  	 * store the value unchanged, "" included.
  	 */
  	public void setAttributeFromString(String attributeName, String attributeValue) {
  		if ("id".equalsIgnoreCase(attributeName) ) {
			this.id = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("grade".equalsIgnoreCase(attributeName) ) {
			this.grade = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("teacherComment".equalsIgnoreCase(attributeName) ) {
			this.teacherComment = attributeValue;
		}
		if ("content".equalsIgnoreCase(attributeName) ) {
			this.content = attributeValue;
		}
		if ("reportInstanceAreaId".equalsIgnoreCase(attributeName) ) {
			this.reportInstanceAreaId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("documentId".equalsIgnoreCase(attributeName) ) {
			this.documentId = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		}
		if ("teacherQuantity".equalsIgnoreCase(attributeName) ) {
			this.teacherQuantity = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("teacherGrade".equalsIgnoreCase(attributeName) ) {
			this.teacherGrade = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("weight".equalsIgnoreCase(attributeName) ) {
			this.weight = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("quantity".equalsIgnoreCase(attributeName) ) {
			this.quantity = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("teacherWeight".equalsIgnoreCase(attributeName) ) {
			this.teacherWeight = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("bonifOfMax".equalsIgnoreCase(attributeName) ) {
			this.bonifOfMax = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("teacherBonifOfMax".equalsIgnoreCase(attributeName) ) {
			this.teacherBonifOfMax = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("gradeBonif".equalsIgnoreCase(attributeName) ) {
			this.gradeBonif = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		if ("teacherGradeBonif".equalsIgnoreCase(attributeName) ) {
			this.teacherGradeBonif = attributeValue != null && !"".equals(attributeValue) ? new BigDecimal(attributeValue) : null;
		}
		
  	}


  	// SessionFactory related methods
  	
  	
  	/**
   	 * Gets the current session.
   	 * 
   	 * @return the current session of this class's session factory
   	 */
  	public Session getSession() {
	   	// getCurrentSession returns the session bound to the current context as configured for
	   	// this factory, so repeated calls in the same context share one session.
	   	return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
  	}

  	
	
	/**
	 * Gets a proxy for this class
	 * 
	 * @param session
	 * @param id
	 * @return the proxy, or null when id is null
	 */
	public static TeacherProcessCriterion getProxy(Session session, Long id) {
		if (id == null) {
			return null;
		}
		
		// Hibernate's load may return an uninitialized proxy without querying the database. A
		// missing row then surfaces only when the proxy is first used, rather than as null.
		return (TeacherProcessCriterion) session.load(TeacherProcessCriterion.class, id);
	}
	
	/**
	 * Gets a proxy for this class, using the current session
	 * 
	 * @param id
	 * @return the proxy, or null when id is null
	 */
  	public static TeacherProcessCriterion getProxy(Long id) {
		if (id == null) {
			return null;
		}
		
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		
		// When no transaction is running, one is opened just around the load and committed right
		// after it. When the caller already has one, it is left untouched for the caller to
		// finish.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive)
			session.beginTransaction();
		TeacherProcessCriterion res = (TeacherProcessCriterion) session.load(TeacherProcessCriterion.class, id);
		if (!wasActive)
			session.getTransaction().commit();
		return res;
	}
	
	/**
	 * Gets the instance with the given id from the given session
	 * 
	 * @param session
	 * @param id
	 * @return the instance, or null when id is null
	 */
	public static TeacherProcessCriterion getInstanceForSession(Session session, Long id) {
		if (id == null) {
			return null;
		}
		
		// Unlike load, Hibernate's get fetches the row through the session and returns null when
		// no row has that id.
		return (TeacherProcessCriterion) session.get(TeacherProcessCriterion.class, id);
	}
	
	/**
	 * Takes no session. It builds a fresh data set through getDataSetInstance and looks the id up
	 * through it; a null id returns null without building one.
	 */
	public static TeacherProcessCriterion getInstance(Long id) {
		if (id == null) {
			return null;
		}
		return (TeacherProcessCriterion) getDataSetInstance().get(id);
	}
 
  	//
	// End of SessionFactory related methods
	//
	
}
