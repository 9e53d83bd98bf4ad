/*
 * Click handler for picking a map polyline pair. A locked route only shows an info message. An
 * unlocked one stores the pair under pref_user_map_polyline_pair, broadcasts a location update
 * action and dismisses the host dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class PolylinePairClickListener implements View.OnClickListener
{
    public final boolean routeUnlocked;

    public final MainActivity activity;

    public final DirectionOptionsFragment host;

    public final NavigationPreferences contextHolder;

    public final int polylinePair;

    public PolylinePairClickListener(final boolean routeUnlocked, final MainActivity activity, final DirectionOptionsFragment host, final NavigationPreferences contextHolder, final int polylinePair) {
        this.routeUnlocked = routeUnlocked;
        this.activity = activity;
        this.host = host;
        this.contextHolder = contextHolder;
        this.polylinePair = polylinePair;
    }

    @Override
    public final void onClick(final View view) {
        // When locked, nothing is saved and the dialog stays open.
        if (!this.routeUnlocked) {
            final String r = this.host.getString(R.string.nav_locked_route_options);
            com.dradabex.provider.NotificationProvider.INSTANCE.showMessage(this.activity, r, com.dradabex.notification.SnackbarType.INFO);
            return;
        }
        final Context context = this.contextHolder.context;
        // The fallback is used when context is null or the helper throws.
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                final SharedPreferences e = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                e.getClass();
                preferences = e;
            }
            catch (Exception ex) {}
        }
        final SharedPreferences.Editor editor = preferences.edit();
        editor.getClass();
        editor.putInt("pref_user_map_polyline_pair", this.polylinePair);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers triggered by the broadcast below already see the new value.
        editor.apply();
        final androidx.fragment.app.FragmentActivity l = this.host.getActivity();
        l.getClass();
        ((MainActivity)l).sendBroadcast(new Intent("com.dradabex.location.service.LOC_UPDATE_HEADLINE"));
        // Dismissal comes last; a null activity would throw at getClass() above before the dialog
        // is dismissed.
        this.host.dismissDialog();
    }
}
