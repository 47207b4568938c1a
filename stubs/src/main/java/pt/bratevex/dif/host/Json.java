package pt.bratevex.dif.host;

import java.lang.reflect.Method;
import java.util.*;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;

/*
 * Part of the framework stand-in's host: the JSON of what an AJAX handler returns. A JSON response
 * writes itself (toJSON(IDIFContext), where it has it), a server process's result too; maps, collections, strings, numbers and
 * booleans are written here; anything else as its text.
 */
public class Json {

    public static String toJSON(Object value, IDIFContext context) throws Exception {
        if (value instanceof IJSONResponse) {
            Method toJSON;
            try {
                toJSON = value.getClass().getMethod("toJSON", IDIFContext.class);
            } catch (NoSuchMethodException e) {
                return String.valueOf(value);
            }
            return String.valueOf(toJSON.invoke(value, context));
        }
        if (value instanceof ServerProcessResult)
            return ((ServerProcessResult) value).toJSON();
        if (value == null || value instanceof Boolean || value instanceof Number)
            return String.valueOf(value);
        if (value instanceof Map) {
            StringJoiner json = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                json.add(quote(String.valueOf(entry.getKey())) + ":" + toJSON(entry.getValue(), context));
            return json.toString();
        }
        if (value instanceof Collection) {
            StringJoiner json = new StringJoiner(",", "[", "]");
            for (Object item : (Collection<?>) value)
                json.add(toJSON(item, context));
            return json.toString();
        }
        return quote(String.valueOf(value));
    }

    static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray())
            if (c == '"' || c == '\\')
                json.append('\\').append(c);
            else if (c < ' ')
                json.append(String.format("\\u%04x", (int) c));
            else
                json.append(c);
        return json.append('"').toString();
    }
}
