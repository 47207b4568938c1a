package pt.bratevex.dif.dem.managers.impl.model;

import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateAreaSql;
import pt.bratevex.dif.model.dataset.IDataSet;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.managers.impl.model.IDIFRepositoryService, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDIFRepositoryService {
    IDataSet<ReportTemplateArea> getReportTemplateAreaDataSet();
    IDataSet<ReportTemplateAreaSql> getReportTemplateAreaSqlDataSet();
}
