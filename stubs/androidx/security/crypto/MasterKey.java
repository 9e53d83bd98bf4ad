package androidx.security.crypto;

import android.content.Context;

/**
 * STAND-IN for androidx.security:security-crypto's MasterKey (the library is not served here):
 * only the members the app calls. Building a key always works; the stand-in
 * EncryptedSharedPreferences refuses to open a file with it, so callers take their plain
 * private-preferences fallback.
 */
public final class MasterKey {
    public enum KeyScheme {
        AES256_GCM
    }

    private MasterKey() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            return this;
        }

        public MasterKey build() {
            return new MasterKey();
        }
    }
}
