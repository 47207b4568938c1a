package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.IBeanAttributes;
import java.math.BigDecimal;
import java.util.*;

/*
 * Part of the framework stand-in: runs a Query over rows held in memory (ListDataSet, SQLDataSet),
 * comparing the rows' attributes as text. SQL conditions cannot be run on such rows.
 */
public abstract class BeanListQueryRunner<T> implements Query.Runner<T> {

    /** The rows to query, read afresh for each run. */
    protected abstract List<T> rows() throws DataSetException;

    public List<?> list(Query<T> query, boolean selectedColumns) throws DataSetException {
        List<T> result = new ArrayList<T>();
        for (T row : rows())
            if (matches((IBeanAttributes) row, query))
                result.add(row);
        for (int i = query.getSorts().size() - 1; i >= 0; i--) {
            final Sort sort = query.getSorts().get(i);
            Comparator<T> comparator = (a, b) -> compare(((IBeanAttributes) a).getAttributeAsString(sort.getAttributeName()),
                    ((IBeanAttributes) b).getAttributeAsString(sort.getAttributeName()));
            result.sort(sort.getMode() == SortMode.DESCENDING ? comparator.reversed() : comparator);
        }
        int from = Math.min(query.getFirstRecord(), result.size());
        int to = query.getMaxRecords() == null ? result.size() : Math.min(result.size(), from + query.getMaxRecords());
        result = result.subList(from, to);
        if (!selectedColumns)
            return new ArrayList<T>(result);
        Collection<Object> values = query.isDistinct() ? new LinkedHashSet<Object>() : new ArrayList<Object>();
        for (T row : result) {
            List<String> fields = query.getFields();
            if (fields.size() == 1)
                values.add(((IBeanAttributes) row).getAttribute(fields.get(0)));
            else {
                Object[] columns = new Object[fields.size()];
                for (int i = 0; i < columns.length; i++)
                    columns[i] = ((IBeanAttributes) row).getAttribute(fields.get(i));
                values.add(columns);
            }
        }
        return new ArrayList<Object>(values);
    }

    public long count(Query<T> query) throws DataSetException {
        return list(query, false).size();
    }

    private boolean matches(IBeanAttributes row, Query<T> query) throws DataSetException {
        for (Filter filter : query.getFilters())
            if (!matches(row, filter))
                return false;
        for (FilterSet set : query.getFilterSets()) {
            boolean any = set.getFilters().isEmpty();
            for (Filter filter : set.getFilters())
                any |= matches(row, filter);
            if (!any)
                return false;
        }
        return true;
    }

    private boolean matches(IBeanAttributes row, Filter filter) throws DataSetException {
        if (filter.getType() == FilterType.SQL)
            throw new DataSetException("SQL filters cannot be run on rows held in memory");
        String value = row.getAttributeAsString(filter.getAttributeName());
        String wanted = filter.getValue();
        switch (filter.getType()) {
            case EQUALS: return wanted != null && compare(value, wanted) == 0;
            case NOT_EQUALS: return value != null && compare(value, wanted) != 0;
            case LIKE: return value != null && wanted != null && value.toLowerCase().contains(wanted.replace("%", "").toLowerCase());
            case IN: return value != null && Arrays.asList(wanted.split("\\s*,\\s*")).contains(value);
            case NOT_IN: return value == null || !Arrays.asList(wanted.split("\\s*,\\s*")).contains(value);
            case IS_NULL: return value == null || value.isEmpty();
            case IS_NOT_NULL: return value != null && !value.isEmpty();
            case GRATER_OR_EQUALS_THAN: return value != null && compare(value, wanted) >= 0;
            case LESSER_OR_EQUALS_THAN: return value != null && compare(value, wanted) <= 0;
            default: return false;
        }
    }

    /** Numbers compare as numbers, other values as text; null first. */
    static int compare(String a, String b) {
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
