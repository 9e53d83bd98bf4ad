/*
 * Holds static helpers for several separate jobs: ordering packed long values by two flag bits and
 * a float in their high 32 bits, reading an axis offset from a ScrollHost, removing a key URI
 * prefix, turning provider credentials into AssertionRequest objects, and checking AES key sizes.
 * The methods share no state. compare is built on getFloatValue, hasFirstFlag and hasSecondFlag,
 * and isNonPositive is built on getOrientedValue.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Locale;

public abstract class AuthHelpers {

    public static final CodedAction DEFAULT_VALUE = new CodedAction(21);

    /**
     * Values whose bit 0 is set sort before values whose bit 0 is clear, whatever their floats
     * are. For example, compare(1, 0) returns -1 before any float is read.
     */
    public static final int compare(long j, long j2) {
        boolean zHasFirstFlag = hasFirstFlag(j);
        if (zHasFirstFlag != hasFirstFlag(j2)) {
            return zHasFirstFlag ? -1 : 1;
        }
        // Both values share the same bit 0 here, so the float difference decides the order.
        // Math.signum reduces it to -1, 0 or 1.
        int iSignum = (int) Math.signum(getFloatValue(j) - getFloatValue(j2));
        // Bit 1 decides the order only when both floats are non-negative and only one of the two
        // values has bit 1 set; the value with bit 1 then sorts first. In every other case,
        // including equal floats with the same bit 1, the float sign is returned.
        return (Math.min(getFloatValue(j), getFloatValue(j2)) < 0.0f || hasSecondFlag(j) == hasSecondFlag(j2)) ? iSignum : hasSecondFlag(j) ? -1 : 1;
    }

    /**
     * Reinterprets the high 32 bits as float bits. The low 32 bits, where the flag bits sit, do
     * not affect the result.
     */
    public static final float getFloatValue(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getOrientedValue(ScrollHost host) {
        // A horizontal orientation reads the float in the high half of the packed offset; any
        // other orientation reads the float in the low half.
        return host.getConfig().orientation == Orientation.Horizontal ? Float.intBitsToFloat((int) (host.getOffset() >> 32)) : Float.intBitsToFloat((int) (host.getOffset() & 4294967295L));
    }

    public static final boolean hasFirstFlag(long j) {
        return (j & 1) != 0;
    }

    public static final boolean hasSecondFlag(long j) {
        return (j & 2) != 0;
    }

    public static final boolean isNonPositive(ScrollHost host, float f) {
        host.getConfig().getClass();
        // When the host is reversed, the argument is negated and tested; otherwise the argument is
        // ignored and the host's oriented offset is tested. The result is true for values of 0 or
        // below and also for NaN, because NaN > 0 is false.
        return ((host.isReversed() ? -f : getOrientedValue(host)) > 0.0f ? 1 : 0) == 0;
    }

    public static String stripKeystorePrefix(String str) {
        if (str.toLowerCase(Locale.US).startsWith("android-keystore://")) {
            return str.substring(19);
        }
        ErrorUtils.fail("key URI must start with android-keystore://");
        return null;
    }

    /**
     * Each supported credential type maps to a fixed provider id, and only the token fields that
     * type has are filled in. The str argument goes into the same constructor slot for every type.
     */
    public static AssertionRequest toAuthCredential(Credential credential, String str) {
        ArgumentChecks.checkNotNull(credential);
        if (credential instanceof GoogleCredential) {
            GoogleCredential googleCredential = (GoogleCredential) credential;
            return new AssertionRequest(googleCredential.idToken, googleCredential.accessToken, "google.com", null, null, str, null, null);
        }
        if (credential instanceof FacebookCredential) {
            FacebookCredential facebookCredential = (FacebookCredential) credential;
            return new AssertionRequest(null, facebookCredential.accessToken, "facebook.com", null, null, str, null, null);
        }
        if (credential instanceof TwitterCredential) {
            TwitterCredential twitterCredential = (TwitterCredential) credential;
            return new AssertionRequest(null, twitterCredential.token, "twitter.com", twitterCredential.secret, null, str, null, null);
        }
        if (credential instanceof GithubCredential) {
            GithubCredential githubCredential = (GithubCredential) credential;
            return new AssertionRequest(null, githubCredential.accessToken, "github.com", null, null, str, null, null);
        }
        if (credential instanceof PlayGamesCredential) {
            PlayGamesCredential playGamesCredential = (PlayGamesCredential) credential;
            return new AssertionRequest(null, null, "playgames.google.com", null, playGamesCredential.serverAuthCode, str, null, null);
        }
        // Checked last, so a GenericProviderCredential is handled only when it matches none of the
        // specific types above.
        if (!(credential instanceof GenericProviderCredential)) {
            ErrorUtils.fail("Unsupported credential type.");
            return null;
        }
        GenericProviderCredential providerCredential = (GenericProviderCredential) credential;
        AssertionRequest request = providerCredential.request;
        // A prebuilt request on the credential is returned as is, and then str is not applied to
        // it.
        return request != null ? request : new AssertionRequest(providerCredential.idToken, providerCredential.accessToken, providerCredential.providerId, providerCredential.secret, null, str, providerCredential.nonce, providerCredential.pendingToken);
    }

    /**
     * The argument is a length in bytes: only 16 and 32 pass.
     */
    public static void validateAesKeySize(int i) {
        try {
            if (i != 16 && i != 32) {
                // The message gives the size in bits, so a 24-byte argument is reported as 192.
                throw new InvalidAlgorithmParameterException(String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(i << 3)));
            }
        } catch (Throwable thrown) {
            // Passes the checked InvalidAlgorithmParameterException out through sneakyThrow, so
            // the method does not need to declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
