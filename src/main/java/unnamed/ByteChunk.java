/*
 * Holds a byte array together with a separate length count, both fixed when constructed.
 */
package unnamed;

public final class ByteChunk
{

    public ByteChunk(int length, byte data[])
    {
        this.data = data;
        this.length = length;
    }

    public final byte[] data;
    public final int length;
}
