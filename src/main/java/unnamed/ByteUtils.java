/*
 * Static byte and platform helpers: scan an EntryTable for an enabled, flagged entry, test a byte
 * prefix, and read the SDK level only on the Android runtime.
 */
package unnamed;

import android.os.Build;

import j$.util.Objects;

import java.nio.charset.Charset;
import java.util.List;

public abstract class ByteUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static boolean containsFlaggedEntry(EntryTable packed) {
        for (int i = 0; i < ((List) packed.entries).size(); ++i) {
            CacheConfig2 entry = packed.entryAt(i);
            if (entry.enabled && entry.renderPolicy.equals(RenderPolicies.FLAGGED)) return true;
        }
        return false;
    }

    /**
     * The prefix comes first: true when haystack begins with every byte of needle, so an empty
     * needle matches any array.
     */
    public static boolean startsWith(byte[] needle, byte[] haystack) {
        if (haystack.length < needle.length) return false;
        for (int i = 0; i < needle.length; i++) {
            if (haystack[i] != needle[i]) return false;
        }
        return true;
    }
    public static Integer getAndroidSdkVersion() {
        // Returns null on any JVM whose java.vendor differs from Android's, so Build is only read
        // on Android.
        if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) return null;
        return Build.VERSION.SDK_INT;
    }
}
