package pt.bratevex.dif.model.dataset;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.FilterType, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public enum FilterType {
    EQUALS, NOT_EQUALS, LIKE, IN, NOT_IN, SQL, IS_NULL, IS_NOT_NULL, GRATER_OR_EQUALS_THAN, LESSER_OR_EQUALS_THAN;
}
