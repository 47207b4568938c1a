package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.BodyContent;

/*
 * Part of the framework stand-in (no counterpart in the framework): the page context of a page
 * rendered by TagRenderer. It has no servlet request: it keeps the attributes of the four scopes and
 * a writer that collects the text of the page (pushBody/popBody stack the writers of tag bodies).
 */
public class TagPageContext extends PageContext {
    private final Map<Integer, Map<String, Object>> scopes = new HashMap<Integer, Map<String, Object>>();
    private final Deque<JspWriter> writers = new ArrayDeque<JspWriter>();
    private final TagBodyContent page = new TagBodyContent(null);

    public TagPageContext() {
        for (int scope : new int[] {PAGE_SCOPE, REQUEST_SCOPE, SESSION_SCOPE, APPLICATION_SCOPE})
            scopes.put(scope, new HashMap<String, Object>());
        writers.push(page);
    }

    /** The text written to the page so far. */
    public String getText() { return page.getString(); }

    public JspWriter getOut() { return writers.peek(); }

    public BodyContent pushBody() {
        TagBodyContent body = new TagBodyContent(getOut());
        writers.push(body);
        return body;
    }

    /**
     * The writer argument is ignored here and a new buffered body is pushed, unlike the JSP
     * PageContext, whose pushBody(Writer) gives a writer that writes to the given one.
     */
    public JspWriter pushBody(Writer writer) { return pushBody(); }

    public JspWriter popBody() {
        writers.pop();
        return getOut();
    }

    public void setAttribute(String name, Object value) { setAttribute(name, value, PAGE_SCOPE); }
    /**
     * A null value is stored here, unlike the JSP PageContext, where it removes the attribute; an
     * unknown scope throws NullPointerException here rather than IllegalArgumentException.
     */
    public void setAttribute(String name, Object value, int scope) { scopes.get(scope).put(name, value); }
    public Object getAttribute(String name) { return getAttribute(name, PAGE_SCOPE); }
    public Object getAttribute(String name, int scope) { return scopes.get(scope).get(name); }

    public Object findAttribute(String name) {
        int scope = getAttributesScope(name);
        return scope == 0 ? null : getAttribute(name, scope);
    }

    public void removeAttribute(String name) {
        for (Map<String, Object> attributes : scopes.values())
            attributes.remove(name);
    }

    public void removeAttribute(String name, int scope) { scopes.get(scope).remove(name); }

    public int getAttributesScope(String name) {
        for (int scope : new int[] {PAGE_SCOPE, REQUEST_SCOPE, SESSION_SCOPE, APPLICATION_SCOPE})
            if (scopes.get(scope).containsKey(name))
                return scope;
        return 0;
    }

    public Enumeration<String> getAttributeNamesInScope(int scope) { return Collections.enumeration(scopes.get(scope).keySet()); }

    public void initialize(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL,
            boolean needsSession, int bufferSize, boolean autoFlush) {}
    public void release() {}
    public HttpSession getSession() { return null; }
    public Object getPage() { return null; }
    public ServletRequest getRequest() { return null; }
    public ServletResponse getResponse() { return null; }
    public Exception getException() { return null; }
    public ServletConfig getServletConfig() { return null; }
    public ServletContext getServletContext() { return null; }
    /**
     * This throws here, where a container's page context dispatches the request to the path.
     */
    public void forward(String relativeUrlPath) { throw new UnsupportedOperationException("forward " + relativeUrlPath); }
    public void include(String relativeUrlPath) { throw new UnsupportedOperationException("include " + relativeUrlPath); }
    public void include(String relativeUrlPath, boolean flush) { include(relativeUrlPath); }
    public void handlePageException(Exception e) { throw new RuntimeException(e); }
    public void handlePageException(Throwable t) { throw new RuntimeException(t); }
    public ExpressionEvaluator getExpressionEvaluator() { return null; }
    public VariableResolver getVariableResolver() { return null; }
    public ELContext getELContext() { return null; }
}
