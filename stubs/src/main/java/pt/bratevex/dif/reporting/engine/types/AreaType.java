package pt.bratevex.dif.reporting.engine.types;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.reporting.engine.types.AreaType, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public enum AreaType {
    FREE_MARKER, HTML;
    public String getDBRepresentation() { return null; }
}
