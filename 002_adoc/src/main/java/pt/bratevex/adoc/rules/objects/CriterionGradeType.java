/*
 * Maps criterion grade types to and from one-letter database codes, ignoring case on input.
 */
package pt.bratevex.adoc.rules.objects;

import org.apache.commons.lang.StringUtils;

public enum CriterionGradeType {

    NUMBER("N"), QUANTITY("Q"), BOOLEAN("B");
    private final String dbValue;

    private CriterionGradeType(String dbValue) {
        this.dbValue = dbValue;
    }

    /**
     * Null or blank input returns null before the loop; otherwise codes match ignoring case, so
     * "q" yields QUANTITY, and an unknown code also returns null.
     */
    public static CriterionGradeType fromDBRepresentation(String type) {

        if (StringUtils.isBlank(type)) {
            return null;
        }

        for (CriterionGradeType c : CriterionGradeType.values()) {
            if (c.dbValue.equalsIgnoreCase(type)) {
                return c;
            }
        }

        return null;
    }

    public String toDBRepresentation() {
        return this.dbValue;
    }
}
