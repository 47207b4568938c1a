/*
 * Maps criterion bonus types to and from one-letter database codes.
 */
package pt.bratevex.adoc.rules.objects;

public enum CriterionBonifType {

    NUMERIC("N"), PERCENTAGE("P");
    private final String dbValue;

    private CriterionBonifType(String dbValue) {
        this.dbValue = dbValue;
    }

    /**
     * The match is exact and case-sensitive; null or an unknown code returns null instead of
     * throwing.
     */
    public static CriterionBonifType fromDBRepresentation(String type) {
        for (CriterionBonifType c : CriterionBonifType.values()) {
            if (c.dbValue.equals(type)) {
                return c;
            }
        }

        return null;
    }

    public String toDBRepresentation() {
        return this.dbValue;
    }
}
