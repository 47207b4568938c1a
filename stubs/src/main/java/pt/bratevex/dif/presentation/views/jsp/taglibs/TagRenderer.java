package pt.bratevex.dif.presentation.views.jsp.taglibs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.document.DocumentTag;

/*
 * Part of the framework stand-in (no counterpart in the framework): renders one of the
 * application's JSP tags as a JSP container would, on a page of its own, and gives the HTML written.
 */
public class TagRenderer {

    /** The package of the application's tags. */
    public static final String TAGS_PACKAGE = "pt.bratevex.adoc.presentation.taglibs";

    /**
     * Renders the tag class of the given simple name, with each attribute set through its setter
     * (the value converted to the setter's type), inside a DocumentTag on a page whose request holds
     * the context. Gives the page's HTML: the tag's output followed by the page's style sheets and
     * scripts.
     */
    public static String render(String tagClassSimpleName, Map<String, String> attributes, IDIFContext context) {
        Tag tag;
        try {
            tag = (Tag) Class.forName(TAGS_PACKAGE + "." + tagClassSimpleName, true, Thread.currentThread().getContextClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unknown tag: " + tagClassSimpleName, e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the tag " + tagClassSimpleName, e);
        }

        TagPageContext pageContext = new TagPageContext();
        pageContext.setAttribute(AbstractDIFTag.DIF_CONTEXT_ATTRIBUTE, context, PageContext.REQUEST_SCOPE);
        DocumentTag document = new DocumentTag();
        document.setPageContext(pageContext);

        tag.setPageContext(pageContext);
        tag.setParent(document);
        if (attributes != null)
            for (Map.Entry<String, String> attribute : attributes.entrySet())
                setAttribute(tag, attribute.getKey(), attribute.getValue());

        try {
            document.doStartTag();
            run(tag, pageContext);
            document.doEndTag();
        } catch (JspException e) {
            throw new IllegalStateException("Error rendering the tag " + tagClassSimpleName, e);
        }
        return pageContext.getText();
    }

    /** The JSP container's calls for a tag with an empty body. */
    private static void run(Tag tag, TagPageContext pageContext) throws JspException {
        int start = tag.doStartTag();
        if (start != Tag.SKIP_BODY && tag instanceof IterationTag) {
            boolean buffered = start == BodyTag.EVAL_BODY_BUFFERED && tag instanceof BodyTag;
            if (buffered) {
                BodyContent body = pageContext.pushBody();
                ((BodyTag) tag).setBodyContent(body);
                ((BodyTag) tag).doInitBody();
            }
            while (((IterationTag) tag).doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            if (buffered)
                pageContext.popBody();
        }
        // Its return is ignored, unlike a JSP container, which stops the rest of the page on
        // SKIP_PAGE; here the DocumentTag's end still runs.
        tag.doEndTag();
        tag.release();
    }

    /** Sets the attribute through the tag's setter of that name (matched exactly, else ignoring case). */
    private static void setAttribute(Tag tag, String name, String value) {
        Method setter = null;
        // Unlike a JSP container, which maps an attribute to its bean property by exact name, this
        // also accepts a setter whose name differs only in case.
        for (Method method : tag.getClass().getMethods()) {
            if (method.getParameterCount() != 1 || !method.getName().startsWith("set"))
                continue;
            String property = method.getName().substring(3);
            if (property.equals(Character.toUpperCase(name.charAt(0)) + name.substring(1)))
                setter = method;
            else if (setter == null && property.equalsIgnoreCase(name))
                setter = method;
        }
        if (setter == null)
            throw new IllegalArgumentException("The tag " + tag.getClass().getSimpleName() + " has no attribute " + name);
        try {
            setter.invoke(tag, convert(value, setter.getParameterTypes()[0]));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("Cannot set the attribute " + name + " of the tag " + tag.getClass().getSimpleName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String value, Class<?> type) {
        if (value == null || type == String.class || type == Object.class)
            return value;
        if (type == Long.class || type == long.class)
            return Long.valueOf(value.trim());
        if (type == Integer.class || type == int.class)
            return Integer.valueOf(value.trim());
        if (type == Boolean.class || type == boolean.class)
            return Boolean.valueOf(value.trim());
        if (type == Double.class || type == double.class)
            return Double.valueOf(value.trim());
        if (type == BigDecimal.class)
            return new BigDecimal(value.trim());
        if (type.isEnum())
            return Enum.valueOf((Class<? extends Enum>) type, value.trim());
        throw new IllegalArgumentException("Cannot convert \"" + value + "\" to " + type.getName());
    }
}
