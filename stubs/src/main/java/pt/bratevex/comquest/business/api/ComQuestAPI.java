package pt.bratevex.comquest.business.api;

import pt.bratevex.comquest.business.api.exceptions.AccessNotAuthorized;
import pt.bratevex.comquest.business.api.interfaces.IProfile;
import pt.bratevex.comquest.business.api.interfaces.ITargetBusinessExecutor;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.api.ComQuestAPI, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ComQuestAPI {
    public static IProfile<?> getProfile(Long p0) throws AccessNotAuthorized { return null; }
    public static void processTargetList(Long p0, ITargetBusinessExecutor<? extends IBeanAttributes> p1, boolean p2) {}
}
