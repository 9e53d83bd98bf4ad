/*
 * Holds a byte array; the constructor stores the reference it receives.
 */
package unnamed;

public final class RawBytes {
    public final byte[] bytes;

    public RawBytes(byte[] b) {
        this.bytes = b;
    }
}
