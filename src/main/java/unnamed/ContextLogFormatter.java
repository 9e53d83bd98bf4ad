/*
 * Appends key=value pairs to a StringBuilder owned by the caller, as one context section. The
 * first call opens the section with "[CONTEXT " and later pairs are set apart by one space. The
 * first flag is the only state, so one instance serves one section of one builder. Boxed numbers
 * and booleans are written bare and null is written as true. Every other value is quoted, with
 * escapes found through findEscapeIndex.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextLogFormatter {
    public static final HashSet BOXED_TYPES = new HashSet<>(Arrays.asList(new Class[]{Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class}));
    public boolean first = false;
    public final StringBuilder builder;

    public ContextLogFormatter(StringBuilder sb) {
        this.builder = sb;
    }

    // Returns the index of the next character that has to be escaped, or -1.
    public static int findEscapeIndex(int i, String str) {
        while (i < str.length()) {
            char charAt = str.charAt(i);
            if (charAt < ' ' || charAt == '\"' || charAt == '\\') {
                return i;
            }
            i++;
        }
        return -1;
    }

    public final void appendContext(Object obj, String str) {
        char c;
        if (this.first) {
            this.builder.append(' ');
        } else {
            StringBuilder sb = this.builder;
            if (sb.length() > 0) {
                // Text already in the builder is set apart from the section by a newline when it
                // is longer than 1000 chars or holds a newline, and otherwise by a space. An empty
                // builder gets no separator.
                sb.append((sb.length() > 1000 || sb.indexOf("\n") != -1) ? '\n' : ' ');
            }
            sb.append("[CONTEXT ");
            this.first = true;
        }
        StringBuilder out = this.builder;
        out.append(str);
        out.append('=');
        if (obj == null) {
            // A null value is written as "true".
            out.append(true);
        } else if (BOXED_TYPES.contains(obj.getClass())) {
            out.append(obj);
        } else {
            out.append('\"');
            String text = obj.toString();
            int i = 0;
            while (true) {
                int next = findEscapeIndex(i, text);
                if (next == -1) {
                    break;
                }
                out.append(text, i, next);
                i = next + 1;
                char charAt = text.charAt(next);
                if (charAt != '\t') {
                    if (charAt != '\n') {
                        if (charAt != '\r') {
                            if (charAt != '\"' && charAt != '\\') {
                                // Other control characters, such as 0x01, have no short escape and
                                // become U+FFFD.
                                out.append('\ufffd');
                                continue;
                            }
                            c = charAt;
                        } else {
                            c = 'r';
                        }
                    } else {
                        c = 'n';
                    }
                } else {
                    c = 't';
                }
                out.append("\\");
                out.append(c);
            }
            out.append(text, i, text.length()).append('\"');
        }
    }
}
