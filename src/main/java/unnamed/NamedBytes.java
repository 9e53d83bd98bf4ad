/*
 * Pairs a byte array with a name; the array is stored as given, not copied.
 */
package unnamed;

public final class NamedBytes {
    public final byte[] data;
    public final String name;

    public NamedBytes(byte[] data, String name) {
        this.name = name;
        this.data = data;
    }
}
