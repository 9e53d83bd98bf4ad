/*
 * Holds an immutable pair of strings; the constructor throws if either argument is null.
 */
package unnamed;

public final class LabelPair {

    public final String first;
    public final String second;

    public LabelPair(String first, String second) {
        // Calling getClass on a null reference throws a NullPointerException, so a null argument
        // fails here, before any field is set.
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
