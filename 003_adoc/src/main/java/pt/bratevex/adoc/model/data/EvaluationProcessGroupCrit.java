/*
 * Hibernate-mapped entity with one row's scalar grading settings (weights, grade and ponderation
 * bounds, bonus values and edit flags), single references to an EvaluationProcessGroup, an
 * ActivityCategory and another EvaluationProcessGroupCrit, and five sets of related rows. Besides
 * fluent getters and setters, it exposes the same properties by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, so generic code can read
 * and write them from a property name. The Fields constants and the Relations inner class supply
 * property names and relation paths, with FK() as the static entry point. Static helpers load rows
 * either as lazy proxies through a Hibernate Session (a caller's, or the current one of the
 * factory named by SESSION_FACTORY_NAME) or as full instances through a new HibernateDataSet.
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

/**
 *
 * This class has the domain information and the manipulation methods for entity EvaluationProcessGroupCrit
 */
public class EvaluationProcessGroupCrit extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EvaluationProcessGroupCrit> {

            /**
    * Session Factory name for this class
    */ 

   public static String SESSION_FACTORY_NAME = "ADOC";


    /**
     * Field names of the hibernate fields
     */

    public static class Fields {

        /**
         * Each constant holds the name of one scalar property. The three single references and
         * five collections have no constant here and are reached through Relations instead. These
         * strings must match the names tested in getAttributeNoGraphNavigation, setAttribute and
         * setAttributeFromString, so renaming a property means changing it in each of those
         * places.
         */
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String WEIGHT = "weight";
        public static final String CRITERIONORDER = "criterionOrder";
        public static final String ALLOWTEXT = "allowText";
        public static final String ALLOWFILEUPLOAD = "allowFileUpload";
        public static final String ALLOWGRADEEDIT = "allowGradeEdit";
        public static final String REPORTTEMPLATEAREAID = "reportTemplateAreaId";
        public static final String ALLOWDOCGRADEEDIT = "allowDocGradeEdit";
        public static final String ALLOWDOCPONDEDIT = "allowDocPondEdit";
        public static final String ALLOWEVALPONDEDIT = "allowEvalPondEdit";
        public static final String GRADETYPE = "gradeType";
        public static final String QUANTITYUNITDESC = "quantityUnitDesc";
        public static final String MINPOND = "minPond";
        public static final String MINGRADE = "minGrade";
        public static final String MAXGRADE = "maxGrade";
        public static final String GRADECALCTYPE = "gradeCalcType";
        public static final String MAXPOND = "maxPond";
        public static final String CONSIDERMONTHPONDERATION = "considerMonthPonderation";
        public static final String ALLOWEVALGRADEEDIT = "allowEvalGradeEdit";
        public static final String QUANTITYUNITVALUE = "quantityUnitValue";
        public static final String BONIFOFMAX = "bonifOfMax";
        public static final String BONIFOFMAXTYPE = "bonifOfMaxType";
        public static final String ALLOWDOCBONIFOFMAXEDIT = "allowDocBonifOfMaxEdit";
        public static final String ALLOWEVALBONIFOFMAXEDIT = "allowEvalBonifOfMaxEdit";
        public static final String GRADEBONIF = "gradeBonif";
        public static final String GRADEBONIFTYPE = "gradeBonifType";
        public static final String ALLOWDOCGRADEBONIFEDIT = "allowDocGradeBonifEdit";
        public static final String ALLOWEVALGRADEBONIFEDIT = "allowEvalGradeBonifEdit";
        public static final String BUSINESSID = "businessId";
        public static final String HELPNOTES = "helpNotes";

        /**
         * @return list with the names of all fields
         */
        public static List<String> values() {

            // A new list is built on every call, so callers may change the result without
            // affecting the constants. Its 32 entries run from id to helpNotes, in the declaration
            // order of the constants and of the instance fields.
            ArrayList<String> list = new ArrayList<String>();
            list.add(ID);
            list.add(TITLE);
            list.add(DESCRIPTION);
            list.add(WEIGHT);
            list.add(CRITERIONORDER);
            list.add(ALLOWTEXT);
            list.add(ALLOWFILEUPLOAD);
            list.add(ALLOWGRADEEDIT);
            list.add(REPORTTEMPLATEAREAID);
            list.add(ALLOWDOCGRADEEDIT);
            list.add(ALLOWDOCPONDEDIT);
            list.add(ALLOWEVALPONDEDIT);
            list.add(GRADETYPE);
            list.add(QUANTITYUNITDESC);
            list.add(MINPOND);
            list.add(MINGRADE);
            list.add(MAXGRADE);
            list.add(GRADECALCTYPE);
            list.add(MAXPOND);
            list.add(CONSIDERMONTHPONDERATION);
            list.add(ALLOWEVALGRADEEDIT);
            list.add(QUANTITYUNITVALUE);
            list.add(BONIFOFMAX);
            list.add(BONIFOFMAXTYPE);
            list.add(ALLOWDOCBONIFOFMAXEDIT);
            list.add(ALLOWEVALBONIFOFMAXEDIT);
            list.add(GRADEBONIF);
            list.add(GRADEBONIFTYPE);
            list.add(ALLOWDOCGRADEBONIFEDIT);
            list.add(ALLOWEVALGRADEBONIFEDIT);
            list.add(BUSINESSID);
            list.add(HELPNOTES);
            return list;
        }
    }
         /**
          * One shared instance serves every EvaluationProcessGroupCrit: getDefinitions returns it,
          * and getDataSetInstance passes it to each new HibernateDataSet. It is public, static and
          * not final, so replacing it changes the definitions seen by every data set built
          * afterwards.
          */
         public static EvaluationProcessGroupCritFieldAttributes FieldAttributes = new  EvaluationProcessGroupCritFieldAttributes();
        /**
         * Returns the static FieldAttributes object rather than a per-instance copy, so every row
         * reports the same definitions.
         */
        @Override
        public EvaluationProcessGroupCritFieldAttributes getDefinitions() {
            return FieldAttributes;
        }


    /**
    * @return Relations class for foreign key fields
    */ 
    public class Relations extends  AbstractBeanRelationsAttributes.AbstractRelations {

        /**
         * Binds this Relations to the enclosing entity instance and to currentPath. FK() passes
         * null for the start of a chain, while each navigation method below passes the path that
         * buildPath gives for its own relation name.
         */
        public Relations(String currentPath) {
            super(EvaluationProcessGroupCrit.this, currentPath);
        }

        /**
         * Each navigation method creates an empty entity of the target type only so that its inner
         * Relations class can be instantiated; nothing is loaded or persisted. The name given to
         * buildPath is the property name in this class, here evaluationProcessGroup, and each new
         * step starts from the path of the previous one.
         */
        public EvaluationProcessGroup.Relations evaluationProcessGroup() {
            EvaluationProcessGroup c = new EvaluationProcessGroup();
            return c.new Relations(buildPath("evaluationProcessGroup"));
        }

        public ActivityCategory.Relations activityCategory() {
            ActivityCategory c = new ActivityCategory();
            return c.new Relations(buildPath("activityCategory"));
        }

        /**
         * The entity refers to its own type twice: through this single reference and through the
         * set evaluationProcessGroupCrits below. Both return EvaluationProcessGroupCrit.Relations,
         * so chains can pass through this class repeatedly, as in
         * FK().evaluationProcessGroupCrit().TITLE().
         */
        public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrit() {
            EvaluationProcessGroupCrit c = new EvaluationProcessGroupCrit();
            return c.new Relations(buildPath("evaluationProcessGroupCrit"));
        }

        /**
         * Collection relations are navigated the same way as single references. The name passed to
         * buildPath is the plural property name of the matching Set field.
         */
        public TeacherProcessActivity.Relations teacherProcessActivities() {
            TeacherProcessActivity c = new TeacherProcessActivity();
            return c.new Relations(buildPath("teacherProcessActivities"));
        }

