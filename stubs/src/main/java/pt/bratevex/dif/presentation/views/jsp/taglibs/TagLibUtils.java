package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class TagLibUtils {
    public static String getImageFolderPath() { return null; }
    public static String getLink(String p0, String p1, String p2, String p3, String p4, String p5) { return null; }
    public static String getStageLinkWithParameters(String p0, String p1) { return null; }
}
