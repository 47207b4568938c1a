package pt.bratevex.dif.presentation.views.jsp.taglibs.document;

import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.document.DocumentTag, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DocumentTag extends AbstractDIFTag {
    public DocumentContributions getContributions() { return null; }
    public int getTabIndex() { return 0; }
}
