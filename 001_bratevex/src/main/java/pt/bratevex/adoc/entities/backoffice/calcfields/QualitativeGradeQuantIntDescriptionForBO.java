package pt.bratevex.adoc.entities.backoffice.calcfields;

import pt.bratevex.adoc.model.data.QualitativeGrade;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid calc field that shows a qualitative grade's range of quantitative grades.
 */
public class QualitativeGradeQuantIntDescriptionForBO extends AbstractCalcField {    
    
    @Override
    public String getOrderByField() {
        return "id";
    }
    

    @Override
    public String getValue(Object record, String calcFieldID) {

        StringBuffer buffer = new StringBuffer();
        QualitativeGrade qualitativeGrade = (QualitativeGrade) record;

        // Joins the two bounds with " - "; for example, a minimum of 10 and a maximum of 14 give
        // "10 - 14".
        buffer.append(qualitativeGrade.getMinQuantGrade().toString()+" - "+qualitativeGrade.getMaxQuantGrade().toString());
        return buffer.toString();
    }
    
}
