package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

/*
 * Part of the framework stand-in (no counterpart in the framework): the writer of a page rendered
 * by TagRenderer, and of each tag body; it keeps all text written to it.
 */
public class TagBodyContent extends BodyContent {
    private final StringBuilder text = new StringBuilder();

    public TagBodyContent(JspWriter enclosingWriter) {
        super(enclosingWriter);
    }

    public void write(char[] buffer, int offset, int length) { text.append(buffer, offset, length); }
    public void newLine() { text.append('\n'); }
    public void print(boolean b) { text.append(b); }
    public void print(char c) { text.append(c); }
    public void print(int i) { text.append(i); }
    public void print(long l) { text.append(l); }
    public void print(float f) { text.append(f); }
    public void print(double d) { text.append(d); }
    public void print(char[] s) { text.append(s); }
    public void print(String s) { text.append(s); }
    public void print(Object obj) { text.append(obj); }
    public void println() { newLine(); }
    public void println(boolean x) { print(x); newLine(); }
    public void println(char x) { print(x); newLine(); }
    public void println(int x) { print(x); newLine(); }
    public void println(long x) { print(x); newLine(); }
    public void println(float x) { print(x); newLine(); }
    public void println(double x) { print(x); newLine(); }
    public void println(char[] x) { print(x); newLine(); }
    public void println(String x) { print(x); newLine(); }
    public void println(Object x) { print(x); newLine(); }
    public void clear() { text.setLength(0); }
    public void clearBuffer() { text.setLength(0); }
    /**
     * flush() does nothing in this stub, unlike javax.servlet.jsp.tagext.BodyContent, whose
     * flush() always throws an IOException because a body content has no stream behind it to flush
     * to.
     */
    public void flush() {}
    public void close() {}
    public int getRemaining() { return Integer.MAX_VALUE; }
    public Reader getReader() { return new StringReader(text.toString()); }
    public String getString() { return text.toString(); }
    public void writeOut(Writer out) throws IOException { out.write(text.toString()); }
}
