/*
 * Renders a generated message as indented text by reflection. appendMessage finds getters,
 * has-methods and setters on the message class, decides which fields are present and passes each
 * to appendField. appendField writes a name and value line, or a nested block in braces, recursing
 * into lists, maps, map entries and sub-messages two spaces deeper per level, with appendIndent
 * writing the spaces. Field names are turned from CamelCase into snake_case, and unknown fields
 * are printed by field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextPrinter {
    /**
     * Shared buffer of 80 spaces, filled once below, that indentation is copied from.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(TextPrinter.SPACES, ' ');
    }

    /**
     * n is the indent in spaces. A List or Map writes one line per element or entry, all under the
     * same name, so repeated fields become repeated lines and an empty collection writes nothing.
     */
    public static void appendField(final StringBuilder sb, final int n, String s, final Object o) {
        if (o instanceof List) {
            final Iterator iterator = ((List)o).iterator();
            while (iterator.hasNext()) {
                appendField(sb, n, s, iterator.next());
            }
        }
        else if (o instanceof Map) {
            final Iterator iterator2 = ((Map)o).entrySet().iterator();
            while (iterator2.hasNext()) {
                appendField(sb, n, s, iterator2.next());
            }
        }
        else {
            // Each value starts with a newline, so output begins with one and has no trailing
            // newline.
            sb.append('\n');
            appendIndent(n, sb);
            // Lowercases the first letter and puts an underscore before each later capital:
            // "FooBarId" becomes "foo_bar_id" and "URL" becomes "u_r_l"; an empty name is left as
            // it is.
            if (!s.isEmpty()) {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(Character.toLowerCase(s.charAt(0)));
                for (int i = 1; i < s.length(); ++i) {
                    final char char1 = s.charAt(i);
                    if (Character.isUpperCase(char1)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(char1));
                }
                s = sb2.toString();
            }
            sb.append(s);
            if (o instanceof String) {
                sb.append(": \"");
                final String str = (String)o;
                boolean b = false;
                boolean b2 = false;
                boolean b3 = false;
                int n2 = 0;
                String str2;
                // A single scan: the first character outside 32 to 126 sends the whole string to
                // byte escaping, otherwise flags note which of backslash, single quote and double
                // quote appear.
                while (true) {
                    if (n2 >= str.length()) {
                        String s3 = str;
                        if (b) {
                            // Backslashes are escaped first; doing so after the quotes would
                            // double the backslashes just added. Example: it's becomes it\'s.
                            s3 = s3.replace("\\", "\\\\");
                        }
                        if (b2) {
                            s3 = s3.replace("'", "\\'");
                        }
                        str2 = b3 ? s3.replace("\"", "\\\"") : s3;
                        break;
                    }
                    final char char2 = str.charAt(n2);
                    if (char2 >= ' ' && char2 <= '~') {
                        if (char2 == '\"') {
                            b3 = true;
                        }
                        else if (char2 == '\'') {
                            b2 = true;
                        }
                        else if (char2 == '\\') {
                            b = true;
                        }
                        ++n2;
                    }
                    else {
                        // Non-printable content is written as escaped bytes
                        str2 = TextEscaper.escapeBytes(str.getBytes(StandardCharsets.UTF_8));
                        break;
                    }
                }
                sb.append(str2);
                sb.append('\"');
            }
            else if (o instanceof BinaryValue) {
                sb.append(": \"");
                // Binary values are always byte-escaped, whatever they contain.
                sb.append(TextEscaper.escapeBytes(((BinaryValue)o).toByteArray()));
                sb.append('\"');
            }
            else if (o instanceof GeneratedMessage3) {
                sb.append(" {");
                // The body goes two spaces deeper and the closing brace returns to the field's own
                // indent.
                appendMessage((GeneratedMessage3)o, sb, n + 2);
                sb.append("\n");
                appendIndent(n, sb);
                sb.append("}");
            }
            else if (o instanceof Map.Entry) {
                // A map entry prints as a block with key and value fields, which is how each entry
                // of a map field appears.
                sb.append(" {");
                final Map.Entry entry = (Map.Entry)o;
                final int n3 = n + 2;
                appendField(sb, n3, "key", entry.getKey());
                appendField(sb, n3, "value", entry.getValue());
                sb.append("\n");
                appendIndent(n, sb);
                sb.append("}");
            }
            else {
                sb.append(": ");
                // Any other value is appended through its toString(); null prints as null.
                sb.append(o);
            }
        }
    }

    /**
     * Writes min spaces in chunks of at most 80: 170 gives 80, 80, then 10; zero or negative
     * writes nothing.
     */
    public static void appendIndent(int min, final StringBuilder sb) {
        while (min > 0) {
            final int min2 = Math.min(80, min);
            sb.append(TextPrinter.SPACES, 0, min2);
            min -= min2;
        }
    }

    public static void appendMessage(final GeneratedMessage3 generatedMessage3, final StringBuilder sb, final int n) {
        final HashSet<String> set = new HashSet<String>();
        final HashMap<String, Method> hashMap = new HashMap<String, Method>();
        final TreeMap<String, Method> treeMap = new TreeMap<String, Method>();
        // Only methods declared on the concrete class are scanned, not inherited ones; static
        // methods and names shorter than three characters are ignored.
        for (final Method method : generatedMessage3.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    // Setter names are kept whatever their visibility or parameters; they only
                    // confirm that a field exists.
                    set.add(method.getName());
                }
                else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    }
                    else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        // The TreeMap orders fields alphabetically by getter name, not by declaration or field
        // number.
        for (final Map.Entry<String, Method> entry2 : treeMap.entrySet()) {
            final String substring = entry2.getKey().substring(3);
            // Repeated fields: "getTagsList" returning List prints as "tags" with no setter check;
            // OrBuilderList getters and a bare "getList" are excluded.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                final Method method2 = entry2.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    appendField(sb, n, substring.substring(0, substring.length() - 4), GeneratedMessage3.invokeGetter(method2, generatedMessage3));
                    continue;
                }
            }
            // Map fields: "getLabelsMap" returning a public, non-deprecated Map prints as
            // "labels".
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                final Method method3 = entry2.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent((Class)Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    appendField(sb, n, substring.substring(0, substring.length() - 3), (Object)GeneratedMessage3.invokeGetter(method3, generatedMessage3));
                    continue;
                }
            }
            // Any other getter prints only when a matching setter exists.
            if (!set.contains("set" + substring)) {
                continue;
            }
            // "getNameBytes" is skipped when "getName" exists, so a string field is not printed
            // twice.
            if (substring.endsWith("Bytes") && treeMap.containsKey("get" + substring.substring(0, substring.length() - 5))) {
                continue;
            }
            final Method method4 = entry2.getValue();
            final Method method5 = hashMap.get("has" + substring);
            if (method4 == null) {
                continue;
            }
            final Object e = GeneratedMessage3.invokeGetter(method4, generatedMessage3);
            boolean b2;
            if (method5 == null) {
                // Without a has-method, a field is printed only when it differs from its default value
                boolean b3;
                if (e instanceof Boolean) {
                    b3 = !(Boolean)e;
                }
                else if (e instanceof Integer) {
                    // Zero, false and empty count as default. Floats and doubles compare raw bits,
                    // so -0.0 counts as set and is printed.
                    b3 = (Integer)e == 0;
                }
                else if (e instanceof Float) {
                    b3 = Float.floatToRawIntBits((Float)e) == 0;
                }
                else if (e instanceof Double) {
                    b3 = Double.doubleToRawLongBits((Double)e) == 0L;
                }
                else if (e instanceof String) {
                    b3 = e.equals("");
                }
                else if (e instanceof BinaryValue) {
                    b3 = e.equals(BinaryValue.EMPTY);
                }
                else if (e instanceof MessageBase) {
                    // A sub-message is default when it is the very object returned by
                    // dynamicMethod(6).
                    b3 = e == ((GeneratedMessage3)e).dynamicMethod(6);
                }
                else {
                    // An enum is default only at ordinal 0; any other type, Long included, is
                    // never treated as default and so is always printed.
                    b3 = e instanceof Enum && ((Enum)e).ordinal() == 0;
                }
                b2 = !b3;
            }
            else {
                // A has-method, when present, alone decides presence.
                b2 = (Boolean)GeneratedMessage3.invokeGetter(method5, generatedMessage3);
            }
            if (!b2) {
                continue;
            }
            appendField(sb, n, substring, e);
        }
        final UnknownFields unknownFields = generatedMessage3.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; ++i) {
                // Unknown fields follow the known ones, named by the tag shifted right by three,
                // which drops the wire type: tag 18 prints as field 2.
                appendField(sb, n, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
