package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.FootnoteBean, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls, and keeps the label and number.
 */
public class FootnoteBean {
    private String label;
    private int noteSequenceNumber;

    public FootnoteBean() {}
    public void setLabel(String label) { this.label = label; }
    public void setNoteSequenceNumber(int noteSequenceNumber) { this.noteSequenceNumber = noteSequenceNumber; }

    public String getLabel() { return label; }
    public int getNoteSequenceNumber() { return noteSequenceNumber; }
}
