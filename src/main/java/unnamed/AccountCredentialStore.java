package unnamed;

/**
 * Names of the account credential store that AdUnlockState opens: the encrypted preferences file,
 * the plain private file used when encryption is unavailable, and the keys kept there.
 */
public final class AccountCredentialStore {
    public static final String ENCRYPTED = "account_credentials_encrypted";
    public static final String FALLBACK = "account_credentials";
    public static final String KEY_DEVICE_UUID = "device_uuid";
    public static final String KEY_PASSWORD = "account_password";

    private AccountCredentialStore() {
    }
}
