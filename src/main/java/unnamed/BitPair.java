package unnamed;

/**
 * Splits one byte into a three-bit and a five-bit field, kept in place without shifting.
 */
public final class BitPair
{
    // Upper three bits of the value.
    public final byte highBits;
    // Lower five bits of the value.
    public final byte lowBits;

    public BitPair(int pair)
    {
        // Mask 224 is 0b11100000; for 0xA5 highBits is 0xA0 and lowBits is 0x05.
        this.highBits = (byte) (pair & 224);
        this.lowBits = (byte) (pair & 31);
    }
}
