/*
 * Applies no change: `transform` returns the given provider whatever the context and the two ints
 * are, and `updateDiskCacheKey` writes nothing to the digest. One shared instance serves all
 * callers.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class NoOpTransformation implements Transformation {
    public static final NoOpTransformation instance = new NoOpTransformation();

    @Override
    public final ValueProvider transform(Context context, ValueProvider valueProvider, int i, int i2) {
        return valueProvider;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
