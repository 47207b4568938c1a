package pt.bratevex.adoc.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

/**
 * Hibernate bean for a row of ADOC.TEACHER_EVALUATOR_STEP. It holds one TeacherProcessEvaluator
 * and one EvaluationProcessStep, and its fields can also be read and written by attribute name.
 */
public class TeacherEvaluatorStep extends AbstractBeanRelationsAttributes implements Serializable,IBeanAttributesDataSet<TeacherEvaluatorStep> {

	/**
	 * Session factory name that should be used by default in session operations for this class
	 */
	public static String SESSION_FACTORY_NAME = "ADOC";

	/**
	 * Lists only the plain column "id". The two relations are reached through Relations, not
	 * through this list.
	 */
	public static class Fields{
		public final static String ID = "id";

		public static List<String> values(){
			List<String> fieldList = new ArrayList<String>();
			fieldList.add(ID);
			return fieldList;
		}
	}

	/**
	 * One shared definitions object for every instance. getDefinitions and getDataSetInstance both
	 * hand out this same object.
	 */
	public static TeacherEvaluatorStepFieldAttributes FieldAttributes = new TeacherEvaluatorStepFieldAttributes();

	@Override
	public TeacherEvaluatorStepFieldAttributes getDefinitions(){
		return FieldAttributes;
	}

	/**
	 * Builds dotted attribute paths for queries, starting from currentPath, e.g.
	 * "teacherProcessEvaluator.id".
	 */
	public class Relations extends AbstractRelations{

		public Relations(String currentPath){
			super(TeacherEvaluatorStep.this, currentPath);
		}

		public TeacherProcessEvaluator.Relations teacherProcessEvaluator(){
			TeacherProcessEvaluator c = new TeacherProcessEvaluator();
			// Relations is an inner class, so a throwaway instance of the related bean is needed
			// to create one.
			return c.new Relations(buildPath("teacherProcessEvaluator"));
		}

		public EvaluationProcessStep.Relations evaluationProcessStep(){
			EvaluationProcessStep c = new EvaluationProcessStep();
			return c.new Relations(buildPath("evaluationProcessStep"));
		}

		public String ID(){
			return buildPath("id");
		}
	}

	/**
	 * To be used by DIF internally
	 */
	private static TeacherEvaluatorStep dummyObj = new TeacherEvaluatorStep();

	/**
	 * To be used by DIF internally
	 */
	public static Relations FK(){
		// A null path makes the returned Relations start at this entity. dummyObj only serves as
		// the enclosing instance.
		return dummyObj.new Relations(null);
	}

	public IDataSet<TeacherEvaluatorStep> getDataSet() {
		return TeacherEvaluatorStep.getDataSetInstance();
	}

