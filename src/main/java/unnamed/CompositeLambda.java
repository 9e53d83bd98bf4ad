/*
 * Bundles several one-argument callbacks into one class. A selector fixed at construction picks
 * which branch invoke runs, and three captured objects supply that branch's inputs, cast to
 * different types in each branch. The branches register a broadcast receiver for a disposable
 * effect, toggle an enabled flag, put a chosen dropdown option into a text view, move a map
 * camera, track recording broadcasts, and store a selected index. The receiver branch returns a
 * disposal result; the others return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.location.navigation.PointEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;

import java.util.List;
import android.content.BroadcastReceiver;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

public final class CompositeLambda implements Function1 {

    public final int selector;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Builds the dropdown-selection callback with selector fixed at 10. The list goes into
     * captured1 rather than following the parameter order, because case 10 reads it from there.
     */
    public CompositeLambda(DropdownHost host, TextView label, List options) {
        selector = 10;
        this.captured2 = host;
        this.captured3 = label;
        this.captured1 = options;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any selector other than 4, 9, 10, 11, 14 or 17 reaches default and throws
        // NoWhenBranchMatchedException.
        switch (selector) {
            case 4: {
                Context context = (Context) captured1;
                IntentFilter filter = (IntentFilter) captured2;
                State state = (State) captured3;
                ((DisposableEffectScope) p1).getClass();
                // The receiver hands each broadcast to the latest handler held in state.
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        ((Function1) state.getValue()).invoke(intent);
                    }
                };
                com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(context, receiver, filter);
                // Disposing the effect unregisters the same receiver instance from the context,
                // which undoes the registration made just above.
                return (DisposableEffectResult) () -> context.unregisterReceiver(receiver);
            }
            case 9: {
                MutableState state = (MutableState) captured1;
                Function1 onEnabledChange = (Function1) captured2;
                FocusManager focusController = (FocusManager) captured3;
                Boolean enabled = (Boolean) p1;
                // getClass forces a NullPointerException on a null argument before any state is
                // written.
                enabled.getClass();
                // The state changes first, then the callback sees the new value, and focus is
                // cleared last without forcing it.
                state.setValue(enabled);
                onEnabledChange.invoke(enabled);
                focusController.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 10: {
                DropdownHost host = (DropdownHost) captured2;
                TextView label = (TextView) captured3;
                List options = (List) captured1;
                int index = (Integer) p1;
                // Hides the dropdown before recording the choice. The index is stored even when it
                // is out of range, and only the label falls back to an empty string in that case,
                // for example for index -1 or for index equal to options.size().
                host.dropdownVisible.setValue(Boolean.FALSE);
                host.selectedIndex = index;
                label.setText((CharSequence) (index >= 0 && index < options.size() ? options.get(index) : ""));
                return Unit.INSTANCE;
            }
            case 11: {
                MutableDoubleState latitude = (MutableDoubleState) captured1;
                MutableDoubleState longitude = (MutableDoubleState) captured2;
                MutableFloatState bearing = (MutableFloatState) captured3;
                CameraPositionState state = (CameraPositionState) p1;
                state.getClass();
                LatLng target = new LatLng(latitude.getDoubleValue(), longitude.getDoubleValue());
                // Rebuilds the camera from the current latitude and longitude states with zoom
                // fixed at 15, tilt at 0, and the stored bearing, following CameraPosition's
                // argument order of target, zoom, tilt, bearing.
                state.setPosition(new CameraPosition(target, 15.0F, 0.0F, bearing.getFloatValue()));
                return Unit.INSTANCE;
            }
            case 14: {
                MainActivity activity = (MainActivity) captured1;
                MutableState recording = (MutableState) captured2;
                MutableState serviceRunning = (MutableState) captured3;
                Intent intent = (Intent) p1;
                intent.getClass();
                String action = intent.getAction();
                // A null action, or any action other than the two below, leaves both states
                // untouched.
                if (action != null) {
                    // Branches on the hash code first, but the equals checks still decide, so a
                    // different action that happens to share a hash is ignored.
                    int hashCode = action.hashCode();
                    if (hashCode != 320231627) {
                        // RECORD_STOPPED only clears the recording flag and leaves serviceRunning
                        // as it was.
                        if (hashCode == 333097495 && action.equals("com.dradabex.service.player.RECORD_STOPPED")) {
                            recording.setValue(Boolean.FALSE);
                        }
                    } else if (action.equals("com.dradabex.service.player.RECORD_STARTED")) {
                        recording.setValue(Boolean.TRUE);
                        boolean running;
                        // With no activity, the service is reported as not running and
                        // PlayerServiceHelper is not queried.
                        if (activity != null) {
                            running = PlayerServiceHelper.isServiceRunning(activity);
                        } else {
                            running = false;
                        }
                        serviceRunning.setValue(running);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Function1 onSelected = (Function1) captured1;
                MutableState selectedIndex = (MutableState) captured2;
                MutableState expanded = (MutableState) captured3;
                Integer index = (Integer) p1;
                index.getClass();
                // The index is stored before the callback receives it, and the menu collapses
                // last.
                selectedIndex.setValue(index);
                onSelected.invoke(index);
                expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * General constructor. The selector passed in decides how invoke casts first, second and
     * third, so their types must match that branch or invoke throws ClassCastException.
     */
    public CompositeLambda(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        captured1 = first;
        captured2 = second;
        captured3 = third;
    }
}
