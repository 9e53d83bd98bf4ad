/*
 * Shows a stored snackbar message. onCreateView builds a NotificationHelper from the hosting
 * MainActivity, inflates the layout and binds its icon frame, icon and text views. onViewCreated
 * then fills those views from JSON kept in SharedPreferences. onViewCreated relies on the
 * presenter and binding that onCreateView sets, and onDestroyView drops the binding, so the fields
 * are usable only between those callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.notification.SnackbarEntity;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;

import java.lang.reflect.Type;

public final class SnackbarFragment extends BaseFragment3 {
    public NotificationHelper presenter;
    public LocationButtonBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() calls here and below only force a NullPointerException when the value is
        // null.
        inflater.getClass();
        // Throws ClassCastException unless the host activity is a MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        activity.getClass();
        presenter = new NotificationHelper(activity);
        int id = R.layout.fragment_snackbar;
        View rootView = inflater.inflate(id, container, false);
        // id2 tracks the view being looked up, so the failure message names the first missing one;
        // the lookups stop at the first null.
        int id2 = R.id.frame_snackbar_icon;
        FrameLayout snackbarIconContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, R.id.frame_snackbar_icon);
        if (snackbarIconContainer != null) {
            id2 = R.id.image_view_snackbar;
            ImageView snackbarIcon = (ImageView) ViewLookup.findChildViewById(rootView, R.id.image_view_snackbar);
            if (snackbarIcon != null) {
                // The root view is the LinearLayout, and it fills two binding slots, root and
                // container.
                LinearLayout container2 = (LinearLayout) rootView;
                id2 = R.id.text_snackbar;
                TextView snackbarText = (TextView) ViewLookup.findChildViewById(rootView, R.id.text_snackbar);
                if (snackbarText != null) {
                    binding = new LocationButtonBinding(container2, snackbarIconContainer, snackbarIcon, container2, snackbarText);
                    container2.getClass();
                    return container2;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Clears the binding so the destroyed view hierarchy is no longer referenced.
        binding = null;
        called = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        presenter.getClass();
        Context ctx = presenter.context;
        // Falls back to DefaultPreferences.preferences when the helper has no context or loading
        // the default preferences throws.
        SharedPreferences prefs = DefaultPreferences.preferences;
        if (ctx != null) {
            try {
                SharedPreferences loaded = PreferencesProvider.getDefaultPreferences(ctx);
                loaded.getClass();
                prefs = loaded;
            } catch (Exception ignored) {
                // Keep defaults
            }
        }
        // The key may be absent, giving null. When no entity results, text and icon are left
        // untouched but the click listener is still attached.
        String snackbar = prefs.getString("pref_app_notification_snackbar", null);
        SnackbarEntityToken typeToken = new SnackbarEntityToken();
        Type type = typeToken.getType();
        type.getClass();
        SnackbarEntity entity = (SnackbarEntity) JsonHelper.fromJson(snackbar, type);
        if (entity != null) {
            LocationButtonBinding binding3 = binding;
            binding3.getClass();
            ((TextView) binding3.text).setText(entity.getBody());
            // resolveAttribute fills iconRes with reference resolution on, so resourceId names the
            // resource that the theme attribute finally points to.
            TypedValue iconRes = new TypedValue();
            SnackbarType snackbarType = entity.getType();
            switch (snackbarType) {
                case INFO:
                    LocationButtonBinding binding4 = binding;
                    binding4.getClass();
                    ((LinearLayout) binding4.root).getContext().getTheme().resolveAttribute(R.attr.ic_snackbar_info, iconRes, true);
                    break;
                case CONFIRM:
                    LocationButtonBinding binding5 = binding;
                    binding5.getClass();
                    ((LinearLayout) binding5.root).getContext().getTheme().resolveAttribute(R.attr.ic_snackbar_confirm, iconRes, true);
                    break;
                case ERROR:
                    LocationButtonBinding binding6 = binding;
                    binding6.getClass();
                    ((LinearLayout) binding6.root).getContext().getTheme().resolveAttribute(R.attr.ic_snackbar_error, iconRes, true);
                    break;
                case WARNING:
                    LocationButtonBinding binding7 = binding;
                    binding7.getClass();
                    ((LinearLayout) binding7.root).getContext().getTheme().resolveAttribute(R.attr.ic_snackbar_warning, iconRes, true);
                    break;
                // An unmatched type returns early, so neither the icon nor the click listener is
                // set on that path.
                default:
                    Assertions2.noBranchMatched();
                    return;
            }
            LocationButtonBinding binding8 = binding;
            binding8.getClass();
            ImageView snackbarIcon2 = (ImageView) binding8.icon;
            int drawableId = iconRes.resourceId;
            snackbarIcon2.setImageResource(drawableId);
        }
        LocationButtonBinding binding9 = binding;
        binding9.getClass();
        ((LinearLayout) binding9.container).setOnClickListener(new ActionClickListener2(this, 13));
    }
}
