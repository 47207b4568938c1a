/*
 * Converts criterion calculation types to and from one-letter database codes.
 */
package pt.bratevex.adoc.rules.objects;

public enum CriterionCalcType {
    AVERAGE, HIGHEST, SUM;

    /**
     * Only "H" and "S" are checked, so "A", null and any other value fall back to AVERAGE, and
     * toDBRepresentation round-trips.
     */
    public static CriterionCalcType fromDBRepresentation(
            String stringRepresentationOfCalcType) {
        if ("H".equals(stringRepresentationOfCalcType))
            return HIGHEST;
        if ("S".equals(stringRepresentationOfCalcType))
            return SUM;
        return AVERAGE;
    }

    public String toDBRepresentation() {
        if (this == HIGHEST)
            return "H";
        if (this == SUM)
            return "S";
        return "A";
    }

}
