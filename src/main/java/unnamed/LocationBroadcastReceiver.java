package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.dradabex.service.location.navigation.PointEntity;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Receiver whose behaviour is chosen by kind: 0 forwards location snapshots, 1 reads a saved place
 * id, anything else checks package-change data.
 */
public final class LocationBroadcastReceiver extends BroadcastReceiver {

    // Selects which broadcast this receiver instance handles.
    public final int kind;
    public Object owner;
    public final Object payload;

    /**
     * This constructor fixes kind to 2, so onReceive always takes the default branch and owner
     * stays null.
     */
    public LocationBroadcastReceiver(ComponentFactory component) {
        this.kind = 2;
        this.payload = component;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                PreferenceHelper3 preferenceHelper = (PreferenceHelper3) this.owner;
                String action = intent != null ? intent.getAction() : null;
                if (kotlin.jvm.internal.Intrinsics.areEqual(action, "com.dradabex.location.service.LOC_CHANGE")) {
                    // Coordinates are stored as raw long bits, so they must be converted back with
                    // longBitsToDouble rather than cast.
                    double latitude = Double.longBitsToDouble(preferenceHelper.getAppLocLatitude());
                    double longitude = Double.longBitsToDouble(preferenceHelper.getAppLocLongitude());
                    float bearing = preferenceHelper.getAppLocCurrentBearing();
                    LocationSnapshot snapshot = new LocationSnapshot(bearing, latitude, longitude);
                    android.util.Log.v("LocationSnapshotFlow",
                            LogHelper.joinParts("Snapshot: lat=", String.format("%.5f", Arrays.copyOf(new Object[]{Double.valueOf(latitude)}, 1)), ", lng=", String.format("%.5f", Arrays.copyOf(new Object[]{Double.valueOf(longitude)}, 1)), ", bearing=").append(bearing).toString());
                    // offer never blocks; a full buffer returns an OfferFailure and the snapshot
                    // is discarded with only a warning.
                    Object offered = ((SnapshotChannel) (SnapshotProducer) this.payload).channel.offer(snapshot);
                    if (offered instanceof OfferFailure) {
                        android.util.Log.w("LocationSnapshotFlow", "LocationSnapshot dropped — channel buffer full");
                        return;
                    }
                    return;
                }
                // Any other action, including a null intent, is ignored.
                return;
            }
            default:
                // Here intent must not be null, unlike in kind 0.
                Uri data = intent.getData();
                String part = data != null ? data.getSchemeSpecificPart() : null;
                if ("com.google.android.gms".equals(part)) {
                    ((ComponentHolder) ((ComponentFactory) this.payload).component).getClass();
                    throw null;
                }
                return;
        }
    }

    /**
     * kind 0 expects owner to be a PreferenceHelper3, kind 1 a PhoneFilesFragment.
     */
    public LocationBroadcastReceiver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }
}
