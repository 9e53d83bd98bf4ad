// Stand-in: androidx.security:security-crypto is not served by the registries here. Only the
// members the app calls; building a key always fails, so callers take their own fallback path.
package androidx.security.crypto;

import android.content.Context;

import java.security.GeneralSecurityException;

public final class MasterKey {
    public enum KeyScheme { AES256_GCM }

    private MasterKey() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            return this;
        }

        public MasterKey build() throws GeneralSecurityException {
            throw new GeneralSecurityException("security-crypto is not available in this build");
        }
    }
}
