/*
 * Reports the access-control groups for the FCD client: an empty list for managers, and only the
 * teachers group for teachers.
 */
package pt.bratevex.adoc.rules;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.fcdnet.business.IFCDClient;

public class ADOCFCDClient implements IFCDClient {

	@Override
	public List<String> getAccessControlGroupsForManager() {
		
		ArrayList<String> groups = new ArrayList<String>();
		
		return groups;
	}

	@Override
	public List<String> getAccessControlGroupsForTeacher() {
		
		ArrayList<String> groups = new ArrayList<String>();
		// Each call builds a fresh list, so callers may change it.
		groups.add(ADOCAppIDs.GROUP_TEACHERS);
		
		return groups;
	}

}
