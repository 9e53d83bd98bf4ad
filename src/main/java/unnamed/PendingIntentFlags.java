package unnamed;

import android.os.Build;

/**
 * Older releases get 0, so OR-ing this constant into flags changes nothing there.
 */
public abstract class PendingIntentFlags {
    // 0x2000000 on API 31 and newer, otherwise no flag
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
