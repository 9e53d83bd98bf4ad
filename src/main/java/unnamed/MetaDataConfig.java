/*
 * Supplies session settings read from the application's manifest meta-data. The constructor loads
 * the meta-data Bundle once through PackageManager and substitutes Bundle.EMPTY when the app
 * declares none. Each getter then looks up one firebase_sessions key and returns null when the key
 * is absent, so an unset value stays distinct from a configured one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataConfig implements SessionSettingsProvider {

    public final Bundle metaData;

    public MetaDataConfig(final Context context) {
        // Any Throwable, including the checked PackageManager.NameNotFoundException, is rethrown
        // unchanged, without being wrapped.
        try {
            final ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA);
            final Bundle metaData = applicationInfo.metaData;
            this.metaData = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public Object register(
            Continuation2 continuation) {
        // No work is needed because the Bundle is already loaded, so this returns Unit.INSTANCE at
        // once.
        return Unit.INSTANCE;
    }

    @Override
    public Boolean getSessionsEnabled() {
        if (this.metaData.containsKey("firebase_sessions_enabled")) {
            return this.metaData.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    @Override
    public Duration getSessionsRestartTimeout() {
        Duration duration = null;
        int i;
        if (this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            i = this.metaData.getInt("firebase_sessions_sessions_restart_timeout");
            // The stored int counts seconds; for example, 1800 gives a 30-minute timeout.
            duration = new Duration(DurationHelper.durationOf(i, TimeUnit2.SECONDS));
        }
        return duration;
    }

    @Override
    public Double getSamplingRate() {
        if (this.metaData.containsKey("firebase_sessions_sampling_rate")) {
            return this.metaData.getDouble("firebase_sessions_sampling_rate");
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself propagates, and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
