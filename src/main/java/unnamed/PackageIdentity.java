/*
 * Identifies a caller by package name, pid and uid. The data, equality and hash are delegated to
 * impl, chosen by SDK level: PackageIdentityApi28 from API 28 on, and PackageIdentityBase below
 * it.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class PackageIdentity {
    public PackageIdentityBase impl;

    public PackageIdentity(String packageName, int pid, int uid) {
        // Both checks first call a reporter; if the reporter returns, throw null still stops
        // construction with a NullPointerException.
        if (packageName == null) {
            ErrorReporter.reportNull("package shouldn't be null");
            throw null;
        }
        if (TextUtils.isEmpty(packageName)) {
            Preconditions3.reportInvalid("packageName should be nonempty");
            throw null;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            PackageIdentityApi28 identity = new PackageIdentityApi28(packageName, pid, uid);
            // The value returned by PlatformIdentity.create is not kept.
            PlatformIdentity.create(pid, uid, packageName);
            this.impl = identity;
        } else {
            this.impl = new PackageIdentityBase(packageName, pid, uid);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageIdentity)) {
            return false;
        }
        // Two identities are equal exactly when their impl objects are equal, whichever subclass
        // was chosen.
        return this.impl.equals(((PackageIdentity) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    /**
     * This constructor leaves impl null, so hashCode, and equals against any other object, throw a
     * NullPointerException.
     */
    public PackageIdentity() {
    }
}
