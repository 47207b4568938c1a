package pt.bratevex.dif.presentation.ajax;

import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.utils.Option;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.*;

/*
 * Part of the framework stand-in: writes the answers of AJAX events as JSON text. It knows maps,
 * collections, arrays, text, numbers, booleans, dates ("yyyy-MM-dd'T'HH:mm:ss"), Option
 * ({"key", "value", "description"}), ServerProcessResult and JSONResponse; anything else is
 * written as its text. An IJSONResponse writes itself with toJSON(context).
 */
public class JSONWriter {

    private JSONWriter() {}

    public static String toJSON(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    static void write(StringBuilder out, Object value) {
        if (value == null)
            out.append("null");
        else if (value instanceof String || value instanceof Character || value instanceof Enum)
            string(out, value.toString());
        else if (value instanceof BigDecimal)
            out.append(((BigDecimal) value).toPlainString());
        else if (value instanceof Number)
            out.append(value instanceof Double || value instanceof Float ? (Double.isFinite(((Number) value).doubleValue()) ? value.toString() : "null") : value.toString());
        else if (value instanceof Boolean)
            out.append(value.toString());
        else if (value instanceof Date)
            string(out, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format((Date) value));
        else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                if (!first)
                    out.append(',');
                first = false;
                string(out, String.valueOf(entry.getKey()));
                out.append(':');
                write(out, entry.getValue());
            }
            out.append('}');
        } else if (value instanceof Collection) {
            out.append('[');
            boolean first = true;
            for (Object item : (Collection<Object>) value) {
                if (!first)
                    out.append(',');
                first = false;
                write(out, item);
            }
            out.append(']');
        } else if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<Object>();
            for (int i = 0; i < Array.getLength(value); i++)
                items.add(Array.get(value, i));
            write(out, items);
        } else if (value instanceof Option) {
            Map<String, Object> option = new LinkedHashMap<String, Object>();
            option.put("key", ((Option<?>) value).getKey());
            option.put("value", ((Option<?>) value).getValue());
            option.put("description", ((Option<?>) value).getDescription());
            write(out, option);
        } else if (value instanceof ServerProcessResult)
            out.append(((ServerProcessResult) value).toJSON());
        else if (value instanceof JSONResponse)
            out.append(((JSONResponse) value).toJSON());
        else
            string(out, value.toString());
    }

    private static void string(StringBuilder out, String text) {
        out.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029')
                        out.append(String.format("\\u%04x", (int) c));
                    else
                        out.append(c);
            }
        }
        out.append('"');
    }
}
