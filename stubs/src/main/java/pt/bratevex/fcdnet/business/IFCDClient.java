package pt.bratevex.fcdnet.business;

import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.business.IFCDClient, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IFCDClient {
    List<String> getAccessControlGroupsForManager();
    List<String> getAccessControlGroupsForTeacher();
}
