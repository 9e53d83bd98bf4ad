/*
 * Wraps a non-null Pattern; getClass in the constructor throws NullPointerException for null, and
 * toString returns the pattern's source expression.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexWrapper extends PatternBase implements Serializable {
    public final Pattern pattern;

    public RegexWrapper(Pattern pattern) {
        super(0);
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
