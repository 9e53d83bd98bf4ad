/*
 * Routes one-argument callbacks to a fixed action chosen by an integer kind, so one Function1
 * class can stand in for several separate lambdas. Each instance pairs a kind with a target object
 * captured at construction. invoke casts the target and the argument to the types that kind
 * expects, applies the change and returns Unit. The Boolean toggle kinds push the value into the
 * screen's observable state first and then into its settings object when one is present. An
 * unlisted kind throws NoWhenBranchMatchedException, so every kind that is constructed must have a
 * case here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;


import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.obd2.Obd2Service;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import androidx.fragment.app.FragmentActivity;
import com.dradabex.ui.activity.manager.NavigationManager;
import com.dradabex.ui.page.media.MediaAudioFragment;
import com.dradabex.ui.page.media.MediaVideoFragment;

public final class CallbackDispatcher implements Function1 {
    /**
     * Selects the case in invoke; the target passed alongside it must be the type that case casts
     * to, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Read only by kind 23, where it is the value stored when the alerts flag matches its
        // starting value.
        boolean noChange = false;
        Object result = null;
        // Every case that completes normally returns this, matching a Kotlin lambda that returns
        // Unit.
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 12:
                {
                    SwitchSettingScreen screen = (SwitchSettingScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    // The state is updated before the settings, so the UI shows the new toggle
                    // even when settings is null.
                    screen.checkedState.setValue(checked);
                    SwitchSettings settings = screen.settings;
                    if (settings != null) {
                        settings.setEnabled(booleanValue);
                    }
                    boolean initial = screen.initialValue;
                    SwitchSettings current = screen.settings;
                    // changed is true only when the stored flag now differs from the value the
                    // screen opened with. This line reads settings without a null check, so
                    // settings is expected to be set by this point.
                    screen.changed = initial != current.isEnabled();
                    return unit;
                }
            case 13:
                {
                    androidx.compose.runtime.MutableState flag = (androidx.compose.runtime.MutableState) target;
                    Boolean value = (Boolean) arg;
                    flag.setValue(value);
                    return unit;
                }
            case 19:
                {
                    DestinationEntity entity = (DestinationEntity) target;
                    Context context = (Context) arg;
                    try {
                        LocationService service = LocationUtils.locationService;
                        // The Context comes from the callback argument, while the destination was
                        // captured when the dispatcher was created.
                        LocationUtils.stopNavigation(context, entity);
                    } catch (Exception e) {
                        // The exception is not rethrown. The failure wrapper replaces Unit as the
                        // return value, so the caller sees the error as a result.
                        unit = kotlin.ResultKt.createFailure(e);
                    }
                    // The Result's value as Kotlin passes it unboxed: Unit, or the failure.
                    return unit;
                }
            case 20:
                {
                    ObdConnectSwitchScreen screen = (ObdConnectSwitchScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    screen.checkedState.setValue(checked);
                    DeviceSettings settings = screen.settings;
                    if (settings != null) {
                        settings.setConnectEnabled(booleanValue);
                    }
                    return unit;
                }
            case 21:
                {
                    CarEngineFragment screen = (CarEngineFragment) target;
                    // The argument is an index into bondedDevices. For example, 2 selects the
                    // third bonded device, and that device's address is sent to Obd2Service as the
                    // intent extra.
                    int intValue = (Integer) arg;
                    screen.stateHolder.setIntValue(intValue);
                    // The pending-permission flag is cleared before the service starts.
                    screen.pendingPermission.setValue(Boolean.FALSE);
                    DeviceEntry device = (DeviceEntry) screen.bondedDevices.get(intValue);
                    Intent intent = new Intent(screen.requireContext(), Obd2Service.class).putExtra("extra_obd2_device_address", device.address);
                    screen.startServiceCompat(intent);
                    return unit;
                }
            case 22:
                {
                    ObdLoggingSwitchScreen screen = (ObdLoggingSwitchScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    screen.checkedState.setValue(checked);
                    DeviceSettings settings = screen.settings;
                    if (settings != null) {
                        settings.setLoggingEnabled(booleanValue);
                    }
                    return unit;
                }
            case 23:
                {
                    ObdAlertsSwitchScreen screen = (ObdAlertsSwitchScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    screen.checkedState.setValue(checked);
                    DeviceSettings settings = screen.settings;
                    if (settings != null) {
                        settings.setAlertsEnabled(booleanValue);
                    }
                    boolean initial = screen.initialValue;
                    DeviceSettings current = screen.settings;
                    // If the screen opened with true and alerts is now false, changed becomes
                    // true. Toggling back to true stores noChange, which is false.
                    screen.changed = initial != current.isAlertsEnabled() ? true : noChange;
                    return unit;
                }
            case 24:
                {
                    ToggleStateHolder holder = (ToggleStateHolder) target;
                    Boolean checked = (Boolean) arg;
                    holder.enabledState.setValue(checked);
                    return unit;
                }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
