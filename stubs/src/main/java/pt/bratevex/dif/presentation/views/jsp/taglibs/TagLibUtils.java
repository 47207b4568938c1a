package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls: plain links of the page "page?stage=STAGE".
 */
public class TagLibUtils {
    public static String getImageFolderPath() { return "img/"; }

    /** An <a> with the given href, title, content, target and extra attributes. */
    public static String getLink(String href, String title, String content, String target, String attributes, String moreAttributes) {
        return "<a href=\"" + href + "\"" + (title == null || title.isEmpty() ? "" : " title=\"" + title + "\"")
                + (target == null || target.isEmpty() ? "" : " target=\"" + target + "\"") + (attributes == null || attributes.isEmpty() ? "" : " " + attributes)
                + (moreAttributes == null || moreAttributes.isEmpty() ? "" : " " + moreAttributes) + ">" + content + "</a>";
    }

    public static String getStageLinkWithParameters(String stage, String parameters) {
        return "page?stage=" + stage + (parameters == null || parameters.isEmpty() ? "" : "&" + parameters);
    }
}
