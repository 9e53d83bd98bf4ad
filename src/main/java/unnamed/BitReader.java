/*
 * Reads bits most-significant first from data between start and end, hopping over any byte equal
 * to 3 that follows two zero bytes inside that range, and decodes Exp-Golomb codes from them. The
 * cursor is pos plus bitOffset, where bitOffset 0 means bit 7 of data[pos]. readBool, readBits,
 * advanceBit and skipBits move the cursor and end in validate. canReadBits answers ahead of a read
 * without moving the cursor, and canSkipZeros puts it back where it found it.
 */
package unnamed;

public final class BitReader {
    public int start;
    public int end;
    public int pos;
    public int bitOffset;
    public byte[] data;

    public BitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.pos = this.start = offset;
        this.end = limit;
        this.bitOffset = 0;
        validate();
    }

    public BitReader() {
    }

    /**
     * The cursor may sit at end only on a byte boundary, meaning everything has been read; any
     * other position must be below end.
     */
    public void validate() {
        Assertions.checkState(
                this.pos >= 0
                        && (this.pos < this.end
                        || (this.pos == this.end && this.bitOffset == 0)));
    }

    /**
     * Finds the byte and bit where the cursor would land, then walks the bytes in between and
     * pushes that target one byte further for each escape byte found. Example: bitOffset 3 plus 10
     * bits is (3+10)/8 = 1 byte ahead at bit 5, so reading is possible when pos+1 is below end.
     */
    public boolean canReadBits(int numBits) {
        int tempPos = this.pos;
        int toSkip = (this.bitOffset + numBits) / 8;
        int tempPos2 = tempPos + toSkip;
        int tempBitOffset = (this.bitOffset + numBits) - (toSkip * 8);

        if (tempBitOffset > 7) {
            tempPos2++;
            tempBitOffset -= 8;
        }

        int i = tempPos + 1;
        while (i <= tempPos2 && tempPos2 <= this.end) {
            if (isEmulationPrevention(i)) {
                tempPos2++;
                i += 2;
            }
            i++;
        }

        return tempPos2 < this.end || (tempPos2 == this.end && tempBitOffset == 0);
    }

    /**
     * Counts the zero bits that open the next Exp-Golomb code, restores the cursor, then asks
     * whether the whole code fits: z zeros, the 1 and z suffix bits make 2z+1, so 001 followed by
     * two bits needs 5.
     */
    public boolean canSkipZeros() {
        int tempPos = this.pos;
        int tempBitOffset = this.bitOffset;
        int zeroCount = 0;

        while (this.pos < this.end && !readBool()) {
            zeroCount++;
        }

        boolean hitEnd = this.pos == this.end;
        this.pos = tempPos;
        this.bitOffset = tempBitOffset;
        return !hitEnd && canReadBits((zeroCount * 2) + 1);
    }

    public boolean readBool() {
        boolean val = (this.data[this.pos] & (128 >> this.bitOffset)) != 0;
        advanceBit();
        return val;
    }

    /**
     * Adds numBits to bitOffset; each whole byte crossed is ORed in, shifted left by the bits
     * still to come. Example: bitOffset 6 and 5 bits make 11, which drops to 3; that byte is
     * shifted left 3, the next byte's top 3 bits follow, and the mask keeps the low 5.
     */
    public int readBits(int numBits) {
        int value = 0;
        this.bitOffset += numBits;

        while (this.bitOffset > 8) {
            this.bitOffset -= 8;
            value |= (this.data[this.pos] & 0xFF) << this.bitOffset;

            int skipResult = this.pos + 1;
            this.pos = skipResult + (isEmulationPrevention(skipResult) ? 1 : 0);
        }

        value |= (this.data[this.pos] & 0xFF) >> (8 - this.bitOffset);
        int mask = -1 >>> (32 - numBits);
        value &= mask;

        // Exactly 8 means the read ended on the last bit of a byte, so the cursor moves to the
        // next byte, past an escape byte if one is there.
        if (this.bitOffset == 8) {
            this.bitOffset = 0;
            int skipResult = this.pos + 1;
            this.pos = skipResult + (isEmulationPrevention(skipResult) ? 1 : 0);
        }

        validate();
        return value;
    }

    /**
     * The value is 2^n - 1 plus the n bits after the terminating 1. Example: 00110 has n = 2 and
     * suffix 10, giving 3 + 2 = 5.
     */
    public int readUnsignedExpGolomb() {
        int leadingZeros = 0;

        while (!readBool()) {
            leadingZeros++;
        }

        int value = (1 << leadingZeros) - 1;
        if (leadingZeros > 0) {
            value += readBits(leadingZeros);
        }

        return value;
    }

    /**
     * Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2: odd codes are positive and even ones negative.
     */
    public int readSignedExpGolomb() {
        int unsigned = readUnsignedExpGolomb();
        return (unsigned % 2 == 0 ? -1 : 1) * ((unsigned + 1) / 2);
    }

    public boolean isEmulationPrevention(int position) {
        return this.start <= position - 2
                && position < this.end
                && this.data[position] == 3
                && this.data[position - 2] == 0
                && this.data[position - 1] == 0;
    }

    public void advanceBit() {
        this.bitOffset++;

        if (this.bitOffset == 8) {
            this.bitOffset = 0;
            int skipResult = this.pos + 1;
            this.pos = skipResult + (isEmulationPrevention(skipResult) ? 1 : 0);
        }

        validate();
    }

    public void skipBits(int n) {
        int oldPos = this.pos;
        int tempPos = oldPos + (n / 8);
        this.pos = tempPos;
        this.bitOffset = n - ((n / 8) * 8) + this.bitOffset;

        if (this.bitOffset > 7) {
            tempPos++;
            this.pos = tempPos;
            this.bitOffset -= 8;
        }

        // Skip over emulation prevention bytes in the skipped range
        for (int i = oldPos + 1; i <= this.pos; i++) {
            // Each escape byte found pushes pos one byte further, and i jumps past it before the
            // next test.
            if (isEmulationPrevention(i)) {
                this.pos++;
                i += 2;
            }
        }

        validate();
    }
}
