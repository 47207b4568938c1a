/*
 * Renders a teacher's evaluation criteria in a JSP tag as nested HTML rows with grade, quantity,
 * bonus and weight inputs, plus page JavaScript that recalculates grades in the browser and saves
 * grades, comments and files by AJAX. customDoEndTag prints either an activity-import screen or
 * the matrix through showEvaluationMatrix. That method loads the criteria into topLevelCriterions
 * and the childCriterions map, works out column and edit rights, then calls renderMatrix one to
 * three times. renderMatrix prints the top-level rows and recurses through addInnerCriterions;
 * both feed one JavaScript buffer through addCalculatorJavaScript, and
 * addCalculatorFinalGradeJavaScript completes it. Caches, emitted-id sets and footnote flags
 * persist across those calls until cleanUp.
 */
package pt.bratevex.adoc.presentation.taglibs;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.entities.teachers.TeachersEvaluation;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFgf;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupFgfc;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupPrcrt;
import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessActivity;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.adoc.rules.ADOCRules;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.CriterionBonifType;
import pt.bratevex.adoc.rules.objects.CriterionCalcType;
import pt.bratevex.adoc.rules.objects.CriterionGradeType;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.AbstractWebUIJavascriptExtImpl;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ExtDependencyLibs;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemObject;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.FootnoteBean;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestActionDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestActionType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.RequestParameterDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.RequestParameterType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WindowDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.managers.FootnotesManager;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

public class EvaluationMatrix extends AbstractADOCTeacherProcessTag {
	
	/**
	 * Builds the element id and name of the two bonus inputs by putting a fixed prefix before the
	 * teacher criterion id. For example, GRADE_BONIF.generateID("42") gives "gradeBonifInput42".
	 * The same call is used both for the rendered input and for the info tip attached to it, so
	 * the two always target the same element.
	 */
	public enum CriterionInputsPrefix {
		BONIF_OF_MAX ("bonifMaxInput"),
		GRADE_BONIF ("gradeBonifInput");
		
		final String prefix;
		
		private CriterionInputsPrefix(String prefix) {
			this.prefix = prefix;
		}
		
		/**
		 * Plain concatenation with no separator, so the ids of different criteria stay distinct
		 * only because the numeric ids differ; a null id produces the text "null" after the
		 * prefix.
		 */
		public String generateID(String id) {
			return prefix + id;
		}
		
		public String getPrefix() {
			return prefix;
		}
	}
	
	/**
	 * CONTENT_MATRIX is the comment and file view; both grade types count as grades mode. The enum
	 * name is appended to ids such as switchVisibleChilds, innerItemsForGrade and the calc-help
	 * icon, so one criterion can appear in several matrices on one page without element id
	 * clashes.
	 */
	private enum MatrixType {
		CONTENT_MATRIX,
		GRADE_MATRIX,
		GRADE_MATRIX_EVALUATOR
	}

	/**
	 * Carries the two outputs of getGradeCalcTypeHelp: title is printed as a caption above a
	 * parent criterion's grade input, and icon is the image markup printed after it, which the
	 * hover tip registered in that method targets by id.
	 */
	private class GradeCalcTypeHelp {
		
		public String icon;
		public String title;
	}

	private static final long serialVersionUID = -1399986394425849660L;

	/**
	 * Per-render cache of profile overrides, keyed by group criterion id and recreated at the
	 * start of showEvaluationMatrix. It also stores null results, so containsKey marks a criterion
	 * as already looked up even when it has no override row, and the query is not repeated for
	 * every info key.
	 */
	private Map<Long, EvaluationProcessGroupPrcrt> cacheProfileCriterion;
	
	/**
	 * Maps a group criterion to the teacher criteria directly below it, in the CRITERIONORDER sort
	 * of the loading query. Leaves have no entry, so every lookup must treat null as "no
	 * children". Keys are entity objects in a HashMap, so lookups rely on that type's equals and
	 * hashCode.
	 */
	private Map<EvaluationProcessGroupCrit, List<TeacherProcessCriterion>>	childCriterions;
	
	/**
	 * Role flags set as tag attributes; together with getUserInfo() they decide every
	 * per-criterion edit right below. They are boxed Booleans, so a null attribute value would
	 * fail where they are unboxed in boolean expressions.
	 */
	private Boolean			comission = false;
	private Boolean			evaluator = false;
	/**
	 * Guard the footnote list: renderMatrix can run up to three times per tag, and these flags
	 * make each bonus footnote go into footnotesManager only once while the column labels are
	 * printed in every matrix.
	 */
	private boolean			flagBonusOfMaxFooterSet = false;
	private boolean 		flagGradeBonusFooterSet = false;
	private FootnotesManager footnotesManager = new FootnotesManager();
	/**
	 * Makes the process group's custom JavaScript go onto the page at most once per tag use, even
	 * though renderMatrix checks for it on every call.
	 */
	private boolean			hasAddedCustomJs = false;
	/**
	 * Set in showEvaluationMatrix before any rendering; when true, every row gets an extra cell
	 * for quantity or checkbox inputs and the headings get the matching column title.
	 */
	private boolean			hasQuantityCheckColumns = false;
	private Boolean 		homologator = false;
	private String			id;
	/**
	 * Teacher criterion ids whose calc function or JavaScript criterion component has already been
	 * written. Because renderMatrix may walk the same tree two or three times into separate
	 * buffers, these sets keep each registration to one occurrence per page; cleanUp replaces
	 * them.
	 */
	private Set<Long> 		jsAdocCalcFunctionsDefined = new HashSet<>();
	private Set<Long> 		jsAdocCriteriaCmpDefined = new HashSet<>();
	/**
	 * Null until showEvaluationMatrix sets it; getCriterionInfoValue and getCriterionInfoDesc
	 * unbox it, so those methods may only run after that assignment.
	 */
	private Boolean			processHasProfiles;
	/**
	 * Profile of the teacher process, read in showEvaluationMatrix; it is converted with toString
	 * in the override lookup, which only runs when processHasProfiles is true.
	 */
	private Long			profileId;
	private Boolean			readonly = true;
	/**
	 * Cleared at the start of each renderMatrix call and set when any printed criterion title gets
	 * the " *" mark, so the explanatory footnote appears only under matrices that contain such a
	 * criterion.
	 */
	protected Boolean		showWeightConsiderMonthPonderationTip;
	private Boolean			showActivities = false;
	private Boolean			showBonifOfMax = false;
	private Boolean			showGradeBonif = false;
	private Boolean			showGrades = false;
	private Boolean			showWeights = false;
	/**
	 * Class name to CSS body for indentation levels beyond four, filled by addInnerCriterions.
	 * renderMatrix replaces the map on each call, and showEvaluationMatrix turns the map left by
	 * the final call into CSS.
	 */
	private Map<String, String> stylesToCreate;
	/**
	 * Criteria with no parent, in query order; their position gives the top-level numbers 1, 2, 3
	 * printed by renderMatrix.
	 */
	private List<TeacherProcessCriterion>	topLevelCriterions;	

	/**
	 * Appends two global JavaScript functions: averageFinalGradeCalc, which rebuilds the final
	 * quantitative grade from the main criteria, and averageFinalQualitativeGradeCalc, which then
	 * picks the qualitative grade. The qualitative choice uses either quantitative intervals or
	 * per-process formulas, depending on the evaluation process. It expects renderMatrix to have
	 * printed the gradeFinalInput element and created the gradeQualFinalInput component.
	 */
	private void addCalculatorFinalGradeJavaScript(List<TeacherProcessCriterion> mainCriterions, StringBuffer jsBuffer) throws DataSetException, ADOCException {
		
		// Only the AVERAGE calc type divides by the weight sum; every other final-grade calc type
		// makes the final grade the plain sum of the main criteria's final grades.
		boolean finalGradeCalcIsAverage = getProcess().getEvaluationProcessGroup().getEvaluationProcess().getFinalGradeCalcType().equals(CriterionCalcType.AVERAGE.toDBRepresentation());
		boolean finalGradeCalcIsFormula = getProcess().getEvaluationProcessGroup().getEvaluationProcess().isCalcQualGradeByFormula();
		
		// These are assigned without var, so they become page globals shared by both generated
		// functions; they resolve only if renderMatrix printed the final-grade input and combo on
		// this page.
		jsBuffer.append("gradeFinalInput = Ext.get('gradeFinalInput');\n");
	    jsBuffer.append("gradeQualFinalInput = Ext.getCmp('gradeQualFinalInput');\n");
		
		// With a null or empty list only an empty averageFinalGradeCalc is written, and
		// averageFinalQualitativeGradeCalc is never defined.
		if (mainCriterions != null && !mainCriterions.isEmpty()) {
			
			// Final qualitative grade calculation
			jsBuffer.append("averageFinalQualitativeGradeCalc = function() {\n");
			jsBuffer.append("    var grade = gradeFinalInput.dom.value;\n");
			// 'N' means no qualitative grade has matched yet; every matching branch sets 'S', and
			// the closing block clears the combo if it is still 'N'.
			jsBuffer.append("    var setQualGrade = 'N';\n");
			jsBuffer.append("    const originalQualValue = gradeQualFinalInput.getValue();\n");
			
			// CALCULATE BY QUANTITATIVE GRADE INTERVALS
			if (!finalGradeCalcIsFormula) {
				// One if block per qualitative grade, ordered by minQuantGrade, with inclusive
				// bounds. Every match calls setValue, so with overlapping intervals the last match
				// wins: with [0,10] as id 1 and [10,20] as id 2, a grade of 10 matches both and
				// ends as '2'. A grade row with neither bound writes no block.
				for (QualitativeGrade qualGrade : db.getQualitativeGradeDataSet().query().sortBy("minQuantGrade").asList()) {
					List<String> expressions = new ArrayList<>();
					Long valueToSet = qualGrade.getId();
					if (qualGrade.getMinQuantGrade() != null) {
						expressions.add(qualGrade.getMinQuantGrade() + " <= grade");
					}
					if (qualGrade.getMaxQuantGrade() != null) {
						expressions.add("grade <= " + qualGrade.getMaxQuantGrade());
					}
					if (!expressions.isEmpty()) {
						jsBuffer.append("    if (" + CollectionUtils.listToSeparatedString(expressions, " && ") + ")\n");
						jsBuffer.append("    {\n");
						jsBuffer.append("        setQualGrade = 'S';\n");
						jsBuffer.append("        gradeQualFinalInput.setValue('" + valueToSet + "');\n");
						jsBuffer.append("    }\n");
					}
				}
			// CALCULATE BY QUALITATIVE FORMULAS
			} else {
				// Only formulas of this process group that point to a qualitative grade are used,
				// read in formulaOrder, which decides their priority.
				Query<EvaluationProcessGroupFgf> formulas = db.getEvaluationProcessGroupFgfDataSet().query()
															  .equals(EvaluationProcessGroupFgf.FK().evaluationProcessGroup().ID(), getProcess().getEvaluationProcessGroup().getId().toString())
															  .isNotNull(EvaluationProcessGroupFgf.FK().qualitativeGrade().ID())
															  .sortBy("formulaOrder");
				
				// Criterion ids are collected in a set so each criteriaCmp constant is declared
				// once even when several formulas use the same criterion; the declarations go to
				// jsBuffer first and the conditions after, since the conditions reference those
				// constants.
				Set<Long> criteriaCmpToDefine = new HashSet<>();
				StringBuffer formulasConditions = new StringBuffer();
				
				// Each formula becomes one condition whose terms are joined with &&; for example
				// two criteria with minimums 3 and 4 give criteriaCmpA.getFinalGrade() >= 3 &&
				// criteriaCmpB.getFinalGrade() >= 4. The setQualGrade == 'N' guard makes the first
				// matching formula in formulaOrder win.
				for (EvaluationProcessGroupFgf formula : formulas.asList()) {
					List<String> expressions = new ArrayList<>();
					Query<EvaluationProcessGroupFgfc> formula_criterions = db.getEvaluationProcessGroupFgfcDataSet().query()
														                     .addJoin(EvaluationProcessGroupFgfc.FK().evaluationProcessGroupCrit(), JoinType.NORMAL)
														                     .equals(EvaluationProcessGroupFgfc.FK().evaluationProcessGroupFgf().ID(), formula.getId().toString())
														                     .sortBy(EvaluationProcessGroupFgfc.FK().evaluationProcessGroupCrit().CRITERIONORDER());
					
					for (EvaluationProcessGroupFgfc criterion : formula_criterions.asList()) {
						// Resolves the group criterion of each formula term to this process's
						// teacher criterion, because the browser components are registered under
						// teacher criterion ids, not group criterion ids.
						TeacherProcessCriterion teacherCriterion = (TeacherProcessCriterion) db.getTeacherProcessCriterionDataSet().query()
						                                                      .addJoin(TeacherProcessCriterion.FK().evaluationProcessGroupCrit(), JoinType.NORMAL)
						                                                      .equals(TeacherProcessCriterion.FK().teacherProcess().ID(), getTeacherProcessId().toString())
						                                                      .equals(TeacherProcessCriterion.FK().evaluationProcessGroupCrit().ID(), criterion.getEvaluationProcessGroupCrit().getId().toString())
						                                                      .singleValue();
				        
						criteriaCmpToDefine.add(teacherCriterion.getId());
						expressions.add("criteriaCmp" + teacherCriterion.getId() + ".getFinalGrade() >= " + criterion.getMinGrade());
					}
					
					// A formula without any criterion terms writes no condition, so it can never
					// be selected.
					if (!expressions.isEmpty()) {
						formulasConditions.append("    if (setQualGrade == 'N' && " + CollectionUtils.listToSeparatedString(expressions, " && ") + ")\n");
						formulasConditions.append("    {\n");
						formulasConditions.append("        setQualGrade = 'S';\n");
						formulasConditions.append("        gradeQualFinalInput.setValue('" + formula.getQualitativeGrade().getId().toString() + "');\n");
						// Records the chosen formula id in the hidden gradeQualFormula input,
						// which the save action sends with the grades.
						formulasConditions.append("        gradeQualFormula.value = '" + formula.getId().toString() + "';\n");
						formulasConditions.append("    }\n");
					}
				}
				
				for (Long cId : criteriaCmpToDefine) {
					jsBuffer.append("    const criteriaCmp" + cId + " = ADOC_CRITERIA_REPO.getCriteriaById(" + cId + ");\n");
				}
				jsBuffer.append(formulasConditions);				
			}
			
			// When nothing matched, both the qualitative combo and the formula id are cleared
			// rather than left at a stale value.
			jsBuffer.append("    if (setQualGrade == 'N')\n");
			jsBuffer.append("    {\n");
			jsBuffer.append("        gradeQualFinalInput.setValue('');\n");
			jsBuffer.append("        gradeQualFormula.value = '';\n");
			jsBuffer.append("    }\n");
			// The fade animation runs only when the selected qualitative grade differs from the
			// one found on entry.
			jsBuffer.append("    if (gradeQualFinalInput.getValue() !== originalQualValue) dif.ui.effects.Animate.animate(gradeQualFinalInput.getEl().dom, \"fadeAnim\"); \n");
			jsBuffer.append("}\n");
				
			// Final quantitative grade calculation
			jsBuffer.append("averageFinalGradeCalc = function() {\n");
			// The original value is kept as a string so the animation below runs only when the
			// recalculated text differs.
			jsBuffer.append("    const originalGradeValue = gradeFinalInput.dom.value;\n");
			jsBuffer.append("    let gradeSum = 0;\n");
			if (finalGradeCalcIsAverage) {
				jsBuffer.append("    let weightSum = 0;\n");
			}
			// Builds an array literal of the main criteria's teacher ids: each id is followed by
			// ", ", and the last two characters are removed, so ids 7 and 9 give "[7, 9]".
			jsBuffer.append("    for (const cId of [");
			for (TeacherProcessCriterion teacherCriterion : mainCriterions) {
				jsBuffer.append(teacherCriterion.getId() + ", ");
			}
			if (!mainCriterions.isEmpty()) {
				jsBuffer.delete(jsBuffer.length() - 2, jsBuffer.length());
			}
			jsBuffer.append("]) {\n");
			jsBuffer.append("        const criteria = ADOC_CRITERIA_REPO.getCriteriaById(cId);\n");
			jsBuffer.append("        gradeSum += criteria.getFinalGrade();\n");
			if (finalGradeCalcIsAverage) {
				jsBuffer.append("        weightSum += criteria.getWeightValue();\n");
			}
			jsBuffer.append("    }\n");
			if (finalGradeCalcIsAverage) {
				// Example: final grades 6 and 2 with weights 0.5 and 0.5 give 8 / 1 = 8. A weight
				// sum of zero or a non-numeric one yields 0 instead of a division result.
				jsBuffer.append("    let finalGradeValue = Ext.isNumeric(weightSum) && weightSum !== 0 ? gradeSum / weightSum : 0;\n");
			} else {
				jsBuffer.append("    let finalGradeValue = gradeSum;\n");
			}
			// Chained assignment: finalGradeValue becomes a two-decimal string, or an empty string
			// when it is not a number, and the same text is written into the input.
			jsBuffer.append("    gradeFinalInput.dom.value = finalGradeValue = typeof finalGradeValue === \"number\" ? finalGradeValue.toFixed(2) : \"\";\n");
			jsBuffer.append("    if (originalGradeValue != finalGradeValue) dif.ui.effects.Animate.animate(gradeFinalInput.dom, 'fadeAnim');\n");
			// The quantitative grade is always recalculated first because the qualitative
			// calculation reads its result from gradeFinalInput.
			jsBuffer.append("    averageFinalQualitativeGradeCalc();\n");
			jsBuffer.append("}\n");
		} else {
			// Keeps averageFinalGradeCalc callable when there are no main criteria.
			jsBuffer.append("averageFinalGradeCalc = function() {}\n");
		}

	}
	
	/**
	 * Writes the browser registrations for one criterion. A top-level criterion registers its own
	 * component with no parent function; for a criterion with children, the code registers a calc
	 * function listing the child ids and then each child component, tied to this criterion's calc
	 * function. Nested criteria are therefore registered when their parent is processed, never by
	 * themselves. The two id sets keep each registration unique across the matrices of one page.
	 */
	private void addCalculatorJavaScript(TeacherProcessCriterion parentCriterion, TeacherProcessCriterion teacherCriterion,
										 StringBuffer jsBuffer, List<String> jsTriggerBlock, Boolean canEditGrades)
														 throws DataSetException, ADOCException {
		
		EvaluationProcessGroupCrit criterion = teacherCriterion.getEvaluationProcessGroupCrit();
		// A group criterion without its own parent is a top-level one; only these register
		// themselves in the block below.
		boolean topLevelCriterion = criterion.getEvaluationProcessGroupCrit() == null;
		List<TeacherProcessCriterion> criterions = childCriterions.get(criterion);
		
		// The final argument tells the component whether it is a parent, which is what makes
		// generateCriterionJsComponent add the calcType to its config.
		if (topLevelCriterion && !jsAdocCriteriaCmpDefined.contains(teacherCriterion.getId())) {
			jsBuffer.append(generateCriterionJsComponent(teacherCriterion.getEvaluationProcessGroupCrit(), 
						teacherCriterion.getId(), null, CollectionUtils.isNotEmpty(criterions)));
			jsAdocCriteriaCmpDefined.add(teacherCriterion.getId());
		}
		
		StringBuffer  childCriteriasJs = new StringBuffer();
		List<Long> criteriaIdsForCalc = new ArrayList<>();
		// Leaves have no entry in childCriterions, so for them nothing is written here beyond the
		// possible top-level registration above.
		if (criterions != null) {
			for(TeacherProcessCriterion childCriterion : criterions) {
				criteriaIdsForCalc.add(childCriterion.getId());
				if (!jsAdocCriteriaCmpDefined.contains(childCriterion.getId())) {
					childCriteriasJs.append(generateCriterionJsComponent(childCriterion.getEvaluationProcessGroupCrit(),
							   childCriterion.getId(), teacherCriterion.getId(), CollectionUtils.isNotEmpty(
							   childCriterions.get(childCriterion.getEvaluationProcessGroupCrit()))));
					jsAdocCriteriaCmpDefined.add(childCriterion.getId());
				}
			}
			
			// Example: teacher criterion 12 with children 13 and 14 under parent 3 gives
			// registerNewCalcFunction(12, {calcType: "...", criteriaIDs: [13, 14], parentFuncId:
			// 3}). Top-level criteria get no parentFuncId because the caller passes null.
			if (!jsAdocCalcFunctionsDefined.contains(teacherCriterion.getId())) {
				jsBuffer.append("ADOC_CRITERIA_CALC_FUNCTIONS.registerNewCalcFunction(" + teacherCriterion.getId() + ", {\n");
				jsBuffer.append("   calcType: \"" + criterion.getGradeCalcType() + "\",\n");
				jsBuffer.append("   criteriaIDs: [" + CollectionUtils.listToSeparatedString(criteriaIdsForCalc, ", ") + "],\n");
				if (parentCriterion != null) {
					jsBuffer.append("   parentFuncId: " + parentCriterion.getId() + ",\n");
				}
				jsBuffer.append("});\n");
				jsAdocCalcFunctionsDefined.add(teacherCriterion.getId());
			}
			// The child components are appended after the calc function that they name as their
			// calcFuncId.
			jsBuffer.append(childCriteriasJs);
		}
	  }
	