	public static IDataSet<TeacherEvaluatorStep> getDataSetInstance() {
		// Builds a new data set on every call. The key is passed as the comma-joined string from
		// getPKFieldListAsString.
		return new HibernateDataSet(TeacherEvaluatorStep.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),getPKFieldListAsString(),FieldAttributes);
	}

	private Long id;
	private TeacherProcessEvaluator teacherProcessEvaluator;
	private EvaluationProcessStep evaluationProcessStep;

	/**
	 * Filled lazily by getPKFieldList. Read it only through that method.
	 */
	private static List<String> pkFieldList = null;

	@Override
	protected Object getAttributeNoGraphNavigation(String attributeName) {

		// Names match without regard to case. An unknown name returns null instead of throwing.
		if ("id".equalsIgnoreCase(attributeName)) {
			return this.id;
		}
		if ("teacherProcessEvaluator".equalsIgnoreCase(attributeName)) {
			return this.teacherProcessEvaluator;
		}
		if ("evaluationProcessStep".equalsIgnoreCase(attributeName)) {
			return this.evaluationProcessStep;
		}
		return null;
	}

	@Override
	public void setAttribute(String attributeName, Object attributeValue){
		// An unknown name is silently ignored. A value of the wrong type throws
		// ClassCastException.
		if ("id".equalsIgnoreCase(attributeName)) {
			this.id=(Long)attributeValue;
		}
		if ("teacherProcessEvaluator".equalsIgnoreCase(attributeName)) {
			this.teacherProcessEvaluator=(TeacherProcessEvaluator)attributeValue;
		}
		if ("evaluationProcessStep".equalsIgnoreCase(attributeName)) {
			this.evaluationProcessStep=(EvaluationProcessStep)attributeValue;
		}
	}

	/**
	 * Synchronized so that only one list is ever built. Callers get the shared list, so changing
	 * it changes it for everyone.
	 */
	public synchronized static List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add("id");
		}
		return pkFieldList;
	}

	/**
	 * Joins the result of getPKFieldsList using , as separator
	 */
	public static String getPKFieldListAsString() {
		// With the single key this yields "id". Keys "a" and "b" would yield "a,b".
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0) {
				buffer.append(",");
			}
			buffer.append(getPKFieldList().get(i));
		}
		return buffer.toString();
	}

	public String getDescriptionField()
	{
		return FieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return TeacherEvaluatorStep.getPKFieldList();
	}

	public boolean isCompositePK() {
		// Always false while the key list holds only "id".
		return (getPKFieldList().size() > 1);
	}

	public String getAttributeAsString(String attributeName) {
		// Foreign key ids are read from the related object without loading further. A longer path
		// such as "TeacherProcessEvaluator.id.x" also returns just that id. A missing relation or
		// id gives null, not "".
		if (attributeName.equalsIgnoreCase("TeacherProcessEvaluator.id")
				|| attributeName.toLowerCase().startsWith("TeacherProcessEvaluator.id.".toLowerCase())) {
			// TODO: create an array and cycle it to see the paths up to
			// TeacherProcessEvaluator.id
			if (teacherProcessEvaluator != null && teacherProcessEvaluator.getId() != null) {
				Object attFK0 = teacherProcessEvaluator.getId();
				return (attFK0 != null) ? attFK0.toString() : null;
			}
			return null;
		}
		if (attributeName.equalsIgnoreCase("EvaluationProcessStep.id")
				|| attributeName.toLowerCase().startsWith("EvaluationProcessStep.id.".toLowerCase())) {
			// TODO: create an array and cycle it to see the paths up to
			// EvaluationProcessStep.id
			if (evaluationProcessStep != null && evaluationProcessStep.getId() != null) {
				Object attFK0 = evaluationProcessStep.getId();
				return (attFK0 != null) ? attFK0.toString() : null;
			}
			return null;
		}
		// Other dotted paths are resolved by the superclass.
		if (attributeName.contains(".")) {
			return super.getAttributeAsStringParseBeanPath(attributeName);
		}
		Object value = this.getAttribute(attributeName);
		// Unlike the foreign key cases above, a null plain attribute becomes "" and any other
		// value is trimmed.
		if (value == null) {
			return "";
		}
		return value.toString().trim();
	}

	public TeacherEvaluatorStep() {
	}

	/**
	 * The id is left null.
	 */
	public TeacherEvaluatorStep( TeacherProcessEvaluator teacherProcessEvaluator, EvaluationProcessStep evaluationProcessStep) {
		this.teacherProcessEvaluator = teacherProcessEvaluator;
		this.evaluationProcessStep = evaluationProcessStep;
	}


	public Long getId() {
		return this.id;
	}

	public TeacherEvaluatorStep setId(Long id) {
		this.id = id;
		return this;
	}

	public TeacherProcessEvaluator getTeacherProcessEvaluator() {
		return this.teacherProcessEvaluator;
	}

	public TeacherEvaluatorStep setTeacherProcessEvaluator(TeacherProcessEvaluator teacherProcessEvaluator) {
		this.teacherProcessEvaluator = teacherProcessEvaluator;
		return this;
	}
	public EvaluationProcessStep getEvaluationProcessStep() {
		return this.evaluationProcessStep;
	}

	public TeacherEvaluatorStep setEvaluationProcessStep(EvaluationProcessStep evaluationProcessStep) {
		this.evaluationProcessStep = evaluationProcessStep;
		return this;
	}
	@JSONIgnore
	public Long getTeacherProcessEvaluatorId() {
		if (teacherProcessEvaluator == null){
			return null;
		}
		return teacherProcessEvaluator.getId();
	}

	/**
	 * Establishes a relation to the passed id using a Proxy. Passing a null value or -1 will set relation to null.
	 * @param id the id to be used for setting the relation
	 * @return the instance with the relation set
	 */
	public TeacherEvaluatorStep setTeacherProcessEvaluatorProxyFromId(Long id) {
		// -1 clears the relation, the same as null.
		if (id == null || id.equals(-1l)){
			this.teacherProcessEvaluator = null;
		} else {
			this.teacherProcessEvaluator = TeacherProcessEvaluator.getProxy(id);
		}
		return this;
	}

	/**
	 * Establishes a relation to the passed id using an Instance. Passing a null value or -1 will set relation to null.
	 * @param id the id to be used for setting the relation
	 * @return the instance with the relation set
	 */
	public TeacherEvaluatorStep setTeacherProcessEvaluatorInstanceFromId(Long id) {
		if (id == null || id.equals(-1l)){
			this.teacherProcessEvaluator = null;
		} else {
			this.teacherProcessEvaluator = TeacherProcessEvaluator.getInstance(id);
		}
		return this;
	}
	@JSONIgnore
	public Long getEvaluationProcessStepId() {
		if (evaluationProcessStep == null){
			return null;
		}
		return evaluationProcessStep.getId();
	}

	/**
	 * Establishes a relation to the passed id using a Proxy. Passing a null value or -1 will set relation to null.
	 * @param id the id to be used for setting the relation
	 * @return the instance with the relation set
	 */
	public TeacherEvaluatorStep setEvaluationProcessStepProxyFromId(Long id) {
		if (id == null || id.equals(-1l)){
			this.evaluationProcessStep = null;
		} else {
			this.evaluationProcessStep = EvaluationProcessStep.getProxy(id);
		}
		return this;
	}

	/**
	 * Establishes a relation to the passed id using an Instance. Passing a null value or -1 will set relation to null.
	 * @param id the id to be used for setting the relation
	 * @return the instance with the relation set
	 */
	public TeacherEvaluatorStep setEvaluationProcessStepInstanceFromId(Long id) {
		if (id == null || id.equals(-1l)){
			this.evaluationProcessStep = null;
		} else {
			this.evaluationProcessStep = EvaluationProcessStep.getInstance(id);
		}
		return this;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("id").append("='").append(getId()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * This overloads equals(Object) rather than overriding it, so collections use the inherited
	 * equals. Equality here means equal toString output, which includes the hash code as well as
	 * the id. A null argument throws NullPointerException.
	 */
	public boolean equals(TeacherEvaluatorStep other) {

		return this.toString().equals(other.toString());
	}

	/**
	 * Set a field/property in this bean based on the passed value (String).
	 * Supports type conversion based on the field type. Supports only the first level.
	 * @param attributeName The field/property in the bean to be set
	 * @param attributeValue The value to be converted to the respective type of the field/property and set in the bean
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		// Only "id" is handled. Any other name, including the relations, is ignored. Null or ""
		// sets null, and non-numeric text throws NumberFormatException.
		if ("id".equalsIgnoreCase(attributeName)) {
			this.id = (attributeValue == null || "".equals(attributeValue)) ? null : Long.valueOf(attributeValue);
		}
	}

	public org.hibernate.Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	* Returns a reference object having the specified identifier. This method
	* accesses the database only if the object is not yet loaded in the {@link Session} (otherwise it returns the loaded instance)
	*
	* <br><br><b>Be Aware:</b>The object loaded is not a real object but a proxy. To get a real instance ready to be used, {@link #getInstance(Long) Use TeacherEvaluatorStep.getInstance(Long)}
	*
	* @param session 			a valid data base session
	* @param id				the identifier to be used to retrieve the data record
	* @return					a proxy of the object with the specified identifier or the instance if already loaded
	*
	* @throws ObjectNotFoundException if there is no database record with the specified identifier<BR>
	* @throws HibernateException generic hibernate error
	*/
	public static TeacherEvaluatorStep getProxy(Session session, Long id) {
		if (id == null)
		{
			return null;
		}
		// Hibernate's load may return an uninitialised proxy without reading the row, so a missing
		// record can surface only when the proxy is first used.
		return (TeacherEvaluatorStep)session.load(TeacherEvaluatorStep.class, id);
	}

	/**
	* Returns a reference object having the specified identifier. This method
	* accesses the database only if the object is not yet loaded in the {@link Session} (otherwise it returns the loaded instance)
	*
	* <br><br><b>Be Aware:</b>The object loaded is not a real object but a proxy. To get a real instance ready to be used, {@link #getInstance(Long) Use TeacherEvaluatorStep.getInstance(Long)}
	*
	* @param id				the identifier to be used to retrieve the data record
	* @return					a proxy of the object with the specified identifier or the instance if already loaded
	*
	* @throws ObjectNotFoundException if there is no database record with the specified identifier<BR>
	* @throws HibernateException generic hibernate error
	*/
	public static TeacherEvaluatorStep getProxy(Long id) {
		if (id == null)
		{
			return null;
		}
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// A transaction is opened and committed here only if none is active, so an enclosing
		// transaction is never committed early.
		boolean transactionAlreadyActive = session.getTransaction().isActive();
		if (!transactionAlreadyActive)
		{
			session.beginTransaction();
		}
		// The proxy is not loaded here. Reading its fields later needs a session that is still
		// open.
		TeacherEvaluatorStep result = (TeacherEvaluatorStep)session.load(TeacherEvaluatorStep.class, id);
		if (!transactionAlreadyActive)
		{
			session.getTransaction().commit();
		}
		return result;
	}

	/**
	* Returns an instance object having the specified identifier. This method accesses
	* the database only if the object is not yet loaded in the {@link Session} (otherwise it returns the loaded instance)
	* @param session 			a valid data base session
	* @param id				the identifier to be used to retrieve the data record
	* @return					an instance of the object with the specified identifier, or null if there is no such record
	*
	* @throws HibernateException generic hibernate error
	*/
	public static TeacherEvaluatorStep getInstanceForSession(Session session, Long id) {
		if (id == null)
		{
			return null;
		}
		// Hibernate's get reads the row now and returns null when none exists.
		return (TeacherEvaluatorStep)session.get(TeacherEvaluatorStep.class, id);
	}

	/**
	* Returns an instance object having the specified identifier. This method accesses
	* the database only if the object is not yet loaded in the {@link Session} (otherwise it returns the loaded instance)
	*
	* @param id				the identifier to be used to retrieve the data record
	* @return					an instance of the object with the specified identifier, or null if there is no such record
	*
	* @throws HibernateException generic hibernate error
	*/
	public static TeacherEvaluatorStep getInstance(Long id) {
		if (id == null)
		{
			return null;
		}
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean transactionAlreadyActive = session.getTransaction().isActive();
		if (!transactionAlreadyActive)
		{
			session.beginTransaction();
		}
		// Unlike getProxy, this reads the row before the commit, so the result is already
		// populated.
		TeacherEvaluatorStep result = (TeacherEvaluatorStep)session.get(TeacherEvaluatorStep.class, id);
		if (!transactionAlreadyActive)
		{
			session.getTransaction().commit();
		}
		return result;
	}
}