        public EvaluationProcessGroupPrcrt.Relations evaluationProcessGroupPrcrts() {
            EvaluationProcessGroupPrcrt c = new EvaluationProcessGroupPrcrt();
            return c.new Relations(buildPath("evaluationProcessGroupPrcrts"));
        }

        public TeacherProcessCriterion.Relations teacherProcessCriterions() {
            TeacherProcessCriterion c = new TeacherProcessCriterion();
            return c.new Relations(buildPath("teacherProcessCriterions"));
        }

        /**
         * Only the trailing s separates this relation name from evaluationProcessGroupCrit above,
         * and the two lead to different properties.
         */
        public EvaluationProcessGroupCrit.Relations evaluationProcessGroupCrits() {
            EvaluationProcessGroupCrit c = new EvaluationProcessGroupCrit();
            return c.new Relations(buildPath("evaluationProcessGroupCrits"));
        }

        public EvaluationProcessGroupFgfc.Relations evaluationProcessGroupFgfcs() {
            EvaluationProcessGroupFgfc c = new EvaluationProcessGroupFgfc();
            return c.new Relations(buildPath("evaluationProcessGroupFgfcs"));
        }


 /**
  * Each attribute method returns buildPath applied to the property name, giving that name relative
  * to where this Relations sits in a chain. They repeat the strings held in Fields and must stay
  * in step with them.
  */
 public String ID() {
            return buildPath("id");
        }


        public String TITLE(){
            return buildPath("title");
        }
        public String DESCRIPTION(){
            return buildPath("description");
        }
        public String WEIGHT(){
            return buildPath("weight");
        }
        public String CRITERIONORDER(){
            return buildPath("criterionOrder");
        }
        public String ALLOWTEXT(){
            return buildPath("allowText");
        }
        public String ALLOWFILEUPLOAD(){
            return buildPath("allowFileUpload");
        }
        public String ALLOWGRADEEDIT(){
            return buildPath("allowGradeEdit");
        }
        public String REPORTTEMPLATEAREAID(){
            return buildPath("reportTemplateAreaId");
        }
        public String ALLOWDOCGRADEEDIT(){
            return buildPath("allowDocGradeEdit");
        }
        public String ALLOWDOCPONDEDIT(){
            return buildPath("allowDocPondEdit");
        }
        public String ALLOWEVALPONDEDIT(){
            return buildPath("allowEvalPondEdit");
        }
        public String GRADETYPE(){
            return buildPath("gradeType");
        }
        public String QUANTITYUNITDESC(){
            return buildPath("quantityUnitDesc");
        }
        public String MINPOND(){
            return buildPath("minPond");
        }
        public String MINGRADE(){
            return buildPath("minGrade");
        }
        public String MAXGRADE(){
            return buildPath("maxGrade");
        }
        public String GRADECALCTYPE(){
            return buildPath("gradeCalcType");
        }
        public String MAXPOND(){
            return buildPath("maxPond");
        }
        public String CONSIDERMONTHPONDERATION(){
            return buildPath("considerMonthPonderation");
        }
        public String ALLOWEVALGRADEEDIT(){
            return buildPath("allowEvalGradeEdit");
        }
        public String QUANTITYUNITVALUE(){
            return buildPath("quantityUnitValue");
        }
        public String BONIFOFMAX(){
            return buildPath("bonifOfMax");
        }
        public String BONIFOFMAXTYPE(){
            return buildPath("bonifOfMaxType");
        }
        public String ALLOWDOCBONIFOFMAXEDIT(){
            return buildPath("allowDocBonifOfMaxEdit");
        }
        public String ALLOWEVALBONIFOFMAXEDIT(){
            return buildPath("allowEvalBonifOfMaxEdit");
        }
        public String GRADEBONIF(){
            return buildPath("gradeBonif");
        }
        public String GRADEBONIFTYPE(){
            return buildPath("gradeBonifType");
        }
        public String ALLOWDOCGRADEBONIFEDIT(){
            return buildPath("allowDocGradeBonifEdit");
        }
        public String ALLOWEVALGRADEBONIFEDIT(){
            return buildPath("allowEvalGradeBonifEdit");
        }
        public String BUSINESSID(){
            return buildPath("businessId");
        }
        public String HELPNOTES(){
            return buildPath("helpNotes");
        }
    }

    // Dummy instance to have easy access to the FK() method
    private static EvaluationProcessGroupCrit dummyObj = new EvaluationProcessGroupCrit();

    /**
     * Relations is an inner class and needs an enclosing instance, which the static dummyObj
     * supplies. The null path marks the start of a chain at this entity. A new Relations is
     * created on every call.
     */
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    
    /**
     * Builds a fresh HibernateDataSet through getDataSetInstance on each call. Nothing is cached
     * on the instance, and the result does not depend on this row's values.
     */
    @Override
    public HibernateDataSet<EvaluationProcessGroupCrit> getDataSet() {
        return getDataSetInstance();
    }

    // Class properties
   	private Long id;
   	/**
   	 * Single references to other mapped rows. They can be set directly, or from an id through the
   	 * ProxyFromId and InstanceFromId setters further down, which turn null or -1 into no
   	 * reference.
   	 */
   	private EvaluationProcessGroup evaluationProcessGroup;
   	private ActivityCategory activityCategory;
   	private EvaluationProcessGroupCrit evaluationProcessGroupCrit;
   	private String title;
   	private String description;
   	/**
   	 * Numeric settings use BigDecimal and may be null. setAttributeFromString turns a null or
   	 * empty string into null for them and otherwise keeps the scale of the text, so 12.50 is
   	 * stored with scale 2.
   	 */
   	private BigDecimal weight;
   	private Long criterionOrder;
   	/**
   	 * Flags are primitive booleans and so are never null. The string setter maps a missing value
   	 * to false, and the full constructor takes them as plain boolean arguments.
   	 */
   	private boolean allowText;
   	private boolean allowFileUpload;
   	private boolean allowGradeEdit;
   	/**
   	 * Kept as a plain Long id rather than an object reference; no Relations navigation method or
   	 * proxy setter covers it.
   	 */
   	private Long reportTemplateAreaId;
   	private boolean allowDocGradeEdit;
   	private boolean allowDocPondEdit;
   	private boolean allowEvalPondEdit;
   	/**
   	 * Type and description settings are free-form strings. Nothing in this class limits their
   	 * values, and the string setter stores the text unchanged, including empty strings.
   	 */
   	private String gradeType;
   	private String quantityUnitDesc;
   	private BigDecimal minPond;
   	private BigDecimal minGrade;
   	private BigDecimal maxGrade;
   	private String gradeCalcType;
   	private BigDecimal maxPond;
   	private boolean considerMonthPonderation;
   	private boolean allowEvalGradeEdit;
   	private BigDecimal quantityUnitValue;
   	private BigDecimal bonifOfMax;
   	private String bonifOfMaxType;
   	private boolean allowDocBonifOfMaxEdit;
   	private boolean allowEvalBonifOfMaxEdit;
   	private BigDecimal gradeBonif;
   	private String gradeBonifType;
   	private boolean allowDocGradeBonifEdit;
   	private boolean allowEvalGradeBonifEdit;
   	private String businessId;
   	private String helpNotes;

         /**
          * Each collection starts as an empty HashSet with initial capacity 0, so a new entity
          * returns empty sets rather than null. setAttribute, the setters and the full constructor
          * replace the set with whatever object they are given, null included.
          */
         private  Set<TeacherProcessActivity> teacherProcessActivities=new HashSet<TeacherProcessActivity>(0);
         private  Set<EvaluationProcessGroupPrcrt> evaluationProcessGroupPrcrts=new HashSet<EvaluationProcessGroupPrcrt>(0);
         private  Set<TeacherProcessCriterion> teacherProcessCriterions=new HashSet<TeacherProcessCriterion>(0);
         private  Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits=new HashSet<EvaluationProcessGroupCrit>(0);
         private  Set<EvaluationProcessGroupFgfc> evaluationProcessGroupFgfcs=new HashSet<EvaluationProcessGroupFgfc>(0);
    /**
     * Filled lazily by getPKFieldList and shared by every caller; it stays null until the first
     * call.
     */
    private static List<String> pkFieldList;


