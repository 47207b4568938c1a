/*
 * Grid calc field for evaluation group criteria, giving two computed columns. "positionOrder" is a
 * path of zero-padded criterion orders. "titleWithPrefix" is an HTML-escaped title indented once
 * for each ancestor. prepareData fills an id-to-criterion cache, and both columns walk up the
 * parent chain through that cache. prepareData must therefore run before getValue, and a parent
 * missing from the cache ends the walk as if it were a root.
 */
package pt.bratevex.adoc.entities.backoffice.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.adoc.model.impl.ADOCServiceImpl;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

public class CriterionHierarchy extends AbstractCalcField {

    public final static String POSITION_ORDER = "positionOrder";
    public final static String TITLE_WITH_PREFIX = "titleWithPrefix";

    /**
     * Maps criterion id to criterion. It is rebuilt on every prepareData call, and lookups of
     * parents not loaded return null, which the recursive methods turn into "".
     */
    Map <Long, EvaluationProcessGroupCrit> criterionCache = null;

    @Override
    public String getOrderByField() {
        return null;
    }

    /**
     * A criterion is treated as a root when its parent is null or is itself. Each child adds " | "
     * and its own order, padded to four digits. For example, order 3 under a root of order 12
     * gives "0012 | 0003". Because of the padding, these strings sort in tree order as plain text,
     * for orders up to four digits.
     */
    private String getPositionString(EvaluationProcessGroupCrit criterion) {

        if (criterion == null)
            return "";

        if (criterion.getEvaluationProcessGroupCrit() == null)
            return StringUtils.fillStringLeft(criterion.getCriterionOrder().toString(), 4, "0");
        else {
            String criterionOrder = StringUtils.fillStringLeft(criterion.getCriterionOrder().toString(), 4, "0");
            if (!criterion.getId().equals(criterion.getEvaluationProcessGroupCrit().getId())) {
                //is a child
                return getPositionString(criterionCache.get(criterion.getEvaluationProcessGroupCrit().getId()))+ " | " + criterionOrder;
            } else
                return criterionOrder;
        }
    }

    /**
     * Replaces the five characters &, <, >, " and ' with entities so that titles can be put into
     * HTML. A null input returns null.
     */
    private static String escapeHtml(String value) {
        if (value == null)
            return null;

        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * On the first call, returns the escaped title with one indent per ancestor. On recursive
     * calls, returns only the indent, ending with "»&nbsp;" at the root.
     */
    private String getTitleWithPrefix(EvaluationProcessGroupCrit criterion, boolean firstCall) {

        if (criterion == null)
            return "";

        if (criterion.getEvaluationProcessGroupCrit() == null) {
            return firstCall ? escapeHtml(criterion.getTitle()) : "\u00bb&nbsp;";
        } else {
            // Each ancestor step adds three &nbsp; entities, and the root adds "»&nbsp;". For
            // example, C under B under root A gives six &nbsp; entities, then "»&nbsp;", then "C".
            if (!criterion.getId().equals(criterion.getEvaluationProcessGroupCrit().getId())) {
                //is a child
                String parentCriterion = "&nbsp;&nbsp;&nbsp;"+getTitleWithPrefix(criterionCache.get(criterion.getEvaluationProcessGroupCrit().getId()), false);

                return firstCall ? parentCriterion + escapeHtml(criterion.getTitle()) : parentCriterion;
            } else
                return escapeHtml(criterion.getTitle());
        }
    }


    @Override
    public String getValue(Object record, String calcFieldID) {
        EvaluationProcessGroupCrit criterion = (EvaluationProcessGroupCrit) record;

        // Any calcFieldID other than the two constants yields null.
        if(POSITION_ORDER.equals(calcFieldID) ) {
            return getPositionString(criterion);
        }

        if(TITLE_WITH_PREFIX.equals(calcFieldID) ) {
            return getTitleWithPrefix(criterion, true);
        }

        return null;
    }

    @Override
    public void prepareData(List<IBeanAttributes> results) {


        criterionCache = new HashMap<Long, EvaluationProcessGroupCrit>();
        boolean processed = false;

        // A lone record's ancestors would not be in the results. So every criterion of that
        // record's evaluation process group is loaded. If the query fails, processed stays false
        // and only the record itself is cached.
        if (results.size() == 1) {
            EvaluationProcessGroupCrit currentCriterion = (EvaluationProcessGroupCrit) results.get(0);

            try{
                List<EvaluationProcessGroupCrit> criterions = (new ADOCServiceImpl()).getEvaluationProcessGroupCritDataSet().query().
                        equals(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), currentCriterion.getEvaluationProcessGroup().getId().toString()).asList();

                for(EvaluationProcessGroupCrit criterion : criterions )
                    criterionCache.put(criterion.getId(), criterion);

                processed = true;
            }catch(DataSetException e){}
        }

        if (!processed) {
            for(IBeanAttributes record : results) {
                EvaluationProcessGroupCrit criterion = (EvaluationProcessGroupCrit) record;

                criterionCache.put(criterion.getId(), criterion);
            }
        }
    }
}
