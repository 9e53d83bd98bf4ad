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
 * Receiver whose behaviour is chosen by kind: 0 forwards location snapshots (the producer scope
 * of the "LocationSnapshotFlow" is the payload).
 */
public final class LocationBroadcastReceiver extends BroadcastReceiver {

    // Selects which broadcast this receiver instance handles.
    public final int kind;
    public Object owner;
    public final Object payload;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                NavigationPreferences preferenceHelper = (NavigationPreferences) this.owner;
                String action = intent != null ? intent.getAction() : null;
                if (kotlin.jvm.internal.Intrinsics.areEqual(action, "com.dradabex.location.service.LOC_CHANGE")) {
                    // Coordinates are stored as raw long bits, so they must be converted back with
                    // longBitsToDouble rather than cast.
                    double latitude = Double.longBitsToDouble(preferenceHelper.getAppLocLatitude());
                    double longitude = Double.longBitsToDouble(preferenceHelper.getAppLocLongitude());
                    float bearing = preferenceHelper.getAppLocCurrentBearing();
                    LocationFix snapshot = new LocationFix(latitude, longitude, bearing);
                    android.util.Log.v("LocationSnapshotFlow",
                            new StringBuilder("Snapshot: lat=").append(String.format("%.5f", Arrays.copyOf(new Object[]{Double.valueOf(latitude)}, 1))).append(", lng=").append(String.format("%.5f", Arrays.copyOf(new Object[]{Double.valueOf(longitude)}, 1))).append(", bearing=").append(bearing).toString());
                    // offer never blocks; a full buffer returns false and the snapshot is
                    // discarded with only a warning.
                    boolean offered = ((kotlinx.coroutines.channels.ProducerScope) this.payload).offer(snapshot);
                    if (!offered) {
                        android.util.Log.w("LocationSnapshotFlow", "LocationSnapshot dropped — channel buffer full");
                        return;
                    }
                    return;
                }
                // Any other action, including a null intent, is ignored.
                return;
            }
            default:
                return;
        }
    }

    /**
     * kind 0 expects owner to be a NavigationPreferences.
     */
    public LocationBroadcastReceiver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }
}