	/**
	 * Method to add inner criterions items.
	 * 
	 * @param out
	 * @param parentCriterion
	 * @param type
	 * @param level
	 * 
	 * @throws IOException
	 * @throws DataSetException 
	 * @throws ADOCException 
	 * @throws IdentityManagerException 
	 * @throws DocumentRepositoryException 
	 */
	private void addInnerCriterions(MatrixType type, JspWriter out, TeacherProcessCriterion parentCriterion, String index, int level, StringBuffer jsBuffer, List<String> jsTriggerBlock,
			Map<String, String> messages, long maxLevelToAllowCollapse, int currentLevel, boolean showEvaluatorGrades, boolean shouldShowGradeBonif, boolean shouldShowBonifOfMax) throws IOException, DataSetException, ADOCException, IdentityManagerException, DocumentRepositoryException {

		// addInnerCriterions prints the children of parentCriterion as list items, each holding a
		// one-row table, and calls itself for grandchildren with level and currentLevel raised by
		// one. level picks the indentation, currentLevel is compared with maxLevelToAllowCollapse,
		// and index is the parent's dotted number. Edit rights are worked out once for the viewer
		// and then narrowed per criterion in grades mode.
		boolean gradesMode = type == MatrixType.GRADE_MATRIX || type == MatrixType.GRADE_MATRIX_EVALUATOR;
		List<TeacherProcessCriterion> criterions = childCriterions.get(parentCriterion.getEvaluationProcessGroupCrit());		
		int innerIndex = 0;
		// Compares the signed-in user with the process owner; many rights and tips below differ
		// for the owner and for other roles.
		boolean isMyProcess = getUserInfo().isMyProcess(getProcess());
		// Viewing the evaluator's grades or a readonly tag turns off all editing; this flag also
		// gates the calculator JavaScript and the teacher-weight tip for nested rows.
		boolean canEditGrades = (isEvaluator() || isMyProcess || getUserInfo().isBOUser()) && !getReadonly() && !showEvaluatorGrades;
		boolean canChangeComments = !gradesMode && isMyProcess && !getReadonly() && !showEvaluatorGrades;
		// Defaults used by the content matrix; in grades mode both are recomputed for each
		// criterion from its own permission flags.
		boolean canEditCritGrade = !getReadonly() && !showEvaluatorGrades;
		boolean canEditCritWeight = !getReadonly() && !showEvaluatorGrades;
		Map<String, String> formTagMessages = getTagMessages(Form.class);
		String itemClass;
		String marginClass = "";
		
		// Levels 2 to 4 use fixed CSS classes. Deeper levels get a generated class, for example
		// level 5 gives matrixleftPadLevel5 with padding-left (5 + 1) * 15 = 90px, recorded in
		// stylesToCreate and turned into CSS after rendering.
		if (level == 2) {
			itemClass = " leftPad15";
		} else if (level == 3) {
			itemClass = " leftPad30 themecolor02";
		} else if (level == 4) {
			itemClass = " leftPad45";
		} else {
			itemClass = "matrixleftPadLevel" + level;
			stylesToCreate.put(itemClass, "padding-left: " + ((level + 1) * 15) + "px !important;");
		}

		// A parent with no children entry prints nothing; the caller only recurses when children
		// exist, so this mostly guards direct calls.
		if (criterions != null) {
			for (TeacherProcessCriterion teacherCriterion : criterions) {
				EvaluationProcessGroupCrit criterion = teacherCriterion
						.getEvaluationProcessGroupCrit();				
				List<TeacherProcessCriterion> criterionChilds = childCriterions.get(criterion);
				boolean hasChilds = criterionChilds != null && !criterionChilds.isEmpty();

				// Each value is resolved with the process profile's override first and the group
				// criterion's own value as fallback.
				BigDecimal unitValue = getCriterionInfoValue(criterion, "quantity_unit_value");
				String unitDesc = getCriterionInfoDesc(criterion, "quantity_unit_desc");
				BigDecimal minPond = getCriterionInfoValue(criterion, "min_pond");
				BigDecimal maxPond = getCriterionInfoValue(criterion, "max_pond");
				BigDecimal minGrade = getCriterionInfoValue(criterion, "min_grade");
				BigDecimal maxGrade = getCriterionInfoValue(criterion, "max_grade");

				out.print("<li class=\"" + marginClass + "\">");
				out.println("<table class=\"criterionHeading\"><tr>\n");

				if (gradesMode) {
					// Editing a grade needs canEditGrades and then one of: back-office user,
					// evaluator when the criterion allows evaluator edits, owner when it allows
					// owner edits, or commission or homologator membership.
					canEditCritGrade = canEditGrades
							&& (getUserInfo().isBOUser()
									|| (isEvaluator() && criterion
											.isAllowEvalGradeEdit())
									|| (isMyProcess && criterion
											.isAllowDocGradeEdit()) || comission || homologator);
					// Weight editing follows its own rules: the tag must be editable, weights
					// shown, and the role must match the criterion's weight permission flags;
					// canEditGrades is not part of it.
					canEditCritWeight = !getReadonly()
							&& getShowWeights()
							&& (getUserInfo().isBOUser()
									|| (isEvaluator() && criterion
											.isAllowEvalPondEdit())
									|| (isMyProcess && criterion
											.isAllowDocPondEdit()));

					// Activities imported for this criterion and this teacher process, in id
					// order, feed the details popup below.
					Query<TeacherProcessActivity> queryActivities = db.getTeacherProcessActivityDataSet().query();
					queryActivities.addJoin(TeacherProcessActivity.FK().evaluationProcessGroupCrit(), JoinType.NORMAL);
					queryActivities.equals(TeacherProcessActivity.FK().teacherProcess().ID(), getTeacherProcessId().toString());
					queryActivities.equals(TeacherProcessActivity.FK().evaluationProcessGroupCrit().ID(), criterion.getId().toString());
					queryActivities.sortBy("id");
					
					List<TeacherProcessActivity> activities = queryActivities.asList();
					// Reviewers, and owners on a readonly page, get a download link; owners
					// editing upload files through the content matrix instead.
					boolean hasFileDownload = teacherCriterion.getDocumentId() != null
															  && (getReadonly() || !isMyProcess);
					boolean hasTeacherComment = StringUtils.isNotBlank(teacherCriterion.getTeacherComment()) && (getReadonly() || !isMyProcess);
					boolean hasImportedContent = !activities.isEmpty();
					
					out.println("<td class=\"critAction\">\n");
					// A fixed-width spacer keeps the action column aligned when there is nothing
					// to show.
					if (!hasTeacherComment && !hasImportedContent) {
						out.print("<img src=\"img/spacer.gif\" width=\"20px\"/>");
					} else {
						// The teacher comment and activity descriptions are HTML-escaped into a
						// hidden div, and the icon's click handler copies that div's innerHTML
						// into an alert dialog, so the content is rendered once and reused.
						StringBuffer htmlContent = new StringBuffer();
						if (hasTeacherComment) {
							htmlContent.append("<div class=\"greytext font120 margintop10\">" + messages.get("teacherCommentTitle") + "</div>");
							htmlContent.append("<div>" + HtmlUtils.htmlEscape(teacherCriterion.getTeacherComment()) + "</div>");
						}
						if (hasImportedContent) {
							htmlContent.append("<div class=\"greytext font120" + (hasTeacherComment ? " margintop20" : "") + "\">" + messages.get("investigacaoImportada") + "</div>");
							htmlContent.append("<ol class=\"marginZero marginleft30\">");							
							for (TeacherProcessActivity activity : activities) {
								htmlContent.append("<li class=\"font95\">" + HtmlUtils.htmlEscape(String.valueOf(activity.getDescription())) + "</li>");
							}
							htmlContent.append("</ol>");
						}
						out.println("<div id=\"critAssociatedContent#" + criterion.getId() + "\" class=\"hide\">");
								out.println(htmlContent.toString());
								out.println("</div>");
							
								out.print("<a href=\"#\" class=\"detailsIcon iconImage\" onclick=\"");
								out.print("Ext.Msg.alert('" + messages.get("associatedContent") + "',Ext.get('critAssociatedContent#" + criterion.getId() + "').dom.innerHTML);");
								out.print("return false;\"><img src=\"img/spacer.gif\" class=\"iconImage\"/></a>");
						
					}
					// The document is authorized for the current session before the doc/<id> link
					// is printed, so the link can be opened from this page.
					if (hasFileDownload) {
						IDocumentRepositoryManager documentManager = (IDocumentRepositoryManager) DIFIoCRegistry
								.getRegistry().getImplementation(
										IDocumentRepositoryManager.class);
						documentManager.authorizeDocumentForCurrentSession(
								getDIFSession(), teacherCriterion.getDocumentId());
						out.print("<a class=\"loaditem iconImage\" href=\"doc/"
								+ teacherCriterion.getDocumentId().toString()
								+ "\"><img src=\"img/spacer.gif\" class=\"iconImage\"/></a>");					
					} else {
						out.print("<img src=\"img/spacer.gif\" width=\"20px\"/>");
					}
					out.println("</td>\n");
										
					// The grade type decides the extra column: QUANTITY shows a count input with a
					// unit multiplier, BOOLEAN shows a checkbox, any other type leaves the cell
					// empty.
					CriterionGradeType gradeType = CriterionGradeType
							.fromDBRepresentation(criterion.getGradeType());
					boolean hasQuantity = CriterionGradeType.QUANTITY
							.equals(gradeType);
					boolean eBooleano = CriterionGradeType.BOOLEAN
							.equals(gradeType);

					if (hasQuantityCheckColumns) {
						out.println("<td>\n");
						out.println("<div class=\"quantityColumn\">");
						if (hasQuantity) {
							// A null quantity is replaced by 0, and a value equal to that 0 is
							// shown as an empty string so the field renders blank instead of
							// showing zero.
							String quantityValue = ((NumericUtils.nvl(teacherCriterion.getQuantity(), 0)).equals(0) ? "" : teacherCriterion.getQuantity()).toString();
							// The owner editing their own process sees their own proposed
							// quantity; everyone else sees the official one.
							if (isMyOwnProccess() && !showEvaluatorGrades) {
								quantityValue = ((NumericUtils.nvl(teacherCriterion.getTeacherQuantity(), 0)).equals(0) ? "" : teacherCriterion.getTeacherQuantity()).toString();
							}

							boolean hasTeacherQuantity = false;
							// Reviewers who are not the owner see the teacher's proposed quantity
							// in a readonly field next to the editable one, with a tip explaining
							// it.
							if (!isMyProcess && (isEvaluator() || isComission() || isHomologator())) {
								hasTeacherQuantity = true;
								out.println("<span><input id=\"gradeTeacherQuantity" + teacherCriterion.getId() + "\" type=\"text\" size=\"2\" "
										+ "tabIndex=\"-1\" "
										+ "readonly=\"readonly\" class=\"alignRight automatica\" value=\"" + (teacherCriterion.getTeacherQuantity() != null? teacherCriterion.getTeacherQuantity() : "") + "\"></span>\n");
								getContributions().addContributions(
										getWebUIJavascriptAPI().getAPIImpl().getInfoTip(
												this,
												"gradeTeacherQuantity" + teacherCriterion.getId().toString(),
												"<b>" + messages.get("teacherQuantityTip") + "</b>", "bottom",
												false, "focus"));
							}
							// The evaluator-grades matrix omits id and name so its copy does not
							// duplicate the ids of the grades matrix or send values with the form.
							out.println("<span><input"
									+ (!showEvaluatorGrades ? " id=\"gradeInputQuantity"
											+ teacherCriterion.getId()
											+ "\" name=\"gradeInputQuantity"
											+ teacherCriterion.getId() + "\""
											: "")
									+ " type=\"text\" size=\"2\""
									+ (!canEditCritGrade ? " tabIndex=\"-1\""
											: getTabIndexAttribute())
									+ (!canEditCritGrade ? " readonly=\"readonly\""
											: "")
									+ " class=\"alignRight automatica\" value=\""
									+ quantityValue + "\"></span>\n");

							// The multiplier label is hidden only when both grade bounds exist and
							// are equal. Example: unit 0.5 with bounds 0 and 10 prints "[x0.5]";
							// bounds 2 and 2 print nothing.
							if (unitValue != null && (minGrade == null || maxGrade == null || !maxGrade.equals(minGrade))) {
								out.println("<span>[x"
										+ unitValue
										+ "] </span>\n");
								}
							out.println("<span class=\"quantityDesc\">"
									+ StringUtils.nvl(unitDesc, messages.get("units"))
									+ "</span>\n");

							String quantityTipMessage = "";

							// The formula tip is built only for editable inputs; a missing unit
							// value is shown as 1 in the ${unitValue} placeholder.
							if (canEditCritGrade) {
								BigDecimal unitValueStr = unitValue;
								if (unitValueStr == null) {
									unitValueStr = new BigDecimal(1);
								}
								quantityTipMessage = messages
										.get("quantityFormula")
										.replace("${unitValue}",
												 unitValueStr.toString())
										.replace("${unitDesc}",
												 StringUtils.nvl(unitDesc,
														 messages.get("units")));

								// Bounds are appended as an interval, a minimum or a maximum; the
								// "plus bonus" note appears only when the bonus-of-max column is
								// enabled and the criterion has a bonus-of-max type.
								if (minGrade != null && maxGrade != null) {
									quantityTipMessage += "<br/>"
											+ messages.get(
													"gradeLimitInterval")
													.replace("${min}",
															minGrade.toString())
													.replace("${max}",
															maxGrade.toString());
									if (showBonifOfMax
											&& criterion.getBonifOfMaxType() != null) {
										quantityTipMessage += " "
												+ messages
														.get("gradeLimitMaxPlusBonus");
									}
								} else if (minGrade != null) {
									quantityTipMessage += "<br/>"
											+ messages.get("gradeLimitMin")
													.replace("${min}",
															minGrade.toString());
								} else if (maxGrade != null) {
									quantityTipMessage += "<br/>"
											+ messages.get("gradeLimitMax")
													.replace("${max}",
															maxGrade.toString());
									if (showBonifOfMax
											&& criterion.getBonifOfMaxType() != null) {
										quantityTipMessage += " "
												+ messages
														.get("gradeLimitMaxPlusBonus");
									}
								}
							}
							// The evaluator hint is separated by a blank line only when other tip
							// text already exists.
							if (hasTeacherQuantity) {
								quantityTipMessage += (StringUtils.isNotBlank(quantityTipMessage) ? "<br /><br />" : "")
										+ "<b>" + messages.get("evaluatorQuantityTip") + "</b>";
							}

							// No tip is attached when nothing was collected.
							if (StringUtils.isNotEmpty(quantityTipMessage)) {
								getContributions()
										.addContributions(
												getWebUIJavascriptAPI()
														.getAPIImpl()
														.getInfoTip(
																this,
																"gradeInputQuantity"
																		+ teacherCriterion
																				.getId()
																				.toString(),
																quantityTipMessage,
																"bottom",
																false, "focus"));
							}

						} else if (eBooleano) {
							// Boolean criteria render as a checkbox whose value is the stored
							// grade; the teacher's own choice is shown beside it to reviewers.
							out.println("<div class=\"crit-combobox-wrapper\">");
							String cssClassCheckBox = null;

							// For non-owner reviewers the teacher's choice appears as a readonly
							// icon, inlineOKBlack for a non-zero grade and inlineOff otherwise,
							// with a hidden input carrying the numeric value.
							if (!isMyProcess
									&& (isEvaluator() || isComission() || isHomologator())) {
								BigDecimal teacherGradeValue = NumericUtils
										.nvl(teacherCriterion.getTeacherGrade(),
												BigDecimal.ZERO);
								String checkBoxClass = "inlineOff";

								if (BigDecimal.ZERO.compareTo(teacherGradeValue) != 0) {
									checkBoxClass = "inlineOKBlack";
								}
								
								out.println("<div id=\"roGradeTeacherInput" + teacherCriterion.getId() + "\"" +
											" class=\"iconImageLeftOfText crit-combobox-readonly " + checkBoxClass + "\"></div>");
								out.println("<input type=\"hidden\" id=\"gradeTeacherInput" + teacherCriterion.getId() + "\""
										+ " name=\"gradeTeacherInput" + teacherCriterion.getId() + "\""
										+ " value=\"" + teacherGradeValue + "\"/>");
								getContributions()
									.addContributions(getWebUIJavascriptAPI()
										.getAPIImpl()
										.getInfoTip(this, "roGradeTeacherInput" + teacherCriterion.getId(),
													"<b>" + messages.get("statusSelecaoDocente") + "</b>", "bottom", false));
								cssClassCheckBox = "marginleft20";
							}

							BigDecimal gradeValue = NumericUtils.nvl(teacherCriterion.getGrade(), BigDecimal.ZERO);
							String valueAttr;

							// A grade equal to BigDecimal.ZERO renders unchecked with value 0; any
							// other grade renders checked and carries the grade itself as the
							// value.
							if (BigDecimal.ZERO.equals(gradeValue)) {
								valueAttr = "value=\"0\"";
							} else {
								valueAttr = "value=\"" + gradeValue + "\" checked";
							}
							// An editable grade becomes a real checkbox; otherwise a hidden input
							// keeps the value and a readonly icon div with an "ro"-prefixed id
							// shows the state.
							if (canEditCritGrade) {
								out.println("<input"
										+ (!showEvaluatorGrades ? 
												" id=\"gradeInput" + teacherCriterion.getId() + "\"" +
												" name=\"gradeInput" + teacherCriterion.getId() + "\""
												: "")
										+ " type=\"checkbox\" size=\"2\""
										+ (canEditCritGrade && !hasQuantity ? getTabIndexAttribute() : " tabIndex=\"-1\"")
										+ " " + valueAttr
										+ (cssClassCheckBox != null ? " class=\"" + cssClassCheckBox + "\"" : "") + ">");
							} else {
								out.println("<input type=\"hidden\"" + (!showEvaluatorGrades ? " id=\"gradeInput" + teacherCriterion.getId() + "\"" +
														" name=\"gradeInput" + teacherCriterion.getId() + "\"" : "") + " " + valueAttr + (cssClassCheckBox != null ? " class=\"" + cssClassCheckBox + "\"" : "") + ">");
								String readonlyCheckClass = "inlineOff";
								if (BigDecimal.ZERO.compareTo(gradeValue) != 0) readonlyCheckClass =  "inlineOKBlack";
								out.println("<div id=\"rogradeInput" + teacherCriterion.getId() + "\"" +
											" class=\"iconImageLeftOfText crit-combobox-readonly " + readonlyCheckClass + " " + cssClassCheckBox + "\"></div>"); 
							}
							// The tip targets whichever element was printed: gradeInput<id> when
							// editable, rogradeInput<id> when readonly.
							if (!isMyProcess
									&& (isEvaluator() || isComission() || isHomologator())) {
								getContributions()
									.addContributions(getWebUIJavascriptAPI()
										.getAPIImpl()
										.getInfoTip(this, 
													(canEditCritGrade ? "" : "ro") + "gradeInput" + teacherCriterion.getId(),
													"<b>" + messages.get("statusSelecaoAval") + "</b>", "bottom", false));
							}
							out.println("</div>");
						} else {
							// Non-quantity, non-boolean criteria still get the cell so the columns
							// line up across rows.
							out.print("&nbsp;");
						}
						out.println("</div>");
						out.println("</td>\n");
					}

					out.println("<td>\n");
					// Don't show grade columns if not allowed
					if (showGrades) {
						// Parents get a CSS class naming their calc type (highest, sum, or average
						// for any other type) and a caption above the input; leaves keep
						// normalGrade.
						String gradeClass = " normalGrade";
						CriterionCalcType gradeCalcType = CriterionCalcType.fromDBRepresentation(criterion.getGradeCalcType());
						// Called for every criterion, so a hover-tip contribution is added even
						// for leaves whose help icon is never printed.
						GradeCalcTypeHelp helpContent = getGradeCalcTypeHelp(type.name() + teacherCriterion.getId().toString(), gradeCalcType, messages);

						if (hasChilds) {
							if (gradeCalcType == CriterionCalcType.HIGHEST) {
								gradeClass = " highest";
							} else if (gradeCalcType == CriterionCalcType.SUM) {
								gradeClass = " sum";
							} else {
								gradeClass = " average";
							}
							out.println("<p class='calcTip'>" + helpContent.title + "</p>");
						}

						// Boolean criteria show the unit value in a readonly field instead of an
						// editable grade.
						if (eBooleano) {
							out.println("<input id=\"checkValueInput" + teacherCriterion.getId() + "\"" +
										" class=\"alignRight automatica normalGrade\" type=\"text\" readonly=\"readonly\"" +
										" value=\"" + unitValue + "\"/>");						
						} else {
							// Same blank-for-zero rule as the quantity, with the owner seeing
							// their own proposed grade.
							String gradeValue = ((NumericUtils.nvl(teacherCriterion.getGrade(), 0)).equals(0) ? "" : teacherCriterion.getGrade()).toString();
							if (isMyOwnProccess() && !showEvaluatorGrades) {
								gradeValue = ((NumericUtils.nvl(teacherCriterion.getTeacherGrade(), 0)).equals(0) ? "" : teacherCriterion.getTeacherGrade()).toString();
							}

							// Quantity criteria always get a readonly grade field, since only
							// their quantity input is editable.
							out
								.print("<input"
										+ (!showEvaluatorGrades ? " id=\"gradeInput"
												+ teacherCriterion.getId()
												+ "\" name=\"gradeInput"
												+ teacherCriterion.getId()
												+ "\""
												: "")
									+ " type=\"text\" size=\"2\""
									+ (canEditCritGrade && !hasQuantity ? getTabIndexAttribute()
											: " tabIndex=\"-1\"")
									+ (canEditCritGrade && !hasQuantity ? getTabIndexAttribute()
											: " tabIndex=\"-1\"")
									+ (canEditCritGrade && !hasQuantity ? ""
											: " readonly=\"readonly\"")
									+ " class=\"alignRight automatica"
									+ gradeClass + "\" value=\"" + gradeValue + "\">");
						}
						// The help icon only makes sense for parents; leaves get a spacer of the
						// same size to keep alignment.
						if (hasChilds) {
							out.print(helpContent.icon);
						} else {
							out.print("<img src=\"img/spacer.gif\" width=\"18px\" height=\"18px\"/>");
						}
						out.println("</td>");

						// Tooltip to inform criterion value limits
						String gradeTipMessage = "";
						// Limit tips apply only to grades typed directly, so booleans, quantity
						// criteria and readonly inputs get none; the final else handles the case
						// where only a maximum exists.
						if (canEditCritGrade && !eBooleano && !hasQuantity
								&& (minGrade != null || maxGrade != null)) {

							if (minGrade != null && maxGrade != null) {
								gradeTipMessage = messages.get(
										"gradeLimitInterval").replace(
										"${min}", minGrade.toString())
										.replace("${max}", maxGrade.toString());
								if (showBonifOfMax
										&& criterion.getBonifOfMaxType() != null) {
									gradeTipMessage += " "
											+ messages
													.get("gradeLimitMaxPlusBonus");
								}
							} else if (minGrade != null) {
								gradeTipMessage = messages.get(
										"gradeLimitMin").replace("${min}",
										minGrade.toString());
							} else {
								gradeTipMessage = messages.get(
										"gradeLimitMax").replace("${max}",
										maxGrade.toString());
								if (showBonifOfMax
										&& criterion.getBonifOfMaxType() != null) {
									gradeTipMessage += " "
											+ messages
													.get("gradeLimitMaxPlusBonus");
								}
							}
						}
						
						// Anyone who is not the owner also sees the teacher's proposed grade in
						// the tip.
						if (!isMyProcess && teacherCriterion.getTeacherGrade() != null) {
							gradeTipMessage += (StringUtils.isNotBlank(gradeTipMessage) ? "<br /><br />" : "")
									+ "<b>" + messages.get("teacherGradeTip") + ": "
									+ teacherCriterion.getTeacherGrade() + "</b>";
						}
						
						if (StringUtils.isNotEmpty(gradeTipMessage)) {
							getContributions()
									.addContributions(
											getWebUIJavascriptAPI()
													.getAPIImpl()
													.getInfoTip(
															this,
															"gradeInput"
																	+ teacherCriterion
																			.getId()
																			.toString(),
															gradeTipMessage,
															"bottom",
															false, "focus"));
						}
						
						// Column for the grade bonification
						boolean canEditBonifGrade = !getReadonly()  
								&& ( getUserInfo().isBOUser() 
								 || (isEvaluator()  && criterion.isAllowEvalGradeBonifEdit())
								 || (isMyProcess && criterion.isAllowDocGradeBonifEdit()));

						// Bonus value precedence: stored official value, or the owner's proposal
						// for the owner; if that is blank, the group criterion's default; zero or
						// null always shows as blank.
						String gradeBonusValue = ((NumericUtils.nvl(teacherCriterion.getGradeBonif(), 0)).equals(0) ? "" : teacherCriterion.getGradeBonif()).toString();
						if (isMyOwnProccess() && !showEvaluatorGrades) {
							gradeBonusValue = ((NumericUtils.nvl(teacherCriterion.getTeacherGradeBonif(), 0)).equals(0) ? "" : teacherCriterion.getTeacherGradeBonif()).toString();
						}
						
						// If it's empty, take it from the criterion
						if (StringUtils.isEmpty(gradeBonusValue)) {
							BigDecimal result = getCriterionInfoValue(criterion, "grade_bonif");
							gradeBonusValue = result == null || result.equals(BigDecimal.ZERO) ? "" : result.toString();
						}
						
						// The cell is always printed and only hidden by class, so the column grid
						// stays the same whether or not the bonus is shown.
						out.println("<td"
								+ (shouldShowGradeBonif && getShowGradeBonif() ? "" : " class=\"hide\"")
								+ ">\n");
						// The input is readonly when the viewer lacks bonus rights or the
						// criterion has no bonus type; a null type makes generateInputHtmlBonif
						// print only a placeholder.
						out.println(generateInputHtmlBonif(CriterionBonifType.fromDBRepresentation(criterion.getGradeBonifType()),
														   CriterionInputsPrefix.GRADE_BONIF.generateID(teacherCriterion.getId().toString()),
														   (canEditCritGrade && !hasQuantity ? String.valueOf(getTabIndexNumber()) : "-1"),
														   (!canEditBonifGrade || criterion.getGradeBonifType() == null),
														   hasChilds, gradeBonusValue));
						
						// Evaluators who may edit the bonus see the teacher's proposed bonus in a
						// focus tip.
						if (isEvaluator() && canEditBonifGrade && teacherCriterion.getTeacherGradeBonif() != null) {
							getContributions()
									.addContributions(
											getWebUIJavascriptAPI()
													.getAPIImpl()
													.getInfoTip(
															this,
															CriterionInputsPrefix.GRADE_BONIF
																	.generateID(teacherCriterion
																			.getId()
																			.toString()),
															messages.get("teacherGradeBonifTooltip") +": <b>" + teacherCriterion.getTeacherGradeBonif() + "</b>",
															"bottom", false, "focus"));
						}
													
						out.println("</td>\n");

						// Column for the bonus over max grade
						boolean canEditBonifMax = !getReadonly()  
								&& ( getUserInfo().isBOUser() 
								 || (isEvaluator()  && criterion.isAllowEvalBonifOfMaxEdit())
								 || (isMyProcess && criterion.isAllowDocBonifOfMaxEdit()));
						// Same precedence as the grade bonus: official value, or owner proposal,
						// then the criterion default, with zero shown blank.
						String bonusMaxValue = ((NumericUtils.nvl(teacherCriterion.getBonifOfMax(), 0)).equals(0) ? "" : teacherCriterion.getBonifOfMax()).toString();
						if (isMyOwnProccess() && !showEvaluatorGrades) {
							bonusMaxValue = ((NumericUtils.nvl(teacherCriterion.getTeacherBonifOfMax(), 0)).equals(0) ? "" : teacherCriterion.getTeacherBonifOfMax()).toString();
						}
                        
						// If it's empty, take it from the criterion
						if (StringUtils.isEmpty(bonusMaxValue)) {
							BigDecimal result = getCriterionInfoValue(criterion, "bonif_of_max");
							bonusMaxValue = result == null || result.equals(BigDecimal.ZERO) ? "" : result.toString();
						}

						out.println("<td"
								+ (shouldShowBonifOfMax && getShowBonifOfMax() ? "" : " class=\"hide\"")
								+ ">\n");
						// Unlike the grade bonus, readonly here depends only on canEditBonifMax,
						// and the tab index does not depend on the grade edit right.
						out.println(generateInputHtmlBonif(CriterionBonifType.fromDBRepresentation(criterion.getBonifOfMaxType()),
														   CriterionInputsPrefix.BONIF_OF_MAX.generateID(teacherCriterion.getId().toString()),
														   (canEditBonifMax && !hasQuantity ? String.valueOf(getTabIndexNumber()) : "-1"),
														   !canEditBonifMax, hasChilds, bonusMaxValue));
													
						if (isEvaluator() && canEditBonifMax && teacherCriterion.getTeacherBonifOfMax() != null) {
							getContributions()
									.addContributions(
											getWebUIJavascriptAPI()
													.getAPIImpl()
													.getInfoTip(
															this,
															CriterionInputsPrefix.BONIF_OF_MAX
																	.generateID(teacherCriterion
																			.getId()
																			.toString()),
															messages.get("teacherBonifOfMaxTooltip") +": <b>" + teacherCriterion.getTeacherBonifOfMax() + "</b>",
															"bottom", false, "focus"));
						}

						out.println("</td>\n");
					}

					// Weight precedence: official weight, or the owner's proposal, then the
					// profile or criterion default from getCriterionInfoValue.
					out.println("<td>\n");
					String weightValue = ((NumericUtils.nvl(teacherCriterion.getWeight(), 0)).equals(0) ? "" : teacherCriterion.getWeight()).toString();
					if (isMyOwnProccess() && !showEvaluatorGrades) {
						weightValue = ((NumericUtils.nvl(teacherCriterion.getTeacherWeight(), 0)).equals(0) ? "" : teacherCriterion.getTeacherWeight()).toString();
					}

					// field is empty? get from criterion
					if (StringUtils.isEmpty(weightValue)) {
						BigDecimal result = getCriterionInfoValue(criterion, "weight");
						weightValue = result == null || result.equals(BigDecimal.ZERO) ? "" : result.toString();
					}

					// When weights are not shown the input is hidden but keeps its name, so the
					// weight is still part of the form data.
					out.println("<span><input"
							+ (!showEvaluatorGrades ? " id=\"weightInput"
									+ teacherCriterion.getId()
									+ "\" name=\"weightInput"
									+ teacherCriterion.getId() + "\""
									: "")
							+ (getShowWeights() ? " type=\"text\""
									: " type=\"hidden\"")
							+ " size=\"2\" "
							+ (!canEditCritWeight ? " tabIndex=\"-1\""
									: getTabIndexAttribute())
							+ (!canEditCritWeight ? " readonly=\"readonly\""
									: "")
							+ "class=\"alignRight"
							+ (canEditCritWeight ? " automatica ponderacao"
									: " ponderacao")
							+ (hasChilds ? " margintop15" : "") + "\" value=\""
							+ weightValue + "\"></span>\n");
					out.println("</td>\n");

					if (getShowWeights()) {
						String weightTipMessage = "";

						// The weight limit tip uses the interval, minimum-only or maximum-only
						// message; the else branch is only reached when maxPond is set.
						if (canEditCritWeight && (minPond != null || maxPond != null)) {
							if (minPond != null && maxPond != null) {
								weightTipMessage = messages
										.get("weightLimitInterval")
										.replace("${min}",minPond.toString())
										.replace("${max}",maxPond.toString());
							} else if (minPond != null) {
								weightTipMessage = messages.get("weightLimitMin")
										.replace("${min}",minPond.toString());
							} else {
								weightTipMessage = messages.get("weightLimitMax")
										.replace("${max}",maxPond.toString());
							}
						}
						
						// Reviewers allowed to edit grades also see the teacher's proposed weight.
						if (!isMyProcess && canEditGrades && teacherCriterion.getTeacherWeight() != null) {
							weightTipMessage += (StringUtils.isNotBlank(weightTipMessage) ? "<br /><br />" : "")
									+ "<b>" + messages.get("teacherWeightTip") + " "
									+ teacherCriterion.getTeacherWeight() + "</b>";
						}
						
						if (StringUtils.isNotEmpty(weightTipMessage)) {
							getContributions()
							.addContributions(
									getWebUIJavascriptAPI()
											.getAPIImpl()
											.getInfoTip(
													this,
													"weightInput"
															+ teacherCriterion
																	.getId()
																	.toString(),
													weightTipMessage,
													"bottom",
													false, "focus"));
						}
					}
				}
				
				// Dotted numbering: innerIndex counts within this parent, so the third child of
				// item "2" gets "2.3", and its children get "2.3.1" and onward through the
				// recursive call.
				String currenrIndex = index + "." + (++innerIndex);				
				out.println("<td class=\"indexSub\">");
				out.print("<span class=\"" + itemClass + (hasChilds ? " margintop15 displayblock" : "") + "\">" + currenrIndex + "</span>");
				out.println("</td>");

				out.println("<td class=\"titleSub\">");

				// The title wrapper gets an id only in grades mode, where a matrix of each type
				// appears once per page.
				out.print("<span " + (gradesMode ? "id=\"critTitleWrapper" + teacherCriterion.getId() + "\"" : "") + " class=\"title-with-help" + (hasChilds ? " margintop15" : "") + "\">");
				// A criterion using monthly ponderation gets " *" and raises the flag that prints
				// the footnote after the matrix.
				if (!criterion.isConsiderMonthPonderation()) {
					out.print(criterion.getTitle());
				} else {
					out.print(criterion.getTitle() + " *");
					showWeightConsiderMonthPonderationTip = true;
				}

				// Help notes are only linked in grades mode; the notes are written raw into a
				// hidden div that the help window uses as its content.
				if (StringUtils.isNotBlank(criterion.getHelpNotes()) && gradesMode) {
					out.println("   <a" +
									" id=\"helpNotes" + criterion.getId() + "\"" +
									" class=\"questionIcon\">" +
									"</a>");
					out.println("   <span class=\"hide\"><div id=\"helpNotesDesc"+ criterion.getId() +"\">");
					out.println("<div class=\"titlePanel\"><h4 class=\"panelSubTitle\">" + currenrIndex + " " +criterion.getTitle() + "</h4></div>");
					out.println(criterion.getHelpNotes() + "</div></span>");
					out.println("</h4>");
					// script to generate the help and show it when the link is clicked	
					getContributions()
					.addContributions(
							getWebUIJavascriptAPI()
									.getAPIImpl()
									.getAttachToEvent(
											getWebUIModeDescriptor(),
											"helpNotes" + criterion.getId(),
											"click",
											"callHelpFor" + criterion.getId() + "(); "
									));
					
					// The window definition creates the JavaScript function callHelpFor<id>, which
					// the click handler attached above calls; the ids tie the icon, the content
					// div and the window together.
					WindowDefinition windowDef = new WindowDefinition();
					windowDef.setId("helpNotesDialog" + criterion.getId());
					windowDef.setTitle(messages.get("helpNotes"));
					windowDef.setBodyCssClass("backgwhite");
					windowDef.setWidth(750);
					windowDef.setHeight(400);
					windowDef.setContentElementID("helpNotesDesc" + criterion.getId());
					windowDef.setWindowCreatorJSFunctionName("callHelpFor" + criterion.getId());
					windowDef.setModal(true);
     				windowDef.setButtons("ok");
		            windowDef.setAnimateTargetParam(false);
					windowDef.setResizable(true);
					windowDef.setMaximizable(false);
					windowDef.setShowHeader(true);
     		
					getContributions().addContributions(getWebUIJavascriptAPI().getAPIImpl().getWindow(this, windowDef));

				}
				out.print("</span>");
				
				// Hidden "pending" and "saved" indicators; saveCriterionComment and the save
				// success handler in renderMatrix toggle them by the same id pattern.
				if (criterion.isAllowText() && canChangeComments) {
					out.print("<span style=\"display:none;\" id=\""
							+ teacherCriterion.getId()
							+ "pendingChanges\" class=\"updating\">&nbsp;|&nbsp;<img class=\"infoIcon iconImageSmall\" src=\"img/s.gif\"/>"
							+ messages.get("pendingChanges") + "</span>\n");
					out.print("<span style=\"display:none;\" id=\""
							+ teacherCriterion.getId()
							+ "changesSaved\" class=\"updating\">&nbsp;|&nbsp;<img class=\"checkIcon iconImageSmall\" src=\"img/s.gif\"/>"
							+ messages.get("changesSaved") + "</span>\n");
				}
				
				// Toggle links appear only down to maxLevelToAllowCollapse; with 2, second-level
				// items get one and third-level items do not, and 0 disables all toggles.
				boolean showCollapseExpand = (currentLevel <= maxLevelToAllowCollapse);
				
				if (hasChilds){
					out.println("<div class=\"actions alignLeft\">");					
					
					if (showCollapseExpand) {
						out.println("<ul class=\"displayinlineblock\">");
						out.println("<li><a id=\"switchVisibleChilds"
							+ type.name() + teacherCriterion.getId() + "\"" +
							" href=\"#\"" +
							" title=\"" + messages.get("toogleCollapse") + "\"" +
							getTabIndexAttribute() + " class=\"normallink\">" +
							messages.get("toogleCollapseTitle") + "</a></li>");
						out.println("</ul>");
					}				
					out.println("</div>");					
				}

				out.println("</td>\n");
				out.println("<tr></table>");

				// Editable comment textarea with a 4000-character limit; the stored comment is
				// HTML-escaped. Both keyup and change call saveCriterionComment, which restarts a
				// two-second timer, so typing sends one save after a pause.
				if (criterion.isAllowText() & canChangeComments) {
					out
							.print("<textarea id=\"gradeInputText"
									+ teacherCriterion.getId()
									+ "\" name=\"gradeInputText"
									+ teacherCriterion.getId() + "\""
									+ getTabIndexAttribute()
									+ " placeholder=\""
									+ messages.get("fillDesiredText")
									+ "\"" + " maxlength=\"4000\">"
									+ HtmlUtils.htmlEscape(StringUtils.nvl(teacherCriterion.getTeacherComment(), ""))
									+ "</textarea>");

					getContributions()
							.addContributions(
									getWebUIJavascriptAPI()
											.getAPIImpl()
											.getAttachToEvent(
													getWebUIModeDescriptor(),
													"gradeInputText"
															+ teacherCriterion.getId(),
													"keyup",
													"saveCriterionComment("
															+ teacherCriterion.getId()
															+ ");"));
					getContributions()
							.addContributions(
									getWebUIJavascriptAPI()
											.getAPIImpl()
											.getAttachToEvent(
													getWebUIModeDescriptor(),
													"gradeInputText"
															+ teacherCriterion.getId(),
													"change",
													"saveCriterionComment("
															+ teacherCriterion.getId()
															+ ");"));
				}

				// File upload appears only in the content matrix, for the owner editing with
				// activities shown and the criterion allowing uploads.
				if (criterion.isAllowFileUpload() && !gradesMode && getShowActivities() && !getReadonly()
						&& canChangeComments && isMyOwnProccess()) {
					IDocumentRepositoryManager documentManager = DIFIoCRegistry
					.getRegistry().getImplementation(
							IDocumentRepositoryManager.class);
					
					out.print("<div class=\"uploadDiv\">");
					boolean hasFile = teacherCriterion.getDocumentId() != null;
					String mimeType = "";
					String fileName = "";
					// hasFile is taken from whether the repository returns an entry, which then
					// supplies the upper-cased MIME type and file name.
					DocumentRepositoryEntry document = documentManager.getDocument(teacherCriterion.getDocumentId());
					hasFile = document != null ? true : false;
					if (hasFile) {
						mimeType = StringUtils.upperCase(document.getMimeType());
						fileName = document.getFileName();
					}
					
					StringBuffer formDeclaration = new StringBuffer();
					
					// The upload form posts to the TeachersEvaluation criteriondocumentupload
					// endpoint, with hidden fields naming the submit stage, the field list and the
					// criterion id.
					formDeclaration.append("<form name='criteriondocumentupload"+ teacherCriterion.getId().toString() +"' id='criteriondocumentupload"+ teacherCriterion.getId().toString() +"' action='ajax/"+TeachersEvaluation.class.getSimpleName()+"/criteriondocumentupload'>\n");
					formDeclaration.append("    <input type='hidden' name='_formsubmitname' value='criteriondocumentupload'/>\n");
					formDeclaration.append("    <input type='hidden' name='_formsubmitstage' value='"+TeachersEvaluation.class.getSimpleName()+"'/>\n");
					formDeclaration.append("    <input type='hidden' name='_formfieldnames' value='documentEntry,criterionID'/>\n");
					formDeclaration.append("    <input type='hidden' name='criterionID' value='" + teacherCriterion.getId().toString() + "'/>\n");
					formDeclaration.append("    <input type='file' name='documentEntry' />\n");
					formDeclaration.append("<span style=\"display:none;\" id=\"changesFileDeleted"+ teacherCriterion.getId() +"\" class=\"updating\">&nbsp;|&nbsp;<img class=\"iconImageSmall\" src=\"img/icon_check.png\"/>"+ messages.get("changesSaved") + "</span>");
					formDeclaration.append("<ul id=\"fileDesc" + teacherCriterion.getId()  + "\" " + (hasFile ? "" : "style=\"display: none;\"") + "><li id=\"fileName" + teacherCriterion.getId() + "\" class=\"mimeimage\">"+fileName+"</li>");
					formDeclaration.append("<li class=\"separation\">&nbsp;</li><li id=\"fileMimeType"+teacherCriterion.getId()+"\">"+mimeType+"</li><li>");
					List<ActionItemObject> actions = new ArrayList<ActionItemObject>();
					
					// The delete action calls clearFileCriterion<id>, defined in the script built
					// below; the download action shows the saved indicator inside its label.
					ActionItemObject actionDelete = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "deleteFileLink" + teacherCriterion.getId().toString(), messages.get("deleteFile"), messages.get("deleteFile"));
					actionDelete.setCssClass("deleteUploadFile");
					actionDelete.setJavascript("clearFileCriterion"+teacherCriterion.getId().toString() + "();");
					actions.add(actionDelete);

					
					ActionItemObject actionDownload = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "downloadFileLink" + teacherCriterion.getId().toString(), messages.get("downloadFile") + "<span id=\"changesFileSaved"+teacherCriterion.getId()+"\" class=\"updating\" style=\"display:none; padding-left: 4px;\">&nbsp;|&nbsp;<img class=\"iconImageSmall\" style=\"margin: 0 3px\" src=\"img/icon_check.png\"/>"+ messages.get("changesSaved") + "</span>", messages.get("downloadFile"));
					actionDownload.setCssClass("loaditem");
					// Without a file the download link has no URL, and a script below hides it
					// until an upload succeeds.
					actionDownload.setUrl(hasFile ? "doc/" + teacherCriterion.getDocumentId().toString() : "");
					actionDownload.setJavascript("dif.Util.confirm(uploadFileCriterion" + teacherCriterion.getId() +");");
					actions.add(actionDownload);
					
					formDeclaration.append(getWebUIHTMLGenerator().getActions(this, "displayinline actionsButtons marginbottomzero font100 paddingbottom10", "left", false, false, false, actions, null));
					formDeclaration.append("</li></ul>");											
					formDeclaration.append("</form>\n");
										    
					// Two delayed tasks fade out the "saved" and "deleted" messages; they are
					// started with a two-second delay after a successful upload or delete.
					StringBuffer submitAJAX = new StringBuffer();
					// upload file task
					submitAJAX.append("clearFileUploadMessageTask"+teacherCriterion.getId().toString()+" = new Ext.util.DelayedTask(function(){\n");
					submitAJAX.append("    var updatedMessageEl = Ext.get('changesFileSaved"+teacherCriterion.getId().toString()+"');\n");
					submitAJAX.append("    updatedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).fadeOut({duration:1000});\n");
					submitAJAX.append("});\n");
					// delete file task
					submitAJAX.append("clearFileClearMessageTask"+teacherCriterion.getId().toString()+" = new Ext.util.DelayedTask(function(){\n");
					submitAJAX.append("    var deletedMessageEl = Ext.get('changesFileDeleted"+teacherCriterion.getId().toString()+"');\n");
					submitAJAX.append("    deletedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).fadeOut({duration:1000});\n");
					submitAJAX.append("});\n");
					
					// delete file
					submitAJAX.append("clearFileCriterion" + teacherCriterion.getId().toString() + " = function() {\n");
					// Delete: posts the criterion id to criteriondocumentclear and on success
					// clears the file input, hides the file description and schedules the message
					// fade.
					submitAJAX.append("  Ext.Ajax.request({\n");					
					submitAJAX.append("    message: '" + messages.get("clearingFile") + "',\n");
					submitAJAX.append("    url: 'ajax/" + TeachersEvaluation.class.getSimpleName() + "/criteriondocumentclear',\n");
					submitAJAX.append("    params: {criterionID: "+teacherCriterion.getId().toString()+"},\n");
					submitAJAX.append("    success: function (responseObject) {\n");
					submitAJAX.append("        response = Ext.JSON.decode(responseObject.responseText, true);\n");
					submitAJAX.append("        if (response != null && response.success) {\n");
					submitAJAX.append("            Ext.get('changesFileDeleted"+teacherCriterion.getId().toString()+"').dom.style.display = '';\n");
					submitAJAX.append("            document.forms.criteriondocumentupload"+teacherCriterion.getId().toString()+".documentEntry.value = null;\n");
					submitAJAX.append("            Ext.get('fileDesc"+teacherCriterion.getId() + "').dom.style.display = 'none';\n");
					submitAJAX.append("            Ext.get('fileName"+teacherCriterion.getId() + "').dom.innerHTML = '';\n");
					submitAJAX.append("            Ext.get('fileMimeType"+teacherCriterion.getId() + "').dom.innerHTML = '';\n");
					submitAJAX.append("            clearFileClearMessageTask"+teacherCriterion.getId().toString()+".delay(2000);\n");
					// Server-reported failures show the exception text, and if a redirection is
					// given the page is masked and navigated there after the dialog closes.
					submitAJAX.append("        } else if (response != null && response.success != undefined && !response.success && Ext.isDefined(response.difexception)) { \n");
					submitAJAX.append("            Ext.Msg.show({\n");
					submitAJAX.append("                title : '" + formTagMessages.get("warning") + "',\n");
					submitAJAX.append("                buttons : Ext.MessageBox.OK,\n");
					submitAJAX.append("                icon : Ext.MessageBox.ERROR,\n");
					submitAJAX.append("                msg : response.difexception,\n");
					submitAJAX.append("                fn : function(btn) {\n");
					submitAJAX.append("                    if (Ext.isDefined(response.difexceptionredirection)) {\n");
					submitAJAX.append("                        dif.ui.effects.Page.enableMask('" + formTagMessages.get("loading") + "');\n");
					submitAJAX.append("                        window.location = response.difexceptionredirection;\n");
					submitAJAX.append("                    }\n");
					submitAJAX.append("                }});\n");
					submitAJAX.append("        } \n");
					submitAJAX.append("    }\n");
					submitAJAX.append("  });\n");
					submitAJAX.append("}\n");
										
					// upload file
					submitAJAX.append("uploadFileCriterion" + teacherCriterion.getId().toString() + " = function() {\n");
					// Upload: submits the per-criterion form as a file upload; a response with
					// success false and a message or exception shows an error, anything else is
					// treated as success.
					submitAJAX.append("  Ext.Ajax.request({\n");					
					submitAJAX.append("    message: '" + messages.get("uploadingFile") + "',\n");
					submitAJAX.append("    form: 'criteriondocumentupload" + teacherCriterion.getId().toString() + "',\n");
					submitAJAX.append("    isUpload: true,\n");
					submitAJAX.append("    callback: function(options, success, response) {\n");
					
					submitAJAX.append("        var rs = Ext.JSON.decode(response.responseText, true);\n");
					
					submitAJAX.append("        if (rs && !rs.success && (Ext.isDefined(rs.difexception) || Ext.isDefined(rs.message))) {\n");
					submitAJAX.append("            var warningMsg = rs.message;\n");
					submitAJAX.append("            if (Ext.isDefined(rs.difexception)) {\n");
					submitAJAX.append("                warningMsg = rs.difexception;\n");
					submitAJAX.append("                if (Ext.isDefined(rs.difexceptionCause)) {\n");
					submitAJAX.append("                    warningMsg += '<br/><br/><b>" + formTagMessages.get("exceptionCause") + ":</b><br/>' + rs.difexceptionCause;\n");
					submitAJAX.append("                }\n");
					submitAJAX.append("                if (Ext.isDefined(rs.difexceptionredirection)) {\n");
					submitAJAX.append("                    warningMsg += '<br /><br /><br />" + formTagMessages.get("exceptionCause") + "';\n");
					submitAJAX.append("                }\n");
					submitAJAX.append("            }\n");
					submitAJAX.append("            Ext.Msg.show({\n");
					submitAJAX.append("                title : '" + formTagMessages.get("warning") + "',\n");
					submitAJAX.append("                buttons : Ext.MessageBox.OK,\n");
					submitAJAX.append("                icon : Ext.MessageBox.ERROR,\n");
					submitAJAX.append("                msg : warningMsg,\n");
					submitAJAX.append("                fn : function(btn) {\n");
					submitAJAX.append("                    if (Ext.isDefined(rs.difexceptionredirection)) {\n");
					submitAJAX.append("                        dif.ui.effects.Page.enableMask('" + formTagMessages.get("loading") + "');\n");
					submitAJAX.append("                        window.location = rs.difexceptionredirection;\n");
					submitAJAX.append("                    }\n");
					submitAJAX.append("                } });\n");
					submitAJAX.append("\n");
					submitAJAX.append("        } else {\n");
					// On success the download link is pointed to doc/<documentID>, its list item
					// is shown, and the file name and MIME type from the response are displayed.
					submitAJAX.append("            document.forms.criteriondocumentupload"+teacherCriterion.getId().toString()+".documentEntry.value = null;\n");
					submitAJAX.append("            Ext.get('downloadFileLink"+teacherCriterion.getId().toString()+"').dom.href = 'doc/' + rs.documentID;\n");
					submitAJAX.append("            Ext.get('downloadFileLink"+teacherCriterion.getId().toString()+"').dom.parentNode.style.display = '';\n");
					submitAJAX.append("            Ext.get('changesFileSaved"+teacherCriterion.getId().toString()+"').dom.style.display = '';\n");
					submitAJAX.append("            Ext.get('fileDesc"+teacherCriterion.getId() + "').dom.style.display = '';\n");
					submitAJAX.append("            Ext.get('fileName"+teacherCriterion.getId() + "').dom.innerHTML = rs.fileName;\n");
					submitAJAX.append("            Ext.get('fileMimeType"+teacherCriterion.getId() + "').dom.innerHTML = rs.mimeType;\n");
					submitAJAX.append("            clearFileUploadMessageTask"+teacherCriterion.getId().toString()+".delay(2000);\n");
					submitAJAX.append("        }\n");
					
					submitAJAX.append("    }\n");
					submitAJAX.append("  });\n");
					submitAJAX.append("}\n");
					// Choosing a file uploads it at once; there is no separate submit button.
					submitAJAX.append("Ext.get(document.forms.criteriondocumentupload"+teacherCriterion.getId() + ".documentEntry).on('change',function(){\n");
					submitAJAX.append("    uploadFileCriterion"+teacherCriterion.getId()+"();\n");
					submitAJAX.append("});\n");
					// The script goes to the document tag's contributions and runs on load, after
					// the form exists.
					getDocumentTag().getContributions()
					.addContribution(
							new JavaScriptDocumentContribution(
									ScriptletScope.ON_LOAD, 
									submitAJAX.toString()));
					
					// An existing file is authorized for the session so the download link works;
					// otherwise the download item is hidden on load.
					if (hasFile) {
						documentManager.authorizeDocumentForCurrentSession(
								getDIFSession(), teacherCriterion
										.getDocumentId());
					} else {
						getContributions().addContribution(new JavaScriptDocumentContribution(
								ScriptletScope.ON_LOAD, 
								"Ext.get('downloadFileLink"+teacherCriterion.getId().toString()+"').dom.parentNode.style.display = 'none';"));						
					}
					out.println(formDeclaration.toString());
					out.print("</div>");
				}

				// The owner's content view lists the activities imported for this criterion,
				// escaped, with a smaller top margin on the first one.
				if (!gradesMode && isMyOwnProccess() && getShowActivities()) {
					Query<TeacherProcessActivity> queryActivities = db.getTeacherProcessActivityDataSet().query();
					queryActivities.addJoin(TeacherProcessActivity.FK().evaluationProcessGroupCrit(), JoinType.NORMAL);
					queryActivities.equals(TeacherProcessActivity.FK().teacherProcess().ID(), getTeacherProcessId().toString());
					queryActivities.equals(TeacherProcessActivity.FK().evaluationProcessGroupCrit().ID(), criterion.getId().toString());
					queryActivities.sortBy("id");
					
					List<TeacherProcessActivity> activities = queryActivities.asList();
					if (!activities.isEmpty()) {
						out.println("<ol class=\"comment borderdotted\">\n");
						boolean first = true;
						for (TeacherProcessActivity activity : activities) {
							out.println("<li class=\"font95 margintop" + (first ? "10" : "20") + "\">" + HtmlUtils.htmlEscape(String.valueOf(activity.getDescription())) + "</li>\n");
							first = false;
						}
						out.println("</ol>\n");
					}					
				}
				out.print("</li>\n");

				// Nested rows get calculator JavaScript only when grades are editable and shown,
				// so readonly pages register no nested calc functions.
				if (canEditGrades && showGrades) {
					addCalculatorJavaScript(parentCriterion, teacherCriterion, jsBuffer, jsTriggerBlock, canEditGrades);
				}
								
				// The toggle link id and the child list id share the same type-and-id suffix,
				// which is how the click handler finds the list to show or hide.
				if (hasChilds) {
					if (showCollapseExpand) {
						getContributions()
						.addContributions(
								getWebUIJavascriptAPI()
										.getAPIImpl()
										.getAttachToEvent(
												getWebUIModeDescriptor(),
												"switchVisibleChilds"
														+ type.name()
														+ teacherCriterion
																.getId(),
												"click",
												"Ext.get('innerItemsForGrade"
														+ type.name()
														+ teacherCriterion
																.getId()
														+ "').setVisibilityMode(Ext.Element.DISPLAY).toggle();"));
					}

					out.print("<ul id=\"innerItemsForGrade"
							+ type.name()
							+ teacherCriterion.getId()
							+ "\">\n");
					// Recursion depth equals the tree depth; each level gets the current dotted
					// index and the next indentation level.
					addInnerCriterions(type, out, teacherCriterion, currenrIndex, level + 1, jsBuffer, jsTriggerBlock, messages, maxLevelToAllowCollapse, currentLevel + 1, showEvaluatorGrades, shouldShowGradeBonif, shouldShowBonifOfMax);
					out.print("</ul>\n");
				}
			}
		}		
	}
		
	/**
	 * Depth-first search of the descendants of parentCriterion, not the criterion itself, for any
	 * whose attribute fieldName, read as a string, equals one of valuesToFind. It returns at the
	 * first hit; with no children or no match it returns false.
	 */
	private boolean checkForFieldInInnerCriterions(TeacherProcessCriterion parentCriterion, String fieldName, String... valuesToFind) {
		
		List<TeacherProcessCriterion> criterionChilds = childCriterions.get(parentCriterion.getEvaluationProcessGroupCrit());
		
		if (criterionChilds != null && !criterionChilds.isEmpty()) {
			for (TeacherProcessCriterion criterion : criterionChilds) {
				for (String val : valuesToFind) {
					if (val.equals(criterion.getAttributeAsString(fieldName))) {
						return true;
					}
				}
				if (checkForFieldInInnerCriterions(criterion, fieldName, valuesToFind)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Restores attribute and render state so a reused tag instance starts clean; after cleanUp,
	 * showGrades defaults to true and readonly to true.
	 */
	@Override
	protected void cleanUp() {
		super.cleanUp();
		this.showActivities = false;
		this.showWeights = false;
		this.showGrades = true;
		this.showBonifOfMax = false;
		this.showGradeBonif = false;
		this.readonly = true;
		this.evaluator = false;
		this.comission = false;
		this.homologator = false;
		this.topLevelCriterions = null;
		this.childCriterions = null;
		this.profileId = null;
		this.jsAdocCriteriaCmpDefined = new HashSet<>();
		this.jsAdocCalcFunctionsDefined = new HashSet<>();
		this.footnotesManager = new FootnotesManager();
		this.hasAddedCustomJs = false;
		this.flagGradeBonusFooterSet = false;
		this.flagBonusOfMaxFooterSet = false;
	}

	/**
	 * Adds the element-actions library, runs initialize, then prints either the activity screen or
	 * the matrix. Any exception is wrapped in a BusinessException and logged with the request, and
	 * nothing is rethrown, so the page continues with whatever was already written.
	 */
	@Override
	public void customDoEndTag() throws JspException {
		
		AbstractWebUIJavascriptExtImpl webUIJavaScriptExtImpl = (AbstractWebUIJavascriptExtImpl) getWebUIJavascriptAPI()
				.getAPIImpl();
		// add dependencies
		getContributions().addContribution(
				webUIJavaScriptExtImpl
						.getExtLibContribution(ExtDependencyLibs.DiFElementActions));
		initialize();
		
		try {
			
			// The activity screen replaces the matrix only for the owner editing without evaluator
			// rights, with activities shown and activity editing allowed. It is shown the first
			// time (nothing imported yet while some criteria lack activities) or while imported
			// activities have pending changes.
			Map<String, Map<String, Long>> activityTable = ADOCRules.getInstance()
																	.getRemoteTeacherSystem()
																	.getActivityTable(getProcess(), getLanguage(), false);
			// to edit evaluation, not of evaluator, not read only, has permission to edit activities
			if (!getReadonly() && !isEvaluator() && 
					isMyOwnProccess() && 
					// show activities only if flag is true
					getShowActivities() &&
					ADOCRules.getInstance().getRemoteTeacherSystem().allowActivityEdit()) {
				
				// is first time
				if (!getProcessInfo().isHasImportedActivities() && getProcessInfo().isHasCriterionsWithNoActivities()) {
					showActivityTable(activityTable);
				}
				// changes pending
				else if (getProcessInfo().isHasImportedActivities() && getProcessInfo().isHasChangesInActivitiesPending()) {
					showActivityTable(activityTable);						
				} else {
					showEvaluationMatrix(activityTable);
				}
			} else {
				showEvaluationMatrix(activityTable);
			}
			
		} catch (Exception e) {
			new BusinessException("Error generating the "
					+ getClass().getSimpleName() + " TAG", e)
					.addToExceptionContext("Request", getDIFRequest()).log(
							LogLevel.ERROR);
		}
		
	}
	
	/**
	 * Returns one ADOC_CRITERIA_REPO.registerNewCriteria call: teacher id, quoted business id or
	 * null, escaped title, parent calc function id (String.valueOf gives "null" for top-level) and
	 * a config object. Bounds and bonus types are included only when set, and calcType only for
	 * parents. Example: registerNewCriteria(13, null, "Title", 12, {gradeType: "...", isParent:
	 * false,}).
	 */
	private String generateCriterionJsComponent(EvaluationProcessGroupCrit criterion, Long cmpId, Long calcFuncId, boolean isParent) throws DataSetException {
		
		BigDecimal cUnitValue = getCriterionInfoValue(criterion,"quantity_unit_value");
		BigDecimal cMinPond = getCriterionInfoValue(criterion, "min_pond");
		BigDecimal cMaxPond = getCriterionInfoValue(criterion, "max_pond");
		BigDecimal cMinGrade = getCriterionInfoValue(criterion, "min_grade");
		BigDecimal cMaxGrade = getCriterionInfoValue(criterion, "max_grade");
		
		StringBuffer configJS = new StringBuffer("{\n");
		configJS.append("   gradeType: \"" + criterion.getGradeType() + "\",\n");
		if (cUnitValue != null) configJS.append("   quantityUnit: " + cUnitValue + ",\n");
		if (cMinPond != null) configJS.append("   weightMin: " + cMinPond + ",\n");
		if (cMaxPond != null) configJS.append("   weightMax: " + cMaxPond + ",\n");
		if (cMinGrade != null) configJS.append("   gradeMin: " + cMinGrade + ",\n");
		if (cMaxGrade != null) configJS.append("   gradeMax: " + cMaxGrade + ",\n");
		if (criterion.getBonifOfMaxType() != null) configJS.append("   bonusOfMaxType: \"" + criterion.getBonifOfMaxType() + "\",\n");
		if (criterion.getGradeBonifType() != null) configJS.append("   gradeBonusType: \"" + criterion.getGradeBonifType() + "\",\n");
		configJS.append("   isParent: " + Boolean.toString(isParent) + ",\n");
		if (isParent) configJS.append("   calcType: '" + criterion.getGradeCalcType() + "',\n");
		configJS.append("}");
		
		String buidString = criterion.getBusinessId() != null ? "\"" + criterion.getBusinessId() + "\"" : "null";
		return "ADOC_CRITERIA_REPO.registerNewCriteria(" +  cmpId + ", " + buidString + ", \"" + JavaScriptUtils.javaScriptEscape(criterion.getTitle()) + "\", " + String.valueOf(calcFuncId) + ", " + configJS + ");\n";
	}
	
	/**
	 * Builds one bonus input. A null type prints only an empty placeholder span. The percentage
	 * type wraps the input in a div with a "%" suffix and puts the margin on the wrapper; other
	 * types put the bonificacao class and margin on the input. A spacer div always ends the
	 * markup.
	 */
	private String generateInputHtmlBonif(CriterionBonifType bonifType, String id, String tabIndex, boolean isReadonly, boolean hasChilds, String currValue) {
		
		if (bonifType == null) {
			// Don't show anything if no bonif type is provided
			return "<span class=\"bonificacaoEmptySpace\"></span>";
		}
		
		StringBuffer sb = new StringBuffer();
		
		boolean isPercentage = CriterionBonifType.PERCENTAGE.equals(bonifType);
		
		if (isPercentage) {
			sb.append("<div class=\"inputWithSuffix bonificacao " + (hasChilds ? "margintop15" : "") + "\" id=\"" + id + "ContainerSuffixDiv\">");
		}
		sb.append("<input id=\"" + id + "\" name=\"" + id + "\" " +
				  "type=\"text\" size=\"2\" value=\"" + currValue + "\"\n");
		sb.append("       tabIndex=\"" + tabIndex + "\" " +
				  (isReadonly ? "readonly=\"readonly\"" : "") + "\n"); 
		sb.append("       class=\"alignRight" + 
				  (!isPercentage ? " bonificacao" : "") +
				  (hasChilds && !isPercentage ? " margintop15" : "") + "\"\n");
		sb.append("/>");
				
		if (isPercentage) {
			sb.append("<span id=\"" + id + "Suffix\" class=\"valign inputSuffix\">%</span>" +
					  "</div>");
		}
		sb.append("<div class=\"bonificacaoSpacer\"></div>");
		
		return sb.toString();
	}

	/**
	 * Only "quantity_unit_desc" is handled: the profile override wins, the group criterion's value
	 * is the fallback, and any other key returns null. It shares cacheProfileCriterion with
	 * getCriterionInfoValue, so one lookup serves both.
	 */
	private String getCriterionInfoDesc(EvaluationProcessGroupCrit criterion,  String info) throws DataSetException {
		String result = null;
		EvaluationProcessGroupPrcrt profileCriterion = null;
		
		if (processHasProfiles) {
			if (cacheProfileCriterion.containsKey(criterion.getId())) {
				profileCriterion = cacheProfileCriterion.get(criterion.getId());
			} else {
				profileCriterion = (EvaluationProcessGroupPrcrt) db.getEvaluationProcessGroupPrcrtDataSet().query()
																	   .equals(EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupCrit().ID(), criterion.getId().toString())
																	   .equals(EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupProf().profile().ID(), profileId.toString())
																	   .singleValue();
				cacheProfileCriterion.put(criterion.getId(), profileCriterion);
			}
		}
		
		if ("quantity_unit_desc".equals(info)) {
			if (profileCriterion != null) {
				result = profileCriterion.getQuantityUnitDesc();
			}
			if (result == null) {
				result = criterion.getQuantityUnitDesc();
			}
		}
		
		return result;
	}
	
	/**
	 * Resolves a numeric criterion setting. For the six quantity, weight and bound keys the
	 * profile override wins and the group criterion is the fallback; both bonus keys read only the
	 * group criterion; an unknown key returns null. Example: profile min_grade null and criterion
	 * min_grade 1 gives 1.
	 */
	private BigDecimal getCriterionInfoValue(EvaluationProcessGroupCrit criterion, String info) throws DataSetException {
		
		BigDecimal result = null;
		EvaluationProcessGroupPrcrt profileCriterion = null;
		
		// The override row is looked up by criterion and profile and cached even when missing;
		// profileId must be set whenever the process has profiles.
		if (processHasProfiles) {
			if (cacheProfileCriterion.containsKey(criterion.getId())) {
				profileCriterion = cacheProfileCriterion.get(criterion.getId());
			} else {
				profileCriterion = (EvaluationProcessGroupPrcrt) db.getEvaluationProcessGroupPrcrtDataSet().query()
						   .equals(EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupCrit().ID(), criterion.getId().toString())
						   .equals(EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupProf().profile().ID(), profileId.toString())
						   .singleValue();
				cacheProfileCriterion.put(criterion.getId(), profileCriterion);
			}
		}
		
		// The profile lookup above already ran, so a blank key still fills the cache before the
		// warning and null result.
		if (StringUtils.isBlank(info)) {
			DIFLogger.getLogger().warn("Trying to get null or blank info for criterion " + criterion.getId() );
			return null;
		}
		
		switch(info) {
            case "quantity_unit_value":
                if (profileCriterion != null) {
                    result = profileCriterion.getQuantityUnitValue();
                }
                if (result == null) {
                    result = criterion.getQuantityUnitValue();
                }
                break;
            case "weight":
                if (profileCriterion != null) {
                    result = profileCriterion.getWeight();
                }
                if (result == null) {
                    result = criterion.getWeight();
                }
                break;
            case "min_pond":
                if (profileCriterion != null) {
                    result = profileCriterion.getMinPond();
                }
                if (result == null) {
                    result = criterion.getMinPond();
                }
                break;
            case "max_pond":
                if (profileCriterion != null) {
                    result = profileCriterion.getMaxPond();
                }
                if (result == null) {
                    result = criterion.getMaxPond();
                }
                break;
            case "min_grade":
                if (profileCriterion != null) {
                    result = profileCriterion.getMinGrade();
                }
                if (result == null) {
                    result = criterion.getMinGrade();
                }
                break;
            case "max_grade":
                if (profileCriterion != null) {
                    result = profileCriterion.getMaxGrade();
                }
                if (result == null) {
                    result = criterion.getMaxGrade();
                }
                break;
            case "bonif_of_max":
                result = criterion.getBonifOfMax();
                break;
            case "grade_bonif":
                result = criterion.getGradeBonif();
                break;
        }
				
		return result;
	}
	
	/**
	 * Chooses caption and help text by calc type, with HIGHEST and SUM explicit and any other
	 * type, null included, falling back to the weighted-average messages. The icon id is the given
	 * id plus "Help", and a hover tip with a 25000 ms value is registered on that id.
	 */
	private GradeCalcTypeHelp getGradeCalcTypeHelp(String id, CriterionCalcType calcType, Map<String, String> messages) {
		GradeCalcTypeHelp result = new GradeCalcTypeHelp();
		String calcMessage;
		String calcMessageHelp;
		
		if (CriterionCalcType.HIGHEST == calcType) {
			calcMessage = messages.get("highestCalcDesc");
			calcMessageHelp = messages.get("highestCalcHelp");
		} else if (CriterionCalcType.SUM == calcType) {
			calcMessage = messages.get("sumCalcDesc");
			calcMessageHelp = messages.get("sumCalcHelp");
		} else {
			calcMessage = messages.get("averageWeightCalcDesc");
			calcMessageHelp = messages.get("averageWeightCalcHelp");
		}
		
		result.title = calcMessage;
		result.icon = "<img id=\"" + id + "Help\" class=\"valignmiddle questionIcon\" src=\"" + TagLibUtils.getImageFolderPath() + "spacer.gif\"/>";
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("<span class=\"calcTip\" id=\"" + id + "Help\">(");
		buffer.append(calcMessage);
		
		getContributions().addContributions(
				getWebUIJavascriptAPI().getAPIImpl().getOnHoverTip(id + "Help", calcMessageHelp, 25000L));
		
		return result;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * readonly defaults to true; callers negate the boxed value, so a null attribute would fail
	 * when unboxed.
	 */
	public Boolean getReadonly() {
		return readonly;
	}

	public void setReadonly(Boolean readonly) {
		this.readonly = readonly;
	}
	
	public Boolean getShowActivities() {
		return showActivities;
	}

	public void setShowActivities(Boolean showActivities) {
		this.showActivities = showActivities;
	}
	
	public Boolean getShowBonifOfMax() {
		return showBonifOfMax;
	}

	public void setShowBonifOfMax(Boolean showBonifOfMax) {
		this.showBonifOfMax = showBonifOfMax;
	}

	public Boolean getShowGradeBonif() {
		return showGradeBonif;
	}

	public void setShowGradeBonif(Boolean showGradeBonif) {
		this.showGradeBonif = showGradeBonif;
	}

	public Boolean getShowGrades() {
		return showGrades;
	}

	public void setShowGrades(Boolean showGrades) {
		this.showGrades = showGrades;
	}
	
	public Boolean getShowWeights() {
		return showWeights;
	}

	public void setShowWeights(Boolean showWeights) {
		this.showWeights = showWeights;
	}

	public Boolean isComission() {
		return comission;
	}

	public Boolean isEvaluator() {
		return evaluator;
	}

	public Boolean isHomologator() {
		return homologator;
	}	

	/**
	 * Prints one matrix inside a form or div: the final-grade row, column headings, then each
	 * top-level criterion with its subtree, footnotes, and the JavaScript collected on the way.
	 * The container id is contents, grades or gradesEvaluator, which the tab-switching scripts of
	 * showEvaluationMatrix address.
	 */
	private void renderMatrix(MatrixType type, boolean startVisible, JspWriter out, Map<String, String> messages,
							  long maxLevelToAllowCollapse, boolean globalCanEditGrades, boolean globalCanEditWeights,
							  boolean showEvaluatorGrades, boolean globalCanShowGradeBonif, boolean globalCanShowBonifOfMax)
									  throws IOException, ADOCException, DataSetException, IdentityManagerException, DocumentRepositoryException {
		
		// Hidden matrices are still rendered in full so the tab scripts can show them without a
		// reload.
		String visible = (startVisible ? "" : " style='display:none;'");
		boolean gradesMode = type == MatrixType.GRADE_MATRIX || type == MatrixType.GRADE_MATRIX_EVALUATOR;
		showWeightConsiderMonthPonderationTip = false;
		String contentDivID;
		if (!gradesMode) {
			contentDivID = "contents";
		} else {
			if (showEvaluatorGrades) {
				contentDivID = "gradesEvaluator";
			} else {
				contentDivID = "grades";
			}
		}
		
		// Global rights are narrowed here: editing only happens in an editable grade matrix that
		// is not the evaluator-grades copy.
		globalCanEditGrades = globalCanEditGrades && gradesMode && !getReadonly() && !showEvaluatorGrades;
		globalCanEditWeights =  globalCanEditWeights && gradesMode && !getReadonly() && !showEvaluatorGrades;
		// Starting values for the content matrix; in grades mode the loop recomputes them per
		// criterion.
		boolean canEditCritGrade = !getReadonly();
		boolean canEditCritWeight = !getReadonly() && getShowWeights();
		boolean isMyProcess = getUserInfo().isMyProcess(getProcess());

		// An editable grade matrix is a form named grades, which the save script reads through
		// document.forms.grades; every other case is a div.
		if (gradesMode && globalCanEditGrades && !getReadonly()) {
			out.println("<form name=\"grades\" id=\"grades\"" + visible + ">\n");
		} else {
			out.println("<div id=\"" + contentDivID + "\"" + visible + ">\n");
		}

		if (gradesMode && showGrades) {
			
			out.println("<table border='0' class='finalGradeTable'>\n");
			if (!hasQuantityCheckColumns) {
				out.println("<tr><td colspan=\"2\"><label>" + messages.get("grade") + ": </label></td></tr>\n");
			}
			out.println("<tr><td class=\"spacer\">");
			if (hasQuantityCheckColumns) {
				out.println("<label>" + messages.get("grade") + ": </label>");
			}
			
			// The owner sees their own proposed final grade; everyone else, and the owner's
			// evaluator-grades view, sees the official one.
			BigDecimal finalGrade = isMyOwnProccess() && !showEvaluatorGrades ? getProcess().getTeacherGrade() : getProcess().getGrade();
            // With formula-based qualitative grades the quantitative input is hidden but still
            // present, because the calculator reads and writes it.
            out.println("<input class=\"gradeFinalInput\""
 				+ (getProcess().getEvaluationProcessGroup().getEvaluationProcess().isCalcQualGradeByFormula() ? " type=\"hidden\"" : "type=\"text\"")
                 + (!showEvaluatorGrades ? " id=\"gradeFinalInput\" name=\"gradeFinalInput\""
                     : "") + " value=\"" + StringUtils.nvl(StringUtils.toStringOrNull(finalGrade), "")
                 + "\"" + (getReadonly() ? " tabIndex=\"-1\"" : getTabIndexAttribute())
                 + (getReadonly() ? " readonly=\"readonly\"" : "") + "/></td>");
            
            String gradeTipMessage = "";
            
            // Evaluators see the teacher's proposed final grade in a focus tip.
            if (isEvaluator() && getProcess().getTeacherGrade() != null) {
                gradeTipMessage = "<b>" + messages.get("teacherFinalGrade") + ": "
                        + getProcess().getTeacherGrade() + "</b>";
			}
            
            if (StringUtils.isNotEmpty(gradeTipMessage)) {
            	getContributions().addContributions(
                        getWebUIJavascriptAPI().getAPIImpl().getInfoTip(
                                this, "gradeFinalInput", gradeTipMessage,
                                "bottom", false, "focus"));
            }

            // By default the stored qualitative grade is shown. For the owner's own view it is
            // derived instead: none without a final grade, the chosen formula's grade when
            // formulas are used, otherwise the grade whose interval contains the final grade,
            // ordered by highest maximum first.
            QualitativeGrade qualitativeGradeRecord = getProcess().getQualitativeGrade();

            if (isMyOwnProccess() && !showEvaluatorGrades) {
            	if (finalGrade == null) {
            		qualitativeGradeRecord = null;
            	} else if (getProcess().getEvaluationProcessGroup().getEvaluationProcess().isCalcQualGradeByFormula()) {
            		if (getProcess().getCalcQualGradeFormulaId() != null) {
            			EvaluationProcessGroupFgf formula = (EvaluationProcessGroupFgf) db.getEvaluationProcessGroupFgfDataSet()
            						  .query()
            						  .equals("id", getProcess().getCalcQualGradeFormulaId().toString())
            						  .addJoin(EvaluationProcessGroupFgf.FK().qualitativeGrade(), JoinType.NORMAL)
            						  .singleValue();
            			qualitativeGradeRecord = formula.getQualitativeGrade();
            		}
            	}else
            		qualitativeGradeRecord = (QualitativeGrade)db.getQualitativeGradeDataSet().query()
            							.addFilter(new Filter(FilterType.SQL, finalGrade.toString() + " BETWEEN MIN_QUANT_GRADE AND MAX_QUANT_GRADE"))
            							.sortBy("maxQuantGrade", SortMode.DESCENDING)
            							.singleValue();
            }
            String gradeQualTipMessage = "";
           
			// Evaluators also get the qualitative grade matching the teacher's proposed final
			// grade, found with the same interval query.
			if (isEvaluator() && getProcess().getTeacherGrade() != null) {
				QualitativeGrade tempQualitativeGradeRecord = (QualitativeGrade) db
						.getQualitativeGradeDataSet()
						.query()
						.addFilter(
								new Filter(
										FilterType.SQL,
										getProcess().getTeacherGrade()
												.toString()
												+ " BETWEEN MIN_QUANT_GRADE AND MAX_QUANT_GRADE"))
						.sortBy("maxQuantGrade", SortMode.DESCENDING)
						.singleValue();
				if (tempQualitativeGradeRecord != null) {
					gradeQualTipMessage = "<b>"
							+ messages.get("teacherQualFinalGrade") + ": "
							+ tempQualitativeGradeRecord.getDescription()
							+ "</b>";
				}
            }        
            
            String qualitativeGrade = (qualitativeGradeRecord == null ? "" : qualitativeGradeRecord.getId().toString());
            String qualitativeGradeDesc = (qualitativeGradeRecord == null ? "" : qualitativeGradeRecord.getDescription());
            
            // Editable pages get a select transformed into an Ext ComboBox with id
            // gradeQualFinalInput, the id the qualitative calculator uses. It is readOnly when the
            // viewer is the owner, so owners only get calculated values; options are listed in id
            // order.
            if (!getReadonly() && !showEvaluatorGrades) {
            	out.println("<td><select id=\"gradeQualFinalInputSelect\" name=\"gradeQualFinalInput\">\n");
				for (QualitativeGrade qualGrade: db.getQualitativeGradeDataSet().query().sortBy("id").asList()) {
					out.println("<option value=\"" + qualGrade.getId()+ "\">" + qualGrade.getDescription() + "</option>\n");
				}
                out.println("</select>\n");
                
			    StringBuffer jsBuffer = new StringBuffer();
			    jsBuffer.append("const gradeQualFinalInputCmp = Ext.create('Ext.form.field.ComboBox', {\n");
			    jsBuffer.append("    id: 'gradeQualFinalInput',\n");
			    jsBuffer.append("    value: '" + qualitativeGrade + "',\n");
			    jsBuffer.append("    transform: 'gradeQualFinalInputSelect',\n");
				jsBuffer.append("    fieldCls: 'finalGradeCombo',\n");
				jsBuffer.append("    height: 30,\n");
				jsBuffer.append("    valueField: 'field1',\n");
				jsBuffer.append("    displayField: 'field2',\n");
				jsBuffer.append("    width: 200,\n");
				jsBuffer.append("    readOnly: " + isMyOwnProccess() + ",\n");
				jsBuffer.append("    editable: false,\n");
				if (!isMyOwnProccess()) {
					jsBuffer.append("    listeners: { afterrender: function(cmp) { cmp.inputEl.dom.style.setProperty('border-right', 'none', 'important'); } },\n");
				}
			    jsBuffer.append("    forceSelection: true\n");
			    jsBuffer.append("});\n");
			    jsBuffer.append("gradeQualFinalInputCmp.getComponentLayout().updateEditState();\n");
				getContributions()
				.addContribution(new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, jsBuffer.toString()));
				
				if (StringUtils.isNotEmpty(gradeQualTipMessage)) {
					getContributions().addContributions(
							getWebUIJavascriptAPI()
									.getAPIImpl()
									.getInfoTip(
											this,
											"js:" + "document.forms.grades.gradeQualFinalInput",
											gradeQualTipMessage, "bottom",
											false, "focus"));
				}
				// Hidden input that holds the formula id chosen by the calculator; it starts as
				// "-" and is sent with the grades.
				out.println("<input type=\"text\" id=\"gradeQualFormula\" name=\"gradeQualFormula\" class=\"hide\" value=\"-\"/>");
            } else {
    			// Readonly pages only show the description of the qualitative grade.
    			out.println("<td class=\"spacer\"><input type=\"text\" class=\"gradeFinalInputQual\""
    						+ (!showEvaluatorGrades ? " id=\"gradeFinalInputQual\" name=\"gradeFinalInputQual\"" : "")
    						+ " value=\""+qualitativeGradeDesc+"\" tabindex=\"-1\" readonly=\"readonly\"/>\n");
            }

			out.println("</td>\n");
			
			List<ActionItemObject> actions = new ArrayList<ActionItemObject>();
			if (!getReadonly() && !showEvaluatorGrades) {
					StringBuffer jsbuffer = new StringBuffer();
					jsbuffer.append("  var updatingMessageEl = Ext.get('gradesPendingChanges');\n");
					jsbuffer.append("  var updatedMessageEl = Ext.get('gradesChangesSaved');\n");
					jsbuffer.append("  updatingMessageEl.setVisibilityMode(Ext.Element.DISPLAY).hide();\n");
					jsbuffer.append("  updatedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).show();\n");
					jsbuffer.append("  clearMessageTasksForCriterions['grades'].delay(5000);\n");
					jsbuffer.append("  alertify.notify('" + messages.get("notasGravadas")+ "', 'success', 5);\n");
					jsbuffer.append("  const saveGradesButton = document.getElementById('saveGrades');\n");
					jsbuffer.append("  if (saveGradesButton && saveGradesButton.__submitAction) saveGradesButton.__submitAction()\n");
					
					// The success handler swaps the pending indicator for the saved one, schedules
					// its fade through clearMessageTasksForCriterions['grades'], shows a
					// notification and calls a __submitAction on a saveGrades element when one
					// exists.
					AJAXRequestDefinition requestDef = new AJAXRequestDefinition(this, "saveGrades", TeachersEvaluation.class.getSimpleName() + ":savegrades");
					requestDef.addRequestParameter(new RequestParameterDefinition("processid", getTeacherProcessId().toString(),
								RequestParameterType.LITERAL, false));
					requestDef.setSuccessAction(new AJAXRequestActionDefinition(requestDef, "success", AJAXRequestActionType.JAVA_SCRIPT_CONTENT, 
								jsbuffer.toString(), null, null));
					
					getDocumentTag().getContributions().addContributions(getWebUIJavascriptAPI().getAPIImpl().getAJAXRequest(this, requestDef));
					ActionItemObject action = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "saveGrades", messages.get("saveGrades"), messages.get("saveGradesTip"));
					
					jsbuffer = new StringBuffer();
					// On each click the task maps are reset and every named form element's value
					// is collected; the combo value and the formula id are added by hand because
					// they are not plain form values.
					jsbuffer.append("updateTasksForCriterions = {};\n");
					jsbuffer.append("clearMessageTasksForCriterions = {};\n");
					jsbuffer.append("var values = {};\n");
					jsbuffer.append("var form = document.forms.grades;\n");
					jsbuffer.append("for ( var i = 0; i < form.elements.length; i++ ) {\n");
					jsbuffer.append("   var e = form.elements[i];\n");
					jsbuffer.append("   if (e.name != '')\n");
					jsbuffer.append("     values[e.name] = e.value;\n");
				    jsbuffer.append("}\n");				
					jsbuffer.append("values['gradeQualFinalInput'] = Ext.getCmp('gradeQualFinalInput').getValue();\n");
					jsbuffer.append("values['gradeQualFormula'] = gradeQualFormula.value;\n");
					// After confirmation the fade task is created and stored before saveGradesfunc
					// is called, so the success handler above finds it in
					// clearMessageTasksForCriterions.
					jsbuffer.append("dif.Util.confirm(function(){\n");
					jsbuffer.append("  var updatingMessageEl = Ext.get('gradesPendingChanges');\n");
					jsbuffer.append("  var updatedMessageEl = Ext.get('gradesChangesSaved');\n");
					jsbuffer.append("  var clearMessageTask = clearMessageTasksForCriterions['grades'];\n");
					jsbuffer.append("  if (clearMessageTask == null) {\n");
					jsbuffer.append("    clearMessageTask = new Ext.util.DelayedTask(function(){\n");
					jsbuffer.append("        updatingMessageEl.setVisibilityMode(Ext.Element.DISPLAY).hide();\n");
					jsbuffer.append("        updatedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).fadeOut({duration:1000});\n");
					jsbuffer.append("    });\n");
					jsbuffer.append("    clearMessageTasksForCriterions['grades'] = clearMessageTask;\n");
					jsbuffer.append("  } else\n");
					jsbuffer.append("    clearMessageTask.cancel();\n");
					jsbuffer.append("  updatingMessageEl.dom.style.opacity = null;\n");
					jsbuffer.append("  updatedMessageEl.dom.style.opacity = null;\n");
					jsbuffer.append("  saveGradesfunc(values);\n");
					jsbuffer.append("});\n");
					action.setJavascript(jsbuffer.toString());
					actions.add(action);
				}
				if (!actions.isEmpty()){
					out.println("<td>" + getWebUIHTMLGenerator().getActions(this, "", "left", false, false, false, actions, null));
					out.println("<span style=\"display:none;\" id=\"gradesPendingChanges\" class=\"updating\">&nbsp;|&nbsp;<img class=\"infoIcon iconImageSmall\" src=\"img/s.gif\"/>"+ messages.get("pendingChanges") + "</span>\n");
					out.println("<span style=\"display:none;\" id=\"gradesChangesSaved\" class=\"updating\">&nbsp;|&nbsp;<img class=\"checkIcon iconImageSmall\" src=\"img/s.gif\"/>"+ messages.get("changesSaved") + "</span>\n");
					out.println("</td>");
				}		
			out.println("</tr></table>\n");
		}
		
		// Column headings are printed as labels in the same order as the cells of each row.
		if (gradesMode) {
			out.print("<img src=\"img/spacer.gif\" height=\"14px\" width=\"50px\"/>");
			if (showGrades) {
				if (hasQuantityCheckColumns) {
					if (!isMyProcess && (isEvaluator() || isComission() || isHomologator())) {					
						out.println("<label class=\"quantityColumnTitle\">" + messages.get("quantitySelectionTeacherEvaluator") + "<br/>");
						out.println("<span id=\"titleQuantSelDoc\" class=\"title-quant-sel-user\">" + messages.get("quantitySelectionTeacher") + "</span>");
						out.println("<span id=\"titleQuantSelEval\" class=\"title-quant-sel-user\">" + messages.get("quantitySelectionEvaluator") + "</span>");						
						out.println("</label>");
						getContributions().addContributions(
								getWebUIJavascriptAPI().getAPIImpl()
										.getInfoTip(this, "titleQuantSelDoc",
												messages.get("quantitySelectionTeacherDesc"),
												"bottom", false));
						getContributions().addContributions(
								getWebUIJavascriptAPI().getAPIImpl()
										.getInfoTip(this, "titleQuantSelEval",
												messages.get("quantitySelectionEvaluatorDesc"),
												"bottom", false));											
					} else {
						out.println("<label class=\"quantityColumnTitle\">" + messages.get("quantitySelectCol") + "</label>");						
					}
				}

				out.println("<label class=\"gradeColumnTitle\">" + messages.get("gradeNumber") + "</label>");
				
				// Footnote numbers depend on which bonus columns are shown: grade bonus takes 1,
				// bonus of max takes 1 or 2. Labels repeat in every matrix, but each footnote
				// enters the shared manager once.
				int footerNum = 1;
				
				if (globalCanShowGradeBonif && getShowGradeBonif()) {
					out.println("<label class=\"gradeColumnTitle shorter\">" + messages.get("bonifNota") + "<sup>" + footerNum + "</sup></label>");
					FootnoteBean fn = new FootnoteBean();
					fn.setLabel(messages.get("bonifNotaFootnote"));
					fn.setNoteSequenceNumber(footerNum);
					if (!flagGradeBonusFooterSet) {
						footnotesManager.addFootnote(fn);
						flagGradeBonusFooterSet = true;
					}
					footerNum++;
				}
				if (globalCanShowBonifOfMax && getShowBonifOfMax()) {
					out.println("<label class=\"gradeColumnTitle shorter\">" + messages.get("bonifMax") + "<sup>" + footerNum + "</sup></label>");
					FootnoteBean fn = new FootnoteBean();
					fn.setLabel(messages.get("bonifMaxNotaFootnote"));
					fn.setNoteSequenceNumber(footerNum);
					if (!flagBonusOfMaxFooterSet) {
						footnotesManager.addFootnote(fn);
						flagBonusOfMaxFooterSet = true;
					}
				}
			}
			if (getShowWeights()) {
				out.println("<label>" + messages.get("weightSmall") + "</label>");
			}
		}
		
		// Top-level numbering restarts at 1 for each matrix.
		int index = 0;
		// The indentation styles map is replaced here, so styles gathered by earlier matrices are
		// dropped.
		stylesToCreate = new HashMap<String, String>();
		StringBuffer jsBuffer = new StringBuffer();
		List<String> jsTriggerBlock = new ArrayList<>();
		
		boolean canEditGrades = globalCanEditGrades && !getReadonly();
		// Comment saving exists only in the owner's editable content matrix.
		boolean canEditComments = !gradesMode && getUserInfo().isMyProcess(getProcess()) && !getReadonly() && !showEvaluatorGrades;
		if (canEditComments) {
			StringBuffer updateCommentJS = new StringBuffer();
			updateCommentJS.append("  var updatingMessageEl = Ext.get(params.criterionID + 'pendingChanges');\n");
			updateCommentJS.append("  var updatedMessageEl = Ext.get(params.criterionID + 'changesSaved');\n");
			updateCommentJS.append("  updatingMessageEl.setVisibilityMode(Ext.Element.DISPLAY).hide();\n");
			updateCommentJS.append("  updatedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).show();\n");
			updateCommentJS.append("  clearMessageTasksForCriterions[params.criterionID].delay(5000);\n");
			
			// The saveComment request's success handler hides the pending indicator, shows the
			// saved one and schedules the per-criterion fade after five seconds.
			AJAXRequestDefinition requestDef = new AJAXRequestDefinition(this, "saveComment", TeachersEvaluation.class.getSimpleName() + ":savecriterioncomment");
			requestDef.addRequestParameter(new RequestParameterDefinition("processid", getTeacherProcessId().toString(), RequestParameterType.LITERAL, false));
			requestDef.setSuccessAction(new AJAXRequestActionDefinition(requestDef, "success", AJAXRequestActionType.JAVA_SCRIPT_CONTENT, updateCommentJS.toString(), null, null));
			getDocumentTag().getContributions().addContributions(getWebUIJavascriptAPI().getAPIImpl().getAJAXRequest(this, requestDef));
			
			// saveCriterionComment keeps one save task and one fade task per criterion. Each call
			// cancels a pending fade, shows "pending" and restarts a two-second delay, so a burst
			// of keystrokes sends the latest text once.
			updateCommentJS = new StringBuffer();
			updateCommentJS.append("updateTasksForCriterions = {};\n");
			updateCommentJS.append("clearMessageTasksForCriterions = {};\n");
			updateCommentJS.append("saveCriterionComment = function(criterionID) {\n");
			updateCommentJS.append("  var commentTextArea = Ext.get('gradeInputText' + criterionID);\n");
			updateCommentJS.append("  var updatingMessageEl = Ext.get(criterionID + 'pendingChanges');\n");
			updateCommentJS.append("  var updatedMessageEl = Ext.get(criterionID + 'changesSaved');\n");
			updateCommentJS.append("  var clearMessageTask = clearMessageTasksForCriterions[criterionID];\n");
			updateCommentJS.append("  if (clearMessageTask == null) {\n");
			updateCommentJS.append("    clearMessageTask = new Ext.util.DelayedTask(function(){\n");
			updateCommentJS.append("        updatingMessageEl.setVisibilityMode(Ext.Element.DISPLAY).hide();\n");
			updateCommentJS.append("        updatedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).fadeOut({duration:1000});\n");
			updateCommentJS.append("    });\n");
			updateCommentJS.append("    clearMessageTasksForCriterions[criterionID] = clearMessageTask;\n");
			updateCommentJS.append("  } else\n");
			updateCommentJS.append("    clearMessageTask.cancel();\n");
			updateCommentJS.append("  var updateTask = updateTasksForCriterions[criterionID];\n");
			updateCommentJS.append("  if (updateTask == null) {\n");
			updateCommentJS.append("    updateTask = new Ext.util.DelayedTask(function(){\n");
			updateCommentJS.append("        saveCommentfunc({criterionID:criterionID,criterionComment:commentTextArea.getValue()});\n");
			updateCommentJS.append("    });;\n");
			updateCommentJS.append("    updateTasksForCriterions[criterionID] = updateTask;\n");
			updateCommentJS.append("  }\n");
			updateCommentJS.append("  updatingMessageEl.dom.style.opacity = null;\n");
			updateCommentJS.append("  updatedMessageEl.dom.style.opacity = null;\n");
			updateCommentJS.append("  updatingMessageEl.setVisibilityMode(Ext.Element.DISPLAY).show();\n");
			updateCommentJS.append("  updatedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).hide();\n");
			updateCommentJS.append("  updateTask.delay(2000);\n");
			updateCommentJS.append("}\n");
			
			// Added in the head scope so the function exists before the textarea events attached
			// by addInnerCriterions can fire.
			getContributions().addContribution(new JavaScriptDocumentContribution(ScriptletScope.HEAD, updateCommentJS.toString()));			
		}
		
		// Only parentless criteria start here; their descendants are printed by
		// addInnerCriterions.
		for (TeacherProcessCriterion teacherCriterion : topLevelCriterions) {
	
			EvaluationProcessGroupCrit criterion = teacherCriterion.getEvaluationProcessGroupCrit();
			
			List<TeacherProcessCriterion> criterions = childCriterions.get(criterion);
            boolean hasChilds = (criterions != null && !criterions.isEmpty());

            BigDecimal unitValue = getCriterionInfoValue(criterion,"quantity_unit_value");
			String unitDesc = getCriterionInfoDesc(criterion, "quantity_unit_desc");
			BigDecimal minPond = getCriterionInfoValue(criterion, "min_pond");
			BigDecimal maxPond = getCriterionInfoValue(criterion, "max_pond");
			BigDecimal minGrade = getCriterionInfoValue(criterion, "min_grade");
			BigDecimal maxGrade = getCriterionInfoValue(criterion, "max_grade");
			CriterionGradeType gradeType = CriterionGradeType.fromDBRepresentation(criterion.getGradeType());

			if (criterion.getEvaluationProcessGroupCrit() == null) {
				out.println("<div class=\"valuesinfo\"></div>\n");				
				out.println("<table class=\"criterionHeading\"><tr>\n");
				if (gradesMode) {
					// Same per-criterion grade rule as nested rows: canEditGrades plus a matching
					// role or criterion permission.
					canEditCritGrade = canEditGrades
							&& (getUserInfo().isBOUser()
									|| (isEvaluator() && criterion.isAllowEvalGradeEdit())
									|| (isMyProcess && criterion.isAllowDocGradeEdit()) 
									|| comission || homologator);
					// Top-level weight editing also needs globalCanEditWeights, which already
					// includes the readonly and grades-mode checks.
					canEditCritWeight = globalCanEditWeights && getShowWeights() &&
							(isEvaluator() && criterion.isAllowEvalPondEdit() || isMyProcess && criterion.isAllowDocPondEdit()
							 || getUserInfo().isBOUser());
					
					boolean hasQuantity = CriterionGradeType.QUANTITY.equals(gradeType);
					
					// Empty action cell so top-level rows keep the column grid of nested rows.
					out.println("<td class=\"critAction\">&nbsp;</td>");
										
					// At this level only quantity criteria fill the extra column; booleans and
					// other types get a blank cell.
					if (hasQuantityCheckColumns) {
						out.println("<td>\n");
						out.println("<div class=\"quantityColumn" + (hasChilds?" margintop15":"") + "\">");
						if (hasQuantity) {
							String quantityValue = ((NumericUtils.nvl(teacherCriterion.getQuantity(), 0)).equals(0) ? "" : teacherCriterion.getQuantity()).toString();
							if (isMyOwnProccess() && !showEvaluatorGrades) {
								quantityValue = ((NumericUtils.nvl(teacherCriterion.getTeacherQuantity(), 0)).equals(0) ? "" : teacherCriterion.getTeacherQuantity()).toString();
							}
							
							boolean hasTeacherQuantity = false;
							if (!isMyProcess && (isEvaluator() || isComission() || isHomologator())) {
								hasTeacherQuantity = true;
								out.println("<span><input id=\"gradeTeacherQuantity" + teacherCriterion.getId() + "\" type=\"text\" size=\"2\" "
										+ "tabIndex=\"-1\" "
										+ "readonly=\"readonly\" class=\"alignRight automatica\" value=\"" + (teacherCriterion.getTeacherQuantity() != null? teacherCriterion.getTeacherQuantity() : "") + "\"></span>\n");
								getContributions().addContributions(
										getWebUIJavascriptAPI().getAPIImpl().getInfoTip(
												this,
												"gradeTeacherQuantity" + teacherCriterion.getId().toString(),
												"<b>" + messages.get("teacherQuantityTip") + "</b>", "bottom",
												false, "focus"));
							}
							out.println("<span><input"
									+ (!showEvaluatorGrades ? " id=\"gradeInputQuantity"
											+ teacherCriterion.getId()
											+ "\" name=\"gradeInputQuantity"
											+ teacherCriterion.getId() + "\""
											: "")
									+ " type=\"text\" size=\"2\""
									+ (!canEditCritGrade ? " tabIndex=\"-1\""
											: getTabIndexAttribute())
									+ (!canEditCritGrade ? " readonly=\"readonly\""
											: "")
									+ " class=\"alignRight automatica\" value=\""
									+ quantityValue + "\"></span>\n");

							// Same multiplier rule as nested rows: hidden only when both grade
							// bounds are set and equal.
							if (unitValue != null && (minGrade == null || maxGrade == null || !maxGrade.equals(minGrade))) {
								out.println("<span class=\"displayinline\">[x"
										+ unitValue
										+ "] </span>\n");
								}
							out.println("<span class=\"displayinline quantityDesc\">"
									+ StringUtils.nvl(unitDesc, messages.get("units"))
									+ "</span>\n");

							String quantityTipMessage = "";

							if (canEditCritGrade) {
								BigDecimal unitValueStr = unitValue;
								if (unitValueStr == null) {
									unitValueStr = new BigDecimal(1);
								}
								quantityTipMessage = messages
										.get("quantityFormula")
										.replace("${unitValue}",
												 unitValueStr.toString())
										.replace("${unitDesc}",
												 StringUtils.nvl(unitDesc,
														 messages.get("units")));

								if (minGrade != null && maxGrade != null) {
									quantityTipMessage += "<br />"
											+ messages.get(
													"gradeLimitInterval")
													.replace("${min}",
															minGrade.toString())
													.replace("${max}",
															maxGrade.toString());
									if (globalCanShowBonifOfMax && criterion.getBonifOfMaxType() != null) {
										quantityTipMessage += " "
												+ messages
														.get("gradeLimitMaxPlusBonus");
									}
								} else if (minGrade != null) {
									quantityTipMessage += "<br />"
											+ messages.get("gradeLimitMin")
													.replace("${min}",
															minGrade.toString());
								} else if (maxGrade != null) {
									quantityTipMessage += "<br />"
											+ messages.get("gradeLimitMax")
													.replace("${max}",
															maxGrade.toString());
									if (globalCanShowBonifOfMax && criterion.getBonifOfMaxType() != null) {
										quantityTipMessage += " "
												+ messages
														.get("gradeLimitMaxPlusBonus");
									}
								}
							}
							if (hasTeacherQuantity) {
								quantityTipMessage += (StringUtils.isNotBlank(quantityTipMessage) ? "<br /><br />" : "") 
										+ "<b>" + messages.get("evaluatorQuantityTip") + "</b>";
							}
							if (StringUtils.isNotEmpty(quantityTipMessage)) {
								getContributions()
										.addContributions(
												getWebUIJavascriptAPI()
														.getAPIImpl()
														.getInfoTip(
																this,
																"gradeInputQuantity"
																		+ teacherCriterion
																				.getId()
																				.toString(),
																quantityTipMessage,
																"bottom",
																false, "focus"));
							}
	
						} else {
							out.print("&nbsp;");
						}
						out.println("</div>");
						out.println("</td>\n");
					}
					
					// Don't show the columns if not allowed
					if (showGrades) {
						// Official grade, or the owner's proposal for the owner, with zero or null
						// shown blank.
						String gradeValue = ((NumericUtils.nvl(teacherCriterion.getGrade(), 0)).equals(0) ? "" : teacherCriterion.getGrade()).toString();
						if (isMyOwnProccess() && !showEvaluatorGrades) {
							gradeValue = ((NumericUtils.nvl(teacherCriterion.getTeacherGrade(), 0)).equals(0) ? "" : teacherCriterion.getTeacherGrade()).toString();
						}
						String gradeClass = " normalGrade";
						CriterionCalcType gradeCalcType = CriterionCalcType.fromDBRepresentation(criterion.getGradeCalcType());
	
						if (hasChilds) {
							if (gradeCalcType == CriterionCalcType.HIGHEST) {
								gradeClass = " highest";
							} else if (gradeCalcType == CriterionCalcType.SUM) {
								gradeClass = " sum";
							} else {
								gradeClass = " average";
							}
						}
						
						// The help id combines matrix type and teacher id, so each matrix has its
						// own icon and hover tip.
						GradeCalcTypeHelp helpContent = getGradeCalcTypeHelp(type.name() + teacherCriterion.getId().toString(), gradeCalcType, messages);
						
						out.println("<td>\n");
						if (hasChilds) {
							out.println("<p class='calcTip'>"  + helpContent.title + "</p>");
						}
						// Unlike nested rows, top-level quantity criteria are not forced readonly
						// here; only canEditCritGrade decides.
						out.print("<p><input"
								+ (!showEvaluatorGrades ? " id=\"gradeInput"
										+ teacherCriterion.getId()
										+ "\" name=\"gradeInput"
										+ teacherCriterion.getId()
										+ "\""
										: "")
								+ " type=\"text\" size=\"2\""
								+ (!canEditCritGrade ? " tabIndex=\"-1\""
										: getTabIndexAttribute())
								+ (!canEditCritGrade ? " readonly=\"readonly\""
										: "")
								+ " class=\"alignRight automatica"
								+ gradeClass + "\" value=\"" + gradeValue + "\">");
						if (hasChilds) {
							out.print(helpContent.icon);
						} else {
							out.print("<img src=\"img/spacer.gif\" width=\"18px\" height=\"18px\"/>");
						}
						out.println("</p></td>");

						// Tooltip to inform criterion value limits
						String gradeTipMessage = "";
						// Top-level limit tips use the matrix-wide canEditGrades rather than the
						// per-criterion right.
						if (canEditGrades && !hasQuantity
								&& (minGrade != null || maxGrade != null)) {
							if (maxGrade != null && minGrade != null) {
								gradeTipMessage = messages.get(
										"gradeLimitInterval").replace(
										"${min}", minGrade.toString())
										.replace("${max}", maxGrade.toString());
								if (globalCanShowBonifOfMax && criterion.getBonifOfMaxType() != null) {
									gradeTipMessage += " "
											+ messages
													.get("gradeLimitMaxPlusBonus");
								}
							} else if (minGrade != null) {
								gradeTipMessage = messages.get(
										"gradeLimitMin").replace("${min}",
										minGrade.toString());
							} else {
								gradeTipMessage = messages.get(
										"gradeLimitMax").replace("${max}",
										maxGrade.toString());
								if (globalCanShowBonifOfMax && criterion.getBonifOfMaxType() != null) {
									gradeTipMessage += " "
											+ messages
													.get("gradeLimitMaxPlusBonus");
								}
							}
						}
						// Evaluators see the teacher's proposed grade appended to the tip.
						if (isEvaluator() && teacherCriterion.getTeacherGrade() != null) {
							gradeTipMessage += (StringUtils.isNotBlank(gradeTipMessage) ? "<br /><br />" : "") 
										+ "<b>" + messages.get("teacherGradeTip") + ": "
										+ teacherCriterion.getTeacherGrade() + "</b>";
						}
						if (StringUtils.isNotEmpty(gradeTipMessage)) {
							getContributions()
									.addContributions(
											getWebUIJavascriptAPI()
													.getAPIImpl()
													.getInfoTip(
															this,
															"gradeInput"
																	+ teacherCriterion
																			.getId()
																			.toString(),
															gradeTipMessage,
															"bottom",
															false, "focus"));
						}
						
						// The bonus cell exists only when at least one criterion of the process
						// has a grade bonus type; the tag attribute then only hides it by class.
						if (globalCanShowGradeBonif) {
							boolean canEditBonifGrade = !getReadonly()  
									&& ( getUserInfo().isBOUser() 
											 || (isEvaluator() && criterion.isAllowEvalGradeBonifEdit())
											 || (isMyProcess && criterion.isAllowDocGradeBonifEdit()));
							String gradeBonusValue = ((NumericUtils.nvl(teacherCriterion.getGradeBonif(), 0)).equals(0) ? "" : teacherCriterion.getGradeBonif()).toString();
							if (isMyOwnProccess() && !showEvaluatorGrades) {
								gradeBonusValue = ((NumericUtils.nvl(teacherCriterion.getTeacherGradeBonif(), 0)).equals(0) ? "" : teacherCriterion.getTeacherGradeBonif()).toString();
							}
							// if is empty, take it from the criterion
							if (StringUtils.isEmpty(gradeBonusValue)) {
								BigDecimal result = getCriterionInfoValue(criterion, "grade_bonif");
								gradeBonusValue = result == null || result.equals(BigDecimal.ZERO) ? "" : result.toString();
							}

							out.println("<td" + (getShowGradeBonif() ? "" : " class=\"hide\"") + ">\n");
							out.println(generateInputHtmlBonif(CriterionBonifType.fromDBRepresentation(criterion.getGradeBonifType()), 
									CriterionInputsPrefix.GRADE_BONIF.generateID(teacherCriterion.getId().toString()),
									(!canEditBonifGrade ? "-1" : String.valueOf(getTabIndexNumber())),
									!canEditBonifGrade, hasChilds, gradeBonusValue));
							out.println("</td>\n");
		
							if (isEvaluator() && canEditBonifGrade &&
									teacherCriterion.getTeacherGradeBonif() != null) {
								
								
								getContributions().addContributions(
										getWebUIJavascriptAPI().getAPIImpl().getInfoTip(
												this,
												CriterionInputsPrefix.GRADE_BONIF.generateID(teacherCriterion.getId().toString()),
												messages.get("teacherGradeBonifTooltip") + ": <b>" + teacherCriterion.getTeacherGradeBonif() 
														+ "</b>", "bottom", false, "focus"));
							}
						}

						// Same rule for bonus of max: printed when any criterion has that type,
						// hidden by class when the tag attribute is off.
						if (globalCanShowBonifOfMax) {
							boolean canEditBonifMax = !getReadonly() 	
									&& ( getUserInfo().isBOUser() 
									 || (isEvaluator() && criterion.isAllowEvalBonifOfMaxEdit())
									 || (isMyProcess && criterion.isAllowDocBonifOfMaxEdit()));
							String bonusMaxValue = ((NumericUtils.nvl(teacherCriterion.getBonifOfMax(), 0)).equals(0) ? "" : teacherCriterion.getBonifOfMax()).toString();
							if (isMyOwnProccess() && !showEvaluatorGrades) {
								bonusMaxValue = ((NumericUtils.nvl(teacherCriterion.getTeacherBonifOfMax(), 0)).equals(0) ? "" : teacherCriterion.getTeacherBonifOfMax()).toString();
							}
							// if is empty, take it from the criterion
							if (StringUtils.isEmpty(bonusMaxValue)) {
								BigDecimal result = getCriterionInfoValue(criterion, "bonif_of_max");
								bonusMaxValue = result == null || result.equals(BigDecimal.ZERO) ? "" : result.toString();
							}
							
							out.println("<td" + (getShowBonifOfMax() ? "" : " class=\"hide\"") + ">\n");
							out.println(generateInputHtmlBonif(CriterionBonifType.fromDBRepresentation(criterion.getBonifOfMaxType()), 
									CriterionInputsPrefix.BONIF_OF_MAX.generateID(teacherCriterion.getId().toString()),
									(!canEditBonifMax ? "-1" : String.valueOf(getTabIndexNumber())),
									!canEditBonifMax, hasChilds, bonusMaxValue));
							out.println("</td>\n");

							if (isEvaluator() && canEditBonifMax && 
									teacherCriterion.getTeacherBonifOfMax() != null) {
							
								getContributions().addContributions(
										getWebUIJavascriptAPI().getAPIImpl().getInfoTip(
												this,
												CriterionInputsPrefix.BONIF_OF_MAX.generateID(teacherCriterion.getId().toString()),
												messages.get("teacherBonifOfMaxTooltip") + ": <b>" + teacherCriterion.getTeacherBonifOfMax() 
													+ "</b>", "bottom", false, "focus"));
							}
						}
					}

					// Same weight precedence as nested rows: official or owner value, then the
					// profile or criterion default.
					String weightValue = ((NumericUtils.nvl(teacherCriterion.getWeight(), 0)).equals(0) ? "" : teacherCriterion.getWeight()).toString();
					if (isMyOwnProccess() && !showEvaluatorGrades) {
						weightValue = ((NumericUtils.nvl(teacherCriterion.getTeacherWeight(), 0)).equals(0) ? "" : teacherCriterion.getTeacherWeight()).toString();
					}
					// field is empty? get from criterion
					if (StringUtils.isEmpty(weightValue)) {
						BigDecimal result = getCriterionInfoValue(criterion, "weight");
						weightValue = result == null || result.equals(BigDecimal.ZERO) ? "" : result.toString();
					}
					out.println("<td>\n");
					out.println("<span><input"
							+ (!showEvaluatorGrades ? " id=\"weightInput"
									+ teacherCriterion.getId()
									+ "\" name=\"weightInput"
									+ teacherCriterion.getId() + "\""
									: "")
							+ (getShowWeights() ? " type=\"text\""
									: " type=\"hidden\"")
							+ " size=\"2\" "
							+ (!canEditCritWeight ? " tabIndex=\"-1\""
									: getTabIndexAttribute())
							+ (!canEditCritWeight ? " readonly=\"readonly\""
									: "")
							+ "class=\"alignRight automatica ponderacao"
							+ (hasChilds ? " margintop15" : "") + "\" value=\""
							+ weightValue + "\"></span>\n");
					out.println("</td>\n");
					
					// The tip combines the limit message and, for evaluators who may edit grades,
					// the teacher's proposed weight.
					if (getShowWeights()) {
						String weightTipMessage = "";
						if (canEditCritWeight && (minPond != null || maxPond != null)) {
							if (minPond != null && maxPond != null) {
								weightTipMessage = messages
										.get("weightLimitInterval")
										.replace("${min}",minPond.toString())
										.replace("${max}",maxPond.toString());
							} else if (minPond != null) {
								weightTipMessage = messages.get("weightLimitMin")
										.replace("${min}",minPond.toString());
							} else {
								weightTipMessage = messages.get("weightLimitMax")
										.replace("${max}",maxPond.toString());
							}
						}
						if (isEvaluator() && canEditGrades && teacherCriterion.getTeacherWeight() != null) {
							weightTipMessage += (StringUtils.isNotBlank(weightTipMessage) ? "<br /><br />" : "") 
										+ "<b>" + messages.get("teacherWeightTip") + " "
										+ teacherCriterion.getTeacherWeight() + "</b>";
						}
						if (StringUtils.isNotEmpty(weightTipMessage)) {
							getContributions()
							.addContributions(
									getWebUIJavascriptAPI()
											.getAPIImpl()
											.getInfoTip(
													this,
													"weightInput"
															+ teacherCriterion
																	.getId()
																	.toString(),
													weightTipMessage,
													"bottom",
													false, "focus"));
						}
					}
				}
				// Top-level number, for example "3.", also used as the prefix of the children's
				// dotted numbers.
				out.println("<td>\n");
				out.println("<h4 class=\"index\"><span>" + (++index)
						+ ".</span></h4>\n");
				out.println("</td><td>\n");

				// With help notes in grades mode, the title heading also holds the help link and a
				// hidden content div used by the help window.
				if (StringUtils.isNotBlank(criterion.getHelpNotes())
						&& gradesMode) {
					out.println("<h4 class=\"title title-with-help\">"
							+ criterion.getTitle());

					out.println("   <a" + " id=\"helpNotes"
							+ criterion.getId() + "\"" + " class=\"questionIcon\">"
							+ "</a>");

					out.println("   <span class=\"hide\"><div id=\"helpNotesDesc"
									+ criterion.getId() + "\">");
					out.println("<div class=\"titlePanel\"><h4 class=\"panelSubTitle\">" + index + ". " + criterion.getTitle() + "</h4></div>");
					out.println(criterion.getHelpNotes() + "</div></span>");
					out.println("</h4>");
	
					getContributions()
							.addContributions(
									getWebUIJavascriptAPI()
											.getAPIImpl()
											.getAttachToEvent(
													getWebUIModeDescriptor(),
													"helpNotes"
															+ criterion.getId(),
													"click",
													"callHelpFor"
															+ criterion.getId()
															+ "(); "));
					
					WindowDefinition windowDef = new WindowDefinition();
					windowDef.setId("helpNotesDialog" + criterion.getId());
					windowDef.setTitle(messages.get("helpNotes"));
					windowDef.setBodyCssClass("backgwhite");
					windowDef.setWidth(750);
					windowDef.setHeight(400);
					
					windowDef.setContentElementID("helpNotesDesc"
							+ criterion.getId());
					
					windowDef.setWindowCreatorJSFunctionName("callHelpFor"
							+ criterion.getId());
					
					windowDef.setModal(true);
     				windowDef.setButtons("ok");
		            windowDef.setAnimateTargetParam(false);
					windowDef.setResizable(true);
					windowDef.setMaximizable(false);
					windowDef.setShowHeader(true);
					getContributions().addContributions(
							getWebUIJavascriptAPI().getAPIImpl().getWindow(
									this, windowDef));
				}
				else {
					out.println("<h4 class=\"title\">" + criterion.getTitle() + "</h4>\n");
				}
				
				// Top-level toggles appear whenever collapsing is allowed at all, since the top
				// level counts as level 1.
				if (hasChilds) {
					out.println("<div class=\"actions displayinlineblock alignLeft\">");
					if (maxLevelToAllowCollapse >= 1) {
						out.println("<ul class=\"displayinlineblock\">");
						out.println("<li><a id=\"switchVisibleChilds"
							+ type.name() + teacherCriterion.getId() + "\"" +
							" href=\"#\"" +
							" title=\"" + messages.get("toogleCollapse") + "\"" +
							getTabIndexAttribute() + " class=\"normallink\">" +
							messages.get("toogleCollapseTitle") + "</a></li>");
						out.println("</ul>");
						getContributions().addContributions(
								getWebUIJavascriptAPI().getAPIImpl().getAttachToEvent(
										getWebUIModeDescriptor(),
										"switchVisibleChilds"
												+ type.name()
												+ teacherCriterion.getId(),
										"click",
										"Ext.get('innerItemsForGrade"
												+ type.name()
												+ teacherCriterion.getId()
												+ "').setVisibilityMode(Ext.Element.DISPLAY).toggle();"));
					}				
					out.println("</div>");					
				}
				
				out.println("</td>\n");
				out.println("</tr></table>\n");

				// Top-level registration depends only on showGrades, so components for top-level
				// criteria exist even on readonly pages.
				if (showGrades) {
					addCalculatorJavaScript(null, teacherCriterion, jsBuffer, jsTriggerBlock, canEditGrades);
				}				
				
				// Children start at indentation level 2 and collapse level 2, and the list id
				// matches the toggle link above.
				if (hasChilds) {
					out.println("<ul id=\"innerItemsForGrade"
							+ type.name()
							+ teacherCriterion.getId()
							+ "\" class=\"marginbottom20\">\n");
					addInnerCriterions(type, out, teacherCriterion, Integer
							.toString(index), 2, jsBuffer, jsTriggerBlock, messages, maxLevelToAllowCollapse, 2, showEvaluatorGrades, globalCanShowGradeBonif, globalCanShowBonifOfMax);
					out.println("</ul>\n");
				}
			}
		}
		// The footnote block reflects every footnote added so far, including ones added by earlier
		// matrices on this page.
		out.println("<div class=\"valuesinfo\"></div>\n");
		
		// add footnote if needed
		if (showWeightConsiderMonthPonderationTip) {
			// The asterisk note appears only if this matrix printed a month-ponderation criterion.
			out.println("*" + messages.get("weightConsiderMonthPonderation"));
		}
		if (!footnotesManager.getFootnotesList().isEmpty()) {
			out.println(getWebUIHTMLGenerator().getFootnotesBlock(footnotesManager.getFootnotesList()));
		}

		// Closes the element opened at the start with the same condition.
		if (gradesMode && globalCanEditGrades && !getReadonly()) {
			out.println("</form>\n");
		} else {
			out.println("</div>\n");
		}
		
		// Final-grade functions are added only when grades are editable and shown, after all
		// criterion registrations in the same buffer.
		if (canEditGrades & showGrades) {
			addCalculatorFinalGradeJavaScript(topLevelCriterions, jsBuffer);
		}
		// The buffer is contributed even when empty, and runs on load after the markup exists.
		getContributions().addContribution(new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, jsBuffer.toString()));

		// Added a javascript template that can be defined for each evaluation process
		if (!hasAddedCustomJs && canEditGrades && showGrades && StringUtils.isNotBlank(getProcess().getEvaluationProcessGroup().getJscodeToAddToPage())) {
			// The process group's stored code is HTML-unescaped, wrapped in a function and called
			// once on load; hasAddedCustomJs keeps it to one copy per page.
			StringBuffer pureJavascriptWrapper = new StringBuffer();
			pureJavascriptWrapper.append("function injectedJsCodeOfMatrix() {\n");
			pureJavascriptWrapper.append(HtmlUtils.htmlUnescape(getProcess().getEvaluationProcessGroup().getJscodeToAddToPage()));
			pureJavascriptWrapper.append("\n}\ninjectedJsCodeOfMatrix();\n");
			getContributions().addContribution(new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, pureJavascriptWrapper.toString()));
			hasAddedCustomJs = true;
		}
		
		// Any collected trigger statements are wrapped into recalcAllValues between
		// Ext.suspendLayouts and Ext.resumeLayouts, then run once on load.
		if (!jsTriggerBlock.isEmpty()) {
			jsBuffer = new StringBuffer();
			jsBuffer.append("recalcAllValues = function() {\n");
			jsBuffer.append("    Ext.suspendLayouts();\n");
			jsBuffer.append(CollectionUtils.listToSeparatedString(jsTriggerBlock, "\n"));
			jsBuffer.append("\n    Ext.resumeLayouts();\n");
			jsBuffer.append("}\n");
			jsBuffer.append("recalcAllValues();\n");
			getContributions().addContribution(new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, jsBuffer.toString()));
		}
		
	}

	public void setComission(Boolean comission) {
		this.comission = comission;
	}

	public void setEvaluator(Boolean evaluator) {
		this.evaluator = evaluator;
	}

	public void setHomologator(Boolean homologator) {
		this.homologator = homologator;
	}

	/**
	 * Prints the activity screen: numbered edit and import actions, instructions for the current
	 * state, and a collapsible table of activity counts per group. The edit action is active only
	 * before the first import; the import action only when imports exist and changes are pending.
	 */
	private void showActivityTable(Map<String, Map<String, Long>> activityTable) throws IOException, ADOCException, DataSetException {
		
		Map<String, String> messages = ADOCUtils.getADOCAppMessages(getLanguage());
		JspWriter out = pageContext.getOut();
		List<ActionItemObject> actions = new ArrayList<ActionItemObject>();
		
		if (ADOCRules.getInstance().getRemoteTeacherSystem().allowActivityEdit()) {
			ActionItemObject action = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "editActivities", 
					"1. " + messages.get("editActivities"), messages.get("editActivitiesTip"));
			action.setUrl(TagLibUtils.getStageLinkWithParameters(TeachersEvaluation.class.getSimpleName(), 
					"action=editactivities&processid=" + getTeacherProcessId()));
			action.setActive(!getProcessInfo().isHasImportedActivities());
			actions.add(action);
		}
		if (ADOCRules.getInstance().getRemoteTeacherSystem().allowActivityImport() &&
				ADOCRules.getInstance().getRemoteTeacherSystem().hasActivities(getProcess())) {
			
			// The import request shows progress, runs as a server process, and on success masks
			// the page and reloads the stage with openactivities=true for this process.
			AJAXRequestDefinition requestDef = new AJAXRequestDefinition(this, "importactivitiesreq", TeachersEvaluation.class.getSimpleName() + ":importactivities");
			requestDef.setShowProgressBar(true);
			requestDef.setShowEstimatedTime(true);
			requestDef.setServerProcess(true);
			requestDef.addRequestParameter(new RequestParameterDefinition("processid", getTeacherProcessId().toString(),
					RequestParameterType.LITERAL, false));
			requestDef.setSuccessAction(new AJAXRequestActionDefinition(requestDef, "success", AJAXRequestActionType.JAVA_SCRIPT_CONTENT, 
					"dif.ui.effects.Page.enableMask('" + messages.get("pleaseWait") + "');\n" +
					"location.href = '" + TagLibUtils.getStageLinkWithParameters(TeachersEvaluation.class.getSimpleName(), "openactivities=true&processid=" + getTeacherProcessId()) + "';",
					null, null));
			getDocumentTag().getContributions().addContributions(getWebUIJavascriptAPI().getAPIImpl().getAJAXRequest(this, requestDef));
			
			ActionItemObject action = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "importActivities", 
					"2. " + messages.get("importActivities"), messages.get("importActivitiesTip"));
			action.setJavascript("dif.Util.confirm(importactivitiesreqfunc);");
			action.setActive(getProcessInfo().isHasImportedActivities() && getProcessInfo().isHasChangesInActivitiesPending());
			actions.add(action);
		}
		
		if (!actions.isEmpty()) {
			out.println(getWebUIHTMLGenerator().getActions(this, "actions actionsbuttons marginbottomzero font100 paddingbottom30 activitiesActions", 
					"left", false, false, false, actions, null));
		}
		
		out.println("<div class=\"matriz padding20 backgcolorwhite\">\n");
		if (!getProcessInfo().isHasImportedActivities()) {
			out.println("<p class=\"paddingbottom10\"><span class=\"font150\">" + messages.get("mustFillActivitiesTitle") + "</span></p>\n");
			out.println("<p><span class=\"font150\">1. </span><span class=\"font110\">" + messages.get("mustFillActivities") + ": </span> <span class=\"font110 bold\">\"" + messages.get("editActivities") + "\"</span>.</p>\n");
		} else if (getProcessInfo().isHasChangesInActivitiesPending() ) {
			out.println("<p class=\"paddingbottom10\"><span class=\"font150\">" + messages.get("mustUpdateActivitiesTitle") + "</span></p>\n");
			out.println("<p><span class=\"font150\">1. </span><span class=\"font110\">" + messages.get("mustUpdateActivities") + ": </span> <span class=\"font110 bold\">\"" + messages.get("importActivities") + "\"</span>.</p>\n");
		}

		// show activity count table
		if (!activityTable.isEmpty()) {
			out.println("<table class=\"activityCountTable\" cellpadding=\"0\" cellspacing=\"0\">");
			out.println("<tr><th colspan=\"3\">" + messages.get("relevantActivityList") + "</th></tr>");
			int groupID = 0;
			// Each main group row shows the sum of its subgroup counts, and zero shows the
			// "toFill" text; counts 3 and 0 print "3" and toFill, with a total of 3. The subgroup
			// rows sit in a tbody that starts hidden.
			for (Map.Entry<String, Map<String, Long>> mainGroup : activityTable.entrySet()) {
			
				StringBuffer innerLines = new StringBuffer();
				long mainTotal = 0;
				groupID++;
				for (Map.Entry<String, Long> activityGroup : mainGroup.getValue().entrySet()) {
					innerLines.append("<tr>\n");
					innerLines.append("<td>" + activityGroup.getKey() + "</td>\n");
					innerLines.append("<td class=\"backgcolorwhite font110 alignRight\">" + (activityGroup.getValue() == 0 ? messages.get("toFill") : activityGroup.getValue()) + "</td><td></td>\n");
					innerLines.append("</tr>\n");
					
					mainTotal += activityGroup.getValue();
				}
				
				// The functions take the group number and look up the elements by id, so one
				// definition serves every group.
				StringBuffer jsBuffer = new StringBuffer();
				
				jsBuffer.append("openGroup = function(groupID) {\n");
				jsBuffer.append("    var openLink = Ext.get('openGroup' + groupID);\n");
				jsBuffer.append("    var closeLink = Ext.get('closeGroup' + groupID);\n");
				jsBuffer.append("    var tableBody = Ext.get('rowsGroup' + groupID);\n");
				jsBuffer.append("\n");
				jsBuffer.append("    openLink.dom.style.display = 'none';\n");
				jsBuffer.append("    closeLink.dom.style.display = '';\n");
				jsBuffer.append("    tableBody.dom.style.display = '';\n");
				jsBuffer.append("}\n");
				
				jsBuffer.append("closeGroup = function(groupID) {\n");
				jsBuffer.append("    var openLink = Ext.get('openGroup' + groupID);\n");
				jsBuffer.append("    var closeLink = Ext.get('closeGroup' + groupID);\n");
				jsBuffer.append("    var tableBody = Ext.get('rowsGroup' + groupID);\n");
				jsBuffer.append("\n");
				jsBuffer.append("    openLink.dom.style.display = '';\n");
				jsBuffer.append("    closeLink.dom.style.display = 'none';\n");
				jsBuffer.append("    tableBody.dom.style.display = 'none';\n");
				jsBuffer.append("}\n");
				
				getContributions().addContribution(new JavaScriptDocumentContribution(ScriptletScope.HEAD, jsBuffer.toString()));
				
				out.println("<tr class=\"backgcolorgrey\">");
				out.print("<td>" + mainGroup.getKey() + "</td>");
				out.println("<td class=\"font120 bold alignRight\">" + (mainTotal == 0 ? messages.get("toFill") : mainTotal) + "</td>");
				out.println("<td width=\"80px\">");
				// The close link starts hidden and the open link visible, matching the hidden
				// rows.
				out.print("<span id=\"closeGroup" + groupID + "\" style=\"display: none;\" class=\"activityOpenClose\"><a href=\"javascript:closeGroup('" + groupID + "');\">" + messages.get("close") + "<img src=\"img/icon_arrowup.png\" size=\"16\"/></a></span>");
				out.print("<span id=\"openGroup" + groupID + "\" class=\"activityOpenClose\"><a href=\"javascript:openGroup('" + groupID + "');\">" + messages.get("seeMore") + "<img src=\"img/icon_arrowdown.png\" size=\"16\"/></a></span>");
				out.println("</td>");
								
				out.println("</tr>");
				out.println("<tbody id=\"rowsGroup" + groupID + "\" style=\"display: none;\">");
				out.print(innerLines.toString());
				out.println("</tbody>");
			}
			out.println("</table>");			
		}
		
		// The step 2 import instruction appears only before the first import.
		if (!getProcessInfo().isHasImportedActivities()) {
			out.println("<p><span class=\"font150\">2. </span><span class=\"font110\">" + messages.get("selectImport") + ": </span> <span class=\"font110 bold\">\"" + messages.get("importActivities") + "\"</span>.</p>");
		}
	}
	
	/**
	 * Loads and groups the criteria, works out columns and rights, then renders: the owner gets
	 * tab actions and up to three matrices, anyone else one grades matrix. It finally adds the
	 * indentation CSS, form styles and the calculator script.
	 */
	private void showEvaluationMatrix(Map<String, Map<String, Long>> activityTable) throws ADOCException,
	IdentityManagerException, DataSetException, IOException,
	DocumentRepositoryException {
		Map<String, String> messages = ADOCUtils.getADOCAppMessages(getLanguage());
		// A fresh cache per render so profile overrides never carry over from a previous use of
		// the tag.
		cacheProfileCriterion = new HashMap<>();
		
		// The process has profiles when any profile-criterion row exists for its process group;
		// this decides whether override lookups run at all.
		processHasProfiles = (db.getEvaluationProcessGroupPrcrtDataSet().query().equals(
				EvaluationProcessGroupPrcrt.FK().evaluationProcessGroupProf().evaluationProcessGroup().ID(),
				getProcess().getEvaluationProcessGroup().getId().toString()).asList().size() > 0);
		profileId = ((TeacherProcess)db.getTeacherProcessDataSet().query().equals("id", getTeacherProcessId().toString()).singleValue()).getProfileId();
		
		// CRITERIOS
		ADOCRules.getInstance().addMissingCriterionsToTeacherProcess(getTeacherProcessId());
		// The missing-criterion step runs first, so rows it adds are included in this ordered
		// query.
		Query<TeacherProcessCriterion> query  = db.getTeacherProcessCriterionDataSet().query()
			.addJoin(TeacherProcessCriterion.FK().evaluationProcessGroupCrit(), JoinType.NORMAL)
			.equals(TeacherProcessCriterion.FK().teacherProcess().ID(), getTeacherProcessId().toString())
			.sortBy(TeacherProcessCriterion.FK().evaluationProcessGroupCrit().CRITERIONORDER());
		
		topLevelCriterions = new ArrayList<>();
		childCriterions = new HashMap<>();
		long totalCriterions = 0;
		long maxLevelToAllowCollapse = ADOCConfigurations.getInstance().getEvaluationMatrixMaxLevelToCollapse();
		// Start values; the loop below can only widen them, and the evaluator and back-office
		// terms do not depend on the criterion.
		boolean globalCanEditGrades = !getReadonly() && (isEvaluator() || getUserInfo().isBOUser());
		boolean globalCanEditWeights = !getReadonly() && (isEvaluator() || getUserInfo().isBOUser());
		
		boolean globalCanShowGradeBonif = false;
		boolean globalCanShowBonifOfMax = false;
		
		for (TeacherProcessCriterion criterion : query.asList()) {
			totalCriterions++;

			// The parent group criterion decides whether the row is top-level or goes into its
			// parent's child list; query order keeps children sorted.
			EvaluationProcessGroupCrit parent = criterion.getEvaluationProcessGroupCrit().getEvaluationProcessGroupCrit();
			
			// get info if need to show the grade bonif and bonif of max columns
			globalCanShowGradeBonif = globalCanShowGradeBonif
					|| criterion.getEvaluationProcessGroupCrit().getGradeBonifType() != null;
			// A bonus column is shown as soon as any criterion of the process has that bonus type.
			globalCanShowBonifOfMax = globalCanShowBonifOfMax
				    || criterion.getEvaluationProcessGroupCrit().getBonifOfMaxType() != null;
			
			if (parent == null) {
				topLevelCriterions.add(criterion);				
			} else {
				List<TeacherProcessCriterion> parentchildList = childCriterions.get(parent);
				if (parentchildList == null) {
					parentchildList = new ArrayList<TeacherProcessCriterion>();
					childCriterions.put(parent, parentchildList);
				}
				parentchildList.add(criterion);				
			}
			
			globalCanEditGrades = globalCanEditGrades
					|| isMyOwnProccess() && criterion.getEvaluationProcessGroupCrit().isAllowDocGradeEdit()
					|| isEvaluator()
					|| getUserInfo().isBOUser();
			globalCanEditWeights = globalCanEditWeights
					|| isMyOwnProccess() && criterion.getEvaluationProcessGroupCrit().isAllowDocPondEdit()
					|| isEvaluator() && criterion.getEvaluationProcessGroupCrit().isAllowEvalPondEdit()
					|| getUserInfo().isBOUser();
		}
		
		// need to show quantity and check columns?
		if (topLevelCriterions != null) {
				// Extra quantity/check column is needed once any top-level criterion, or any of
				// its descendants, is of QUANTITY or BOOLEAN type; the loop stops at the first hit
				// and is skipped when grades are hidden.
				hasQuantityCheckColumns = false;
				if (showGrades) {
					for(TeacherProcessCriterion criterion : topLevelCriterions) {
						CriterionGradeType gradeType = CriterionGradeType.fromDBRepresentation(criterion.getEvaluationProcessGroupCrit().getGradeType());
						hasQuantityCheckColumns =  CriterionGradeType.QUANTITY.equals(gradeType) || CriterionGradeType.BOOLEAN.equals(gradeType);
						if (!hasQuantityCheckColumns) {
							hasQuantityCheckColumns = checkForFieldInInnerCriterions(criterion, TeacherProcessCriterion.FK().evaluationProcessGroupCrit().GRADETYPE(), CriterionGradeType.QUANTITY.toDBRepresentation(), CriterionGradeType.BOOLEAN.toDBRepresentation());	
						}
						if (hasQuantityCheckColumns)
							break;					
					}
				}
		}
		
		// Small trees are fully expanded: when the total count is at or below the configured
		// limit, collapse toggles are turned off everywhere.
		if (totalCriterions <= ADOCConfigurations.getInstance().getEvaluationMatrixFullExpandedMaxItems()) {
			maxLevelToAllowCollapse = 0;
		}
		
		JspWriter out = pageContext.getOut();
		out.println("<div class=\"matriz paddingtop10\">\n");
				
		boolean contentActive = false;
		boolean gradeActive = false;
		boolean hasEvaluatorGrades = false;
		// Show a tab selection for contents and grades
		if (isMyOwnProccess()) {
			// Evaluator grades count as available when an official or qualitative grade exists and
			// the process state id is neither 1 nor 3.
			hasEvaluatorGrades = (getProcess().getGrade() != null || getProcess().getQualitativeGrade() != null)
													&& !getProcess().getProcessState().getId().equals(1L)
													&& !getProcess().getProcessState().getId().equals(3L);
			// The content tab opens first only while the page is editable and the teacher has no
			// proposed grade yet; otherwise the grades tab is active.
			contentActive = !getReadonly() && getProcess().getTeacherGrade() == null;
			gradeActive = !contentActive;
			
			List<ActionItemObject> actions = new ArrayList<ActionItemObject>();
			int buttonNumber = 1;
			
			// Actions are numbered in the order they are added; with edit, import, content and
			// grades all present they read 1 to 4.
			if (getShowActivities() && !getReadonly() && !activityTable.isEmpty()) {				
				if (ADOCRules.getInstance().getRemoteTeacherSystem().allowActivityEdit()) {
					ActionItemObject action = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "editActivities", 
							buttonNumber++ + ". " + messages.get("editActivities"), messages.get("editActivitiesTip"));
					action.setUrl(TagLibUtils.getStageLinkWithParameters(TeachersEvaluation.class.getSimpleName(), 
							"action=editactivities&processid=" + getTeacherProcessId()));
					actions.add(action);
				}
				if (ADOCRules.getInstance().getRemoteTeacherSystem().allowActivityImport()) {
					AJAXRequestDefinition requestDef = new AJAXRequestDefinition(this, "importactivitiesreq", TeachersEvaluation.class.getSimpleName() + ":importactivities");
					requestDef.setShowProgressBar(true);
					requestDef.setShowEstimatedTime(true);
					requestDef.setServerProcess(true);
					requestDef.addRequestParameter(new RequestParameterDefinition("processid", getTeacherProcessId().toString(),
							RequestParameterType.LITERAL, false));
					requestDef.setSuccessAction(new AJAXRequestActionDefinition(requestDef, "success", AJAXRequestActionType.JAVA_SCRIPT_CONTENT, 
							"dif.ui.effects.Page.enableMask('" + messages.get("pleaseWait") + "');\n" +
							"location.href = '" + TagLibUtils.getStageLinkWithParameters(TeachersEvaluation.class.getSimpleName(), "openactivities=true&processid=" + getTeacherProcessId()) + "';",
							null, null));
					getDocumentTag().getContributions().addContributions(getWebUIJavascriptAPI().getAPIImpl().getAJAXRequest(this, requestDef));
					ActionItemObject action = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "importActivities", 
							buttonNumber++ + ". " + messages.get("importActivities"), messages.get("importActivitiesTip"));
					action.setJavascript("dif.Util.confirm(importactivitiesreqfunc);");
					actions.add(action);
				}
			} 
			
			// Editable owners get content and grades tabs; the scripts switch the contents and
			// grades containers that renderMatrix prints and mark the matching tab item active.
			if (!getReadonly()) {							
				ActionItemObject action = new ActionItemObject(this, ActionItemType.CUSTOM.name(), "editContent",
						buttonNumber++ + ". " + messages.get("editContent"), messages.get("editContentTip"));
				action.setJavascript("activateContentEditor(); return false;");
				action.setActive(contentActive);
				actions.add(action);
			
				String actionLabel = messages.get("editMyGrades");
				String actionTip = messages.get("editMyGradesTip");
				if (!showGrades) {
					actionLabel = messages.get("editGrades");
					actionTip = messages.get("editGradesTip");
				}
				action = new ActionItemObject(this,
						ActionItemType.CUSTOM.name(), "editGrades",
						buttonNumber++ + ". " + actionLabel, actionTip);
				action.setJavascript("activateGrades(); return false;");
				action.setActive(gradeActive);
				actions.add(action);

				
				StringBuffer jsBuffer = new StringBuffer();	
				
				jsBuffer.append("activateContentEditor = function() {\n");				
				jsBuffer.append("    Ext.get('grades').dom.style = 'display:none;';\n");
				jsBuffer.append("    Ext.get('contents').dom.style = '';\n");
				jsBuffer.append("    Ext.get('editContent').dom.parentNode.className = 'active';\n");
				jsBuffer.append("    Ext.get('editGrades').dom.parentNode.className = '';\n");
				jsBuffer.append("}\n");
				jsBuffer.append("activateGrades = function() {\n");
				jsBuffer.append("    Ext.get('grades').dom.style = '';\n");
				jsBuffer.append("    Ext.get('contents').dom.style = 'display:none;';\n");
				jsBuffer.append("    Ext.get('editContent').dom.parentNode.className = '';\n");
				jsBuffer.append("    Ext.get('editGrades').dom.parentNode.className = 'active';\n");
				jsBuffer.append("}\n");
				getDocumentTag().getContributions().addContribution(
								new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, jsBuffer.toString()));
				
			} else if (hasEvaluatorGrades) {
				// teacher view of evaluator's grades				
				ActionItemObject action = null;
				
				// Readonly owners with evaluator grades get teacher and evaluator tabs, the
				// evaluator one active; with grades hidden only the teacher function is defined
				// and no tab is added for it.
				String actionLabel = messages.get("editMyGrades");
				String actionTip = messages.get("editMyGradesTip");
				if (!showGrades) {
					actionLabel = messages.get("editGrades");
					actionTip = messages.get("editGradesTip");
				} else {
					action = new ActionItemObject(this,
							ActionItemType.CUSTOM.name(), "editGradesTeacher",
							buttonNumber++ + ". " + actionLabel, actionTip);
					action.setJavascript("activateGradesTeacher(); return false;");
					action.setActive(false);				
					actions.add(action);
				}
				
				StringBuffer jsBuffer = new StringBuffer();
				if (showGrades) {				
					action = new ActionItemObject(this,
							ActionItemType.CUSTOM.name(), "editGradesEvaluator",
							buttonNumber++ + ". " + messages.get("editGradesEvaluator"), messages.get("editGradesEvaluatorTip"));
					action.setJavascript("activateGradesEvaluator(); return false;");
					action.setActive(true);				
					actions.add(action);
					
					jsBuffer.append("activateGradesTeacher = function() {\n");
					jsBuffer.append("    Ext.get('grades').dom.style = '';\n");
					jsBuffer.append("    Ext.get('gradesEvaluator').dom.style = 'display:none;';\n");
					jsBuffer.append("    Ext.get('editGradesEvaluator').dom.parentNode.className = '';\n");
					jsBuffer.append("    Ext.get('editGradesTeacher').dom.parentNode.className = 'active';\n");
					jsBuffer.append("}\n");
					jsBuffer.append("activateGradesEvaluator = function() {\n");
					jsBuffer.append("    Ext.get('gradesEvaluator').dom.style = '';\n");
					jsBuffer.append("    Ext.get('grades').dom.style = 'display:none;';\n");
					jsBuffer.append("    Ext.get('editGradesTeacher').dom.parentNode.className = '';\n");
					jsBuffer.append("    Ext.get('editGradesEvaluator').dom.parentNode.className = 'active';\n");
					jsBuffer.append("}\n");					
				} else {
					jsBuffer.append("activateGradesTeacher = function() {\n");
					jsBuffer.append("    Ext.get('grades').dom.style = '';\n");
					jsBuffer.append("    Ext.get('editGradesTeacher').dom.parentNode.className = 'active';\n");
					jsBuffer.append("}\n");
				}

				getDocumentTag().getContributions().addContribution(
								new JavaScriptDocumentContribution(ScriptletScope.ON_LOAD, jsBuffer.toString()));
			}

			if (!actions.isEmpty()) {
				out.println(getWebUIHTMLGenerator().getActions(this, null, 
						"center", true, false, false, actions, null));
			}
			
			// The content matrix only exists for editable pages.
			if (!getReadonly()) {
				renderMatrix(MatrixType.CONTENT_MATRIX, contentActive, out, messages, maxLevelToAllowCollapse, 
						globalCanEditGrades, globalCanEditWeights, false, globalCanShowGradeBonif, globalCanShowBonifOfMax);
			}
			
			// Example: a readonly owner with evaluator grades has gradeActive true, but the
			// own-grades matrix starts hidden because the evaluator matrix is shown instead.
			Boolean startGridVisible = gradeActive && (!hasEvaluatorGrades || !getReadonly());
			if (!showGrades && !contentActive) {				
				startGridVisible = true;
			}				
			renderMatrix(MatrixType.GRADE_MATRIX, startGridVisible, out, messages, maxLevelToAllowCollapse, 
					globalCanEditGrades, globalCanEditWeights, false, globalCanShowGradeBonif, globalCanShowBonifOfMax);
			// The evaluator copy is rendered readonly, without ids or names, and starts visible.
			if (showGrades && hasEvaluatorGrades && getReadonly()) {
				renderMatrix(MatrixType.GRADE_MATRIX_EVALUATOR, true, out, messages, maxLevelToAllowCollapse,
						globalCanEditGrades, globalCanEditWeights, true, globalCanShowGradeBonif, globalCanShowBonifOfMax);
			}
		}  else {
			renderMatrix(MatrixType.GRADE_MATRIX, true, out, messages, maxLevelToAllowCollapse, 
					globalCanEditGrades, globalCanEditWeights, false, globalCanShowGradeBonif, globalCanShowBonifOfMax);
		}
			
		out.println("</div>\n");
		
		// Add the needed styles
		CSSDocumentContribution cssContrib = new CSSDocumentContribution();
		// Turns the indentation classes left by the last renderMatrix call into CSS rules.
		for (Map.Entry<String, String> style : stylesToCreate.entrySet()) {
			cssContrib.addClass("." + style.getKey() + "{" + style.getValue() + "}");
		}
		getContributions().addContribution(cssContrib);
		
		getContributions().addContributions(AbstractInnerDIFTag.getWebUIStyleProvider().getCSSFormStyle());
		
		// Adds the calculator script to the head with order 1; head scripts load before the
		// ON_LOAD code above runs, and that code calls ADOC_CRITERIA_REPO and
		// ADOC_CRITERIA_CALC_FUNCTIONS.
		JavaScriptDocumentContribution jsComponentsContrib = new JavaScriptDocumentContribution("AdocJsCalculator","js/adocCriterionComponents.js");
		jsComponentsContrib.setOrder(1);
		jsComponentsContrib.setScope(ScriptletScope.HEAD);
		getContributions().addContribution(jsComponentsContrib);
		
	}

}
