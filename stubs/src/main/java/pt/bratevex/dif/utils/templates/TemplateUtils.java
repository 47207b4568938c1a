package pt.bratevex.dif.utils.templates;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.templates.TemplateUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class TemplateUtils {
    /** The line with each ${attribute.path} replaced by that attribute of the bean (nothing for null). */
    public static String parseTemplateLine(String line, IBeanAttributes bean) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\$\\{([^}]*)\\}").matcher(line);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value = bean.getAttributeAsString(matcher.group(1).trim());
            matcher.appendReplacement(result, java.util.regex.Matcher.quoteReplacement(value == null ? "" : value));
        }
        return matcher.appendTail(result).toString();
    }
}
