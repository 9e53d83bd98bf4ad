/*
 * Immutable name-value pair. The name must be non-null; the value may be null.
 */
package unnamed;

public final class NamedValue2 {
    public final String name;
    public final String value;

    public NamedValue2(String str, String str2) {
        str.getClass();
        this.name = str;
        this.value = str2;
    }
}
