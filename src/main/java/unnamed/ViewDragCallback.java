/*
 * Abstract base for view-drag callbacks whose subclasses must supply capture, release, drag-state
 * and position hooks, while the range hooks default to 0 and onViewCaptured does nothing. It also
 * carries static helpers for reading and setting a media type's charset, fetching an AEAD
 * configuration, decoding hex strings and converting pixels to density-independent units.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Locale;

public abstract class ViewDragCallback {
    public static SharedFactory sharedFactory;
    public static final char[] HEX_DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static final Charset getCharset(s61 mediaType) {
        mediaType.getClass();
        String charset = mediaType.b("charset");
        if (charset != null) {
            try {
                Charset charsetDefault = cp0.a;
                // Charset.forName throws IllegalCharsetNameException or
                // UnsupportedCharsetException, both IllegalArgumentException subclasses, so a bad
                // or unknown name yields null just like a missing parameter.
                Charset forName = Charset.forName(charset);
                forName.getClass();
                return forName;
            }
            catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }

    public static final s61 withCharset(s61 mediaType, Charset charset) {
        mediaType.getClass();
        charset.getClass();
        String lowerCase = mediaType.c.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // Only a type of text, compared case-insensitively with Locale.ROOT, gets the charset; any
        // other type is returned unchanged.
        if (!lowerCase.equals("text")) {
            return mediaType;
        }
        String name = charset.name();
        name.getClass();
        return mediaType.c(name);
    }

    public static ggc getAeadConfig() {
        try {
            ggc ggcVar = ddc.a;
            // The exception thrown here is caught by this method's own handler and passed to
            // Preconditions3.rethrow; the null return is reached only if that call returns.
            if (agc.a()) {
                throw new GeneralSecurityException("Cannot use non-FIPS-compliant AeadConfigurationV1 in FIPS mode");
            }
            return ddc.a;
        }
        catch (GeneralSecurityException e) {
            Preconditions3.rethrow(e);
            return null;
        }
    }

    public static byte[] hexToBytes(String str) {
        int length = str.length();
        if ((length & 1) != 0) {
            Preconditions3.fail("String must be of even-length");
            return null;
        }
        byte[] bArr = new byte[length >> 1];
        for (int i = 0; i < length; i += 2) {
            // Each pair of characters forms one byte, high digit first: "1f" gives (1 << 4) + 15 =
            // 31. Character.digit also accepts uppercase digits.
            bArr[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return bArr;
    }

    public static long pxToDp(double px, DisplayMetrics displayMetrics) {
        // Divides by density and rounds to the nearest whole value: 300 px at density 2.0 gives
        // 150.
        return Math.round(px / displayMetrics.density);
    }

    public abstract int b(View view, int i2);

    public abstract int c(View view, int i2);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int e() {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewDragStateChanged(int i2);

    public abstract void h(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);
}
