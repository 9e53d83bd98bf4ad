package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serializable wrapper for {@link Pattern}.
 */
public final class SerializablePattern implements Serializable {
    /**
     * Regular expression, stored as {@link Pattern}.
     */
    public final Pattern pattern;

    /**
     * Compiles the expression case-insensitively, with Unicode case folding.
     * @param regex Regular expression to compile into {@link Pattern}
     * @param flags Ignored
     */
    public SerializablePattern(String regex, int flags) {
        // The flags argument is ignored; matching is always case-insensitive with Unicode case
        // folding.
        this.pattern = Pattern.compile(
                regex,
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE
        );
    }

    public SerializablePattern(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * Convenience constructor to avoid passing in a flag every time
     * @param pattern Regular expression to compile into {@link Pattern}
     */
    public SerializablePattern(String pattern) {
        // Compiles with default flags, so this form is case-sensitive, unlike the two-argument
        // constructor.
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * Finds a pattern within a string.
     * @param s String to loop through
     * @return First {@link RegexMatch}, or null if none found
     */
    public static RegexMatch find(SerializablePattern pattern, String s) {
        // Null checks: these calls throw NullPointerException on a null argument.
        pattern.getClass();
        s.getClass();

        Matcher matcher = pattern.pattern.matcher(s);
        if (matcher.find(0)) {
            return new RegexMatch(matcher, s);
        }
        return null;
    }

    public boolean matches2(CharSequence s) {
        s.getClass();
        return this.pattern.matcher(s).matches();
    }

    /**
     * Replaces all matches of the regular expression with the empty string.
     *
     * @param source The string to search.
     * @return The source string with matching substrings deleted.
     */
    public String stripMatches(String source) {
        Matcher matcher = pattern.matcher(source);
        return matcher.replaceAll("");
    }

    /**
     * If the input string, from the given index on, starts with a substring matching the regex,
     * return that match, else return null.
     *
     * @param inputString The string to search
     * @return The match, or {@code null}
     */
    public RegexMatch matchPrefix(int fromIndex, String inputString) {
        inputString.getClass();

        // Transparent, non-anchoring bounds let lookbehind and word boundaries see text before
        // fromIndex, and stop ^ from matching at fromIndex.
        Matcher matcher =
                pattern
                        .matcher(inputString)
                        .useAnchoringBounds(false)
                        .useTransparentBounds(true)
                        .region(fromIndex, inputString.length());

        if (matcher.lookingAt()) {
            return new RegexMatch(matcher, inputString);
        }

        return null;
    }

    /**
     * Rejects direct deserialization; instances come back only through the proxy from
     * writeReplace.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private Object writeReplace() {
        // The proxy keeps the pattern string and its actual flags, so a round trip keeps the same
        // matching behaviour.
        return new SerializedPattern(Objects.requireNonNull(pattern.pattern()), pattern.flags());
    }

    /**
     * Returns the raw pattern string
     * @return Raw pattern string
     */
    @Override
    public String toString() {
        String s = pattern.toString();
        s.getClass();
        return s;
    }
}
