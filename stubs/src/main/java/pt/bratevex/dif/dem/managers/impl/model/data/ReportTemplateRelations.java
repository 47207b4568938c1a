package pt.bratevex.dif.dem.managers.impl.model.data;

import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateRelations, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ReportTemplateRelations extends AbstractBeanRelationsAttributes.AbstractRelations {
    public ReportTemplateRelations(AbstractBeanRelationsAttributes bean, String path) { super(bean, path); }
    public String ID() { return buildPath("id"); }
}
