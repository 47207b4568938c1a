package pt.bratevex.adoc.entities.backoffice.calcfields;

import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.rules.objects.ProcessStates;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid calc field that shows a process state as its name, translated for the language given to the
 * constructor.
 */
public class ProcessStateDescriptionForBO extends AbstractCalcField {
    
    
    private String language;
    
    public ProcessStateDescriptionForBO(String language){
        this.language = language;
    }

    @Override
    public String getOrderByField() {
        return "id";
    }
    

    @Override
    public String getValue(Object record, String calcFieldID) {

        StringBuffer buffer = new StringBuffer();
        ProcessState processState = (ProcessState) record;

        try{
            // Looks up the state id in the translation map for the language. If the lookup throws
            // DataSetException, the cell is left empty.
            buffer.append(ProcessStates.getProcessTranslations(this.language).get(processState.getId()));
        }catch(DataSetException e){
        }
        return buffer.toString();
    }
}
