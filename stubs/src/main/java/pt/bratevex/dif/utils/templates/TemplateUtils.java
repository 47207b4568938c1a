package pt.bratevex.dif.utils.templates;

import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.templates.TemplateUtils, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class TemplateUtils {
    public static String parseTemplateLine(String p0, IBeanAttributes p1) { return null; }
}
