package pt.bratevex.dif.model.dataset;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.IListProcessor, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IListProcessor<T> {
    Integer getFetchPageSize();
    boolean needsToConvertBeansToObjectArray();
    void processAllRecords(List<?> records) throws Exception;
    void processRecord(Object record) throws Exception;
}
