package unnamed;

public abstract class BitLayout {
    
    public static final int MIN_RAD;
    public static final long MASK;

    static {
        // min(0, 1023) is 0, so MASK is just the low 50 bits.
        MIN_RAD = 0;
        // min(0, 1023) placed from bit 50 up, with all 50 lower bits set
        MASK = (long) Math.min(0, 1023) << 50 | 0x3ffffffffffffL;
    }
}
