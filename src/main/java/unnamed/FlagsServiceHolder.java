/*
 * Resolves one process-wide FlagsService when the class loads. It iterates a list of registered
 * services, takes the first one and requires that there is no second one. If the list is empty it
 * creates a default FlagsService instead.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class FlagsServiceHolder {
    public static final FlagsService instance;

    // Takes at most one registered service and falls back to the default one.
    static {
        Iterator it;
        // Disk reads are permitted during the lookup, and the earlier thread policy is restored on
        // the failure path and on the normal path.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            it = Arrays.asList(new FlagsService[0]).iterator();
        } catch (Throwable e) {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
            // Any failure while building the iterator is rethrown as ServiceConfigurationError,
            // after the policy has been restored.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        FlagsService flagsService = null;
        boolean found = false;
        try {
            if (it.hasNext()) {
                flagsService = (FlagsService) it.next();
                // A second registered service fails this check.
                Checks.expect("Expected at most one FlagsService", !it.hasNext());
                found = true;
            }
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
        instance = found ? flagsService : new FlagsService();
    }
}
