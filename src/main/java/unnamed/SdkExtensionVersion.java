/*
 * Singleton helper that reads the platform SdkExtensions version for extension id 1000000;
 * android.os.ext.SdkExtensions must exist at runtime.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static final SdkExtensionVersion INSTANCE = new SdkExtensionVersion();

    public final int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
