/*
 * Holds one shared descriptor, built once with STRING as both of its kinds.
 */
package unnamed;

public abstract class DefaultStrings {
    static {
        FieldKind kind = FieldKind.STRING;
        EMPTY_STRING_DESCRIPTOR = new EntryDescriptor(kind, kind, "");
    }

    public static final EntryDescriptor EMPTY_STRING_DESCRIPTOR;
}
