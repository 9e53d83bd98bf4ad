/*
 * Copies a DispatchHolder's primary and secondary values into two final strings; a non-String
 * value fails the cast.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(DispatchHolder dispatchHolder) {
        this.first = (String) dispatchHolder.primary;
        this.second = (String) dispatchHolder.secondary;
    }
}
