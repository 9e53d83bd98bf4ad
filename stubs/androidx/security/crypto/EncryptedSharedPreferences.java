package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.GeneralSecurityException;

/**
 * STAND-IN for androidx.security:security-crypto's EncryptedSharedPreferences (the library is not
 * served here): only the members the app calls. There is no encrypted store in this build, so
 * create always fails with GeneralSecurityException and callers use their fallback file.
 */
public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException {
        throw new GeneralSecurityException("EncryptedSharedPreferences is not available in this build");
    }
}
