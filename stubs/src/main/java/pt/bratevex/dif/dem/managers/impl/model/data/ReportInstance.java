package pt.bratevex.dif.dem.managers.impl.model.data;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ReportInstance extends AbstractBeanRelationsAttributes {
    private Long id;
    private ReportTemplate reportTemplate;
    private String businessKey;
    public ReportInstance(Long id, ReportTemplate reportTemplate, String businessKey) { this.id = id; this.reportTemplate = reportTemplate; this.businessKey = businessKey; }
    public Long getId() { return id; }
    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
}
