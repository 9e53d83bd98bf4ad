/*
 * Reads and writes primitives at raw offsets within objects through an Unsafe-backed base class.
 * Booleans go through MemoryUtil helpers chosen by the platform byte order. Floats and doubles are
 * turned into their int or long bit patterns and passed to the base's int and long accessors. In
 * every method, both switch branches on mode run the same code.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessBase {
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.mode) {
            case 0:
                // The write uses a MemoryUtil helper matched to the platform byte order, mirroring
                // the word-level read in getBoolean.
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putBooleanBigEndian(target, offset, value);
                    return;
                } else {
                    MemoryUtil.putBooleanLittleEndian(target, offset, value);
                    return;
                }
            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putBooleanBigEndian(target, offset, value);
                    return;
                } else {
                    MemoryUtil.putBooleanLittleEndian(target, offset, value);
                    return;
                }
        }
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        switch (this.mode) {
            case 0:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    // Reads the 4-byte aligned int that holds the byte, since offset & -4 clears
                    // the low two bits. It then shifts the wanted byte down, keeps it as a byte
                    // and tests it for nonzero. Big-endian uses (~offset & 3)*8 because byte 0 is
                    // the most significant. For example, offset 13 reads at 12 and shifts 8 when
                    // little-endian, or 16 when big-endian.
                    return ((byte) (MemoryUtil.ACCESSOR.getInt(target, offset & (-4)) >>> ((int) (((~offset) & 3) << 3)))) != 0;
                }
                return ((byte) (MemoryUtil.ACCESSOR.getInt(target, offset & (-4)) >>> ((int) ((offset & 3) << 3)))) != 0;
            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    return ((byte) (MemoryUtil.ACCESSOR.getInt(target, offset & (-4)) >>> ((int) (((~offset) & 3) << 3)))) != 0;
                }
                return ((byte) (MemoryUtil.ACCESSOR.getInt(target, offset & (-4)) >>> ((int) ((offset & 3) << 3)))) != 0;
        }
    }

    @Override
    public final double getDouble(Object target, long offset) {
        switch (this.mode) {
            case 0:
                // The double is rebuilt from the 64 bits read by getLong.
                return Double.longBitsToDouble(getLong(target, offset));
            default:
                return Double.longBitsToDouble(getLong(target, offset));
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.mode) {
            case 0:
                // doubleToLongBits turns every NaN into the canonical NaN, so NaN payloads are not
                // kept on write.
                putLong(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                putLong(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.mode) {
            case 0:
                // This putInt takes the offset before the target, unlike getInt below.
                putInt(offset, target, Float.floatToIntBits(value));
                return;
            default:
                putInt(offset, target, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final float getFloat(Object target, long offset) {
        switch (this.mode) {
            case 0:
                return Float.intBitsToFloat(getInt(target, offset));
            default:
                return Float.intBitsToFloat(getInt(target, offset));
        }
    }
}
