/*
 * Checks cached responses and reports a numeric code to ConfigHolder for each failure. isValid
 * accepts any non-null, non-default response whose version header matches. isStale treats missing,
 * default or mismatched responses as stale, and otherwise compares the remaining lifetime with
 * maxAgeMillis. Both methods rely on hasMatchingHeader.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class ResponseValidator implements ResponseCheck {

    public final long maxAgeMillis;
    public final ConfigHolder reporter;

    public ResponseValidator(ConfigHolder reporter, long maxAgeMillis) {
        this.reporter = reporter;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public final boolean isValid(CachedResponse response) {
        ConfigHolder reporter = this.reporter;
        // A response equal to the default instance is treated exactly like null.
        if (response != null && !response.equals(CachedResponse.getDefaultInstance())) {
            if (!hasMatchingHeader(response)) {
                reporter.report(20206);
                return false;
            }
            return true;
        } else {
            reporter.report(20204);
            return false;
        }
    }

    @Override
    public final boolean isStale(CachedResponse response) {
        boolean stale;
        ConfigHolder reporter = this.reporter;
        if (response != null && !response.equals(CachedResponse.getDefaultInstance())) {
            if (!hasMatchingHeader(response)) {
                reporter.report(20205);
                return true;
            }
            // Stale when the time left is at most maxAgeMillis. For example, with 30000 ms until
            // expiration and maxAgeMillis 60000, 30000 <= 60000, so the response is stale; exactly
            // 60000 left is stale too.
            stale = response.getMetadata().getExpirationMillis() - System.currentTimeMillis() <= this.maxAgeMillis;
            if (stale) {
                reporter.report(20203);
            }
            return stale;
        } else {
            reporter.report(20202);
            return true;
        }
    }

    // Compares a little-endian short version followed by an int version code with the expected header.
    public static boolean hasMatchingHeader(CachedResponse response) {
        byte[] expected = ContractInput.expectedHeader();
        expected.getClass();
        int version = response.getMetadata().getVersionInfo().getVersion();
        int versionCode = response.getMetadata().getVersionInfo().getVersionCode();
        // Six bytes: two for the short and four for the int.
        ByteBuffer buffer = ByteBuffer.allocate(2 + 4);
        buffer.getClass();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Only the low 16 bits of version are compared.
        buffer.putShort((short) version);
        buffer.putInt(versionCode);
        byte[] actual = buffer.array();
        actual.getClass();
        return Arrays.equals(actual, expected);
    }
}
