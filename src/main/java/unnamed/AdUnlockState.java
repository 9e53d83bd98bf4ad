package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.dradabex.R;

import java.util.Objects;
import java.util.UUID;

/**
 * The ad-unlock and entitlement store (the app role of AdUnlockChecker, kind 0, moved here; the
 * rest of AdUnlockChecker is library code). Callers also name it AdUnlockChecker and UnlockState.
 */
public final class AdUnlockState {
    /**
     * Shared by every instance and written once under PREFS_LOCK; volatile lets the unlocked first
     * read see a fully built object.
     */
    public static volatile SharedPreferences cachedPrefs;
    public static final Object PREFS_LOCK = new Object();

    public final SharedPreferences preferences;
    /** How long one ad unlock lasts, in milliseconds. */
    public final long unlockDuration;

    /**
     * Opens the shared credential store once per process and keeps the ad unlock duration in
     * unlockDuration.
     */
    public AdUnlockState(Context context) {
        Objects.requireNonNull(context);

        SharedPreferences prefs = cachedPrefs;
        if (prefs == null) {
            synchronized (PREFS_LOCK) {
                prefs = cachedPrefs;
                // Second check under the lock, so two threads racing past the first check don't
                // both build the store.
                if (prefs == null) {
                    Context app = context.getApplicationContext();

                    try {
                        MasterKey.Builder keyBuilder = new MasterKey.Builder(app);
                        keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);

                        prefs = EncryptedSharedPreferences.create(
                                app,
                                AccountCredentialStore.ENCRYPTED,
                                keyBuilder.build(),
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );

                    } catch (Exception e) {
                        // Any failure building the encrypted store falls back to plain private
                        // preferences under a different file name, so values saved in one are not
                        // visible in the other.
                        Log.e("AccountCredentialStore", "Encrypted prefs unavailable, using private prefs fallback", e);
                        prefs = app.getSharedPreferences(AccountCredentialStore.FALLBACK, Context.MODE_PRIVATE);
                    }

                    // Cached even when it is the fallback, so the encrypted store is not retried
                    // for the rest of the process.
                    cachedPrefs = prefs;
                }
            }
        }

        this.preferences = prefs;

        int minutes = context.getResources().getInteger(R.integer.ad_unlock_duration_minutes);

        // Zero or negative resource values are clamped to one minute.
        if (minutes < 1) minutes = 1;
        // Long arithmetic avoids int overflow; e.g. 30 minutes gives 1,800,000 ms.
        this.unlockDuration = minutes * 60_000L;
    }


    /**
     * Creates the id on first call and returns the same one afterwards.
     */
    public String getDeviceUuid() {
        // The lock makes the check and the write one step, so two callers can't store different
        // ids.
        synchronized (PREFS_LOCK) {
            String uuid = preferences.getString(AccountCredentialStore.KEY_DEVICE_UUID, null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                preferences.edit().putString(AccountCredentialStore.KEY_DEVICE_UUID, uuid).apply();
            }
            return uuid;
        }
    }

    /**
     * Despite the name, only the first call generates; later calls return the stored value.
     */
    public String generatePassword() {
        synchronized (PREFS_LOCK) {
            String existing = preferences.getString(AccountCredentialStore.KEY_PASSWORD, null);
            if (existing != null) return existing;

            // 65 characters: I, O, l, 0 and 1 are left out, so 32 draws give about 192 bits.
            String CHARSET =
                    "ABCDEFGHJKLMNPQRSTUVWXYZ" +
                            "abcdefghijkmnopqrstuvwxyz" +
                            "23456789" +
                            "!@#$%^&*";
            final int PASSWORD_LENGTH = 32;
            java.security.SecureRandom rng = new java.security.SecureRandom();
            StringBuilder sb = new StringBuilder(PASSWORD_LENGTH);
            for (int i = 0; i < PASSWORD_LENGTH; i++) {
                // nextInt(bound) is uniform, so no character is favoured.
                char c = CHARSET.charAt(rng.nextInt(CHARSET.length()));
                sb.append(c);
            }
            String pwd = sb.toString();

            preferences.edit().putString(AccountCredentialStore.KEY_PASSWORD, pwd).apply();
            return pwd;
        }
    }

    /**
     * Stored by constant name, so renaming a SubscriptionState constant orphans saved values.
     */
    public void setEntitlementState(SubscriptionState state) {
        preferences.edit().putString(PurchaseBridge.KEY_ENTITLEMENT, state.name()).apply();
    }

    public SubscriptionState getEntitlementState() {
        try {
            // A missing key or a name that no longer matches a constant both come back as UNKNOWN.
            String stored = preferences.getString(PurchaseBridge.KEY_ENTITLEMENT, SubscriptionState.UNKNOWN.name());
            return SubscriptionState.valueOf(stored);
        } catch (Exception e) {
            return SubscriptionState.UNKNOWN;
        }
    }

    /**
     * Depends on SubscriptionState constant order: only ordinals 1 and 3 count, so reordering the
     * enum changes the result.
     */
    public static boolean isTrialActive(AdUnlockState cfg) {
        long nowMs = System.currentTimeMillis();
        SubscriptionState s = cfg.getEntitlementState();
        // Compared with wall-clock time, so changing the device clock moves the expiry.
        long trialExpiryMs = cfg.preferences.getLong(PurchaseBridge.KEY_TRIAL_EXPIRES, 0L);

        int ordinal = s.ordinal();
        if (ordinal == 1) {
            // Active until the stored expiry time, or indefinitely if none is stored.
            return trialExpiryMs <= 0 || nowMs < trialExpiryMs;
        }
        return ordinal == 3;
    }
}
