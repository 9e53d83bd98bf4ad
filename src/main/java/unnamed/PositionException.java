/*
 * Runtime exception tagged with an integer kind. Static factories build a message that marks a
 * range of an input string in brackets with a few characters of context, pairing one formatter
 * with kind 13 and the other with kind 14; those two kinds are created without a writable stack
 * trace.
 */
package unnamed;

public class PositionException extends RuntimeException {
    public final int kind;

    // Kinds 13 and 14 skip capturing a stack trace.
    @Override
    public Throwable fillInStackTrace() {
        // Throwable's constructors call this before kind is assigned, so during construction kind
        // is still 0 and the default branch runs; the 13 and 14 branches matter only for later
        // calls.
        switch (kind) {
            case 13: {
                return clearStackTrace();
            }
            case 14: {
                return skipStackTrace();
            }
            default: {
                return super.fillInStackTrace();
            }
        }
    }

    private final synchronized Throwable clearStackTrace() {
        return this;
    }

    private final synchronized Throwable skipStackTrace() {
        return this;
    }

    /**
     * Marks the single character at index.
     */
    public static PositionException atIndex(int index, String label, String text) {
        label = formatRange(label, index, index + 1, text);
        return new PositionException(label, 14);
    }

    public static PositionException rangeMessage(String label, int start, int end, String text) {
        label = formatMessage(label, start, end, text);
        return new PositionException(label, 13);
    }

    public static PositionException atIndexMessage(int index, String label, String text) {
        label = formatMessage(label, index, index + 1, text);
        return new PositionException(label, 13);
    }

    public static PositionException rangeException(String label, int start, int end, String text) {
        label = formatRange(label, start, end, text);
        return new PositionException(label, 14);
    }

    /**
     * With label "L", text "abcdefghijklmnop", start 10, end 12: start > 8 gives "..." plus the
     * five characters before start, then "[kl]", and only 4 characters remain so all are kept,
     * giving "L: ...fghij[kl]mnop". A negative end marks through the end of text; start must lie
     * between 0 and that end or substring throws.
     */
    public static String formatMessage(final String label, final int start, final int end, final String text) {
        int length = end;
        if (end < 0) {
            length = text.length();
        }
        final StringBuilder sb = new StringBuilder(label);
        sb.append(": ");
        if (start > 8) {
            sb.append("...");
            sb.append(text, start - 5, start);
        } else {
            sb.append(text, 0, start);
        }
        sb.append('[');
        sb.append(text.substring(start, length));
        sb.append(']');
        if (text.length() - length > 8) {
            sb.append(text, length, length + 5);
            sb.append("...");
        } else {
            sb.append(text, length, text.length());
        }
        return sb.toString();
    }

    /**
     * Produces the same text as formatMessage; only the exception kind chosen by the callers
     * differs.
     */
    public static String formatRange(final String label, final int start, final int end, final String text) {
        int length = end;
        if (end < 0) {
            length = text.length();
        }
        final StringBuilder sb = new StringBuilder(label);
        sb.append(": ");
        if (start > 8) {
            sb.append("...");
            sb.append(text, start - 5, start);
        } else {
            sb.append(text, 0, start);
        }
        sb.append('[');
        sb.append(text.substring(start, length));
        sb.append(']');
        if (text.length() - length > 8) {
            sb.append(text, length, length + 5);
            sb.append("...");
        } else {
            sb.append(text, length, text.length());
        }
        return sb.toString();
    }

    public PositionException(final String message, final int kind) {
        // writableStackTrace is false for kinds 13 and 14, so no trace is filled in at
        // construction; suppression stays enabled.
        super(message, null, true, kind != 13 && kind != 14);
        this.kind = kind;
    }

    public PositionException(final String message, final boolean flag) {
        super(message);
        this.kind = 15;
    }

    public PositionException(final int kind, final Throwable cause) {
        super(cause);
        this.kind = kind;
    }

    /**
     * Always kind 17; the message is "r: " followed by value.
     */
    public PositionException(final int value) {
        super("r: " + value);
        this.kind = 17;
    }

    public PositionException(final int kind, final String message, final Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }

    public PositionException(final int kind, final byte marker) {
        super();
        this.kind = kind;
    }
}
