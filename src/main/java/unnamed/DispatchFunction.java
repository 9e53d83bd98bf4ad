/*
 * Runs one of several UI actions behind a single Function1, chosen by kind. Each branch casts the
 * four captured arguments and the invoke parameter to the types it expects. Kind 2 adds two
 * composable items to a lazy list. Kind 3 applies a chosen option index to a menu, label and
 * stored marker preference. Kind 6 moves the map camera, and kind 7 splits a packed size into two
 * double states. Every handled branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.dradabex.application.BasicEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import com.dradabex.provider.ApplicationProvider;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object arg1, arg2, arg3, arg4;

    /**
     * Nothing is checked here. If the arguments do not match what the kind's branch casts them to,
     * invoke fails with a ClassCastException.
     */
    public DispatchFunction(Object a1, Object a2, Object a3, Object a4, int kind) {
        this.kind = kind;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg4 = a4;
    }

    @Override
    public final Object invoke(Object param) {
        // The parameter's type also depends on kind: a LazyListScope, an Integer index, a
        // CameraPositionState, or a value holding a packed size.
        switch (kind) {
            case 2: {
                String resId = (String) this.arg1;
                Context context = (Context) this.arg2;
                MutableState mapState = (MutableState) this.arg3;
                String label = (String) this.arg4;
                androidx.compose.foundation.lazy.LazyListScope ctx = (androidx.compose.foundation.lazy.LazyListScope) param;
                // Dereferencing the scope makes a null scope fail here with a
                // NullPointerException.
                ctx.getClass();
                ComposeContentFunction firstItem = new ComposeContentFunction(2, resId, context);
                // Items are added in call order, so the resource-based item comes before the one
                // built from mapState and label. Both use a null key and null content type.
                ctx.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(502712361, true, firstItem));
                ComposeContentFunction secondItem = new ComposeContentFunction(3, mapState, label);
                ctx.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(643262496, true, secondItem));
                return Unit.INSTANCE;
            }
            case 3: {
                DirectionOptionsFragment directionOptionsFragment = (DirectionOptionsFragment) this.arg1;
                TextView textView = (TextView) this.arg2;
                List options = (List) this.arg3;
                NavigationPreferences preferenceHelper = (NavigationPreferences) this.arg4;
                int selected = (Integer) param;
                // The menu is collapsed on every selection, even when the choice leaves the
                // preference unchanged.
                directionOptionsFragment.expandedState.setValue(Boolean.FALSE);
                // Only index 1 selects the car marker. For example, 0 or 2 stores false.
                boolean newFlag = selected == 1;
                // An index outside the options list throws before anything is persisted.
                textView.setText(((CharSequence) options.get(selected)));
                // Writing and broadcasting happen only when the choice differs from the stored
                // value.
                if (newFlag != preferenceHelper.isMapMarkerCar()) {
                    // Starts from the fallback preferences. They are replaced only when a context
                    // exists and the default-preferences lookup succeeds, and any exception keeps
                    // the fallback.
                    SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                    if (preferenceHelper.context != null) {
                        try {
                            SharedPreferences pp = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(preferenceHelper.context);
                            pp.getClass();
                            sharedPreferences = pp;
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.getClass();
                    editor.putBoolean("pref_user_map_marker_car", newFlag);
                    // apply commits in the background, so the broadcast below can be sent before
                    // the write reaches disk.
                    editor.apply();
                    // The fragment must be hosted by MainActivity, or this cast throws.
                    MainActivity hostActivity = (MainActivity) directionOptionsFragment.getContext();
                    hostActivity.getClass();
                    hostActivity.sendBroadcast(new Intent("com.dradabex.location.service.LOC_UPDATE_HEADLINE"));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                float f = ((FollowCameraZoom) this.arg1).zoom;
                BearingCalculator bearingCalculator = (BearingCalculator) this.arg2;
                // arg4 holds the float state and arg3 holds the location state here, the reverse
                // of their order in the other branches' naming.
                MutableFloatState floatStateHolder = (MutableFloatState) this.arg4;
                MutableState mapStateFlow = (MutableState) this.arg3;
                CameraPositionState cameraPositionState = (CameraPositionState) param;
                cameraPositionState.getClass();
                LatLng latLng = (LatLng) mapStateFlow.getValue();
                // If no location has been set yet, the camera update stops here with a
                // NullPointerException carrying this message.
                java.util.Objects.requireNonNull(latLng, "location must not be null.");
                float tilt = bearingCalculator.smoothedAngle;
                float bearing = floatStateHolder.getFloatValue();
                // CameraPosition takes target, zoom, tilt and bearing in that order. The smoothed
                // angle becomes the tilt and the float state becomes the bearing.
                cameraPositionState.setPosition(new CameraPosition(latLng, f, tilt, bearing));
                return Unit.INSTANCE;
            }
            case 7: {
                ImmersiveMapFragment immersiveMapFragment = (ImmersiveMapFragment) this.arg1;
                MutableDoubleState dimensionSource = (MutableDoubleState) this.arg2;
                MutableDoubleState dimensionSource2 = (MutableDoubleState) this.arg3;
                MutableFloatState floatStateHolder = (MutableFloatState) this.arg4;
                long packed = ComposeInterop.packedIntSize(param);
                // The upper 32 bits go to the first state and the lower 32 bits to the second. For
                // example, (1080 << 32) | 1920 stores 1080 and 1920.
                dimensionSource.setDoubleValue((int) (packed >> 32));
                dimensionSource2.setDoubleValue((int) (packed & 4294967295L));
                LayoutBindings layoutBindings = immersiveMapFragment.navBinding;
                layoutBindings.getClass();
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 2, 3, 6 or 7 throws.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
