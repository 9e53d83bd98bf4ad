/*
 * Keeps a process-wide list of key management clients and returns one for a given key URI;
 * CopyOnWriteArrayList lets clients be added while lookups iterate without locking.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    // Only Android Keystore URIs are accepted; the first registered client serves them.
    public static KeyManagementClient getClient(String keyUri) throws GeneralSecurityException {
        for (KeyManagementClient client : (CopyOnWriteArrayList<KeyManagementClient>) clients) {
            client.getClass();
            // The test is case-insensitive because the URI is lower-cased with Locale.US; with an
            // empty list the loop never runs and the exception is thrown.
            if (keyUri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                return client;
            }
        }

        throw new GeneralSecurityException(PreferenceWriter.join("No KMS client does support: ", keyUri));
    }
}
