package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradabex.ui.activity.MainActivity;

/**
 * The BroadcastReceiver a screen registers for its broadcasts, `new ReceiverDispatcher(owner, kind)`:
 * kind picks whose receiver it is, owner is the screen. Each case handles the actions its owner
 * registers it for; a screen with a com/dradabex twin does what the twin's receiver does. Cases 0
 * (unnamed AppAgendaFragment) and 16 (unnamed CarGaugeFragment) are not here: those copies are out
 * of the build (twins; the com AppAgendaFragment.kt / CarGaugeFragment.kt have their receivers
 * inline).
 */
public final class ReceiverDispatcher extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ReceiverDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (kind) {
            case 13: {
                // CarEngineClusterFragment: OBD2_DATA_UPDATE shows the latest reading, as
                // onViewCreated does for the first one.
                CarEngineClusterFragment fragment = (CarEngineClusterFragment) owner;
                if ("com.dradabex.obd2.OBD2_DATA_UPDATE".equals(action)) {
                    fragment.updateCoolant((CarDataState) Obd2StateHolder.INSTANCE.getCarData().getValue());
                }
                return;
            }
            case 14: {
                // CarEngineFragment: OBD2_CONNECTED / OBD2_DISCONNECTED / OBD2_DATA_UPDATE read
                // the connection phase and the latest data again, as onViewCreated does, and
                // refresh the setup card.
                CarEngineFragment fragment = (CarEngineFragment) owner;
                if ("com.dradabex.obd2.OBD2_CONNECTED".equals(action)
                        || "com.dradabex.obd2.OBD2_DISCONNECTED".equals(action)
                        || "com.dradabex.obd2.OBD2_DATA_UPDATE".equals(action)) {
                    Obd2StateHolder holder = Obd2StateHolder.INSTANCE;
                    fragment.connectionState = holder.getPhase().getValue();
                    fragment.latestData.setValue(holder.getCarData().getValue());
                    fragment.isConnected.setValue(fragment.connectionState == ConnectionPhase.CONNECTED);
                    fragment.updateUi();
                }
                return;
            }
            case 20: {
                // HomeDashboardFragment: a menu update opens the dashboard again, as the pages'
                // twins do with their own page.
                HomeDashboardFragment fragment = (HomeDashboardFragment) owner;
                if ("com.dradabex.menu.MENU_UPDATE".equals(action)) {
                    ((MainActivity) fragment.getActivity()).navigateToHomeDash();
                }
                return;
            }
            default:
                return;
        }
    }
}
