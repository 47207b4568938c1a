/*
 * String identifiers for the ADOC application and for the access groups checked on session users.
 */
package pt.bratevex.adoc.rules;

public class ADOCAppIDs {

	public static final String ADOC = "adoc";
    public static final String GROUP_BO = "BackOffice";
    public static final String GROUP_HOMOLOGATE = "homologate";
    public static final String GROUP_TEACHERS = "docentes";
    
}
