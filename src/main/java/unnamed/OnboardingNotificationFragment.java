/*
 * Onboarding step that asks for notification listener access. onViewCreated adds a check icon to
 * the permission container, reads the current grant and updates the UI. onResume repeats the
 * check, so returning from system settings refreshes it. validateInput lets the flow advance only
 * when access is granted and otherwise opens the settings screen. Most steps catch and log
 * exceptions instead of rethrowing them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradabex.ui.activity.OnboardingActivity;

import java.util.Set;

public final class OnboardingNotificationFragment extends BaseFragment5 {
    public final String TAG = "OnboardingPermNotif";
    public ImageView statusIcon;
    /**
     * Cached grant state, refreshed by checkExistingPermissions; the UI updates read this field
     * instead of asking the system again.
     */
    public boolean permissionGranted = false;
    public LinearLayout permissionContainer;

    public final void checkExistingPermissions() {
        Context context = getContext();
        // With no attached context, the previous value of permissionGranted is kept.
        if (context != null) {
            Set hNotifListeners = NotificationAccess.getEnabledListenerPackages(context);
            String pkgName = context.getPackageName();
            // Access counts as granted when this app's package name is among the enabled
            // notification listener packages.
            permissionGranted = hNotifListeners.contains(pkgName);
            Log.d(TAG, "checkExistingPermissions: granted=" + permissionGranted);
        }
    }

    public final ImageView createStatusIcon() {
        ImageView iconView = new ImageView(requireContext());
        Resources res = iconView.getResources();
        // Square icon: the same small dimension is used for width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                res.getDimensionPixelSize(com.dradabex.R.dimen.standard_width_height_small),
                res.getDimensionPixelSize(com.dradabex.R.dimen.standard_width_height_small)
        );
        params.setMarginEnd(res.getDimensionPixelSize(com.dradabex.R.dimen.common_10dp));
        iconView.setLayoutParams(params);
        iconView.setImageResource(com.dradabex.R.drawable.ic_option_check);
        // Starts hidden; updatePermissionStatus shows it only once access is granted.
        iconView.setVisibility(View.GONE);
        Context context = iconView.getContext();
        iconView.setColorFilter(context.getColor(com.dradabex.R.color.shared_status_correct));
        return iconView;
    }

    public final void openNotificationSettings() {
        try {
            Log.d(TAG, "openNotificationSettings: Launching ACTION_NOTIFICATION_LISTENER_SETTINGS");
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // If no activity handles the settings action, the exception is logged and the user
            // stays on this step.
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "openNotificationSettings: Error", e);
        }
    }

    public final void updatePermissionStatus() {
        try {
            ImageView icon = this.statusIcon;
            if (icon == null) {
                // If throwUninitialized returns, throw null raises NullPointerException; the outer
                // catch logs it, so the method stops before touching any view.
                ObjectsUtil.throwUninitialized("iconNotificationStatus");
                throw null;
            }
            icon.setVisibility(permissionGranted ? View.VISIBLE : View.GONE);
            View container = this.permissionContainer;
            if (container == null) {
                ObjectsUtil.throwUninitialized("permissionNotificationContainer");
                throw null;
            }
            // Example: when granted, the container gets alpha 0.7 and a visible check; when not
            // granted, alpha 1.0 and a hidden icon.
            container.setAlpha(permissionGranted ? 0.7f : 1.0f);
            if (permissionGranted) {
                OnboardingActivity hostActivity = onboardingActivity;
                if (hostActivity != null) {
                    String cta = getString(com.dradabex.R.string.onboarding_continue);
                    cta.getClass();
                    // When access is granted the button gets the continue label with (false,
                    // true), otherwise the grant label with (true, true); with no host activity
                    // the button is left alone.
                    hostActivity.updateNavigationButtons(cta, false, true);
                }
            } else {
                OnboardingActivity hostActivity = onboardingActivity;
                if (hostActivity != null) {
                    String cta = getString(com.dradabex.R.string.onboarding_grant_notification_permission);
                    cta.getClass();
                    hostActivity.updateNavigationButtons(cta, true, true);
                }
            }
            Log.d(TAG, "updatePermissionStatus: granted=" + permissionGranted);
        } catch (Exception e) {
            Log.e(TAG, "updatePermissionStatus: Error", e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        try {
            Log.d(TAG, "onCreateView: Inflating layout");
            // If inflation fails, the error is logged and null is returned as the view.
            return (View)inflater.inflate(com.dradabex.R.layout.fragment_onboarding_notification, container, false);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: Error inflating layout", e);
            return null;
        }
    }


    @Override
    public final void onResume() {
        called = true;
        // Reads the grant again on each resume, so a change made in system settings shows up when
        // the user comes back.
        checkExistingPermissions();
        updatePermissionStatus();
    }

    @Override
    public final void showGrantPermissionButton() {
        // Same label and arguments as the not-granted branch of updatePermissionStatus.
        OnboardingActivity hostActivity = this.onboardingActivity;
        if (hostActivity != null) {
            String cta = getString(com.dradabex.R.string.onboarding_grant_notification_permission);
            cta.getClass();
            hostActivity.updateNavigationButtons(cta, true, true);
        }
    }

    @Override
    public final boolean validateInput() {
        if (permissionGranted) {
            android.util.Log.d(TAG, "validateInput: Permission granted, proceeding");
            return true;
        }
        // Returning false keeps the flow on this step while settings are open; onResume picks up
        // the grant afterwards.
        openNotificationSettings();
        return false;
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        try {
            Log.d(TAG, "setupViews: Setting up notification permission view");
            View notifContainer = view.findViewById(com.dradabex.R.id.permission_notification);
            notifContainer.getClass();
            permissionContainer = (LinearLayout) notifContainer;
            // The icon has to exist before it is added, and both views before
            // updatePermissionStatus runs, or that method fails on an uninitialized field.
            statusIcon = createStatusIcon();
            ViewGroup container = this.permissionContainer;
            if(container != null) {
                container.addView(this.statusIcon);
                checkExistingPermissions();
                updatePermissionStatus();
                container = this.permissionContainer;
                if(container != null) {
                    // A tap on the container goes to ActionClickListener3, which receives this
                    // fragment.
                    container.setOnClickListener(new ActionClickListener3(this, 27));
                } else {
                    ObjectsUtil.throwUninitialized("permissionNotificationContainer");
                    throw null;
                }
            } else {
                ObjectsUtil.throwUninitialized("permissionNotificationContainer");
                throw null;
            }
        } catch (Exception e) {
            Log.e(TAG, "setupViews: Error setting up views", e);
        }
    }
}
