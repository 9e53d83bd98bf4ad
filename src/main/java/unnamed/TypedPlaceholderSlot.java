/*
 * Passes a fixed 3 to Task4, ignoring its constructor argument.
 */
package unnamed;

public final class TypedPlaceholderSlot extends Task4 {
    public /* synthetic */ TypedPlaceholderSlot(Object obj) {
        super(3);
    }
}
