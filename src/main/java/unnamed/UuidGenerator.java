/*
 * Generates UUIDs by XORing pseudo-random bits onto one fixed base UUID. The bits come from a
 * 48-bit linear congruential generator whose seed is held in an AtomicLong, so threads may call
 * randomUuid at the same time.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator
{
    public static final UuidGenerator instance;
    public final UUID uuid;
    public final AtomicLong seed;

    public UuidGenerator(final UUID uuid, final long seedValue) {
        this.uuid = uuid;
        // Applies the same scramble constant and 48-bit mask that java.util.Random applies to its
        // seed.
        this.seed = new AtomicLong((seedValue ^ 0x5DEECE66DL) & 0xFFFFFFFFFFFFL);
    }

    public final UUID randomUuid() {
        final long high = this.nextLong2();
        final long low = this.nextLong2();
        // Clearing bits 12 to 15 of the high half and the top two bits of the low half lets the
        // base UUID's version and variant bits pass through unchanged.
        return new UUID((high & 0xFFFFFFFFFFFF0FFFL) ^ this.uuid.getMostSignificantBits(), (low >>> 2) ^ this.uuid.getLeastSignificantBits());
    }
    
    // Advances the 48-bit linear congruential generator twice and combines both outputs.
    public final long nextLong2() {
        while (true) {
            final long current = this.seed.get();
            final long first = current * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
            final long second = first * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
            // If another thread advanced the seed in the meantime, the loop retries with the new
            // value.
            if (this.seed.compareAndSet(current, second)) {
                return ((long)(int)(first >>> 16) << 32) + (long)(int)(second >>> 16);
            }
        }
    }

    static {
        // Disk reads are allowed on this thread while the random sources are created. The old
        // policy is restored even if that creation throws.
        final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            instance = new UuidGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
        }
        finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }
}