    /**
	* @return ArrayList with the names of the primary key fields
	*/
	public static synchronized List<String> getPKFieldList() {

		// The method is synchronized, so two threads calling it for the first time at once cannot
		// each create a list. After the first call the same list object, holding only id, is
		// returned to every caller, and any change a caller makes to it is seen by all later
		// calls.
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<>();
			pkFieldList.add("id");
		}

		return pkFieldList;
	}


    /**
	* @return List with the names of the primary key fields comma separated
	*/
    public static String getPKFieldListAsString() {

            // Joins the key names with commas and no spaces. With the single key id the result is
            // just id, while two keys a and b would give a,b. getPKFieldList is called on each
            // pass, each time taking the class lock.
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < getPKFieldList().size(); i++) {
                  if (i != 0) buffer.append(",");
                  buffer.append( getPKFieldList().get(i) );
            }

            return buffer.toString();
    }


    /**
     * Reads a property by name without following paths. Names are compared with equalsIgnoreCase,
     * so TITLE, title and Title all return the title field. Boolean flags come back boxed, and
     * references and sets are returned as the stored objects. An unknown or dotted name falls
     * through to null, which a caller cannot tell apart from a property that is itself null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {

        if ("id".equalsIgnoreCase(attributeName) )
				return id;

        if ("evaluationProcessGroup".equalsIgnoreCase(attributeName) )
				return evaluationProcessGroup;
        if ("activityCategory".equalsIgnoreCase(attributeName) )
				return activityCategory;
        // Only whole names match, so evaluationProcessGroupCrit and evaluationProcessGroupCrits
        // reach different fields even though one is a prefix of the other.
        if ("evaluationProcessGroupCrit".equalsIgnoreCase(attributeName) )
				return evaluationProcessGroupCrit;
        if ("title".equalsIgnoreCase(attributeName) )
				return title;
        if ("description".equalsIgnoreCase(attributeName) )
				return description;
        if ("weight".equalsIgnoreCase(attributeName) )
				return weight;
        if ("criterionOrder".equalsIgnoreCase(attributeName) )
				return criterionOrder;
        if ("allowText".equalsIgnoreCase(attributeName) )
				return allowText;
        if ("allowFileUpload".equalsIgnoreCase(attributeName) )
				return allowFileUpload;
        if ("allowGradeEdit".equalsIgnoreCase(attributeName) )
				return allowGradeEdit;
        if ("reportTemplateAreaId".equalsIgnoreCase(attributeName) )
				return reportTemplateAreaId;
        if ("allowDocGradeEdit".equalsIgnoreCase(attributeName) )
				return allowDocGradeEdit;
        if ("allowDocPondEdit".equalsIgnoreCase(attributeName) )
				return allowDocPondEdit;
        if ("allowEvalPondEdit".equalsIgnoreCase(attributeName) )
				return allowEvalPondEdit;
        if ("gradeType".equalsIgnoreCase(attributeName) )
				return gradeType;
        if ("quantityUnitDesc".equalsIgnoreCase(attributeName) )
				return quantityUnitDesc;
        if ("minPond".equalsIgnoreCase(attributeName) )
				return minPond;
        if ("minGrade".equalsIgnoreCase(attributeName) )
				return minGrade;
        if ("maxGrade".equalsIgnoreCase(attributeName) )
				return maxGrade;
        if ("gradeCalcType".equalsIgnoreCase(attributeName) )
				return gradeCalcType;
        if ("maxPond".equalsIgnoreCase(attributeName) )
				return maxPond;
        if ("considerMonthPonderation".equalsIgnoreCase(attributeName) )
				return considerMonthPonderation;
        if ("allowEvalGradeEdit".equalsIgnoreCase(attributeName) )
				return allowEvalGradeEdit;
        if ("quantityUnitValue".equalsIgnoreCase(attributeName) )
				return quantityUnitValue;
        if ("bonifOfMax".equalsIgnoreCase(attributeName) )
				return bonifOfMax;
        if ("bonifOfMaxType".equalsIgnoreCase(attributeName) )
				return bonifOfMaxType;
        if ("allowDocBonifOfMaxEdit".equalsIgnoreCase(attributeName) )
				return allowDocBonifOfMaxEdit;
        if ("allowEvalBonifOfMaxEdit".equalsIgnoreCase(attributeName) )
				return allowEvalBonifOfMaxEdit;
        if ("gradeBonif".equalsIgnoreCase(attributeName) )
				return gradeBonif;
        if ("gradeBonifType".equalsIgnoreCase(attributeName) )
				return gradeBonifType;
        if ("allowDocGradeBonifEdit".equalsIgnoreCase(attributeName) )
				return allowDocGradeBonifEdit;
        if ("allowEvalGradeBonifEdit".equalsIgnoreCase(attributeName) )
				return allowEvalGradeBonifEdit;
        if ("businessId".equalsIgnoreCase(attributeName) )
				return businessId;
        if ("helpNotes".equalsIgnoreCase(attributeName) )
				return helpNotes;
        // The five collections are readable by name here, although setAttributeFromString has no
        // branch for them.
        if ("teacherProcessActivities".equalsIgnoreCase(attributeName) )
				return teacherProcessActivities;
        if ("evaluationProcessGroupPrcrts".equalsIgnoreCase(attributeName) )
				return evaluationProcessGroupPrcrts;
        if ("teacherProcessCriterions".equalsIgnoreCase(attributeName) )
				return teacherProcessCriterions;
        if ("evaluationProcessGroupCrits".equalsIgnoreCase(attributeName) )
				return evaluationProcessGroupCrits;
        if ("evaluationProcessGroupFgfcs".equalsIgnoreCase(attributeName) )
				return evaluationProcessGroupFgfcs;
		// Reached for any name not matched above, including null, because equalsIgnoreCase called
		// on a literal with a null argument returns false.
		return null;
    }


    /**
     * Writes a property by name with a cast chosen per field. Every branch is tested rather than
     * returning after a match, but since the names differ even ignoring case, at most one field
     * changes. An unknown name changes nothing. A value of the wrong type throws
     * ClassCastException; for object fields a null value is stored.
     */
    public void setAttribute(String attributeName, Object value) {

        if ("id".equalsIgnoreCase(attributeName) )
            id = (Long) value;
        if ("evaluationProcessGroup".equalsIgnoreCase(attributeName) )
            evaluationProcessGroup = (EvaluationProcessGroup) value;
        if ("activityCategory".equalsIgnoreCase(attributeName) )
            activityCategory = (ActivityCategory) value;
        if ("evaluationProcessGroupCrit".equalsIgnoreCase(attributeName) )
            evaluationProcessGroupCrit = (EvaluationProcessGroupCrit) value;
        if ("title".equalsIgnoreCase(attributeName) )
            title = (String) value;
        if ("description".equalsIgnoreCase(attributeName) )
            description = (String) value;
        if ("weight".equalsIgnoreCase(attributeName) )
            weight = (BigDecimal) value;
        if ("criterionOrder".equalsIgnoreCase(attributeName) )
            criterionOrder = (Long) value;
        // The cast to Boolean is followed by unboxing into the primitive field. Boolean.TRUE sets
        // true, while a null value throws NullPointerException here rather than clearing the flag.
        if ("allowText".equalsIgnoreCase(attributeName) )
            allowText = (Boolean) value;
        if ("allowFileUpload".equalsIgnoreCase(attributeName) )
            allowFileUpload = (Boolean) value;
        if ("allowGradeEdit".equalsIgnoreCase(attributeName) )
            allowGradeEdit = (Boolean) value;
        if ("reportTemplateAreaId".equalsIgnoreCase(attributeName) )
            reportTemplateAreaId = (Long) value;
        if ("allowDocGradeEdit".equalsIgnoreCase(attributeName) )
            allowDocGradeEdit = (Boolean) value;
        if ("allowDocPondEdit".equalsIgnoreCase(attributeName) )
            allowDocPondEdit = (Boolean) value;
        if ("allowEvalPondEdit".equalsIgnoreCase(attributeName) )
            allowEvalPondEdit = (Boolean) value;
        if ("gradeType".equalsIgnoreCase(attributeName) )
            gradeType = (String) value;
        if ("quantityUnitDesc".equalsIgnoreCase(attributeName) )
            quantityUnitDesc = (String) value;
        if ("minPond".equalsIgnoreCase(attributeName) )
            minPond = (BigDecimal) value;
        if ("minGrade".equalsIgnoreCase(attributeName) )
            minGrade = (BigDecimal) value;
        if ("maxGrade".equalsIgnoreCase(attributeName) )
            maxGrade = (BigDecimal) value;
        if ("gradeCalcType".equalsIgnoreCase(attributeName) )
            gradeCalcType = (String) value;
        if ("maxPond".equalsIgnoreCase(attributeName) )
            maxPond = (BigDecimal) value;
        if ("considerMonthPonderation".equalsIgnoreCase(attributeName) )
            considerMonthPonderation = (Boolean) value;
        if ("allowEvalGradeEdit".equalsIgnoreCase(attributeName) )
            allowEvalGradeEdit = (Boolean) value;
        if ("quantityUnitValue".equalsIgnoreCase(attributeName) )
            quantityUnitValue = (BigDecimal) value;
        if ("bonifOfMax".equalsIgnoreCase(attributeName) )
            bonifOfMax = (BigDecimal) value;
        if ("bonifOfMaxType".equalsIgnoreCase(attributeName) )
            bonifOfMaxType = (String) value;
        if ("allowDocBonifOfMaxEdit".equalsIgnoreCase(attributeName) )
            allowDocBonifOfMaxEdit = (Boolean) value;
        if ("allowEvalBonifOfMaxEdit".equalsIgnoreCase(attributeName) )
            allowEvalBonifOfMaxEdit = (Boolean) value;
        if ("gradeBonif".equalsIgnoreCase(attributeName) )
            gradeBonif = (BigDecimal) value;
        if ("gradeBonifType".equalsIgnoreCase(attributeName) )
            gradeBonifType = (String) value;
        if ("allowDocGradeBonifEdit".equalsIgnoreCase(attributeName) )
            allowDocGradeBonifEdit = (Boolean) value;
        if ("allowEvalGradeBonifEdit".equalsIgnoreCase(attributeName) )
            allowEvalGradeBonifEdit = (Boolean) value;
        if ("businessId".equalsIgnoreCase(attributeName) )
            businessId = (String) value;
        if ("helpNotes".equalsIgnoreCase(attributeName) )
            helpNotes = (String) value;
        // The set casts are unchecked: only the outer Set type is checked at run time. A set
        // holding other element types is therefore accepted here and fails later, when its
        // elements are read as TeacherProcessActivity.
        if ("teacherProcessActivities".equalsIgnoreCase(attributeName) )
                    teacherProcessActivities = (Set<TeacherProcessActivity>) value;
        if ("evaluationProcessGroupPrcrts".equalsIgnoreCase(attributeName) )
                    evaluationProcessGroupPrcrts = (Set<EvaluationProcessGroupPrcrt>) value;
        if ("teacherProcessCriterions".equalsIgnoreCase(attributeName) )
                    teacherProcessCriterions = (Set<TeacherProcessCriterion>) value;
        if ("evaluationProcessGroupCrits".equalsIgnoreCase(attributeName) )
                    evaluationProcessGroupCrits = (Set<EvaluationProcessGroupCrit>) value;
        if ("evaluationProcessGroupFgfcs".equalsIgnoreCase(attributeName) )
                    evaluationProcessGroupFgfcs = (Set<EvaluationProcessGroupFgfc>) value;
    }




    /**
     * Parses text into the scalar fields only. The three references and five sets have no branch,
     * so names such as activityCategory are ignored. Names match case-insensitively as in
     * setAttribute. Null or empty text clears numbers to null and flags to false, and strings are
     * stored as given. Parse errors are not caught, so a NumberFormatException reaches the caller
     * and leaves that field unchanged.
     */
    public void setAttributeFromString(String attributeName, String value) {

        if ("id".equalsIgnoreCase(attributeName) ) {
            // Long.valueOf accepts only an optional sign and digits: 42 gives 42L, while 4.2 or
            // text padded with spaces throws NumberFormatException, because nothing is trimmed
            // first.
            this.id = value != null && !"".equals(value) ? Long.valueOf(value) : null;
        }
        if ("title".equalsIgnoreCase(attributeName) ) {
            this.title = value;
        }
        if ("description".equalsIgnoreCase(attributeName) ) {
            this.description = value;
        }
        if ("weight".equalsIgnoreCase(attributeName) ) {
            // new BigDecimal keeps the scale of the text, so 0.5 and 0.50 become values with scale
            // 1 and 2. Exponent forms such as 1E+2 are also accepted.
            this.weight = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("criterionOrder".equalsIgnoreCase(attributeName) ) {
            this.criterionOrder = value != null && !"".equals(value) ? Long.valueOf(value) : null;
        }
        if ("allowText".equalsIgnoreCase(attributeName) ) {
            // Boolean.valueOf yields true only for true in any letter case. Any other non-empty
            // text, such as yes or 1, yields false, the same as an empty or null value.
            this.allowText = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("allowFileUpload".equalsIgnoreCase(attributeName) ) {
            this.allowFileUpload = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("allowGradeEdit".equalsIgnoreCase(attributeName) ) {
            this.allowGradeEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("reportTemplateAreaId".equalsIgnoreCase(attributeName) ) {
            this.reportTemplateAreaId = value != null && !"".equals(value) ? Long.valueOf(value) : null;
        }
        if ("allowDocGradeEdit".equalsIgnoreCase(attributeName) ) {
            this.allowDocGradeEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("allowDocPondEdit".equalsIgnoreCase(attributeName) ) {
            this.allowDocPondEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("allowEvalPondEdit".equalsIgnoreCase(attributeName) ) {
            this.allowEvalPondEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        // String fields take the text unchanged, so an empty string stays empty rather than
        // becoming null, unlike the numeric fields.
        if ("gradeType".equalsIgnoreCase(attributeName) ) {
            this.gradeType = value;
        }
        if ("quantityUnitDesc".equalsIgnoreCase(attributeName) ) {
            this.quantityUnitDesc = value;
        }
        if ("minPond".equalsIgnoreCase(attributeName) ) {
            this.minPond = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("minGrade".equalsIgnoreCase(attributeName) ) {
            this.minGrade = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("maxGrade".equalsIgnoreCase(attributeName) ) {
            this.maxGrade = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("gradeCalcType".equalsIgnoreCase(attributeName) ) {
            this.gradeCalcType = value;
        }
        if ("maxPond".equalsIgnoreCase(attributeName) ) {
            this.maxPond = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("considerMonthPonderation".equalsIgnoreCase(attributeName) ) {
            this.considerMonthPonderation = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("allowEvalGradeEdit".equalsIgnoreCase(attributeName) ) {
            this.allowEvalGradeEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("quantityUnitValue".equalsIgnoreCase(attributeName) ) {
            this.quantityUnitValue = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("bonifOfMax".equalsIgnoreCase(attributeName) ) {
            this.bonifOfMax = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("bonifOfMaxType".equalsIgnoreCase(attributeName) ) {
            this.bonifOfMaxType = value;
        }
        if ("allowDocBonifOfMaxEdit".equalsIgnoreCase(attributeName) ) {
            this.allowDocBonifOfMaxEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("allowEvalBonifOfMaxEdit".equalsIgnoreCase(attributeName) ) {
            this.allowEvalBonifOfMaxEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("gradeBonif".equalsIgnoreCase(attributeName) ) {
            this.gradeBonif = value != null && !"".equals(value) ? new BigDecimal(value) : null;
        }
        if ("gradeBonifType".equalsIgnoreCase(attributeName) ) {
            this.gradeBonifType = value;
        }
        if ("allowDocGradeBonifEdit".equalsIgnoreCase(attributeName) ) {
            this.allowDocGradeBonifEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("allowEvalGradeBonifEdit".equalsIgnoreCase(attributeName) ) {
            this.allowEvalGradeBonifEdit = value != null && !"".equals(value) ? Boolean.valueOf(value) : false;
        }
        if ("businessId".equalsIgnoreCase(attributeName) ) {
            this.businessId = value;
        }
        if ("helpNotes".equalsIgnoreCase(attributeName) ) {
            this.helpNotes = value;
        }
    }

    /**
     * @return the name of the field used as description
     */
    public String getDescriptionField() {
        // Delegates to a static method of EvaluationProcessGroupCritFieldAttributes, so every
        // instance reports the same field name whatever its own values.
        return EvaluationProcessGroupCritFieldAttributes.getDescriptionField();
    }


        /**
	* @return List with the names of the primary key fields
	*/
    public List<String> getPKFields() {
        // Instance view of the static key list; callers holding only an instance get the same
        // shared list that getPKFieldList returns.
        return getPKFieldList();
    }


    /**
	* @return True if the Primary Key is composed of more than one field, False if not
	*/
    public boolean isCompositePK() {
        // With the list as built by getPKFieldList, holding only id, this returns false. It would
        // become true only if that list gained a second entry.
        return getPKFieldList().size() > 1;
    }

    /**
     * No-argument constructor, used by Relations and FK to obtain enclosing instances. Fields keep
     * their defaults: null references and numbers, false flags and empty sets.
     */
    public EvaluationProcessGroupCrit() {
        super();
    }


    /**
     * Sets every property except id, which stays null until setId, setAttribute or
     * setAttributeFromString assigns it. The five sets are stored as passed and replace the empty
     * defaults, so passing null leaves that collection null. Arguments follow the field
     * declaration order; with many adjacent parameters of the same type, such as boolean flags, a
     * call with them in the wrong order still compiles.
     */
    public EvaluationProcessGroupCrit(EvaluationProcessGroup evaluationProcessGroup,ActivityCategory activityCategory,EvaluationProcessGroupCrit evaluationProcessGroupCrit,String title,String description,BigDecimal weight,Long criterionOrder,boolean allowText,boolean allowFileUpload,boolean allowGradeEdit,Long reportTemplateAreaId,boolean allowDocGradeEdit,boolean allowDocPondEdit,boolean allowEvalPondEdit,String gradeType,String quantityUnitDesc,BigDecimal minPond,BigDecimal minGrade,BigDecimal maxGrade,String gradeCalcType,BigDecimal maxPond,boolean considerMonthPonderation,boolean allowEvalGradeEdit,BigDecimal quantityUnitValue,BigDecimal bonifOfMax,String bonifOfMaxType,boolean allowDocBonifOfMaxEdit,boolean allowEvalBonifOfMaxEdit,BigDecimal gradeBonif,String gradeBonifType,boolean allowDocGradeBonifEdit,boolean allowEvalGradeBonifEdit,String businessId,String helpNotes,
                                       Set<TeacherProcessActivity> teacherProcessActivities,Set<EvaluationProcessGroupPrcrt> evaluationProcessGroupPrcrts,Set<TeacherProcessCriterion> teacherProcessCriterions,Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits,Set<EvaluationProcessGroupFgfc> evaluationProcessGroupFgfcs) {
        this.evaluationProcessGroup = evaluationProcessGroup; 
        this.activityCategory = activityCategory; 
        this.evaluationProcessGroupCrit = evaluationProcessGroupCrit; 
        this.title = title; 
        this.description = description; 
        this.weight = weight; 
        this.criterionOrder = criterionOrder; 
        this.allowText = allowText; 
        this.allowFileUpload = allowFileUpload; 
        this.allowGradeEdit = allowGradeEdit; 
        this.reportTemplateAreaId = reportTemplateAreaId; 
        this.allowDocGradeEdit = allowDocGradeEdit; 
        this.allowDocPondEdit = allowDocPondEdit; 
        this.allowEvalPondEdit = allowEvalPondEdit; 
        this.gradeType = gradeType; 
        this.quantityUnitDesc = quantityUnitDesc; 
        this.minPond = minPond; 
        this.minGrade = minGrade; 
        this.maxGrade = maxGrade; 
        this.gradeCalcType = gradeCalcType; 
        this.maxPond = maxPond; 
        this.considerMonthPonderation = considerMonthPonderation; 
        this.allowEvalGradeEdit = allowEvalGradeEdit; 
        this.quantityUnitValue = quantityUnitValue; 
        this.bonifOfMax = bonifOfMax; 
        this.bonifOfMaxType = bonifOfMaxType; 
        this.allowDocBonifOfMaxEdit = allowDocBonifOfMaxEdit; 
        this.allowEvalBonifOfMaxEdit = allowEvalBonifOfMaxEdit; 
        this.gradeBonif = gradeBonif; 
        this.gradeBonifType = gradeBonifType; 
        this.allowDocGradeBonifEdit = allowDocGradeBonifEdit; 
        this.allowEvalGradeBonifEdit = allowEvalGradeBonifEdit; 
        this.businessId = businessId; 
        this.helpNotes = helpNotes; 
        this.teacherProcessActivities = teacherProcessActivities;
        this.evaluationProcessGroupPrcrts = evaluationProcessGroupPrcrts;
        this.teacherProcessCriterions = teacherProcessCriterions;
        this.evaluationProcessGroupCrits = evaluationProcessGroupCrits;
        this.evaluationProcessGroupFgfcs = evaluationProcessGroupFgfcs;
    }
     /**
      * Getters return fields directly and every setter returns this, so settings can be chained,
      * for example new EvaluationProcessGroupCrit().setTitle(t).setWeight(w).
      */
     public Long getId() {
        return this.id;
    }

 public EvaluationProcessGroupCrit setId(Long id) {
        this.id = id;
        return this;
}
     /**
      * Returns the stored reference as it is; it is whatever object was last assigned, which is a
      * lazy proxy when it was set through setEvaluationProcessGroupProxyFromId.
      */
     public EvaluationProcessGroup getEvaluationProcessGroup() {
        return this.evaluationProcessGroup;
    }

    public EvaluationProcessGroupCrit setEvaluationProcessGroup(EvaluationProcessGroup evaluationProcessGroup) {
        this.evaluationProcessGroup = evaluationProcessGroup;
        return this;
    }
     public ActivityCategory getActivityCategory() {
        return this.activityCategory;
    }

 public EvaluationProcessGroupCrit setActivityCategory(ActivityCategory activityCategory) {
        this.activityCategory = activityCategory;
        return this;
}
     public EvaluationProcessGroupCrit getEvaluationProcessGroupCrit() {
        return this.evaluationProcessGroupCrit;
    }

    public EvaluationProcessGroupCrit setEvaluationProcessGroupCrit(EvaluationProcessGroupCrit evaluationProcessGroupCrit) {
        this.evaluationProcessGroupCrit = evaluationProcessGroupCrit;
        return this;
    }
     public String getTitle() {
        return this.title;
    }

 public EvaluationProcessGroupCrit setTitle(String title) {
        this.title = title;
        return this;
}
     public String getDescription() {
        return this.description;
    }

 public EvaluationProcessGroupCrit setDescription(String description) {
        this.description = description;
        return this;
}
     public BigDecimal getWeight() {
        return this.weight;
    }

 public EvaluationProcessGroupCrit setWeight(BigDecimal weight) {
        this.weight = weight;
        return this;
}
     public Long getCriterionOrder() {
        return this.criterionOrder;
    }

 public EvaluationProcessGroupCrit setCriterionOrder(Long criterionOrder) {
        this.criterionOrder = criterionOrder;
        return this;
}
     /**
      * Flag getters use the is prefix that suits primitive booleans, while every other getter uses
      * get.
      */
     public boolean isAllowText() {
        return this.allowText;
    }

 public EvaluationProcessGroupCrit setAllowText(boolean allowText) {
        this.allowText = allowText;
        return this;
}
     public boolean isAllowFileUpload() {
        return this.allowFileUpload;
    }

 public EvaluationProcessGroupCrit setAllowFileUpload(boolean allowFileUpload) {
        this.allowFileUpload = allowFileUpload;
        return this;
}
     public boolean isAllowGradeEdit() {
        return this.allowGradeEdit;
    }

 public EvaluationProcessGroupCrit setAllowGradeEdit(boolean allowGradeEdit) {
        this.allowGradeEdit = allowGradeEdit;
        return this;
}
     public Long getReportTemplateAreaId() {
        return this.reportTemplateAreaId;
    }

 public EvaluationProcessGroupCrit setReportTemplateAreaId(Long reportTemplateAreaId) {
        this.reportTemplateAreaId = reportTemplateAreaId;
        return this;
}
     public boolean isAllowDocGradeEdit() {
        return this.allowDocGradeEdit;
    }

 public EvaluationProcessGroupCrit setAllowDocGradeEdit(boolean allowDocGradeEdit) {
        this.allowDocGradeEdit = allowDocGradeEdit;
        return this;
}
     public boolean isAllowDocPondEdit() {
        return this.allowDocPondEdit;
    }

 public EvaluationProcessGroupCrit setAllowDocPondEdit(boolean allowDocPondEdit) {
        this.allowDocPondEdit = allowDocPondEdit;
        return this;
}
     public boolean isAllowEvalPondEdit() {
        return this.allowEvalPondEdit;
    }

 public EvaluationProcessGroupCrit setAllowEvalPondEdit(boolean allowEvalPondEdit) {
        this.allowEvalPondEdit = allowEvalPondEdit;
        return this;
}
     public String getGradeType() {
        return this.gradeType;
    }

 public EvaluationProcessGroupCrit setGradeType(String gradeType) {
        this.gradeType = gradeType;
        return this;
}
     public String getQuantityUnitDesc() {
        return this.quantityUnitDesc;
    }

 public EvaluationProcessGroupCrit setQuantityUnitDesc(String quantityUnitDesc) {
        this.quantityUnitDesc = quantityUnitDesc;
        return this;
}
     public BigDecimal getMinPond() {
        return this.minPond;
    }

 public EvaluationProcessGroupCrit setMinPond(BigDecimal minPond) {
        this.minPond = minPond;
        return this;
}
     public BigDecimal getMinGrade() {
        return this.minGrade;
    }

 public EvaluationProcessGroupCrit setMinGrade(BigDecimal minGrade) {
        this.minGrade = minGrade;
        return this;
}
     public BigDecimal getMaxGrade() {
        return this.maxGrade;
    }

 public EvaluationProcessGroupCrit setMaxGrade(BigDecimal maxGrade) {
        this.maxGrade = maxGrade;
        return this;
}
     public String getGradeCalcType() {
        return this.gradeCalcType;
    }

 public EvaluationProcessGroupCrit setGradeCalcType(String gradeCalcType) {
        this.gradeCalcType = gradeCalcType;
        return this;
}
     public BigDecimal getMaxPond() {
        return this.maxPond;
    }

 public EvaluationProcessGroupCrit setMaxPond(BigDecimal maxPond) {
        this.maxPond = maxPond;
        return this;
}
     public boolean isConsiderMonthPonderation() {
        return this.considerMonthPonderation;
    }

 public EvaluationProcessGroupCrit setConsiderMonthPonderation(boolean considerMonthPonderation) {
        this.considerMonthPonderation = considerMonthPonderation;
        return this;
}
     public boolean isAllowEvalGradeEdit() {
        return this.allowEvalGradeEdit;
    }

 public EvaluationProcessGroupCrit setAllowEvalGradeEdit(boolean allowEvalGradeEdit) {
        this.allowEvalGradeEdit = allowEvalGradeEdit;
        return this;
}
     public BigDecimal getQuantityUnitValue() {
        return this.quantityUnitValue;
    }

 public EvaluationProcessGroupCrit setQuantityUnitValue(BigDecimal quantityUnitValue) {
        this.quantityUnitValue = quantityUnitValue;
        return this;
}
     public BigDecimal getBonifOfMax() {
        return this.bonifOfMax;
    }

 public EvaluationProcessGroupCrit setBonifOfMax(BigDecimal bonifOfMax) {
        this.bonifOfMax = bonifOfMax;
        return this;
}
     public String getBonifOfMaxType() {
        return this.bonifOfMaxType;
    }

 public EvaluationProcessGroupCrit setBonifOfMaxType(String bonifOfMaxType) {
        this.bonifOfMaxType = bonifOfMaxType;
        return this;
}
     public boolean isAllowDocBonifOfMaxEdit() {
        return this.allowDocBonifOfMaxEdit;
    }

 public EvaluationProcessGroupCrit setAllowDocBonifOfMaxEdit(boolean allowDocBonifOfMaxEdit) {
        this.allowDocBonifOfMaxEdit = allowDocBonifOfMaxEdit;
        return this;
}
     public boolean isAllowEvalBonifOfMaxEdit() {
        return this.allowEvalBonifOfMaxEdit;
    }

 public EvaluationProcessGroupCrit setAllowEvalBonifOfMaxEdit(boolean allowEvalBonifOfMaxEdit) {
        this.allowEvalBonifOfMaxEdit = allowEvalBonifOfMaxEdit;
        return this;
}
     public BigDecimal getGradeBonif() {
        return this.gradeBonif;
    }

 public EvaluationProcessGroupCrit setGradeBonif(BigDecimal gradeBonif) {
        this.gradeBonif = gradeBonif;
        return this;
}
     public String getGradeBonifType() {
        return this.gradeBonifType;
    }

 public EvaluationProcessGroupCrit setGradeBonifType(String gradeBonifType) {
        this.gradeBonifType = gradeBonifType;
        return this;
}
     public boolean isAllowDocGradeBonifEdit() {
        return this.allowDocGradeBonifEdit;
    }

 public EvaluationProcessGroupCrit setAllowDocGradeBonifEdit(boolean allowDocGradeBonifEdit) {
        this.allowDocGradeBonifEdit = allowDocGradeBonifEdit;
        return this;
}
     public boolean isAllowEvalGradeBonifEdit() {
        return this.allowEvalGradeBonifEdit;
    }

 public EvaluationProcessGroupCrit setAllowEvalGradeBonifEdit(boolean allowEvalGradeBonifEdit) {
        this.allowEvalGradeBonifEdit = allowEvalGradeBonifEdit;
        return this;
}
     public String getBusinessId() {
        return this.businessId;
    }

 public EvaluationProcessGroupCrit setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
}
     public String getHelpNotes() {
        return this.helpNotes;
    }

 public EvaluationProcessGroupCrit setHelpNotes(String helpNotes) {
        this.helpNotes = helpNotes;
        return this;
}
    /**
     * Returns the live set rather than a copy, so adding to or removing from it changes this
     * entity's collection directly.
     */
    public Set<TeacherProcessActivity> getTeacherProcessActivities() {
        return this.teacherProcessActivities;
    }

    public EvaluationProcessGroupCrit setTeacherProcessActivities(Set<TeacherProcessActivity> teacherProcessActivities) {
        this.teacherProcessActivities = teacherProcessActivities;
        return this;
    }

    public Set<EvaluationProcessGroupPrcrt> getEvaluationProcessGroupPrcrts() {
        return this.evaluationProcessGroupPrcrts;
    }

    public EvaluationProcessGroupCrit setEvaluationProcessGroupPrcrts(Set<EvaluationProcessGroupPrcrt> evaluationProcessGroupPrcrts) {
        this.evaluationProcessGroupPrcrts = evaluationProcessGroupPrcrts;
        return this;
    }

    public Set<TeacherProcessCriterion> getTeacherProcessCriterions() {
        return this.teacherProcessCriterions;
    }

    public EvaluationProcessGroupCrit setTeacherProcessCriterions(Set<TeacherProcessCriterion> teacherProcessCriterions) {
        this.teacherProcessCriterions = teacherProcessCriterions;
        return this;
    }

    public Set<EvaluationProcessGroupCrit> getEvaluationProcessGroupCrits() {
        return this.evaluationProcessGroupCrits;
    }

    public EvaluationProcessGroupCrit setEvaluationProcessGroupCrits(Set<EvaluationProcessGroupCrit> evaluationProcessGroupCrits) {
        this.evaluationProcessGroupCrits = evaluationProcessGroupCrits;
        return this;
    }

    public Set<EvaluationProcessGroupFgfc> getEvaluationProcessGroupFgfcs() {
        return this.evaluationProcessGroupFgfcs;
    }

    public EvaluationProcessGroupCrit setEvaluationProcessGroupFgfcs(Set<EvaluationProcessGroupFgfc> evaluationProcessGroupFgfcs) {
        this.evaluationProcessGroupFgfcs = evaluationProcessGroupFgfcs;
        return this;
    }

    /**
     * Derived value read from the reference rather than stored in its own field. It is null when
     * there is no reference, or when the referenced group has no id yet.
     */
    @JSONIgnore
    public Long getEvaluationProcessGroupId() {
        // The guard makes a missing reference yield null rather than a NullPointerException.
        if (evaluationProcessGroup == null) return null;
        return evaluationProcessGroup.getId();
    }

    /**
     * Both null and -1 mean no reference and clear the field. Any other id is handed to
     * EvaluationProcessGroup.getProxy and its result stored, with no check here that such a row
     * exists. For example, passing 5 stores the proxy for id 5, and passing -1 stores null.
     */
    public EvaluationProcessGroupCrit setEvaluationProcessGroupProxyFromId(Long evaluationProcessGroupId) {
        // equals(-1L) compares against a boxed Long, so the test holds for the value -1 whichever
        // Long instance carries it.
        if (evaluationProcessGroupId == null || evaluationProcessGroupId.equals(-1L))
            this.evaluationProcessGroup = null;
        else    
            this.evaluationProcessGroup = EvaluationProcessGroup.getProxy(evaluationProcessGroupId);
        return this;
    }

    /**
     * Same null and -1 rule as the proxy setter, but the id is resolved through
     * EvaluationProcessGroup.getInstance, and whatever that returns is stored.
     */
    public EvaluationProcessGroupCrit setEvaluationProcessGroupInstanceFromId(Long evaluationProcessGroupId) {
        if (evaluationProcessGroupId == null || evaluationProcessGroupId.equals(-1L))
            this.evaluationProcessGroup = null;
        else    
            this.evaluationProcessGroup = EvaluationProcessGroup.getInstance(evaluationProcessGroupId);
        return this;
    }

    @JSONIgnore
    public Long getActivityCategoryId() {
        if (activityCategory == null) return null;
        return activityCategory.getId();
    }

    /**
     * Same pattern for the category reference: null or -1 clear it, and any other id goes to
     * ActivityCategory.getProxy.
     */
    public EvaluationProcessGroupCrit setActivityCategoryProxyFromId(Long activityCategoryId) {
        if (activityCategoryId == null || activityCategoryId.equals(-1L))
            this.activityCategory = null;
        else    
            this.activityCategory = ActivityCategory.getProxy(activityCategoryId);
        return this;
    }

    /**
     * Same null and -1 rule; other ids are resolved through ActivityCategory.getInstance, and its
     * result is stored as returned.
     */
    public EvaluationProcessGroupCrit setActivityCategoryInstanceFromId(Long activityCategoryId) {
        if (activityCategoryId == null || activityCategoryId.equals(-1L))
            this.activityCategory = null;
        else    
            this.activityCategory = ActivityCategory.getInstance(activityCategoryId);
        return this;
    }

    /**
     * Id of the reference to another row of this same type; null when no such reference is set.
     */
    @JSONIgnore
    public Long getEvaluationProcessGroupCritId() {
        if (evaluationProcessGroupCrit == null) return null;
        return evaluationProcessGroupCrit.getId();
    }

    /**
     * The proxy comes from this class's own getProxy(Long), which begins and commits a transaction
     * of its own on the current session when none is active.
     */
    public EvaluationProcessGroupCrit setEvaluationProcessGroupCritProxyFromId(Long evaluationProcessGroupCritId) {
        if (evaluationProcessGroupCritId == null || evaluationProcessGroupCritId.equals(-1L))
            this.evaluationProcessGroupCrit = null;
        else    
            this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getProxy(evaluationProcessGroupCritId);
        return this;
    }

    /**
     * Resolves through this class's getInstance, which asks a new HibernateDataSet for the row.
     */
    public EvaluationProcessGroupCrit setEvaluationProcessGroupCritInstanceFromId(Long evaluationProcessGroupCritId) {
        if (evaluationProcessGroupCritId == null || evaluationProcessGroupCritId.equals(-1L))
            this.evaluationProcessGroupCrit = null;
        else    
            this.evaluationProcessGroupCrit = EvaluationProcessGroupCrit.getInstance(evaluationProcessGroupCritId);
        return this;
    }



    /**
     * Builds the class name, @, the hashCode in hex, then the scalar properties in declaration
     * order as name='value' pairs, each followed by a space. A null value prints as null, for
     * example title='null'. The three references and five sets are left out, so related rows are
     * not read while printing.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        // Integer.toHexString of hashCode puts a per-object part at the front of the text, so two
        // objects whose hashCodes differ produce different strings even when their properties
        // match.
        buffer.append(this.getClass().getName())
                .append("@")
                .append(Integer.toHexString(hashCode()))
                .append(" [");
        buffer.append("id").append("='").append(getId()).append("' ");
        buffer.append("title").append("='").append(getTitle()).append("' ");
        buffer.append("description").append("='").append(getDescription()).append("' ");
        buffer.append("weight").append("='").append(getWeight()).append("' ");
        buffer.append("criterionOrder").append("='").append(getCriterionOrder()).append("' ");
        buffer.append("allowText").append("='").append(isAllowText()).append("' ");
        buffer.append("allowFileUpload").append("='").append(isAllowFileUpload()).append("' ");
        buffer.append("allowGradeEdit").append("='").append(isAllowGradeEdit()).append("' ");
        buffer.append("reportTemplateAreaId").append("='").append(getReportTemplateAreaId()).append("' ");
        buffer.append("allowDocGradeEdit").append("='").append(isAllowDocGradeEdit()).append("' ");
        buffer.append("allowDocPondEdit").append("='").append(isAllowDocPondEdit()).append("' ");
        buffer.append("allowEvalPondEdit").append("='").append(isAllowEvalPondEdit()).append("' ");
        buffer.append("gradeType").append("='").append(getGradeType()).append("' ");
        buffer.append("quantityUnitDesc").append("='").append(getQuantityUnitDesc()).append("' ");
        buffer.append("minPond").append("='").append(getMinPond()).append("' ");
        buffer.append("minGrade").append("='").append(getMinGrade()).append("' ");
        buffer.append("maxGrade").append("='").append(getMaxGrade()).append("' ");
        buffer.append("gradeCalcType").append("='").append(getGradeCalcType()).append("' ");
        buffer.append("maxPond").append("='").append(getMaxPond()).append("' ");
        buffer.append("considerMonthPonderation").append("='").append(isConsiderMonthPonderation()).append("' ");
        buffer.append("allowEvalGradeEdit").append("='").append(isAllowEvalGradeEdit()).append("' ");
        buffer.append("quantityUnitValue").append("='").append(getQuantityUnitValue()).append("' ");
        buffer.append("bonifOfMax").append("='").append(getBonifOfMax()).append("' ");
        buffer.append("bonifOfMaxType").append("='").append(getBonifOfMaxType()).append("' ");
        buffer.append("allowDocBonifOfMaxEdit").append("='").append(isAllowDocBonifOfMaxEdit()).append("' ");
        buffer.append("allowEvalBonifOfMaxEdit").append("='").append(isAllowEvalBonifOfMaxEdit()).append("' ");
        buffer.append("gradeBonif").append("='").append(getGradeBonif()).append("' ");
        buffer.append("gradeBonifType").append("='").append(getGradeBonifType()).append("' ");
        buffer.append("allowDocGradeBonifEdit").append("='").append(isAllowDocGradeBonifEdit()).append("' ");
        buffer.append("allowEvalGradeBonifEdit").append("='").append(isAllowEvalGradeBonifEdit()).append("' ");
        buffer.append("businessId").append("='").append(getBusinessId()).append("' ");
        buffer.append("helpNotes").append("='").append(getHelpNotes()).append("' ");
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Compares the toString text of both objects, so it covers the scalar properties and the
     * hashCode part of that text, but no references or sets. Its parameter is typed
     * EvaluationProcessGroupCrit, so it overloads rather than overrides Object.equals, and calls
     * through an Object-typed argument do not reach it. other must not be null, since its toString
     * is called.
     */
    public boolean equals(EvaluationProcessGroupCrit other) {
        return this.toString().equals(other.toString());
    }

    
    
    /**
     * Gets the hibernate session
     */  
    public Session getSession() {

        // Looks up the factory by SESSION_FACTORY_NAME on each call and returns its current
        // session. Unlike getProxy(Long), it opens no transaction.
        return HibernateUtil.getSessionFactory(EvaluationProcessGroupCrit.SESSION_FACTORY_NAME).getCurrentSession();
    }

    
    
    /**
     * Gets a EvaluationProcessGroupCrit proxy instance
     * 
     * @return EvaluationProcessGroupCrit instance or null if the id is null
     */
    public static EvaluationProcessGroupCrit getProxy(Session session, Long id) {

        // A null id returns null before the session is used.
        if (id == null) {
            return null;
        }
        
        // session.load returns a proxy without necessarily querying the database. If no row has
        // this id, the failure appears when the proxy is first initialized, not here.
        // getInstanceForSession returns null for a missing row instead.
        return (EvaluationProcessGroupCrit) session.load(EvaluationProcessGroupCrit.class, id);
    }

    
    
    /**
     * Gets a EvaluationProcessGroupCrit proxy instance, using a transaction of its own when none is active
     * 
     * @return EvaluationProcessGroupCrit instance or null if the id is null
     */
    public static EvaluationProcessGroupCrit getProxy(Long id) {

        if (id == null) {
            return null;
        }
        
        // Uses the same factory and current session that getSession returns.
        Session session = HibernateUtil.getSessionFactory(EvaluationProcessGroupCrit.SESSION_FACTORY_NAME).getCurrentSession();
        
        // The state is read before any begin, so that only a transaction started here is
        // committed. When the caller already has an active transaction, it is left open for the
        // caller to finish.
        boolean wasActive = session.getTransaction().isActive();
        if (!wasActive) {
            session.beginTransaction();
        }
        
        // The same load call as getProxy(Session, Long), so whether the row exists is not checked
        // here either.
        EvaluationProcessGroupCrit result = (EvaluationProcessGroupCrit) session.load(EvaluationProcessGroupCrit.class, id);
        
        // Commits only what this method began. The returned proxy is initialized only when first
        // used, which may be after this commit.
        if (!wasActive) {
            session.getTransaction().commit();
        }
        
        return result;
    }

    /**
     * Gets a EvaluationProcessGroupCrit instance
     * 
     * @return EvaluationProcessGroupCrit instance or null if the id is invalid
     */
    public static EvaluationProcessGroupCrit getInstanceForSession(Session session, Long id) {

        // A null id returns null at once. Otherwise session.get returns the row from the session
        // or the database, or null when no row has this id.
        if (id == null) {
            return null;
        }
        
        return (EvaluationProcessGroupCrit) session.get(EvaluationProcessGroupCrit.class, id);
    }
    
    

    /**
     * Gets a EvaluationProcessGroupCrit instance through the data set
     * 
     * @return EvaluationProcessGroupCrit instance or null if the id is invalid
     */
    public static EvaluationProcessGroupCrit getInstance(Long id) {

        // Goes through a new HibernateDataSet rather than a caller's session, so it needs no
        // Session argument. A null id returns null before the data set is built.
        if (id == null) {
            return null;
        }
        
        return getDataSetInstance().get(id);
    }
    
    
    /**
     * Creates a new data set on each call, wired with this class, the factory named by
     * SESSION_FACTORY_NAME, the comma-joined key names from getPKFieldListAsString (here id) and
     * the shared FieldAttributes. getDataSet, getInstance and the InstanceFromId setter for the
     * self-typed reference all reach it.
     */
    public static HibernateDataSet<EvaluationProcessGroupCrit> getDataSetInstance() {

    return new HibernateDataSet<EvaluationProcessGroupCrit>(EvaluationProcessGroupCrit.class, HibernateUtil
                .getSessionFactory(EvaluationProcessGroupCrit.SESSION_FACTORY_NAME), EvaluationProcessGroupCrit.getPKFieldListAsString(), EvaluationProcessGroupCrit.FieldAttributes);
    }

    

    /**
     * @return the attribute value as a String; foreign key ids are resolved directly from the related objects
     */

    public String getAttributeAsString(String attributeComposition) {
        // Three paths naming a reference's id are answered from the stored reference. Each
        // matches, ignoring case, either exactly or as a prefix followed by a dot, so
        // activitycategory.ID and ActivityCategory.id.x both return the category id. For these
        // paths the result is null when the reference or its id is null, whereas plain names below
        // give an empty string for null. attributeComposition must not be null, since its methods
        // are called first.
        if (attributeComposition.equalsIgnoreCase("EvaluationProcessGroup.id") ||
            attributeComposition.toLowerCase().startsWith("EvaluationProcessGroup.id.".toLowerCase())) {
            // The id is read from the reference itself instead of by splitting the path, and is
            // returned in Long.toString form, such as 15 for 15L.
            return (this.evaluationProcessGroup == null || this.evaluationProcessGroup.getId() == null) ? null : this.evaluationProcessGroup.getId().toString();
        }
        if (attributeComposition.equalsIgnoreCase("ActivityCategory.id") ||
            attributeComposition.toLowerCase().startsWith("ActivityCategory.id.".toLowerCase())) {
            return (this.activityCategory == null || this.activityCategory.getId() == null) ? null : this.activityCategory.getId().toString();
        }
        // This reference is keyed by the class name EvaluationProcessGroupCrit, so
        // EvaluationProcessGroupCrit.id here means the referenced row's id, not this row's own id.
        if (attributeComposition.equalsIgnoreCase("EvaluationProcessGroupCrit.id") ||
            attributeComposition.toLowerCase().startsWith("EvaluationProcessGroupCrit.id.".toLowerCase())) {
            return (this.evaluationProcessGroupCrit == null || this.evaluationProcessGroupCrit.getId() == null) ? null : this.evaluationProcessGroupCrit.getId().toString();
        }
        // Any other path containing a dot, such as EvaluationProcessGroup.title, is left to
        // getAttributeAsStringParseBeanPath. The three checks above must stay first, or their
        // paths would take this branch.
        if (attributeComposition.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeComposition);
        }
        else{
           // A name without a dot is read through getAttribute. A null value becomes the empty
           // string, and any other value is converted with toString and then trimmed, so a title
           // stored with surrounding spaces comes back without them.
           Object value = this.getAttribute(attributeComposition);
           if (value == null) {
               return "";
           }
           else {
               return value.toString().trim();
           }
        }
    }

}
