package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls: plain links of the page "page?stage=STAGE".
 */
public class TagLibUtils {
    public static String getImageFolderPath() { return "img/"; }

    /** An <a> with the given href, title, content, target and extra attributes. */
    public static String getLink(String p0, String p1, String p2, String p3, String p4, String p5) {
        return "<a href=\"" + p0 + "\"" + (p1 == null || p1.isEmpty() ? "" : " title=\"" + p1 + "\"")
                + (p3 == null || p3.isEmpty() ? "" : " target=\"" + p3 + "\"") + (p4 == null || p4.isEmpty() ? "" : " " + p4)
                + (p5 == null || p5.isEmpty() ? "" : " " + p5) + ">" + p2 + "</a>";
    }

    public static String getStageLinkWithParameters(String p0, String p1) {
        return "page?stage=" + p0 + (p1 == null || p1.isEmpty() ? "" : "&" + p1);
    }
}
