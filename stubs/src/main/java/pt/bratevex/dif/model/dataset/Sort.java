package pt.bratevex.dif.model.dataset;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.Sort, a class of the framework that is not to be had.
 * An attribute path to sort by, with its direction.
 */
public class Sort {
    private final SortMode mode;
    private final String attributeName;

    public Sort(SortMode mode, String attributeName) {
        this.mode = mode;
        this.attributeName = attributeName;
    }

    public SortMode getMode() { return mode; }
    public String getAttributeName() { return attributeName; }
}
