/*
 * Supplies the license seed as a fixed string. The string is built once, when the class loads,
 * from a static character array.
 */
package pt.bratevex.adoc.licence;

import pt.bratevex.dif.dem.objects.LicenseImpl;

public class ADOCLicenseImpl extends LicenseImpl {

	private final static char[] hideInPlainSight = { 'S', 'E', 'E', 'D', '_',
			'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R' };

	private final static String variableToReturn = new String(
			ADOCLicenseImpl.hideInPlainSight);

	@Override
	protected String getSeed() {
		return ADOCLicenseImpl.variableToReturn;
	}

}
