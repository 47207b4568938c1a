package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.managers;

import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.FootnoteBean;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.managers.FootnotesManager, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FootnotesManager {
    private final List<FootnoteBean> footnotes = new ArrayList<FootnoteBean>();
    public FootnotesManager() {}
    public void addFootnote(FootnoteBean footnote) { footnotes.add(footnote); }
    public List<FootnoteBean> getFootnotesList() { return footnotes; }
}
